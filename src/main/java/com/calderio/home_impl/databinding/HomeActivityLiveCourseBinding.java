/*
 * Wraps the home_activity_live_course layout in a holder of typed view references. inflate builds
 * the view tree and hands its root to bind. bind looks up ten required children by id, wraps the
 * included live_course_info view in its own binding and passes everything to the private
 * constructor. Every field is final and set once, so a binding describes one view tree for its
 * whole life. Lookup stops at the first missing id and throws, so callers get either a complete
 * binding or an exception.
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
 * A view binding class for the layout file "res/layout/home_activity_live_course.xml"
 */
public final class HomeActivityLiveCourseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is distinct from the rootView field, which
   * is a RootView child found by id.
   */
  private final LinearLayout rootLayout;

  public final Button btLeave;

  public final Button btStartCourse;

  public final RelativeLayout clEveView;

  public final IconButton iconBtNavBack;

  /**
   * Holds a binding for the included block rather than the view itself; bind builds it from the
   * view with id live_course_info.
   */
  public final IncludeLivecourseInfoBinding liveCourseInfo;

  public final RecyclerView recStudentList;

  public final RootView rootView;

  public final RadioSelectLayout rslLayout;

  public final TextView tvEveView;

  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private HomeActivityLiveCourseBinding(LinearLayout rootLayout, Button btLeave,
      Button btStartCourse, RelativeLayout clEveView, IconButton iconBtNavBack,
      IncludeLivecourseInfoBinding liveCourseInfo, RecyclerView recStudentList, RootView rootView,
      RadioSelectLayout rslLayout, TextView tvEveView, TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btLeave = btLeave;
    this.btStartCourse = btStartCourse;
    this.clEveView = clEveView;
    this.iconBtNavBack = iconBtNavBack;
    this.liveCourseInfo = liveCourseInfo;
    this.recStudentList = recStudentList;
    this.rootView = rootView;
    this.rslLayout = rslLayout;
    this.tvEveView = tvEveView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static HomeActivityLiveCourseBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static HomeActivityLiveCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and bind
    // receives the layout's own root rather than the parent; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.home_activity_live_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeActivityLiveCourseBinding bind(View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_leave;
      Button btLeave = ViewBindings.findChildViewById(rootView, id);
      if (btLeave == null) {
        break missingId;
      }

      id = R.id.bt_startCourse;
      Button btStartCourse = ViewBindings.findChildViewById(rootView, id);
      if (btStartCourse == null) {
        break missingId;
      }

      id = R.id.cl_eve_view;
      RelativeLayout clEveView = ViewBindings.findChildViewById(rootView, id);
      if (clEveView == null) {
        break missingId;
      }

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.live_course_info;
      View liveCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (liveCourseInfo == null) {
        break missingId;
      }
      IncludeLivecourseInfoBinding bindingLiveCourseInfo = IncludeLivecourseInfoBinding.bind(liveCourseInfo);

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

      id = R.id.tv_eve_view;
      TextView tvEveView = ViewBindings.findChildViewById(rootView, id);
      if (tvEveView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new HomeActivityLiveCourseBinding((LinearLayout) rootView, btLeave, btStartCourse,
          clEveView, iconBtNavBack, bindingLiveCourseInfo, recStudentList, rootView_, rslLayout,
          tvEveView, tvTitle);
    }
    // Reached only through a break. For example, if bt_leave is found but bt_startCourse is not,
    // id is R.id.bt_startCourse and the message ends with its qualified name, such as
    // package:id/bt_startCourse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
