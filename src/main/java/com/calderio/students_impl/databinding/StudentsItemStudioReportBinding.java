/*
 * Binds the students_item_studio_report layout, rooted in a ShadowLayout, to a RoundedImageView
 * avatar and five TextViews. inflate builds the view tree and passes its root to bind; bind can
 * also be called on an existing root. bind finds all six children in a fixed order and constructs
 * the holder only if none is missing, otherwise it throws naming the first absent id. getRoot then
 * returns the ShadowLayout for the caller to place on screen.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderio.power.common.widget.showlayout.ShadowLayout;
import com.calderio.students_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsItemStudioReportBinding implements ViewBinding {
  private final ShadowLayout rootView;

  /**
   * Held as RoundedImageView, so the view under riv_reportUserAvatar must be that class or bind
   * throws ClassCastException at the assignment.
   */
  public final RoundedImageView rivReportUserAvatar;

  public final TextView tvReportNewTag;

  public final TextView tvReportResult;

  public final TextView tvReportTime;

  public final TextView tvReportTitle;

  public final TextView tvReportUserName;

  private StudentsItemStudioReportBinding(ShadowLayout rootView,
      RoundedImageView rivReportUserAvatar, TextView tvReportNewTag, TextView tvReportResult,
      TextView tvReportTime, TextView tvReportTitle, TextView tvReportUserName) {
    this.rootView = rootView;
    this.rivReportUserAvatar = rivReportUserAvatar;
    this.tvReportNewTag = tvReportNewTag;
    this.tvReportResult = tvReportResult;
    this.tvReportTime = tvReportTime;
    this.tvReportTitle = tvReportTitle;
    this.tvReportUserName = tvReportUserName;
  }

  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  public static StudentsItemStudioReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudentsItemStudioReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while inflate still
    // returns that root for bind; addView attaches it afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.students_item_studio_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentsItemStudioReportBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups search the root's descendants in field order; if riv_reportUserAvatar and
      // tv_reportTitle are both missing, id is still riv_reportUserAvatar when the block is left,
      // so that id is reported.
      id = R.id.riv_reportUserAvatar;
      RoundedImageView rivReportUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivReportUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_reportNewTag;
      TextView tvReportNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReportNewTag == null) {
        break missingId;
      }

      id = R.id.tv_reportResult;
      TextView tvReportResult = ViewBindings.findChildViewById(rootView, id);
      if (tvReportResult == null) {
        break missingId;
      }

      id = R.id.tv_reportTime;
      TextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tv_reportTitle;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_reportUserName;
      TextView tvReportUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportUserName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // ShadowLayout.
      return new StudentsItemStudioReportBinding((ShadowLayout) rootView, rivReportUserAvatar,
          tvReportNewTag, tvReportResult, tvReportTime, tvReportTitle, tvReportUserName);
    }
    // getResourceName converts the id that failed into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
