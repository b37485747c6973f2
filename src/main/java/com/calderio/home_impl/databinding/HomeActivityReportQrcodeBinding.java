/*
 * Binds the home_activity_report_qrcode layout: inflate builds the tree, and bind looks up the
 * image and message views by id, throwing if either is missing, then stores both with the
 * LinearLayout root.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file "res/layout/home_activity_report_qrcode.xml"
 */
public final class HomeActivityReportQrcodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivQrCode;

  public final TextView tvQrMsg;

  private HomeActivityReportQrcodeBinding(LinearLayout rootView, ImageView ivQrCode,
      TextView tvQrMsg) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvQrMsg = tvQrMsg;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeActivityReportQrcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeActivityReportQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the view to the parent separately, so bind always gets the
    // layout's own root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_report_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeActivityReportQrcodeBinding bind(View rootView) {
    // After a break, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_qrMsg;
      TextView tvQrMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvQrMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HomeActivityReportQrcodeBinding((LinearLayout) rootView, ivQrCode, tvQrMsg);
    }
    // For example, if iv_qrCode is found but tv_qrMsg is not, id is R.id.tv_qrMsg and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
