/*
 * Holds typed references to the children of the home_item_course_live layout so callers can reach
 * them without looking each one up again. Both inflate overloads inflate that layout and pass its
 * root to bind. Callers that already have an inflated root can call bind directly. bind resolves
 * all 20 children by ID and stops at the first one that is missing with a NullPointerException;
 * otherwise it passes them all to the private constructor, so every public field is set and
 * non-null. getRoot hands back the ShadowLayout root for attaching to a parent.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.showlayout.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances never change: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class HomeItemCourseLiveBinding implements ViewBinding {
  /**
   * bind casts the root it is given to ShadowLayout, so a root of any other class raises
   * ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final ImageView ivCourseCall;

  /**
   * Declared as a TextView, so bind casts the view found under iv_training_report to that type; it
   * is a separate view from tvTrainingReport, which uses the tv_training_report ID.
   */
  @NonNull
  public final TextView ivTrainingReport;

  @NonNull
  public final RoundedImageView rivCourseCoachAvatar;

  @NonNull
  public final TextView tvCourseCoachName;

  @NonNull
  public final TextView tvCourseDelayTime;

  @NonNull
  public final TextView tvCourseEndTime;

  @NonNull
  public final TextView tvCourseLabel;

  @NonNull
  public final TextView tvCourseStartTime;

  @NonNull
  public final TextView tvCourseStatus;

  @NonNull
  public final TextView tvCourseStatusMsg;

  @NonNull
  public final TextView tvCourseStatusOther;

  @NonNull
  public final TextView tvCourseStudio;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvEveStatus;

  @NonNull
  public final TextView tvTrainingReport;

  @NonNull
  public final RelativeLayout viewBackground;

  @NonNull
  public final View viewEmpty3dp;

  /**
   * Private, so instances come only from bind after each child has passed its null check; the
   * arguments are stored without further checks.
   */
  private HomeItemCourseLiveBinding(@NonNull ShadowLayout rootView, @NonNull View dot1,
      @NonNull View dot2, @NonNull View dot3, @NonNull ImageView ivCourseCall,
      @NonNull TextView ivTrainingReport, @NonNull RoundedImageView rivCourseCoachAvatar,
      @NonNull TextView tvCourseCoachName, @NonNull TextView tvCourseDelayTime,
      @NonNull TextView tvCourseEndTime, @NonNull TextView tvCourseLabel,
      @NonNull TextView tvCourseStartTime, @NonNull TextView tvCourseStatus,
      @NonNull TextView tvCourseStatusMsg, @NonNull TextView tvCourseStatusOther,
      @NonNull TextView tvCourseStudio, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvEveStatus, @NonNull TextView tvTrainingReport,
      @NonNull RelativeLayout viewBackground, @NonNull View viewEmpty3dp) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.ivCourseCall = ivCourseCall;
    this.ivTrainingReport = ivTrainingReport;
    this.rivCourseCoachAvatar = rivCourseCoachAvatar;
    this.tvCourseCoachName = tvCourseCoachName;
    this.tvCourseDelayTime = tvCourseDelayTime;
    this.tvCourseEndTime = tvCourseEndTime;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseStartTime = tvCourseStartTime;
    this.tvCourseStatus = tvCourseStatus;
    this.tvCourseStatusMsg = tvCourseStatusMsg;
    this.tvCourseStatusOther = tvCourseStatusOther;
    this.tvCourseStudio = tvCourseStudio;
    this.tvCourseTitle = tvCourseTitle;
    this.tvEveStatus = tvEveStatus;
    this.tvTrainingReport = tvTrainingReport;
    this.viewBackground = viewBackground;
    this.viewEmpty3dp = viewEmpty3dp;
  }

  /**
   * Returns the same ShadowLayout that bind received, whether or not it has been added to a parent
   * yet.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are dropped and the caller must attach the root itself.
   */
  @NonNull
  public static HomeItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static HomeItemCourseLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, so here parent only supplies LayoutParams.
    // Attaching is done below so that the inflated root is what bind receives, rather than the
    // parent.
    View root = inflater.inflate(R.layout.home_item_course_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every child ID is resolved before any binding is built, so a partly filled binding is never
   * returned.
   */
  @NonNull
  public static HomeItemCourseLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw at the end, and id still holds the ID whose
    // lookup failed.
    missingId: {
      id = R.id.dot1;
      // findChildViewById searches the views under rootView but not rootView itself; a root that
      // is not a ViewGroup finds nothing, so the error names dot1. The dot views and viewEmpty3dp
      // stay plain View and need no cast.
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

      id = R.id.iv_course_call;
      // If a view is found under this ID but is of another class, the cast throws
      // ClassCastException instead of the missing-view error.
      ImageView ivCourseCall = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCall == null) {
        break missingId;
      }

      id = R.id.iv_training_report;
      TextView ivTrainingReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivTrainingReport == null) {
        break missingId;
      }

      id = R.id.riv_course_coachAvatar;
      RoundedImageView rivCourseCoachAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivCourseCoachAvatar == null) {
        break missingId;
      }

      id = R.id.tv_course_coachName;
      TextView tvCourseCoachName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCoachName == null) {
        break missingId;
      }

      id = R.id.tv_course_delayTime;
      TextView tvCourseDelayTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDelayTime == null) {
        break missingId;
      }

      id = R.id.tv_course_endTime;
      TextView tvCourseEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEndTime == null) {
        break missingId;
      }

      id = R.id.tv_course_label;
      TextView tvCourseLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_startTime;
      TextView tvCourseStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStartTime == null) {
        break missingId;
      }

      id = R.id.tv_course_status;
      TextView tvCourseStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_status_msg;
      TextView tvCourseStatusMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatusMsg == null) {
        break missingId;
      }

      id = R.id.tv_course_status_other;
      TextView tvCourseStatusOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatusOther == null) {
        break missingId;
      }

      id = R.id.tv_course_studio;
      TextView tvCourseStudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudio == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_eve_status;
      TextView tvEveStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEveStatus == null) {
        break missingId;
      }

      id = R.id.tv_training_report;
      TextView tvTrainingReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrainingReport == null) {
        break missingId;
      }

      id = R.id.view_background;
      RelativeLayout viewBackground = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_empty3dp;
      View viewEmpty3dp = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty3dp == null) {
        break missingId;
      }

      // Reached only when all 20 lookups found a view; the root is cast here, after the child
      // checks.
      return new HomeItemCourseLiveBinding((ShadowLayout) rootView, dot1, dot2, dot3, ivCourseCall,
          ivTrainingReport, rivCourseCoachAvatar, tvCourseCoachName, tvCourseDelayTime,
          tvCourseEndTime, tvCourseLabel, tvCourseStartTime, tvCourseStatus, tvCourseStatusMsg,
          tvCourseStatusOther, tvCourseStudio, tvCourseTitle, tvEveStatus, tvTrainingReport,
          viewBackground, viewEmpty3dp);
    }
    // getResourceName turns the int ID into its package:type/entry form; if tv_course_label were
    // absent, the message would end with id/tv_course_label after its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in the order above is named; with both dot2 and tv_eve_status
    // absent, the message names dot2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
