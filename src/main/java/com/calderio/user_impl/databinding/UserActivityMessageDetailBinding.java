/*
 * Gives typed access to the message-detail layout: a RootView child and four TextViews for a
 * message's title, sender, time and content. inflate builds the tree and hands it to bind, which
 * resolves every child by id before creating the instance. getRoot returns the outer LinearLayout.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderio.power.common.widget.rootview.RootView;
import com.calderio.user_impl.R;

public final class UserActivityMessageDetailBinding implements ViewBinding {
  /**
   * Outer view returned by getRoot. It differs from the public rootView field, which is the child
   * under R.id.rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RootView rootView;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgSender;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvMsgTitle;

  private UserActivityMessageDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull RootView rootView, @NonNull TextView tvMsgContent, @NonNull TextView tvMsgSender,
      @NonNull TextView tvMsgTime, @NonNull TextView tvMsgTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgSender = tvMsgSender;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UserActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only gives the root its layout params. Attaching is done separately, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order, and the exception reports only the first one missing. If
      // tv_msgSender and tv_msgTitle are both absent, the error names tv_msgSender.
      id = R.id.rootView;
      RootView rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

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

      // The outer view is cast only after every lookup succeeds, so a non-LinearLayout root throws
      // ClassCastException. The local rootView_, which is the child RootView, fills the rootView
      // field.
      return new UserActivityMessageDetailBinding((LinearLayout) rootView, rootView_, tvMsgContent,
          tvMsgSender, tvMsgTime, tvMsgTitle);
    }
    // Converts the id left by the break into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
