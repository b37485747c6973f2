/*
 * Wraps the home_item_course_time layout, whose LinearLayout root holds one required TextView,
 * tvCourseNowTime. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * that TextView by ID or throws a NullPointerException naming the ID.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemCourseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCourseNowTime;

  /**
   * Private; bind is the only caller, after the TextView lookup has succeeded.
   */
  private HomeItemCourseTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCourseNowTime) {
    this.rootView = rootView;
    this.tvCourseNowTime = tvCourseNowTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCourseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise it only supplies LayoutParams.
   */
  @NonNull
  public static HomeItemCourseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_course_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the cast below throws ClassCastException otherwise.
   */
  @NonNull
  public static HomeItemCourseTimeBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_course_now_time;
      TextView tvCourseNowTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseNowTime == null) {
        break missingId;
      }

      return new HomeItemCourseTimeBinding((LinearLayout) rootView, tvCourseNowTime);
    }
    // If tv_course_now_time is absent, its resource name, ending in id/tv_course_now_time, becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
