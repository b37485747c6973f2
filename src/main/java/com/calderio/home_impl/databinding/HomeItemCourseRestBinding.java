/*
 * Holds typed references to the six children of the home_item_course_rest layout under a
 * ShadowLayout root. The inflate overloads inflate that layout and hand the root to bind. bind
 * looks each child up by ID and throws a NullPointerException naming the first absent one.
 * Otherwise it builds an instance whose fields are all non-null.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.showlayout.ShadowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemCourseRestBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final TextView tvCourseEndTime;

  @NonNull
  public final TextView tvCourseStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * A LinearLayout here, whereas the live and private course bindings bind view_background as a
   * RelativeLayout; bind casts it to LinearLayout.
   */
  @NonNull
  public final LinearLayout viewBackground;

  /**
   * Only bind calls this, after all six children have been found.
   */
  private HomeItemCourseRestBinding(@NonNull ShadowLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull TextView tvCourseEndTime, @NonNull TextView tvCourseStartTime,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewBackground) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.tvCourseEndTime = tvCourseEndTime;
    this.tvCourseStartTime = tvCourseStartTime;
    this.tvTitle = tvTitle;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCourseRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches, so bind gets the layout's own root.
   */
  @NonNull
  public static HomeItemCourseRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_course_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ShadowLayout and must contain all six IDs; a wrong view class fails with
   * ClassCastException, and a missing ID with NullPointerException.
   */
  @NonNull
  public static HomeItemCourseRestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dot1;
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      // A view found under this ID that is not a TextView fails the cast before the null check.
      id = R.id.tv_course_endTime;
      TextView tvCourseEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEndTime == null) {
        break missingId;
      }

      id = R.id.tv_course_startTime;
      TextView tvCourseStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_background;
      LinearLayout viewBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new HomeItemCourseRestBinding((ShadowLayout) rootView, dot1, dot2, tvCourseEndTime,
          tvCourseStartTime, tvTitle, viewBackground);
    }
    // Converts the failing ID to its resource name; with both dot1 and tv_title missing, the
    // message names dot1, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
