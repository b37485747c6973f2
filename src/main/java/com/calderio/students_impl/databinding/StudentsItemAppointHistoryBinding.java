/*
 * Binds the students_item_appoint_history layout, whose root is a RelativeLayout, to typed
 * references for its six TextViews and one ImageView. The layout is built with inflate, which
 * hands the new root to bind, or bind is called on a root inflated elsewhere. bind finds every
 * child before the private constructor runs, so a returned instance never holds a null view.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsItemAppointHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final TextView itemCouserStatus;

  public final TextView itemCouserStore;

  public final ImageView ivCourseImage;

  public final TextView ivCoursePrice;

  public final TextView ivCourseStarTime;

  public final TextView ivCourseTime;

  public final TextView ivCourseTitle;

  private StudentsItemAppointHistoryBinding(RelativeLayout rootView, TextView itemCouserStatus,
      TextView itemCouserStore, ImageView ivCourseImage, TextView ivCoursePrice,
      TextView ivCourseStarTime, TextView ivCourseTime, TextView ivCourseTitle) {
    this.rootView = rootView;
    this.itemCouserStatus = itemCouserStatus;
    this.itemCouserStore = itemCouserStore;
    this.ivCourseImage = ivCourseImage;
    this.ivCoursePrice = ivCoursePrice;
    this.ivCourseStarTime = ivCourseStarTime;
    this.ivCourseTime = ivCourseTime;
    this.ivCourseTitle = ivCourseTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StudentsItemAppointHistoryBinding inflate(LayoutInflater inflater) {
    // Gives no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  public static StudentsItemAppointHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while inflate still returns
    // the new root; with true, inflate would return parent itself, which bind cannot use.
    // attachToParent true needs a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.students_item_appoint_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentsItemAppointHistoryBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.item_couser_status;
      // Lookups search the root's descendants in field order, so when several views are absent the
      // error names the first: with both item_couser_store and iv_course_title missing, id still
      // holds item_couser_store at the break.
      TextView itemCouserStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCouserStatus == null) {
        break missingId;
      }

      id = R.id.item_couser_store;
      TextView itemCouserStore = ViewBindings.findChildViewById(rootView, id);
      if (itemCouserStore == null) {
        break missingId;
      }

      id = R.id.iv_course_image;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.iv_course_price;
      TextView ivCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePrice == null) {
        break missingId;
      }

      id = R.id.iv_course_star_time;
      TextView ivCourseStarTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseStarTime == null) {
        break missingId;
      }

      id = R.id.iv_course_time;
      TextView ivCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTime == null) {
        break missingId;
      }

      id = R.id.iv_course_title;
      TextView ivCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTitle == null) {
        break missingId;
      }

      return new StudentsItemAppointHistoryBinding((RelativeLayout) rootView, itemCouserStatus,
          itemCouserStore, ivCourseImage, ivCoursePrice, ivCourseStarTime, ivCourseTime,
          ivCourseTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
