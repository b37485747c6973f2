/*
 * Binds the popup_leave_select_day layout, a LinearLayout root with eight children, to typed
 * fields: an ImageView, a nested LinearLayout, a RecyclerView and five TextViews. Callers get a
 * binding through inflate, which builds the layout and forwards its root, or through bind on a
 * root inflated elsewhere. bind resolves the children one by one in a fixed order and stops at the
 * first id it cannot find. A returned binding therefore always has all eight views set and never
 * changes them.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLeaveSelectDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final LinearLayout llWeekDate;

  @NonNull
  public final RecyclerView rcvDateList;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvNextBtn;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final TextView tvSelectDayPop;

  /**
   * Private so every instance comes from bind with all eight views non-null; the argument order
   * matches the field order.
   */
  private PopupLeaveSelectDayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPopupClose, @NonNull LinearLayout llWeekDate,
      @NonNull RecyclerView rcvDateList, @NonNull TextView tvDateTitle,
      @NonNull TextView tvLeftBtn, @NonNull TextView tvNextBtn, @NonNull TextView tvRightBtn,
      @NonNull TextView tvSelectDayPop) {
    this.rootView = rootView;
    this.ivPopupClose = ivPopupClose;
    this.llWeekDate = llWeekDate;
    this.rcvDateList = rcvDateList;
    this.tvDateTitle = tvDateTitle;
    this.tvLeftBtn = tvLeftBtn;
    this.tvNextBtn = tvNextBtn;
    this.tvRightBtn = tvRightBtn;
    this.tvSelectDayPop = tvSelectDayPop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLeaveSelectDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeaveSelectDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only. The optional addView below attaches the
    // root and needs parent non-null.
    View root = inflater.inflate(R.layout.popup_leave_select_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeaveSelectDayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_popup_close, ll_week_date, rcv_date_list, tv_date_title, tv_left_btn,
    // tv_next_btn, tv_right_btn, tv_select_day_pop. When several views are absent, only the
    // earliest in this order is reported: for example, tv_left_btn when it and tv_select_day_pop
    // are both missing.
    missingId: {
      id = R.id.iv_popup_close;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = R.id.ll_week_date;
      LinearLayout llWeekDate = ViewBindings.findChildViewById(rootView, id);
      if (llWeekDate == null) {
        break missingId;
      }

      id = R.id.rcv_date_list;
      RecyclerView rcvDateList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDateList == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_next_btn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_select_day_pop;
      TextView tvSelectDayPop = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDayPop == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupLeaveSelectDayBinding((LinearLayout) rootView, ivPopupClose, llWeekDate,
          rcvDateList, tvDateTitle, tvLeftBtn, tvNextBtn, tvRightBtn, tvSelectDayPop);
    }
    // getResourceName turns the int id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
