/*
 * Binds include_device_test_info, which holds a start button and three step rows, into one object
 * with a field per view. inflate creates the view tree and delegates to bind. bind resolves
 * btStartTest and the three step layouts by id, reuses the root as viewDeviceTestInfo, and throws
 * naming the first missing id. Instances cannot change once built, and getRoot returns the same
 * ConstraintLayout held in viewDeviceTestInfo.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeDeviceTestInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btStartTest;

  public final LinearLayout llayoutStep1;

  public final LinearLayout llayoutStep2;

  public final LinearLayout llayoutStep3;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  public final ConstraintLayout viewDeviceTestInfo;

  private IncludeDeviceTestInfoBinding(ConstraintLayout rootView,
      Button btStartTest, LinearLayout llayoutStep1,
      LinearLayout llayoutStep2, LinearLayout llayoutStep3,
      ConstraintLayout viewDeviceTestInfo) {
    this.rootView = rootView;
    this.btStartTest = btStartTest;
    this.llayoutStep1 = llayoutStep1;
    this.llayoutStep2 = llayoutStep2;
    this.llayoutStep3 = llayoutStep3;
    this.viewDeviceTestInfo = viewDeviceTestInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no parent-supplied layout
   * parameters and stays unattached.
   */
  public static IncludeDeviceTestInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeDeviceTestInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because the addView call below
    // does the attaching.
    View root = inflater.inflate(R.layout.include_device_test_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeDeviceTestInfoBinding bind(View rootView) {
    int id;
    // The three step layouts are checked in order 1, 2, 3. If step 2 is absent, id holds
    // llayout_step2 at the break and step 3 is never looked up.
    missingId: {
      id = R.id.bt_startTest;
      Button btStartTest = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btStartTest == null) {
        break missingId;
      }

      id = R.id.llayout_step1;
      LinearLayout llayoutStep1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llayoutStep1 == null) {
        break missingId;
      }

      id = R.id.llayout_step2;
      LinearLayout llayoutStep2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llayoutStep2 == null) {
        break missingId;
      }

      id = R.id.llayout_step3;
      LinearLayout llayoutStep3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llayoutStep3 == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a missing child is reported before a wrong
      // root type would be.
      ConstraintLayout viewDeviceTestInfo = (ConstraintLayout) rootView;

      return new IncludeDeviceTestInfoBinding((ConstraintLayout) rootView, btStartTest, llayoutStep1,
          llayoutStep2, llayoutStep3, viewDeviceTestInfo);
    }
    // Converts the failing id to its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
