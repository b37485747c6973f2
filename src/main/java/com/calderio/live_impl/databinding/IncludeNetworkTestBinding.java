/*
 * Binds include_network_test into typed references for its three buttons, the NetworkTestView, a
 * message text view and an error panel. Both inflate paths finish in bind, which checks the six
 * required child ids in field order. It stops at the first absent one and throws a
 * NullPointerException whose message carries that id's resource name. viewNetworkTest comes from
 * the root itself rather than a lookup, so it and getRoot return the same ConstraintLayout.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.live_impl.R;
import com.calderio.live_impl.components.NetworkTestView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeNetworkTestBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btNetworkCustomerService;

  public final Button btNetworkTryAgain;

  public final Button btNextTest;

  /**
   * Custom view from the module's components package; bind only casts it and does not configure
   * it.
   */
  public final NetworkTestView networkTestView;

  public final TextView tvNetworkTestMsg;

  public final LinearLayout viewNetworkError;

  public final ConstraintLayout viewNetworkTest;

  private IncludeNetworkTestBinding(ConstraintLayout rootView,
      Button btNetworkCustomerService, Button btNetworkTryAgain,
      Button btNextTest, NetworkTestView networkTestView,
      TextView tvNetworkTestMsg, LinearLayout viewNetworkError,
      ConstraintLayout viewNetworkTest) {
    this.rootView = rootView;
    this.btNetworkCustomerService = btNetworkCustomerService;
    this.btNetworkTryAgain = btNetworkTryAgain;
    this.btNextTest = btNextTest;
    this.networkTestView = networkTestView;
    this.tvNetworkTestMsg = tvNetworkTestMsg;
    this.viewNetworkError = viewNetworkError;
    this.viewNetworkTest = viewNetworkTest;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and bind gets a view tree with no parent
   * layout parameters.
   */
  public static IncludeNetworkTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated view is added to parent only when attachToParent is true. Passing true with a
   * null parent fails at addView with a NullPointerException.
   */
  public static IncludeNetworkTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_network_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeNetworkTestBinding bind(View rootView) {
    // Set before every lookup so the failure path below can report exactly which id was not found.
    int id;
    missingId: {
      id = R.id.bt_network_customerService;
      Button btNetworkCustomerService = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNetworkCustomerService == null) {
        break missingId;
      }

      id = R.id.bt_network_tryAgain;
      Button btNetworkTryAgain = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNetworkTryAgain == null) {
        break missingId;
      }

      id = R.id.bt_nextTest;
      Button btNextTest = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNextTest == null) {
        break missingId;
      }

      id = R.id.networkTestView;
      // A child with this id but of a different view class fails with a ClassCastException instead
      // of the missing-id message.
      NetworkTestView networkTestView = (NetworkTestView) ViewBindings.findChildViewById(rootView, id);
      if (networkTestView == null) {
        break missingId;
      }

      id = R.id.tv_network_test_msg;
      TextView tvNetworkTestMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkTestMsg == null) {
        break missingId;
      }

      // Last required lookup. Once it succeeds every field is non-null, and construction below
      // cannot fail on a missing view.
      id = R.id.view_networkError;
      LinearLayout viewNetworkError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkError == null) {
        break missingId;
      }

      // Root cast, not a lookup; a root other than ConstraintLayout throws a ClassCastException
      // here.
      ConstraintLayout viewNetworkTest = (ConstraintLayout) rootView;

      return new IncludeNetworkTestBinding((ConstraintLayout) rootView, btNetworkCustomerService,
          btNetworkTryAgain, btNextTest, networkTestView, tvNetworkTestMsg, viewNetworkError,
          viewNetworkTest);
    }
    // Resolves id to its resource name, for example one ending in id/view_networkError when the
    // error panel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
