/*
 * Binds the home_item_course_group layout, whose root is a ShadowLayout, to fourteen child views
 * found by id. The inflate overloads build the tree and pass it to bind. bind checks each child in
 * a fixed order and then calls the private constructor once with all of them; nothing is
 * reassigned afterwards. Every public field is a descendant of the root, and the root itself is
 * reached only through getRoot.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.showlayout.ShadowLayout;

public final class HomeItemCourseGroupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ShadowLayout so callers get that type
   * without a cast of their own.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * dot1 to dot3 are declared as plain View, so any view type under these ids is accepted and only
   * their presence is checked.
   */
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  /**
   * Typed as TextView, as is tvTrainingReport; the two are separate views, found under
   * iv_training_report and tv_training_report.
   */
  @NonNull
  public final TextView ivTrainingReport;

  @NonNull
  public final TextView tvCourseDelayTime;

  @NonNull
  public final TextView tvCourseEndTime;

  @NonNull
  public final TextView tvCourseLabel;

  @NonNull
  public final TextView tvCourseStartTime;

  @NonNull
  public final TextView tvCourseStatusOther;

  @NonNull
  public final TextView tvCourseStudentCount;

  @NonNull
  public final TextView tvCourseStudio;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvTrainingReport;

  @NonNull
  public final RelativeLayout viewBackground;

  /**
   * Only bind calls this, after all fourteen lookups have succeeded. Ten of the parameters are
   * TextViews, most of them in a row, so a swap between them in bind's call would compile and bind
   * the wrong text view.
   */
  private HomeItemCourseGroupBinding(@NonNull ShadowLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull TextView ivTrainingReport,
      @NonNull TextView tvCourseDelayTime, @NonNull TextView tvCourseEndTime,
      @NonNull TextView tvCourseLabel, @NonNull TextView tvCourseStartTime,
      @NonNull TextView tvCourseStatusOther, @NonNull TextView tvCourseStudentCount,
      @NonNull TextView tvCourseStudio, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvTrainingReport, @NonNull RelativeLayout viewBackground) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.ivTrainingReport = ivTrainingReport;
    this.tvCourseDelayTime = tvCourseDelayTime;
    this.tvCourseEndTime = tvCourseEndTime;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseStartTime = tvCourseStartTime;
    this.tvCourseStatusOther = tvCourseStatusOther;
    this.tvCourseStudentCount = tvCourseStudentCount;
    this.tvCourseStudio = tvCourseStudio;
    this.tvCourseTitle = tvCourseTitle;
    this.tvTrainingReport = tvTrainingReport;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent supplies layout params; addView runs only when
   * attachToParent is true, and it needs a non-null parent.
   */
  @NonNull
  public static HomeItemCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_course_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Trace: if dot1 to dot3 are present but iv_training_report is missing, id holds
   * R.id.iv_training_report at the break. The message names it, and the ten later checks are
   * skipped.
   */
  @NonNull
  public static HomeItemCourseGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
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

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.iv_training_report;
      TextView ivTrainingReport = ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingReport == null) {
        break missingId;
      }

      id = R.id.tv_course_delayTime;
      TextView tvCourseDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_course_endTime;
      TextView tvCourseEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEndTime == null) {
        break missingId;
      }

      id = R.id.tv_course_label;
      TextView tvCourseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_startTime;
      TextView tvCourseStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStartTime == null) {
        break missingId;
      }

      id = R.id.tv_course_status_other;
      TextView tvCourseStatusOther = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatusOther == null) {
        break missingId;
      }

      id = R.id.tv_course_studentCount;
      TextView tvCourseStudentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudentCount == null) {
        break missingId;
      }

      id = R.id.tv_course_studio;
      TextView tvCourseStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudio == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_training_report;
      TextView tvTrainingReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingReport == null) {
        break missingId;
      }

      id = R.id.view_background;
      // The last check; view_background must be a RelativeLayout, since the lookup result is
      // assigned to that type and anything else throws ClassCastException.
      RelativeLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ShadowLayout
      // throws ClassCastException even when all children exist.
      return new HomeItemCourseGroupBinding((ShadowLayout) rootView, dot1, dot2, dot3,
          ivTrainingReport, tvCourseDelayTime, tvCourseEndTime, tvCourseLabel, tvCourseStartTime,
          tvCourseStatusOther, tvCourseStudentCount, tvCourseStudio, tvCourseTitle,
          tvTrainingReport, viewBackground);
    }
    // Only reachable through a break, so id names the first missing child in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
