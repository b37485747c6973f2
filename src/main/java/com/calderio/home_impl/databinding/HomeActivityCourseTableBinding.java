/*
 * View binding for the course-table layout, whose root FrameLayout is itself the flCourseTable
 * container, so no child lookups are needed. inflate and bind return a binding in which both
 * fields point to the same view.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;

public final class HomeActivityCourseTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCourseTable;

  private HomeActivityCourseTableBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCourseTable) {
    this.rootView = rootView;
    this.flCourseTable = flCourseTable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityCourseTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityCourseTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_activity_course_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityCourseTableBinding bind(@NonNull View rootView) {
    // The only failure case here is a null root, since there are no child ids that could be
    // missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same root view object is stored in both fields, so getRoot() and flCourseTable are the
    // same view.
    FrameLayout flCourseTable = (FrameLayout) rootView;

    return new HomeActivityCourseTableBinding((FrameLayout) rootView, flCourseTable);
  }
}
