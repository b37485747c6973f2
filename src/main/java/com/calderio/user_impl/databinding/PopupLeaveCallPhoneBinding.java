/*
 * Binds the popup_leave_call_phone layout, a LinearLayout root with two TextViews, to typed
 * fields. bind looks up tv_popup_cancel and tv_popup_sure by id. The third field, viewNovice, is
 * not looked up but taken from the root, so viewNovice and getRoot() return the same object.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLeaveCallPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopupCancel;

  @NonNull
  public final TextView tvPopupSure;

  @NonNull
  public final LinearLayout viewNovice;

  /**
   * viewNovice arrives here as the same reference as rootView.
   */
  private PopupLeaveCallPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopupCancel, @NonNull TextView tvPopupSure,
      @NonNull LinearLayout viewNovice) {
    this.rootView = rootView;
    this.tvPopupCancel = tvPopupCancel;
    this.tvPopupSure = tvPopupSure;
    this.viewNovice = viewNovice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLeaveCallPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeaveCallPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.popup_leave_call_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeaveCallPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing tv_popup_cancel stops the search before tv_popup_sure is tried, so only the
      // first absent id is reported.
      id = R.id.tv_popup_cancel;
      TextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCancel == null) {
        break missingId;
      }

      id = R.id.tv_popup_sure;
      TextView tvPopupSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSure == null) {
        break missingId;
      }

      // The root itself is used instead of a child lookup, so this field can never be missing and
      // no id is assigned for it. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout viewNovice = (LinearLayout) rootView;

      return new PopupLeaveCallPhoneBinding((LinearLayout) rootView, tvPopupCancel, tvPopupSure,
          viewNovice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
