/*
 * Binds the home_popup_reserve_rule layout, a LinearLayout root with a close ImageView and two
 * TextViews, to public final fields. inflate inflates the layout and passes its root to bind; bind
 * fetches bt_popup_close, tv_reserve_rule and tv_rule_title in that order and builds the binding
 * only when all three exist, otherwise throwing a NullPointerException that names the first absent
 * id.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomePopupReserveRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView despite its prefix; the view with id bt_popup_close must be an ImageView or a
   * subclass of it, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView btPopupClose;

  @NonNull
  public final TextView tvReserveRule;

  @NonNull
  public final TextView tvRuleTitle;

  private HomePopupReserveRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btPopupClose, @NonNull TextView tvReserveRule,
      @NonNull TextView tvRuleTitle) {
    this.rootView = rootView;
    this.btPopupClose = btPopupClose;
    this.tvReserveRule = tvReserveRule;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupReserveRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupReserveRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; adding to it is a separate step
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.home_popup_reserve_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupReserveRuleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_popup_close;
      ImageView btPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (btPopupClose == null) {
        break missingId;
      }

      id = R.id.tv_reserve_rule;
      TextView tvReserveRule = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveRule == null) {
        break missingId;
      }

      id = R.id.tv_rule_title;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new HomePopupReserveRuleBinding((LinearLayout) rootView, btPopupClose, tvReserveRule,
          tvRuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
