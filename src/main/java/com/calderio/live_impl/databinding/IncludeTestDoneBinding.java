/*
 * Binds include_test_done, whose only required child is the btTestDone button under its root. bind
 * looks that button up by id and throws a NullPointerException naming bt_test_done if it is
 * absent. viewTestDone is the root cast to ConstraintLayout and is the object getRoot returns.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeTestDoneBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button btTestDone;

  public final ConstraintLayout viewTestDone;

  private IncludeTestDoneBinding(ConstraintLayout rootView, Button btTestDone,
      ConstraintLayout viewTestDone) {
    this.rootView = rootView;
    this.btTestDone = btTestDone;
    this.viewTestDone = viewTestDone;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludeTestDoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand only when attachToParent is true, which
   * needs a non-null parent.
   */
  public static IncludeTestDoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_test_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeTestDoneBinding bind(View rootView) {
    int id;
    // With a single lookup, the only id the failure path below can report is bt_test_done.
    missingId: {
      id = R.id.bt_test_done;
      Button btTestDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btTestDone == null) {
        break missingId;
      }

      // Root taken as is; a root of another type throws a ClassCastException.
      ConstraintLayout viewTestDone = (ConstraintLayout) rootView;

      return new IncludeTestDoneBinding((ConstraintLayout) rootView, btTestDone, viewTestDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
