/*
 * Binds the user_item_income_order layout, a ConstraintLayout root with four TextViews for an
 * order's income, status, time and title, to final fields. inflate builds the view tree and
 * delegates to bind, and bind can also wrap any view inflated elsewhere that has the same ids.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemIncomeOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderIncome;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTitle;

  private UserItemIncomeOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderIncome, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.tvOrderIncome = tvOrderIncome;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemIncomeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemIncomeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the item root itself; the addView
    // below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_income_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemIncomeOrderBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order and stop at the first missing view; if tv_orderStatus is
    // absent, id still holds it when the block is left, and tv_orderTime and tv_orderTitle are
    // never searched.
    missingId: {
      id = R.id.tv_orderIncome;
      TextView tvOrderIncome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIncome == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_orderTime;
      TextView tvOrderTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_orderTitle;
      TextView tvOrderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast fails with ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new UserItemIncomeOrderBinding((ConstraintLayout) rootView, tvOrderIncome,
          tvOrderStatus, tvOrderTime, tvOrderTitle);
    }
    // The missing id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
