/*
 * Binds the user_activity_income layout. The private root field is the LinearLayout that getRoot
 * returns, and the same object is also exposed as activityIncome. Separately, a public field named
 * rootView holds a child custom RootView found by the id R.id.rootView. bind resolves the button,
 * nav icon, order list, that RootView, the refresh layout and four texts in order. It throws on
 * the first one missing, and otherwise passes them all to the private constructor.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;
import com.calderio.user_impl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityIncomeBinding implements ViewBinding {
  /**
   * The root view
   */
  private final LinearLayout root;

  public final LinearLayout activityIncome;

  public final Button btRuler;

  public final IconButton iconBtNavBack;

  public final RecyclerView recOrderList;

  /**
   * A descendant of the root found by id, not the root itself; code needing the top-level view
   * should use getRoot() or activityIncome.
   */
  public final RootView rootView;

  public final SmartRefreshLayout smartRefresh;

  public final TextView tvIncomeDate;

  public final TextView tvIncomeTotal;

  public final TextView tvQueryHistoryIncome;

  public final TextView tvTitle;

  private UserActivityIncomeBinding(LinearLayout root, LinearLayout activityIncome,
      Button btRuler, IconButton iconBtNavBack, RecyclerView recOrderList, RootView rootView,
      SmartRefreshLayout smartRefresh, TextView tvIncomeDate, TextView tvIncomeTotal,
      TextView tvQueryHistoryIncome, TextView tvTitle) {
    this.root = root;
    this.activityIncome = activityIncome;
    this.btRuler = btRuler;
    this.iconBtNavBack = iconBtNavBack;
    this.recOrderList = recOrderList;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.tvIncomeDate = tvIncomeDate;
    this.tvIncomeTotal = tvIncomeTotal;
    this.tvQueryHistoryIncome = tvQueryHistoryIncome;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static UserActivityIncomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityIncomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityIncomeBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as activityIncome, so it is cast rather than searched. If the root is not
      // a LinearLayout, this throws ClassCastException before any lookup, not the missing-view
      // exception.
      LinearLayout activityIncome = (LinearLayout) rootView;
      id = R.id.bt_ruler;
      Button btRuler = ViewBindings.findChildViewById(rootView, id);
      if (btRuler == null) {
        break missingId;
      }

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.rec_orderList;
      RecyclerView recOrderList = ViewBindings.findChildViewById(rootView, id);
      if (recOrderList == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Local name carries a trailing underscore because the method parameter already uses
      // rootView; the search runs under the parameter, not under this view.
      RootView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_incomeDate;
      TextView tvIncomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDate == null) {
        break missingId;
      }

      id = R.id.tv_incomeTotal;
      TextView tvIncomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTotal == null) {
        break missingId;
      }

      id = R.id.tv_queryHistoryIncome;
      TextView tvQueryHistoryIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryHistoryIncome == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // First argument and activityIncome are the same object, so the root and activityIncome
      // fields end up referring to one view.
      return new UserActivityIncomeBinding((LinearLayout) rootView, activityIncome, btRuler,
          iconBtNavBack, recOrderList, rootView_, smartRefresh, tvIncomeDate, tvIncomeTotal,
          tvQueryHistoryIncome, tvTitle);
    }
    // Only the nine id lookups can break out of the block, so the reported name is always one of
    // those children; for instance a layout without the refresh container reports the smartRefresh
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
