/*
 * Wraps the inflated popup_leave_select_time layout and exposes each of its children as a final
 * field: nav-back and close controls, title and description texts, a next button, and hour and
 * minute WheelView pickers. Callers either call an inflate overload, which builds the tree and
 * passes it to bind, or call bind on a tree they already hold. bind resolves every child by
 * resource id. It then builds the binding or throws naming the first id it could not find, so a
 * constructed binding never holds a null view.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.wheelpicker.WheelView;
import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLeaveSelectTimeBinding implements ViewBinding {
  /**
   * The root view
   */
  private final LinearLayout rootView;

  public final IconButton iconBtNavBack;

  public final ImageView ivPopupClose;

  public final RelativeLayout rlBackView;

  public final RelativeLayout rlChangeBtn;

  public final TextView tvBtnTime;

  public final TextView tvDayTitle;

  public final TextView tvNextBtn;

  public final TextView tvSelectTimeDesc;

  public final TextView tvTimeText;

  public final View viewCenter;

  public final WheelView wheelVHour;

  public final WheelView wheelVMinute;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the
   * constructor itself stores the views without checking them.
   */
  private PopupLeaveSelectTimeBinding(LinearLayout rootView, IconButton iconBtNavBack,
      ImageView ivPopupClose, RelativeLayout rlBackView, RelativeLayout rlChangeBtn,
      TextView tvBtnTime, TextView tvDayTitle, TextView tvNextBtn, TextView tvSelectTimeDesc,
      TextView tvTimeText, View viewCenter, WheelView wheelVHour, WheelView wheelVMinute) {
    this.rootView = rootView;
    this.iconBtNavBack = iconBtNavBack;
    this.ivPopupClose = ivPopupClose;
    this.rlBackView = rlBackView;
    this.rlChangeBtn = rlChangeBtn;
    this.tvBtnTime = tvBtnTime;
    this.tvDayTitle = tvDayTitle;
    this.tvNextBtn = tvNextBtn;
    this.tvSelectTimeDesc = tvSelectTimeDesc;
    this.tvTimeText = tvTimeText;
    this.viewCenter = viewCenter;
    this.wheelVHour = wheelVHour;
    this.wheelVMinute = wheelVMinute;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  public static PopupLeaveSelectTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupLeaveSelectTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the inflater can build layout params
    // for the root. Attaching happens by hand just below, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.popup_leave_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupLeaveSelectTimeBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching. When a search returns null, the break leaves id naming
    // that view and control falls through to the throw. Lookups run in a fixed order, so only the
    // first missing view is reported even if several are absent.
    missingId: {
      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.iv_popup_close;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = R.id.rl_back_view;
      RelativeLayout rlBackView = ViewBindings.findChildViewById(rootView, id);
      if (rlBackView == null) {
        break missingId;
      }

      id = R.id.rl_change_btn;
      RelativeLayout rlChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlChangeBtn == null) {
        break missingId;
      }

      id = R.id.tv_btn_time;
      TextView tvBtnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTime == null) {
        break missingId;
      }

      id = R.id.tv_day_title;
      TextView tvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_btn;
      TextView tvNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBtn == null) {
        break missingId;
      }

      id = R.id.tv_select_time_desc;
      TextView tvSelectTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.wheelV_hour;
      WheelView wheelVHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelVHour == null) {
        break missingId;
      }

      id = R.id.wheelV_minute;
      WheelView wheelVMinute = ViewBindings.findChildViewById(rootView, id);
      if (wheelVMinute == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root itself must be a LinearLayout,
      // or this cast throws ClassCastException.
      return new PopupLeaveSelectTimeBinding((LinearLayout) rootView, iconBtNavBack, ivPopupClose,
          rlBackView, rlChangeBtn, tvBtnTime, tvDayTitle, tvNextBtn, tvSelectTimeDesc, tvTimeText,
          viewCenter, wheelVHour, wheelVMinute);
    }
    // Turns the failed id into its resource name, of the form package:id/wheelV_minute when the
    // minute wheel is absent, so the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
