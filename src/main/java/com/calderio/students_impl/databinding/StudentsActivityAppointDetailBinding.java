/*
 * Collects the eleven public view fields of the students_activity_appoint_detail layout into one
 * object whose fields never change: an icon, the LinearLayout root, a RelativeLayout row, seven
 * TextViews and a plain View. inflate creates the tree and delegates to bind. bind looks up ten
 * children by id in turn and aborts with a NullPointerException naming the first missing one.
 * llAppointDetail is taken from the root itself instead of a lookup, so it can never be reported
 * missing and is the same object getRoot returns.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout named students_activity_appoint_detail.xml
 */
public final class StudentsActivityAppointDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppointDetailIcon;

  @NonNull
  public final LinearLayout llAppointDetail;

  @NonNull
  public final RelativeLayout rlRouterMap;

  @NonNull
  public final TextView tvAppointDetailTitle;

  @NonNull
  public final TextView tvCourseAddress;

  @NonNull
  public final TextView tvCourseCancel;

  @NonNull
  public final TextView tvCourseChange;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseStore;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * Kept as the base View type; only View methods are reachable through it.
   */
  @NonNull
  public final View vlCourseChange;

  private StudentsActivityAppointDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppointDetailIcon, @NonNull LinearLayout llAppointDetail,
      @NonNull RelativeLayout rlRouterMap, @NonNull TextView tvAppointDetailTitle,
      @NonNull TextView tvCourseAddress, @NonNull TextView tvCourseCancel,
      @NonNull TextView tvCourseChange, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseStore, @NonNull TextView tvCourseTime,
      @NonNull View vlCourseChange) {
    this.rootView = rootView;
    this.ivAppointDetailIcon = ivAppointDetailIcon;
    this.llAppointDetail = llAppointDetail;
    this.rlRouterMap = rlRouterMap;
    this.tvAppointDetailTitle = tvAppointDetailTitle;
    this.tvCourseAddress = tvCourseAddress;
    this.tvCourseCancel = tvCourseCancel;
    this.tvCourseChange = tvCourseChange;
    this.tvCourseName = tvCourseName;
    this.tvCourseStore = tvCourseStore;
    this.tvCourseTime = tvCourseTime;
    this.vlCourseChange = vlCourseChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentsActivityAppointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentsActivityAppointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own LinearLayout, which the casts in
    // bind require.
    View root = inflater.inflate(R.layout.students_activity_appoint_detail, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentsActivityAppointDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The icon lookup comes first, so a missing iv_appoint_detail_icon is reported even when the
      // root has the wrong type.
      id = R.id.iv_appoint_detail_icon;
      ImageView ivAppointDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointDetailIcon == null) {
        break missingId;
      }

      // Cast after the first lookup: if the root is not a LinearLayout this throws
      // ClassCastException, but only when the icon was found, since a missing icon breaks out
      // earlier.
      LinearLayout llAppointDetail = (LinearLayout) rootView;

      // The remaining lookups follow alphabetical id order; for example, with tv_course_cancel and
      // vl_course_change both absent, the message names tv_course_cancel because it is checked
      // earlier.
      id = R.id.rl_router_map;
      RelativeLayout rlRouterMap = ViewBindings.findChildViewById(rootView, id);
      if (rlRouterMap == null) {
        break missingId;
      }

      id = R.id.tv_appoint_detail_title;
      TextView tvAppointDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_address;
      TextView tvCourseAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAddress == null) {
        break missingId;
      }

      id = R.id.tv_course_cancel;
      TextView tvCourseCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCancel == null) {
        break missingId;
      }

      id = R.id.tv_course_change;
      TextView tvCourseChange = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChange == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_store;
      TextView tvCourseStore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStore == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.vl_course_change;
      View vlCourseChange = ViewBindings.findChildViewById(rootView, id);
      if (vlCourseChange == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one above, so rootView and llAppointDetail refer
      // to the same object.
      return new StudentsActivityAppointDetailBinding((LinearLayout) rootView, ivAppointDetailIcon,
          llAppointDetail, rlRouterMap, tvAppointDetailTitle, tvCourseAddress, tvCourseCancel,
          tvCourseChange, tvCourseName, tvCourseStore, tvCourseTime, vlCourseChange);
    }
    // Reached only through a break; id then holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
