/*
 * Gives typed access to the students_activity_appoint layout, a LinearLayout root holding two
 * RelativeLayout rows and five TextViews. inflate builds the tree and passes it to bind, which
 * maps each id to its view and fails fast on the first absent one. Unlike the other fields,
 * llActivityAppoint is not looked up by id: it is the root itself, so getRoot and that field
 * return the same object.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout named students_activity_appoint.xml
 */
public final class StudentsActivityAppointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the identical object returned by getRoot, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final LinearLayout llActivityAppoint;

  @NonNull
  public final RelativeLayout rlChooseCourse;

  @NonNull
  public final RelativeLayout rlChooseStore;

  @NonNull
  public final TextView tvChooseCourse;

  @NonNull
  public final TextView tvChooseStore;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvChooseTip;

  @NonNull
  public final TextView tvScheduleClass;

  private StudentsActivityAppointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityAppoint, @NonNull RelativeLayout rlChooseCourse,
      @NonNull RelativeLayout rlChooseStore, @NonNull TextView tvChooseCourse,
      @NonNull TextView tvChooseStore, @NonNull TextView tvChooseTime,
      @NonNull TextView tvChooseTip, @NonNull TextView tvScheduleClass) {
    this.rootView = rootView;
    this.llActivityAppoint = llActivityAppoint;
    this.rlChooseCourse = rlChooseCourse;
    this.rlChooseStore = rlChooseStore;
    this.tvChooseCourse = tvChooseCourse;
    this.tvChooseStore = tvChooseStore;
    this.tvChooseTime = tvChooseTime;
    this.tvChooseTip = tvChooseTip;
    this.tvScheduleClass = tvScheduleClass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentsActivityAppointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentsActivityAppointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, root stays this layout's top view; the parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.students_activity_appoint, parent, false);
    // A true flag with a null parent fails at the addView call, so pass a container whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentsActivityAppointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here and never reaches the missing-view message. That message is
      // reached only through a break, and every break follows an assignment to id.
      LinearLayout llActivityAppoint = (LinearLayout) rootView;

      // The seven lookups follow alphabetical id order, which decides which id is named when
      // several are missing; for example, absent tv_choose_time and tv_schedule_class report
      // tv_choose_time.
      id = R.id.rl_choose_course;
      RelativeLayout rlChooseCourse = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseCourse == null) {
        break missingId;
      }

      id = R.id.rl_choose_store;
      RelativeLayout rlChooseStore = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseStore == null) {
        break missingId;
      }

      id = R.id.tv_choose_course;
      TextView tvChooseCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCourse == null) {
        break missingId;
      }

      id = R.id.tv_choose_store;
      TextView tvChooseStore = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseStore == null) {
        break missingId;
      }

      id = R.id.tv_choose_time;
      TextView tvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTime == null) {
        break missingId;
      }

      id = R.id.tv_choose_tip;
      TextView tvChooseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseTip == null) {
        break missingId;
      }

      id = R.id.tv_schedule_class;
      TextView tvScheduleClass = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleClass == null) {
        break missingId;
      }

      // rootView is cast a second time here, so rootView and llActivityAppoint end up referring to
      // the same object.
      return new StudentsActivityAppointBinding((LinearLayout) rootView, llActivityAppoint,
          rlChooseCourse, rlChooseStore, tvChooseCourse, tvChooseStore, tvChooseTime, tvChooseTip,
          tvScheduleClass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
