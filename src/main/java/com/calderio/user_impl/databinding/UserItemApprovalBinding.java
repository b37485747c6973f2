/*
 * Gives typed access to the user_item_approval layout: a RelativeLayout root with sixteen required
 * children, namely two ImageViews, two RelativeLayouts, one LinearLayout, nine TextViews and two
 * plain Views. bind resolves them one by one in alphabetical id order, keeping the current id so
 * the first absent one can be reported. It passes all sixteen to the private constructor in that
 * same order. inflate only creates the tree and hands its root to bind, and callers then read the
 * public final fields.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemApprovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCallPhone;

  @NonNull
  public final ImageView ivSelectAddTime;

  /**
   * Held as RelativeLayout: bind casts the view with id ll_approval_add_time to that type, so the
   * layout must declare it as a RelativeLayout or subclass.
   */
  @NonNull
  public final RelativeLayout llApprovalAddTime;

  /**
   * Held as LinearLayout, unlike the RelativeLayout above; the two containers are bound to
   * different types and cannot be swapped in the layout without changing these fields.
   */
  @NonNull
  public final LinearLayout llSelectAddTime;

  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvApprovalAddTime;

  @NonNull
  public final TextView tvApprovalAgree;

  @NonNull
  public final TextView tvApprovalReason;

  @NonNull
  public final TextView tvApprovalRefuse;

  @NonNull
  public final TextView tvApprovalStudio;

  @NonNull
  public final TextView tvApprovalTime;

  @NonNull
  public final TextView tvApprovalTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * viewLine and viewTop are typed as View, so bind applies no cast to them and accepts any view
   * class with these ids.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTop;

  /**
   * Takes the root first and then the sixteen children in the order bind finds them; since several
   * parameters share the TextView type, a misordered call compiles but assigns the wrong views.
   */
  private UserItemApprovalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCallPhone,
      @NonNull ImageView ivSelectAddTime, @NonNull RelativeLayout llApprovalAddTime,
      @NonNull LinearLayout llSelectAddTime, @NonNull RelativeLayout rlTitleLayout,
      @NonNull TextView tvApprovalAddTime, @NonNull TextView tvApprovalAgree,
      @NonNull TextView tvApprovalReason, @NonNull TextView tvApprovalRefuse,
      @NonNull TextView tvApprovalStudio, @NonNull TextView tvApprovalTime,
      @NonNull TextView tvApprovalTitle, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull View viewLine, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivCallPhone = ivCallPhone;
    this.ivSelectAddTime = ivSelectAddTime;
    this.llApprovalAddTime = llApprovalAddTime;
    this.llSelectAddTime = llSelectAddTime;
    this.rlTitleLayout = rlTitleLayout;
    this.tvApprovalAddTime = tvApprovalAddTime;
    this.tvApprovalAgree = tvApprovalAgree;
    this.tvApprovalReason = tvApprovalReason;
    this.tvApprovalRefuse = tvApprovalRefuse;
    this.tvApprovalStudio = tvApprovalStudio;
    this.tvApprovalTime = tvApprovalTime;
    this.tvApprovalTitle = tvApprovalTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent: the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed so the call returns the layout's RelativeLayout root, which bind expects; a
    // given parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.user_item_approval, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and dereferences parent, so that combination needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemApprovalBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.iv_call_phone;
      ImageView ivCallPhone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallPhone == null) {
        break missingId;
      }

      id = R.id.iv_select_add_time;
      ImageView ivSelectAddTime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAddTime == null) {
        break missingId;
      }

      id = R.id.ll_approval_add_time;
      // Cast to RelativeLayout; a view of another class under ll_approval_add_time raises
      // ClassCastException here instead of the missing-view error.
      RelativeLayout llApprovalAddTime =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llApprovalAddTime == null) {
        break missingId;
      }

      id = R.id.ll_select_add_time;
      LinearLayout llSelectAddTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectAddTime == null) {
        break missingId;
      }

      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_approval_add_time;
      TextView tvApprovalAddTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalAddTime == null) {
        break missingId;
      }

      id = R.id.tv_approval_agree;
      TextView tvApprovalAgree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalAgree == null) {
        break missingId;
      }

      id = R.id.tv_approval_reason;
      TextView tvApprovalReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalReason == null) {
        break missingId;
      }

      id = R.id.tv_approval_refuse;
      TextView tvApprovalRefuse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalRefuse == null) {
        break missingId;
      }

      id = R.id.tv_approval_studio;
      TextView tvApprovalStudio = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStudio == null) {
        break missingId;
      }

      id = R.id.tv_approval_time;
      TextView tvApprovalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTime == null) {
        break missingId;
      }

      id = R.id.tv_approval_title;
      TextView tvApprovalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalTitle == null) {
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

      id = R.id.view_line;
      // No cast: findChildViewById already returns View, so only absence is checked for view_line
      // and view_top.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null; the root is cast to
      // RelativeLayout without a check.
      return new UserItemApprovalBinding((RelativeLayout) rootView, ivCallPhone, ivSelectAddTime,
          llApprovalAddTime, llSelectAddTime, rlTitleLayout, tvApprovalAddTime, tvApprovalAgree,
          tvApprovalReason, tvApprovalRefuse, tvApprovalStudio, tvApprovalTime, tvApprovalTitle,
          tvStatus, tvTime, viewLine, viewTop);
    }
    // id holds the last assigned value; for instance, a row missing only tv_approval_refuse fails
    // here naming that entry after eight successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
