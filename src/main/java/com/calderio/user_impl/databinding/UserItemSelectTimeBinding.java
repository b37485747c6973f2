/*
 * Binds the user_item_select_time layout, whose root is a RelativeLayout, to five TextViews and
 * two plain Views. inflate builds the tree and hands it to bind, which fetches all seven children
 * by id in declaration order and only then constructs the binding, so callers can read any field
 * without null checks.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDateNum;

  @NonNull
  public final TextView tvSelectStatus;

  @NonNull
  public final TextView tvSelectStatusCenter;

  @NonNull
  public final TextView tvSelectText;

  @NonNull
  public final TextView tvWorkStatus;

  /**
   * viewBgLeft and viewBgRight are typed as View, so bind looks them up without a cast and accepts
   * any view class for these ids.
   */
  @NonNull
  public final View viewBgLeft;

  @NonNull
  public final View viewBgRight;

  private UserItemSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDateNum,
      @NonNull TextView tvSelectStatus, @NonNull TextView tvSelectStatusCenter,
      @NonNull TextView tvSelectText, @NonNull TextView tvWorkStatus, @NonNull View viewBgLeft,
      @NonNull View viewBgRight) {
    this.rootView = rootView;
    this.tvDateNum = tvDateNum;
    this.tvSelectStatus = tvSelectStatus;
    this.tvSelectStatusCenter = tvSelectStatusCenter;
    this.tvSelectText = tvSelectText;
    this.tvWorkStatus = tvWorkStatus;
    this.viewBgLeft = viewBgLeft;
    this.viewBgRight = viewBgRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this item rather than parent; attaching happens
    // below only when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.user_item_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemSelectTimeBinding bind(@NonNull View rootView) {
    int id;
    // With seven required views, a layout lacking view_bg_right still runs all six earlier lookups
    // before breaking out, and id then holds view_bg_right for the message.
    missingId: {
      id = R.id.tv_date_num;
      TextView tvDateNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateNum == null) {
        break missingId;
      }

      id = R.id.tv_select_status;
      TextView tvSelectStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_select_status_center;
      TextView tvSelectStatusCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStatusCenter == null) {
        break missingId;
      }

      id = R.id.tv_select_text;
      TextView tvSelectText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText == null) {
        break missingId;
      }

      id = R.id.tv_work_status;
      TextView tvWorkStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.view_bg_left;
      View viewBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewBgLeft == null) {
        break missingId;
      }

      id = R.id.view_bg_right;
      View viewBgRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBgRight == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException; reaching this
      // line means all seven lookups returned views.
      return new UserItemSelectTimeBinding((RelativeLayout) rootView, tvDateNum, tvSelectStatus,
          tvSelectStatusCenter, tvSelectText, tvWorkStatus, viewBgLeft, viewBgRight);
    }
    // The resource name of the id that failed, rather than the raw integer, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
