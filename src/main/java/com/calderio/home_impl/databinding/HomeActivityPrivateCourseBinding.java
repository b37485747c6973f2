/*
 * Holds typed references to the views of the home_activity_private_course layout. inflate builds
 * the tree, and bind resolves twelve required views by id, wraps the included course_info view in
 * its own binding and hands the results to the private constructor. The root is also stored as
 * llPrivateCourse. Lookups run in a fixed order, and the first one that comes back null aborts the
 * whole bind with an exception naming that id, so none of the looked-up views in a returned
 * binding is null.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.home_impl.R;
import com.calderio.home_impl.widget.RadioSelectLayout;
import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file "res/layout/home_activity_private_course.xml"
 */
public final class HomeActivityPrivateCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as llPrivateCourse, while the rootView field is a
   * separate RootView child.
   */
  private final LinearLayout rootLayout;

  public final Button btLeave;

  public final RelativeLayout clEveView;

  public final IncludeCourseInfoBinding courseInfo;

  public final IconButton iconBtNavBack;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  public final LinearLayout llPrivateCourse;

  public final RecyclerView recStudentList;

  public final RootView rootView;

  public final RadioSelectLayout rslLayout;

  public final TextView tvAdjustOrder;

  public final TextView tvCourseVenueName;

  public final TextView tvEveView;

  public final TextView tvRebook;

  public final TextView tvTitle;

  private HomeActivityPrivateCourseBinding(LinearLayout rootLayout, Button btLeave,
      RelativeLayout clEveView, IncludeCourseInfoBinding courseInfo, IconButton iconBtNavBack,
      LinearLayout llPrivateCourse, RecyclerView recStudentList, RootView rootView,
      RadioSelectLayout rslLayout, TextView tvAdjustOrder, TextView tvCourseVenueName,
      TextView tvEveView, TextView tvRebook, TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btLeave = btLeave;
    this.clEveView = clEveView;
    this.courseInfo = courseInfo;
    this.iconBtNavBack = iconBtNavBack;
    this.llPrivateCourse = llPrivateCourse;
    this.recStudentList = recStudentList;
    this.rootView = rootView;
    this.rslLayout = rslLayout;
    this.tvAdjustOrder = tvAdjustOrder;
    this.tvCourseVenueName = tvCourseVenueName;
    this.tvEveView = tvEveView;
    this.tvRebook = tvRebook;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static HomeActivityPrivateCourseBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static HomeActivityPrivateCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the view to the parent separately, so bind always gets the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_private_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeActivityPrivateCourseBinding bind(View rootView) {
    // Keeps the most recent id tried, so after a break it identifies the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.bt_leave;
      Button btLeave = ViewBindings.findChildViewById(rootView, id);
      if (btLeave == null) {
        break missingId;
      }

      id = R.id.cl_eve_view;
      RelativeLayout clEveView = ViewBindings.findChildViewById(rootView, id);
      if (clEveView == null) {
        break missingId;
      }

      id = R.id.course_info;
      View courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the remaining lookups run, so this
      // happens even if a later id turns out to be missing.
      IncludeCourseInfoBinding bindingCourseInfo = IncludeCourseInfoBinding.bind(courseInfo);

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      // The root doubles as llPrivateCourse; this cast throws ClassCastException if the view
      // passed in is not a LinearLayout, and it runs before the later lookups.
      LinearLayout llPrivateCourse = (LinearLayout) rootView;

      id = R.id.rec_studentList;
      RecyclerView recStudentList = ViewBindings.findChildViewById(rootView, id);
      if (recStudentList == null) {
        break missingId;
      }

      id = R.id.rootView;
      RootView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.rsl_layout;
      RadioSelectLayout rslLayout = ViewBindings.findChildViewById(rootView, id);
      if (rslLayout == null) {
        break missingId;
      }

      id = R.id.tv_adjust_order;
      TextView tvAdjustOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustOrder == null) {
        break missingId;
      }

      id = R.id.tv_course_venueName;
      TextView tvCourseVenueName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseVenueName == null) {
        break missingId;
      }

      id = R.id.tv_eve_view;
      TextView tvEveView = ViewBindings.findChildViewById(rootView, id);
      if (tvEveView == null) {
        break missingId;
      }

      id = R.id.tv_rebook;
      TextView tvRebook = ViewBindings.findChildViewById(rootView, id);
      if (tvRebook == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as llPrivateCourse.
      return new HomeActivityPrivateCourseBinding((LinearLayout) rootView, btLeave, clEveView,
          bindingCourseInfo, iconBtNavBack, llPrivateCourse, recStudentList, rootView_, rslLayout,
          tvAdjustOrder, tvCourseVenueName, tvEveView, tvRebook, tvTitle);
    }
    // Reached only through a break. If every view up to tv_rebook is found but tv_title is not, id
    // is R.id.tv_title and the message ends with its qualified name, such as package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
