/*
 * Binds the home_activity_rest layout. inflate builds the tree, and bind resolves nine required
 * children by id in a fixed order: one Button, two IconButtons, three TextViews and three
 * FrameLayouts. It then stores them with the LinearLayout root. The first missing id stops the
 * lookups and throws with that id's resource name, so a returned binding has every field set.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.iconbutton.IconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file "res/layout/home_activity_rest.xml"
 */
public final class HomeActivityRestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btCancel;

  public final IconButton iconBtMore;

  public final IconButton iconBtNavBack;

  public final TextView tvRestEndTime;

  public final TextView tvRestStartTime;

  public final TextView tvTitle;

  public final FrameLayout viewPickerEndTime;

  public final FrameLayout viewPickerStartTime;

  public final FrameLayout viewToolbar;

  /**
   * Only bind calls this, once all nine lookups have returned non-null views.
   */
  private HomeActivityRestBinding(LinearLayout rootView, Button btCancel, IconButton iconBtMore,
      IconButton iconBtNavBack, TextView tvRestEndTime, TextView tvRestStartTime, TextView tvTitle,
      FrameLayout viewPickerEndTime, FrameLayout viewPickerStartTime, FrameLayout viewToolbar) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.iconBtMore = iconBtMore;
    this.iconBtNavBack = iconBtNavBack;
    this.tvRestEndTime = tvRestEndTime;
    this.tvRestStartTime = tvRestStartTime;
    this.tvTitle = tvTitle;
    this.viewPickerEndTime = viewPickerEndTime;
    this.viewPickerStartTime = viewPickerStartTime;
    this.viewToolbar = viewToolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeActivityRestBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static HomeActivityRestBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so bind receives this layout's
    // root instead of the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_activity_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeActivityRestBinding bind(View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.iconBt_more;
      IconButton iconBtMore = ViewBindings.findChildViewById(rootView, id);
      if (iconBtMore == null) {
        break missingId;
      }

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.view_toolbar;
      FrameLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new HomeActivityRestBinding((LinearLayout) rootView, btCancel, iconBtMore,
          iconBtNavBack, tvRestEndTime, tvRestStartTime, tvTitle, viewPickerEndTime,
          viewPickerStartTime, viewToolbar);
    }
    // Reached only through a break. If the first eight views are found but view_toolbar is not, id
    // holds R.id.view_toolbar and the message ends with its qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
