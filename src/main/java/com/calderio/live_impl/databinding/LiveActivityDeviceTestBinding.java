/*
 * Binds the device-test screen: a RootView from the shared widget package, a back ImageButton, a
 * skip TextView and three included sub-layouts. bind finds each include's root by id and hands it
 * to that include's own binding class. The nested bindings run their own checks and may throw
 * before the remaining lookups here. The root is stored twice, as the private rootView_ returned
 * by getRoot and as the public field rootView.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.live_impl.R;
import com.calderio.power.common.widget.rootview.RootView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveActivityDeviceTestBinding implements ViewBinding {
  @NonNull
  private final RootView rootView_;

  /**
   * A nested binding rather than a view; the included layout's views are reached through this
   * object.
   */
  @NonNull
  public final IncludeDeviceTestInfoBinding deviceTest;

  @NonNull
  public final ImageButton iconBtNavBack;

  @NonNull
  public final IncludeTestDoneBinding includeTestDone;

  @NonNull
  public final IncludeTestViewBinding includeTestView;

  /**
   * Holds the same RootView object as rootView_, since bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final TextView tvSkipNetworkTest;

  private LiveActivityDeviceTestBinding(@NonNull RootView rootView_,
      @NonNull IncludeDeviceTestInfoBinding deviceTest, @NonNull ImageButton iconBtNavBack,
      @NonNull IncludeTestDoneBinding includeTestDone,
      @NonNull IncludeTestViewBinding includeTestView, @NonNull RootView rootView,
      @NonNull TextView tvSkipNetworkTest) {
    this.rootView_ = rootView_;
    this.deviceTest = deviceTest;
    this.iconBtNavBack = iconBtNavBack;
    this.includeTestDone = includeTestDone;
    this.includeTestView = includeTestView;
    this.rootView = rootView;
    this.tvSkipNetworkTest = tvSkipNetworkTest;
  }

  @Override
  @NonNull
  public RootView getRoot() {
    return rootView_;
  }

  @NonNull
  public static LiveActivityDeviceTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityDeviceTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_activity_device_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityDeviceTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.device_test;
      View deviceTest = ViewBindings.findChildViewById(rootView, id);
      if (deviceTest == null) {
        break missingId;
      }
      // If a child of the included layout is missing, this nested bind throws its own
      // NullPointerException and the lookups that follow here never run.
      IncludeDeviceTestInfoBinding binding_deviceTest = IncludeDeviceTestInfoBinding.bind(deviceTest);

      id = R.id.iconBt_navBack;
      ImageButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.include_test_done;
      View includeTestDone = ViewBindings.findChildViewById(rootView, id);
      if (includeTestDone == null) {
        break missingId;
      }
      IncludeTestDoneBinding binding_includeTestDone = IncludeTestDoneBinding.bind(includeTestDone);

      id = R.id.include_test_view;
      View includeTestView = ViewBindings.findChildViewById(rootView, id);
      if (includeTestView == null) {
        break missingId;
      }
      IncludeTestViewBinding binding_includeTestView = IncludeTestViewBinding.bind(includeTestView);

      // This cast happens before tv_skip_network_test is checked. A root of the wrong class
      // therefore fails with ClassCastException even when that TextView is missing.
      RootView rootView_ = (RootView) rootView;

      id = R.id.tv_skip_network_test;
      TextView tvSkipNetworkTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipNetworkTest == null) {
        break missingId;
      }

      return new LiveActivityDeviceTestBinding((RootView) rootView, binding_deviceTest,
          iconBtNavBack, binding_includeTestDone, binding_includeTestView, rootView_,
          tvSkipNetworkTest);
    }
    // Only a top-level id from this method reaches here; failures inside the included layouts are
    // thrown by their own bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
