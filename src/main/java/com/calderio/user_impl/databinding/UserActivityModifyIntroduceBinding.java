/*
 * Gives typed access to the views of the user_activity_modify_introduce layout: a commit button, a
 * text field, a back icon button and two text views. inflate inflates the layout and passes its
 * root to bind, which looks up each child by ID. The private constructor runs only after bind has
 * found every child. A missing child throws a NullPointerException with the resource name instead
 * of producing a binding with null fields.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityModifyIntroduceBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btCommit;

  public final EditText editIntroduce;

  public final IconButton iconBtNavBack;

  public final TextView tvTitle;

  public final TextView tvWordsNumber;

  /**
   * Private: bind is the only caller, so each field is set once and is non-null.
   */
  private UserActivityModifyIntroduceBinding(LinearLayout rootView, Button btCommit,
      EditText editIntroduce, IconButton iconBtNavBack, TextView tvTitle, TextView tvWordsNumber) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.editIntroduce = editIntroduce;
    this.iconBtNavBack = iconBtNavBack;
    this.tvTitle = tvTitle;
    this.tvWordsNumber = tvWordsNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserActivityModifyIntroduceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityModifyIntroduceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so the returned view is the layout root bind needs.
    // The parent still supplies LayoutParams. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.user_activity_modify_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityModifyIntroduceBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found.
    // The throw below turns that ID into a message.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.edit_introduce;
      EditText editIntroduce = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editIntroduce == null) {
        break missingId;
      }

      // The found view is cast to IconButton. A view with this ID but of another type throws
      // ClassCastException instead of the missing-view message.
      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wordsNumber;
      TextView tvWordsNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWordsNumber == null) {
        break missingId;
      }

      return new UserActivityModifyIntroduceBinding((LinearLayout) rootView, btCommit, editIntroduce,
          iconBtNavBack, tvTitle, tvWordsNumber);
    }
    // getResourceName returns the package:type/entry form. For example, a missing tv_wordsNumber
    // produces a message ending in id/tv_wordsNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
