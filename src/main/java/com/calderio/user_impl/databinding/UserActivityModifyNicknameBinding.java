/*
 * Gives typed access to the views of the user_activity_modify_nickname layout: a commit button,
 * the text field, two icon buttons and a title. inflate inflates the layout and hands the root to
 * bind, which looks up every child before building the binding. The constructor is private and is
 * called only at the end of bind, so all fields are final and non-null. If a child is missing,
 * bind throws a NullPointerException that names its resource.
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

public final class UserActivityModifyNicknameBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btCommit;

  public final EditText editNickname;

  public final IconButton iconBtCleanInput;

  public final IconButton iconBtNavBack;

  public final TextView tvTitle;

  /**
   * Only bind calls this, and only once every lookup has succeeded.
   */
  private UserActivityModifyNicknameBinding(LinearLayout rootView, Button btCommit,
      EditText editNickname, IconButton iconBtCleanInput, IconButton iconBtNavBack,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.editNickname = editNickname;
    this.iconBtCleanInput = iconBtCleanInput;
    this.iconBtNavBack = iconBtNavBack;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserActivityModifyNicknameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityModifyNicknameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent. The parent,
    // if given, is used only for LayoutParams until addView attaches the root below. addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityModifyNicknameBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id set to the ID of the view that could not be found. Falling through to
    // the return means none was missing.
    missingId: {
      id = R.id.bt_commit;
      Button btCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      EditText editNickname = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      // Both icon buttons are cast to IconButton. A view of another type under either ID fails
      // with ClassCastException rather than the missing-view message.
      id = R.id.iconBt_cleanInput;
      IconButton iconBtCleanInput = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtCleanInput == null) {
        break missingId;
      }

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

      return new UserActivityModifyNicknameBinding((LinearLayout) rootView, btCommit, editNickname,
          iconBtCleanInput, iconBtNavBack, tvTitle);
    }
    // Example: if iconBt_cleanInput is absent, the lookup for btCommit and editNickname pass
    // first. The message then ends with the resource name for id/iconBt_cleanInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
