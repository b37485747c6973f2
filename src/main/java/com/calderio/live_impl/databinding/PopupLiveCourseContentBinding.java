/*
 * Binds the five views of the popup_live_course_content layout, a RecyclerView and four TextViews,
 * to typed fields under a LinearLayout root. Both inflate overloads end in bind, which checks the
 * children in a fixed order. It either returns a complete binding or throws on the first missing
 * one, so the fields are never left half set.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLiveCourseContentBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; a root of any other type makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvActionList;

  @NonNull
  public final TextView tvClosePopup;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  private PopupLiveCourseContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvActionList, @NonNull TextView tvClosePopup,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.rvActionList = rvActionList;
    this.tvClosePopup = tvClosePopup;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveCourseContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveCourseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create its layout params. Attaching stays with
    // the flag below, and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.popup_live_course_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveCourseContentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that just failed, and the code after the block reports
    // that id.
    missingId: {
      id = R.id.rv_actionList;
      // Checked first, so if it is absent, the exception names rv_actionList even when later views
      // are also missing.
      RecyclerView rvActionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActionList == null) {
        break missingId;
      }

      id = R.id.tv_close_popup;
      TextView tvClosePopup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClosePopup == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      TextView tvCourseDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups returned non-null views.
      return new PopupLiveCourseContentBinding((LinearLayout) rootView, rvActionList,
          tvClosePopup, tvCourseDesc, tvCourseTime, tvCourseTitle);
    }
    // Example: with tv_course_time absent, three lookups pass, id stays R.id.tv_course_time, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
