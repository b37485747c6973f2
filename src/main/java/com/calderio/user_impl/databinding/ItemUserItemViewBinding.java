/*
 * Binds the item_user_item_view layout, a RelativeLayout root with an ImageView and two TextViews,
 * to typed fields. inflate builds the layout and hands its root to bind. bind finds each child by
 * id and constructs the binding only when all three exist; otherwise it throws, naming the first
 * absent id.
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

public final class ItemUserItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserItemView;

  @NonNull
  public final TextView tvTipUserItemView;

  @NonNull
  public final TextView tvUserItemView;

  /**
   * Stores the views bind resolved; it is private so no instance can hold a null view.
   */
  private ItemUserItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUserItemView, @NonNull TextView tvTipUserItemView,
      @NonNull TextView tvUserItemView) {
    this.rootView = rootView;
    this.ivUserItemView = ivUserItemView;
    this.tvTipUserItemView = tvTipUserItemView;
    this.tvUserItemView = tvUserItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the root is added with addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If iv_user_item_view exists but tv_tip_user_item_view does not, the break happens with id
    // still set to tv_tip_user_item_view, and that name goes into the exception.
    missingId: {
      id = R.id.iv_user_item_view;
      ImageView ivUserItemView = ViewBindings.findChildViewById(rootView, id);
      if (ivUserItemView == null) {
        break missingId;
      }

      id = R.id.tv_tip_user_item_view;
      TextView tvTipUserItemView = ViewBindings.findChildViewById(rootView, id);
      if (tvTipUserItemView == null) {
        break missingId;
      }

      id = R.id.tv_user_item_view;
      TextView tvUserItemView = ViewBindings.findChildViewById(rootView, id);
      if (tvUserItemView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot returns.
      return new ItemUserItemViewBinding((RelativeLayout) rootView, ivUserItemView,
          tvTipUserItemView, tvUserItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
