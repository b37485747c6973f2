/*
 * Gives typed access to the dialog_notification layout: a ConstraintLayout root with an IconButton
 * for cancel, a plain Button for confirm, and title, primary and secondary message text views.
 * inflate builds the tree detached, adds it to the parent only when asked, and passes it to bind.
 * bind looks up all five children in a fixed order and throws a NullPointerException naming the
 * first missing id, so it never returns a partly built binding.
 */
package com.calderio.power.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.power.common.R;
import com.calderio.power.common.widget.iconbutton.IconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as IconButton, unlike the plain Button used for cancel in DialogAlertBinding, so the
   * view with this id must be an IconButton or the assignment from the generic lookup throws a
   * ClassCastException.
   */
  @NonNull
  public final IconButton btDialogCancel;

  @NonNull
  public final Button btDialogConfirm;

  @NonNull
  public final TextView tvDialogMsgPrimary;

  @NonNull
  public final TextView tvDialogMsgSecondary;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton btDialogCancel, @NonNull Button btDialogConfirm,
      @NonNull TextView tvDialogMsgPrimary, @NonNull TextView tvDialogMsgSecondary,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogConfirm = btDialogConfirm;
    this.tvDialogMsgPrimary = tvDialogMsgPrimary;
    this.tvDialogMsgSecondary = tvDialogMsgSecondary;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView afterwards, so
    // the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in the order cancel, confirm, primary, secondary, title; the label lets any miss
    // jump straight to the error path.
    missingId: {
      id = R.id.bt_dialog_cancel;
      IconButton btDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_confirm;
      Button btDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg_primary;
      TextView tvDialogMsgPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsgPrimary == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg_secondary;
      TextView tvDialogMsgSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsgSecondary == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The constructor cast requires the layout root to be a ConstraintLayout.
      return new DialogNotificationBinding((ConstraintLayout) rootView, btDialogCancel,
          btDialogConfirm, tvDialogMsgPrimary, tvDialogMsgSecondary, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
