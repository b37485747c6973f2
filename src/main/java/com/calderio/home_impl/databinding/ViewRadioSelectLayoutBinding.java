/*
 * Binds the view_radio_select_layout layout: a RadioGroup and two RadioButtons under a
 * RelativeLayout root. inflate creates the tree and passes the root to bind, which finds the three
 * children by id in a fixed order. The first one it cannot find stops the search and raises a
 * NullPointerException naming that id. A binding is only built when all three are present.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRadioSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton rgBtnNo;

  @NonNull
  public final RadioButton rgBtnYes;

  @NonNull
  public final RadioGroup rgView;

  private ViewRadioSelectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton rgBtnNo, @NonNull RadioButton rgBtnYes, @NonNull RadioGroup rgView) {
    this.rootView = rootView;
    this.rgBtnNo = rgBtnNo;
    this.rgBtnYes = rgBtnYes;
    this.rgView = rgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRadioSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRadioSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and handled by hand below; a null parent with true
    // would fail at addView.
    View root = inflater.inflate(R.layout.view_radio_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRadioSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump to the shared error code while id records
    // which view was missing.
    missingId: {
      id = R.id.rg_btn_no;
      RadioButton rgBtnNo = ViewBindings.findChildViewById(rootView, id);
      if (rgBtnNo == null) {
        break missingId;
      }

      id = R.id.rg_btn_yes;
      RadioButton rgBtnYes = ViewBindings.findChildViewById(rootView, id);
      if (rgBtnYes == null) {
        break missingId;
      }

      id = R.id.rg_view;
      RadioGroup rgView = ViewBindings.findChildViewById(rootView, id);
      if (rgView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewRadioSelectLayoutBinding((RelativeLayout) rootView, rgBtnNo, rgBtnYes, rgView);
    }
    // Resolves the failed id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
