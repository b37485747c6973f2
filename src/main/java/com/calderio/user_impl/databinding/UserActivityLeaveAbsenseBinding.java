/*
 * Binds the views of layout user_activity_leave_absense to typed fields, with a LinearLayout at
 * the top of the tree. inflate builds the tree from that layout and hands its root to bind. bind
 * looks up six child ids in a fixed order, takes the root itself as llActivityLeave, and calls the
 * private constructor only when every lookup succeeds. The first absent id aborts binding with a
 * NullPointerException naming that id.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;
import com.calderio.user_impl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 请假+缺勤
 */
public final class UserActivityLeaveAbsenseBinding implements ViewBinding {
  /**
   * The same object as llActivityLeave; this reference is the one getRoot returns.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final IconButton iconBtNavBack;

  @NonNull
  public final LinearLayout llActivityLeave;

  @NonNull
  public final LinearLayout llLeaveAbsense;

  @NonNull
  public final LinearLayout llResetAbsense;

  @NonNull
  public final RecyclerView recMsgList;

  /**
   * The child with id R.id.rootView, a separate view from the layout root despite the name; the
   * layout root is rootLayout.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final FrameLayout viewToolbar;

  private UserActivityLeaveAbsenseBinding(@NonNull LinearLayout rootLayout,
      @NonNull IconButton iconBtNavBack, @NonNull LinearLayout llActivityLeave,
      @NonNull LinearLayout llLeaveAbsense, @NonNull LinearLayout llResetAbsense,
      @NonNull RecyclerView recMsgList, @NonNull RootView rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull FrameLayout viewToolbar) {
    this.rootLayout = rootLayout;
    this.iconBtNavBack = iconBtNavBack;
    this.llActivityLeave = llActivityLeave;
    this.llLeaveAbsense = llLeaveAbsense;
    this.llResetAbsense = llResetAbsense;
    this.recMsgList = recMsgList;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserActivityLeaveAbsenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLeaveAbsenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind requires. A given parent only
    // supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.user_activity_leave_absense, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLeaveAbsenseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only at
      // descendants. A root that is not a LinearLayout throws ClassCastException here, before the
      // remaining lookups.
      LinearLayout llActivityLeave = (LinearLayout) rootView;

      id = R.id.ll_leave_absense;
      LinearLayout llLeaveAbsense = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeaveAbsense == null) {
        break missingId;
      }

      id = R.id.ll_reset_absense;
      LinearLayout llResetAbsense = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llResetAbsense == null) {
        break missingId;
      }

      id = R.id.rec_msgList;
      RecyclerView recMsgList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recMsgList == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView2 because the parameter already uses the name rootView; this local holds the
      // child with id R.id.rootView.
      RootView rootView2 = (RootView) ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      FrameLayout viewToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // rootView and llActivityLeave are the same LinearLayout, so rootLayout and llActivityLeave
      // end up sharing one object.
      return new UserActivityLeaveAbsenseBinding((LinearLayout) rootView, iconBtNavBack,
          llActivityLeave, llLeaveAbsense, llResetAbsense, recMsgList, rootView2, smartRefresh,
          viewToolbar);
    }
    // id still holds the lookup that failed. For example, if ll_reset_absense is absent, the
    // message names it and rec_msgList and the ids after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
