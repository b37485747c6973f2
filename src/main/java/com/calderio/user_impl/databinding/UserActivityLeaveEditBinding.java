/*
 * Gives typed access to the views of the user_activity_leave_edit layout, so callers use final
 * fields instead of repeated findViewById calls. Callers normally go through inflate, which
 * inflates the layout and hands its root to bind. bind can also be called directly on a root
 * inflated elsewhere. bind finds every child before it calls the private constructor, so a
 * returned binding never holds a null field. If any child is absent, bind throws a
 * NullPointerException that names the missing resource.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityLeaveEditBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind also stores in llActivityLeave.
   */
  private final LinearLayout rootView;

  public final EditText etReasion;

  public final LinearLayout llActivityLeave;

  public final RelativeLayout rlSelectTime;

  public final TextView tvLeft;

  public final TextView tvLeft02;

  public final TextView tvReasionCount;

  public final TextView tvReasonDesc;

  public final TextView tvSelectTime;

  public final TextView tvSubmit;

  public final TextView tvTimeDesc;

  /**
   * Private, so the only way to get an instance is bind, after every view has been found non-null.
   */
  private UserActivityLeaveEditBinding(LinearLayout rootView, EditText etReasion,
      LinearLayout llActivityLeave, RelativeLayout rlSelectTime, TextView tvLeft, TextView tvLeft02,
      TextView tvReasionCount, TextView tvReasonDesc, TextView tvSelectTime, TextView tvSubmit,
      TextView tvTimeDesc) {
    this.rootView = rootView;
    this.etReasion = etReasion;
    this.llActivityLeave = llActivityLeave;
    this.rlSelectTime = rlSelectTime;
    this.tvLeft = tvLeft;
    this.tvLeft02 = tvLeft02;
    this.tvReasionCount = tvReasionCount;
    this.tvReasonDesc = tvReasonDesc;
    this.tvSelectTime = tvSelectTime;
    this.tvSubmit = tvSubmit;
    this.tvTimeDesc = tvTimeDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because there is no parent, the inflater does not
   * turn the root's layout_ attributes into LayoutParams.
   */
  public static UserActivityLeaveEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityLeaveEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot is
    // always false, so the call returns the layout's own root rather than the parent, and bind
    // needs that root. Attaching is done by the addView below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_activity_leave_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityLeaveEditBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block. Any failed lookup breaks out to the throw below, and id still holds the ID
    // that was just tried. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.et_reasion;
      EditText etReasion = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReasion == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. A root that is not a LinearLayout therefore fails
      // here with a ClassCastException, not the missing-view message.
      LinearLayout llActivityLeave = (LinearLayout) rootView;

      id = R.id.rl_select_time;
      RelativeLayout rlSelectTime = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left02;
      TextView tvLeft02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft02 == null) {
        break missingId;
      }

      id = R.id.tv_reasion_count;
      TextView tvReasionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReasionCount == null) {
        break missingId;
      }

      id = R.id.tv_reason_desc;
      TextView tvReasonDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      return new UserActivityLeaveEditBinding((LinearLayout) rootView, etReasion, llActivityLeave,
          rlSelectTime, tvLeft, tvLeft02, tvReasionCount, tvReasonDesc, tvSelectTime, tvSubmit,
          tvTimeDesc);
    }
    // Example: if only tv_submit is absent, the lookups through tv_select_time pass and id is left
    // at R.id.tv_submit. getResourceName then gives a name in package:type/entry form ending in
    // id/tv_submit, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
