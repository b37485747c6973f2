/*
 * Gives typed access to the user_activity_choose_coach_type layout: a ConstraintLayout root with a
 * title bar, its back icon and divider line, and a RecyclerView of coach types. Views come from
 * inflate, which delegates to bind, or from bind on an existing tree; bind checks all four
 * children before constructing anything.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityChooseCoachTypeBinding implements ViewBinding {
  /**
   * The root view
   */
  private final ConstraintLayout rootView;

  public final ImageView ivChooseCityBack;

  public final RelativeLayout rlTitleBar;

  public final RecyclerView rvCoachType;

  public final View vTitleBarLine;

  private UserActivityChooseCoachTypeBinding(ConstraintLayout rootView, ImageView ivChooseCityBack,
      RelativeLayout rlTitleBar, RecyclerView rvCoachType, View vTitleBarLine) {
    this.rootView = rootView;
    this.ivChooseCityBack = ivChooseCityBack;
    this.rlTitleBar = rlTitleBar;
    this.rvCoachType = rvCoachType;
    this.vTitleBarLine = vTitleBarLine;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserActivityChooseCoachTypeBinding inflate(LayoutInflater inflater) {
    // Convenience overload that inflates with a null parent and no attaching, leaving the caller
    // to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  public static UserActivityChooseCoachTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_choose_coach_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityChooseCoachTypeBinding bind(View rootView) {
    int id;
    // Four lookups in a fixed order. The first null breaks out with id still set to that view's
    // id, so later views are never searched once one is missing.
    missingId: {
      id = R.id.iv_choose_city_back;
      ImageView ivChooseCityBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCityBack == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rv_coach_type;
      RecyclerView rvCoachType = ViewBindings.findChildViewById(rootView, id);
      if (rvCoachType == null) {
        break missingId;
      }

      id = R.id.v_title_bar_line;
      View vTitleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarLine == null) {
        break missingId;
      }

      // Reached only with all four views present; the root must be a ConstraintLayout for this
      // cast to succeed.
      return new UserActivityChooseCoachTypeBinding((ConstraintLayout) rootView,
          ivChooseCityBack, rlTitleBar, rvCoachType, vTitleBarLine);
    }
    // The thrown message carries the resource name rather than the raw integer, so a missing
    // v_title_bar_line reads as its id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
