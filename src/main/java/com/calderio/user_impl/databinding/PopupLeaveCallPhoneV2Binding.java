/*
 * Binds the popup_leave_call_phone_v2 layout, a LinearLayout root with a nested LinearLayout and
 * two TextViews, to typed fields. inflate creates the layout and passes the root to bind. bind
 * returns a binding only when ll_call_phone, tv_phone_number and tv_popup_cancel are all present
 * as children.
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

public final class PopupLeaveCallPhoneV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCallPhone;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPopupCancel;

  /**
   * Private; bind supplies the views after checking each one for null.
   */
  private PopupLeaveCallPhoneV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCallPhone, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvPopupCancel) {
    this.rootView = rootView;
    this.llCallPhone = llCallPhone;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPopupCancel = tvPopupCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLeaveCallPhoneV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeaveCallPhoneV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, followed by an optional addView; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_leave_call_phone_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeaveCallPhoneV2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If ll_call_phone and tv_phone_number exist but
    // tv_popup_cancel does not, the break leaves tv_popup_cancel in id for the message.
    missingId: {
      id = R.id.ll_call_phone;
      LinearLayout llCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (llCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_popup_cancel;
      TextView tvPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupCancel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new PopupLeaveCallPhoneV2Binding((LinearLayout) rootView, llCallPhone, tvPhoneNumber,
          tvPopupCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
