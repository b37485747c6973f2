/*
 * Gives typed access to one message row in the list: four TextViews plus an unread marker view,
 * all inside a ConstraintLayout. inflate creates the row and passes it to bind. bind looks up the
 * five children in a fixed order and fails on the first one missing.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderio.user_impl.R;

public final class UserItemMessageBinding implements ViewBinding {
  /**
   * Row root returned by getRoot. Unlike the two activity bindings, it has no separate rootView
   * child field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgSender;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final View viewMsgUnreadTag;

  private UserItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMsgContent, @NonNull TextView tvMsgSender, @NonNull TextView tvMsgTime,
      @NonNull TextView tvMsgTitle, @NonNull View viewMsgUnreadTag) {
    this.rootView = rootView;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgSender = tvMsgSender;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
    this.viewMsgUnreadTag = viewMsgUnreadTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Supplying parent only gives the row layout params from it, and
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.user_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Only the first missing id in this order is reported. If tv_msgTime and view_msgUnreadTag
      // are both absent, the message names tv_msgTime.
      id = R.id.tv_msgContent;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msgSender;
      TextView tvMsgSender = rootView.findViewById(id);
      if (tvMsgSender == null) {
        break missingId;
      }

      id = R.id.tv_msgTime;
      TextView tvMsgTime = rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_msgTitle;
      TextView tvMsgTitle = rootView.findViewById(id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.view_msgUnreadTag;
      // Typed as a plain View, so any view class carrying this id satisfies the lookup.
      View viewMsgUnreadTag = rootView.findViewById(id);
      if (viewMsgUnreadTag == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error.
      return new UserItemMessageBinding((ConstraintLayout) rootView, tvMsgContent, tvMsgSender,
          tvMsgTime, tvMsgTitle, viewMsgUnreadTag);
    }
    // Maps the numeric id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
