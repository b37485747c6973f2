/*
 * Binds the students_list_empty layout, a ConstraintLayout root holding one TextView, through
 * inflate or bind. bind checks for tv_empty_msg and builds the holder only if it is present.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsListEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvEmptyMsg;

  private StudentsListEmptyBinding(ConstraintLayout rootView, TextView tvEmptyMsg) {
    this.rootView = rootView;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StudentsListEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudentsListEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only; addView attaches afterwards, so inflate returns the new
    // root and a null parent must not be paired with attachToParent true.
    View root = inflater.inflate(R.layout.students_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentsListEmptyBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // The sole required child; if it is absent, control leaves the block with id still equal to
      // tv_empty_msg.
      id = R.id.tv_empty_msg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      return new StudentsListEmptyBinding((ConstraintLayout) rootView, tvEmptyMsg);
    }
    // getResourceName turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
