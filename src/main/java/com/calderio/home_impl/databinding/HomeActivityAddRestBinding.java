/*
 * View binding for the add-rest layout, whose root LinearLayout is also exposed as
 * activityAddLeave. inflate builds the layout and then hands its root to bind. bind looks up the
 * commit button, the two time labels and the two picker frames by id and returns a binding that
 * holds them. If any of them is absent, it throws with that view's resource name.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeActivityAddRestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityAddLeave;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final TextView tvRestEndTime;

  @NonNull
  public final TextView tvRestStartTime;

  @NonNull
  public final FrameLayout viewPickerEndTime;

  @NonNull
  public final FrameLayout viewPickerStartTime;

  private HomeActivityAddRestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityAddLeave, @NonNull Button btCommit,
      @NonNull TextView tvRestEndTime, @NonNull TextView tvRestStartTime,
      @NonNull FrameLayout viewPickerEndTime, @NonNull FrameLayout viewPickerStartTime) {
    this.rootView = rootView;
    this.activityAddLeave = activityAddLeave;
    this.btCommit = btCommit;
    this.tvRestEndTime = tvRestEndTime;
    this.tvRestStartTime = tvRestStartTime;
    this.viewPickerEndTime = viewPickerEndTime;
    this.viewPickerStartTime = viewPickerStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityAddRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityAddRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so bind always gets the
    // layout's own root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.home_activity_add_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityAddRestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // set to the first view that is missing.
    missingId: {
      // The root itself serves as this field, so no lookup is made for it; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout activityAddLeave = (LinearLayout) rootView;

      id = R.id.bt_commit;
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.tv_rest_endTime;
      TextView tvRestEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestEndTime == null) {
        break missingId;
      }

      id = R.id.tv_rest_startTime;
      TextView tvRestStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRestStartTime == null) {
        break missingId;
      }

      id = R.id.view_pickerEndTime;
      FrameLayout viewPickerEndTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPickerEndTime == null) {
        break missingId;
      }

      id = R.id.view_pickerStartTime;
      FrameLayout viewPickerStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPickerStartTime == null) {
        break missingId;
      }

      return new HomeActivityAddRestBinding((LinearLayout) rootView, activityAddLeave, btCommit,
          tvRestEndTime, tvRestStartTime, viewPickerEndTime, viewPickerStartTime);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the exception
    // say which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
