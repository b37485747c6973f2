/*
 * Binds the students_activity_appoint_history layout, whose RelativeLayout root contains a
 * RecyclerView, a RelativeLayout, a SmartRefreshLayout, a title bar View and a TextView. bind,
 * called directly or through inflate, resolves these five ids in order. It returns the binding
 * only when all five are present, and otherwise it throws naming the first one missing.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.students_impl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout named students_activity_appoint_history.xml
 */
public final class StudentsActivityAppointHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recAppointList;

  @NonNull
  public final RelativeLayout rlScheduleClass;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library; no refresh or load-more
   * listeners are set in this class.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Typed as base View, so anything specific to the title bar needs a cast to whatever class the
   * layout declares.
   */
  @NonNull
  public final View titleBar;

  @NonNull
  public final TextView tvScheduleClass;

  private StudentsActivityAppointHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recAppointList, @NonNull RelativeLayout rlScheduleClass,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull View titleBar,
      @NonNull TextView tvScheduleClass) {
    this.rootView = rootView;
    this.recAppointList = recAppointList;
    this.rlScheduleClass = rlScheduleClass;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvScheduleClass = tvScheduleClass;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentsActivityAppointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentsActivityAppointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root stays this layout's RelativeLayout; the optional
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.students_activity_appoint_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentsActivityAppointHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run rec_appointList, rl_schedule_class, smartRefresh, title_bar,
      // tv_schedule_class; if smartRefresh and title_bar are both missing, the message names
      // smartRefresh.
      id = R.id.rec_appointList;
      RecyclerView recAppointList = ViewBindings.findChildViewById(rootView, id);
      if (recAppointList == null) {
        break missingId;
      }

      id = R.id.rl_schedule_class;
      RelativeLayout rlScheduleClass = ViewBindings.findChildViewById(rootView, id);
      if (rlScheduleClass == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_schedule_class;
      TextView tvScheduleClass = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleClass == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all five views are found, so a wrong root type
      // yields ClassCastException, not the missing-view message.
      return new StudentsActivityAppointHistoryBinding((RelativeLayout) rootView, recAppointList,
          rlScheduleClass, smartRefresh, titleBar, tvScheduleClass);
    }
    // getResourceName returns the full package:id/name string, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
