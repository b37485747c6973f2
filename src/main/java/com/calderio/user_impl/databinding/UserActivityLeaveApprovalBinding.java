/*
 * Binds the views of layout user_activity_leave_approval to typed fields: a RecyclerView, a
 * SmartRefreshLayout, a FrameLayout toolbar, a back IconButton and six TextViews under ids
 * tv_approval_tab01 to tv_approval_tab06. inflate builds the tree from that layout and passes its
 * root to bind. bind takes that root as both rootLayout and llActivityLeave, then looks up each
 * child id in turn. The constructor runs only after every lookup succeeds; otherwise a
 * NullPointerException names the first id that was missing.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 请假审核列表
 */
public final class UserActivityLeaveApprovalBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same LinearLayout as llActivityLeave.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final IconButton iconBtNavBack;

  /**
   * Not found by id: bind fills it by casting the root, so it never refers to a child view.
   */
  @NonNull
  public final LinearLayout llActivityLeave;

  @NonNull
  public final RecyclerView recMsgList;

  /**
   * The child with id R.id.rootView, not the layout root; bind keeps it in a local named rootView2
   * to avoid clashing with its parameter.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Six TextViews bound one per id from tv_approval_tab01 to tv_approval_tab06, checked by bind in
   * that numeric order, so a gap such as a missing tab03 is reported before tab04 to tab06 are
   * looked up.
   */
  @NonNull
  public final TextView tvApprovalTab01;

  @NonNull
  public final TextView tvApprovalTab02;

  @NonNull
  public final TextView tvApprovalTab03;

  @NonNull
  public final TextView tvApprovalTab04;

  @NonNull
  public final TextView tvApprovalTab05;

  @NonNull
  public final TextView tvApprovalTab06;

  @NonNull
  public final FrameLayout viewToolbar;

  /**
   * Private, so instances come only from bind. Six consecutive TextView parameters share a type,
   * so their order must match the argument list in bind exactly or tabs would be swapped without
   * any compile error.
   */
  private UserActivityLeaveApprovalBinding(@NonNull LinearLayout rootLayout,
      @NonNull IconButton iconBtNavBack, @NonNull LinearLayout llActivityLeave,
      @NonNull RecyclerView recMsgList, @NonNull RootView rootView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvApprovalTab01,
      @NonNull TextView tvApprovalTab02, @NonNull TextView tvApprovalTab03,
      @NonNull TextView tvApprovalTab04, @NonNull TextView tvApprovalTab05,
      @NonNull TextView tvApprovalTab06, @NonNull FrameLayout viewToolbar) {
    this.rootLayout = rootLayout;
    this.iconBtNavBack = iconBtNavBack;
    this.llActivityLeave = llActivityLeave;
    this.recMsgList = recMsgList;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.tvApprovalTab01 = tvApprovalTab01;
    this.tvApprovalTab02 = tvApprovalTab02;
    this.tvApprovalTab03 = tvApprovalTab03;
    this.tvApprovalTab04 = tvApprovalTab04;
    this.tvApprovalTab05 = tvApprovalTab05;
    this.tvApprovalTab06 = tvApprovalTab06;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UserActivityLeaveApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLeaveApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout root instead of parent. A non-null parent
    // still decides the type of layout params the root receives.
    View root = inflater.inflate(R.layout.user_activity_leave_approval, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root stays in parent even if bind then throws for a missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLeaveApprovalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, so the root is cast directly. A root of
      // another class fails here with ClassCastException, not with the missing-view message.
      LinearLayout llActivityLeave = (LinearLayout) rootView;

      id = R.id.rec_msgList;
      RecyclerView recMsgList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recMsgList == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Typed to the RootView widget class from the common widget package; the cast fails if the
      // view under this id is of another class.
      RootView rootView2 = (RootView) ViewBindings.findChildViewById(rootView, id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_approval_tab01;
      TextView tvApprovalTab01 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTab01 == null) {
        break missingId;
      }

      id = R.id.tv_approval_tab02;
      TextView tvApprovalTab02 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTab02 == null) {
        break missingId;
      }

      id = R.id.tv_approval_tab03;
      TextView tvApprovalTab03 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTab03 == null) {
        break missingId;
      }

      id = R.id.tv_approval_tab04;
      TextView tvApprovalTab04 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTab04 == null) {
        break missingId;
      }

      id = R.id.tv_approval_tab05;
      TextView tvApprovalTab05 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTab05 == null) {
        break missingId;
      }

      // The last TextView lookup; only view_toolbar remains to be checked after it.
      id = R.id.tv_approval_tab06;
      TextView tvApprovalTab06 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTab06 == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      FrameLayout viewToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Both the cast root and llActivityLeave are passed, filling rootLayout and llActivityLeave
      // with the same view.
      return new UserActivityLeaveApprovalBinding((LinearLayout) rootView, iconBtNavBack,
          llActivityLeave, recMsgList, rootView2, smartRefresh, tvApprovalTab01, tvApprovalTab02,
          tvApprovalTab03, tvApprovalTab04, tvApprovalTab05, tvApprovalTab06, viewToolbar);
    }
    // id still holds the lookup that failed. For example, if tv_approval_tab02 is absent, the
    // message carries its full resource name and tab03 onward is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
