/*
 * Binds the popup_home_overflow layout, a LinearLayout root with two Buttons, to the fields
 * btReport and btSyncReport. inflate inflates the layout and delegates to bind, which looks up
 * bt_report and then bt_syncReport and throws a NullPointerException naming the first one absent.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupHomeOverflowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReport;

  @NonNull
  public final Button btSyncReport;

  private PopupHomeOverflowBinding(@NonNull LinearLayout rootView, @NonNull Button btReport,
      @NonNull Button btSyncReport) {
    this.rootView = rootView;
    this.btReport = btReport;
    this.btSyncReport = btSyncReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation only; the root is added to it afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_home_overflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeOverflowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_report;
      Button btReport = ViewBindings.findChildViewById(rootView, id);
      if (btReport == null) {
        break missingId;
      }

      // Reached only when bt_report was found, so a missing bt_syncReport is reported only once
      // bt_report exists.
      id = R.id.bt_syncReport;
      Button btSyncReport = ViewBindings.findChildViewById(rootView, id);
      if (btSyncReport == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new PopupHomeOverflowBinding((LinearLayout) rootView, btReport, btSyncReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
