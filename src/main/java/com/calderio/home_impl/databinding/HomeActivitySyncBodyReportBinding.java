/*
 * Binds the home_activity_sync_body_report layout: bind looks up an image view and a RootView
 * child by id and stores them with the LinearLayout root, throwing on the first id it cannot find.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.rootview.RootView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file "res/layout/home_activity_sync_body_report.xml"
 */
public final class HomeActivitySyncBodyReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; not the same as the rootView field, which is the child with id rootView.
   */
  private final LinearLayout rootLayout;

  public final ImageView ivQrCode;

  public final RootView rootView;

  private HomeActivitySyncBodyReportBinding(LinearLayout rootLayout, ImageView ivQrCode,
      RootView rootView) {
    this.rootLayout = rootLayout;
    this.ivQrCode = ivQrCode;
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static HomeActivitySyncBodyReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeActivitySyncBodyReportBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and adds the view to the parent separately, so bind gets the layout's own
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_sync_body_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeActivitySyncBodyReportBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ because the parameter already uses rootView; this is the child found
      // beneath it, not the root.
      RootView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HomeActivitySyncBodyReportBinding((LinearLayout) rootView, ivQrCode, rootView_);
    }
    // id still holds whichever of iv_qrCode or rootView was not found, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
