/*
 * Wraps the appeal tip dialog layout, which has a FrameLayout root and four TextViews for title,
 * text, confirm and cancel, and exposes those views as typed fields. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up every child by id and builds the
 * binding only when all four are present. Otherwise it throws, naming the first missing id, so
 * callers read fields instead of searching the view tree again.
 */
package com.calderio.lazycoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.lazycoach.R;

import unnamed.ViewBinding;
import unnamed.ViewBindings;

public final class DialogAppealTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDialogAppealCancel;

  @NonNull
  public final TextView tvDialogAppealSure;

  @NonNull
  public final TextView tvDialogAppealText;

  @NonNull
  public final TextView tvDialogAppealTitle;

  private DialogAppealTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDialogAppealCancel, @NonNull TextView tvDialogAppealSure,
      @NonNull TextView tvDialogAppealText, @NonNull TextView tvDialogAppealTitle) {
    this.rootView = rootView;
    this.tvDialogAppealCancel = tvDialogAppealCancel;
    this.tvDialogAppealSure = tvDialogAppealSure;
    this.tvDialogAppealText = tvDialogAppealText;
    this.tvDialogAppealTitle = tvDialogAppealTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view that bind was given. Binding another inflated copy produces a
    // separate instance with its own views.
    return rootView;
  }

  @NonNull
  public static DialogAppealTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppealTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs,
    // rather than the parent. The parent still supplies layout params, and attaching happens by
    // hand just below.
    View root = inflater.inflate(R.layout.dialog_appeal_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppealTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // The labelled block sends every failed lookup to one shared error path, with id still holding
    // the id that failed. For example, if only the title view is absent, the first three lookups
    // pass, id is left as R.id.tv_dialog_appeal_title, and the message names that resource.
    missingId: {
      id = R.id.tv_dialog_appeal_cancel;
      TextView tvDialogAppealCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAppealCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_appeal_sure;
      TextView tvDialogAppealSure = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAppealSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_appeal_text;
      TextView tvDialogAppealText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAppealText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_appeal_title;
      TextView tvDialogAppealTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogAppealTitle == null) {
        break missingId;
      }

      // If the layout root is not a FrameLayout, this cast throws ClassCastException instead of
      // returning a binding.
      return new DialogAppealTipBinding((FrameLayout) rootView, tvDialogAppealCancel,
          tvDialogAppealSure, tvDialogAppealText, tvDialogAppealTitle);
    }
    // Only on this failure path is the numeric id turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
