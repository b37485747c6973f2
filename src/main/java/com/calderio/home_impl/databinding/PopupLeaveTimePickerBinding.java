/*
 * Binds the popup_leave_time_picker layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up a button, two text views and two wheel pickers by id and
 * wraps them with the LinearLayout root in one holder whose fields never change. If any lookup
 * fails, bind throws instead of returning, so a caller either gets every field set or no object at
 * all.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.wheelpicker.WheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLeaveTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfirm;

  @NonNull
  public final TextView tvSelectedDate;

  @NonNull
  public final TextView tvSelectedTime;

  @NonNull
  public final WheelView wheelVDay;

  @NonNull
  public final WheelView wheelVHour;

  private PopupLeaveTimePickerBinding(@NonNull LinearLayout rootView, @NonNull Button btConfirm,
      @NonNull TextView tvSelectedDate, @NonNull TextView tvSelectedTime,
      @NonNull WheelView wheelVDay, @NonNull WheelView wheelVHour) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.tvSelectedDate = tvSelectedDate;
    this.tvSelectedTime = tvSelectedTime;
    this.wheelVDay = wheelVDay;
    this.wheelVHour = wheelVHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLeaveTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so this form always returns a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeaveTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below so the
    // root is added exactly once.
    View root = inflater.inflate(R.layout.popup_leave_time_picker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeaveTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any break skips the constructor and falls through to the error path, with id still holding
    // the lookup that failed.
    missingId: {
      id = R.id.bt_confirm;
      Button btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selectedDate;
      TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDate == null) {
        break missingId;
      }

      id = R.id.tv_selectedTime;
      TextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = R.id.wheelV_day;
      WheelView wheelVDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelVDay == null) {
        break missingId;
      }

      id = R.id.wheelV_hour;
      WheelView wheelVHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelVHour == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new PopupLeaveTimePickerBinding((LinearLayout) rootView, btConfirm, tvSelectedDate,
          tvSelectedTime, wheelVDay, wheelVHour);
    }
    // If, for example, the wheelV_day lookup failed, id is still R.id.wheelV_day, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
