/*
 * Binds the popup_income_time_picker layout, a LinearLayout root with the Buttons bt_cancel and
 * bt_confirm and the WheelViews wheelV_month and wheelV_year, to typed fields. WheelView comes
 * from the shared common widget package rather than the platform. bind finds all four children by
 * id and throws on the first missing one. The inflate methods only build the layout and delegate
 * to bind.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.power.common.widget.wheelpicker.WheelView;
import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupIncomeTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final WheelView wheelVMonth;

  @NonNull
  public final WheelView wheelVYear;

  /**
   * Private; reached only from bind, once all four views have been found.
   */
  private PopupIncomeTimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btCancel,
      @NonNull Button btConfirm, @NonNull WheelView wheelVMonth, @NonNull WheelView wheelVYear) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.wheelVMonth = wheelVMonth;
    this.wheelVYear = wheelVYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIncomeTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and attaching happens below through addView, so a true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.popup_income_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIncomeTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Buttons are checked before the wheels, and month before year. If only wheelV_year is absent,
    // id still holds it at the break and the exception names it.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.wheelV_month;
      WheelView wheelVMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelVMonth == null) {
        break missingId;
      }

      id = R.id.wheelV_year;
      WheelView wheelVYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelVYear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; any other root type
      // throws ClassCastException.
      return new PopupIncomeTimePickerBinding((LinearLayout) rootView, btCancel, btConfirm,
          wheelVMonth, wheelVYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
