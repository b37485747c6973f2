/*
 * Gives typed access to the user_item_absense layout: a RelativeLayout root with an ImageView and
 * seven TextViews. bind checks the eight ids in a fixed order, from iv_absense_icon to tv_time,
 * and builds the instance only when every one is present; otherwise it throws, naming the first
 * missing entry. The two inflate overloads only create the tree and delegate to bind.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemAbsenseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAbsenseIcon;

  /**
   * Typed TextView: bind casts the view with id iv_absense_title to TextView, so making that
   * element an ImageView in the layout would fail at bind time with ClassCastException.
   */
  @NonNull
  public final TextView ivAbsenseTitle;

  /**
   * Matched to the id tv_absense_reasion exactly as spelled; renaming that id in the layout
   * without updating bind leaves R.id.tv_absense_reasion unresolved.
   */
  @NonNull
  public final TextView tvAbsenseReasion;

  @NonNull
  public final TextView tvAbsenseTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private UserItemAbsenseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAbsenseIcon,
      @NonNull TextView ivAbsenseTitle, @NonNull TextView tvAbsenseReasion,
      @NonNull TextView tvAbsenseTime, @NonNull TextView tvCancel, @NonNull TextView tvReset,
      @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAbsenseIcon = ivAbsenseIcon;
    this.ivAbsenseTitle = ivAbsenseTitle;
    this.tvAbsenseReasion = tvAbsenseReasion;
    this.tvAbsenseTime = tvAbsenseTime;
    this.tvCancel = tvCancel;
    this.tvReset = tvReset;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemAbsenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row has no layout parameters from a list or container until
    // one is set.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemAbsenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the RelativeLayout root that bind casts;
    // attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.user_item_absense, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemAbsenseBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.iv_absense_icon;
      ImageView ivAbsenseIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAbsenseIcon == null) {
        break missingId;
      }

      id = R.id.iv_absense_title;
      TextView ivAbsenseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivAbsenseTitle == null) {
        break missingId;
      }

      id = R.id.tv_absense_reasion;
      TextView tvAbsenseReasion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAbsenseReasion == null) {
        break missingId;
      }

      id = R.id.tv_absense_time;
      TextView tvAbsenseTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAbsenseTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast to RelativeLayout without a check.
      return new UserItemAbsenseBinding((RelativeLayout) rootView, ivAbsenseIcon, ivAbsenseTitle,
          tvAbsenseReasion, tvAbsenseTime, tvCancel, tvReset, tvStatus, tvTime);
    }
    // For example, a layout that lacks tv_reset but holds the five ids checked before it fails
    // here with a message naming tv_reset, and tv_status and tv_time are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
