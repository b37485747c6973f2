/*
 * Binds the five views of the item_submit_input_view layout, whose root is a ConstraintLayout, to
 * typed fields: an EditText, an ImageView, two TextViews and a plain View. inflate builds the
 * layout and forwards its root to bind, and bind can also be given an already inflated root. bind
 * looks the children up in a fixed order and fails on the first one it cannot find, so a
 * constructed binding always holds all five.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSubmitInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputRightText;

  @NonNull
  public final ImageView ivSubmitRightIcon;

  @NonNull
  public final TextView tvInputRightText;

  @NonNull
  public final TextView tvSubmitLeftText;

  @NonNull
  public final View vSubmitLine;

  private ItemSubmitInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputRightText, @NonNull ImageView ivSubmitRightIcon,
      @NonNull TextView tvInputRightText, @NonNull TextView tvSubmitLeftText,
      @NonNull View vSubmitLine) {
    this.rootView = rootView;
    this.etInputRightText = etInputRightText;
    this.ivSubmitRightIcon = ivSubmitRightIcon;
    this.tvInputRightText = tvInputRightText;
    this.tvSubmitLeftText = tvSubmitLeftText;
    this.vSubmitLine = vSubmitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_submit_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from et_input_right_text to v_submit_line, and id is overwritten
    // before each one. A break therefore reports exactly the view that was null, for example
    // tv_submit_left_text when only that view is absent.
    missingId: {
      id = R.id.et_input_right_text;
      EditText etInputRightText = ViewBindings.findChildViewById(rootView, id);
      if (etInputRightText == null) {
        break missingId;
      }

      id = R.id.iv_submit_right_icon;
      ImageView ivSubmitRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_input_right_text;
      TextView tvInputRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvInputRightText == null) {
        break missingId;
      }

      id = R.id.tv_submit_left_text;
      TextView tvSubmitLeftText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitLeftText == null) {
        break missingId;
      }

      id = R.id.v_submit_line;
      View vSubmitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSubmitLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemSubmitInputViewBinding((ConstraintLayout) rootView, etInputRightText,
          ivSubmitRightIcon, tvInputRightText, tvSubmitLeftText, vSubmitLine);
    }
    // getResourceName gives the package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
