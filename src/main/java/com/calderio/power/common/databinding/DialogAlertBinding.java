/*
 * Gives typed access to the dialog_alert layout: a LinearLayout root holding cancel and confirm
 * buttons plus message and title text views. inflate builds the view tree without attaching it,
 * adds it to the parent only on request, and hands it to bind. bind looks up each required child
 * by id and fails with a NullPointerException naming the first one missing.
 */
package com.calderio.power.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.power.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btDialogCancel;

  @NonNull
  public final Button btDialogConfirm;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btDialogCancel,
      @NonNull Button btDialogConfirm, @NonNull TextView tvDialogMsg,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogCancel = btDialogCancel;
    this.btDialogConfirm = btDialogConfirm;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater drops the root's own layout attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root rather than the parent, which
    // bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of the labelled block and skips the return; lookups run in
    // field order, so the first missing view is the one reported.
    missingId: {
      id = R.id.bt_dialog_cancel;
      Button btDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDialogCancel == null) {
        break missingId;
      }

      id = R.id.bt_dialog_confirm;
      Button btDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogAlertBinding((LinearLayout) rootView, btDialogCancel, btDialogConfirm,
          tvDialogMsg, tvDialogTitle);
    }
    // getResourceName gives the full package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
