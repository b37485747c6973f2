/*
 * Wraps the popup_choose_course layout: a RelativeLayout root with a close icon, a course
 * RecyclerView and a title TextView. Creation goes through inflate or bind. bind either returns a
 * binding with all three views found or throws naming the missing one.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout named popup_choose_course.xml
 */
public final class PopupChooseCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCourseClose;

  /**
   * Only the list view itself; no adapter or layout manager is set in this class, and a
   * RecyclerView without a layout manager shows no items.
   */
  @NonNull
  public final RecyclerView recCourseList;

  @NonNull
  public final TextView tvPopupTitle;

  private PopupChooseCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCourseClose, @NonNull RecyclerView recCourseList,
      @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.ivCourseClose = ivCourseClose;
    this.recCourseList = recCourseList;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is this layout's RelativeLayout
    // root; when attaching is asked for, addView does it just after.
    View root = inflater.inflate(R.layout.popup_choose_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The same id name is used in popup_back_course, but each binding searches only under its
      // own rootView, so the two do not clash.
      id = R.id.iv_course_close;
      ImageView ivCourseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseClose == null) {
        break missingId;
      }

      id = R.id.rec_courseList;
      RecyclerView recCourseList = ViewBindings.findChildViewById(rootView, id);
      if (recCourseList == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new PopupChooseCourseBinding((RelativeLayout) rootView, ivCourseClose, recCourseList,
          tvPopupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
