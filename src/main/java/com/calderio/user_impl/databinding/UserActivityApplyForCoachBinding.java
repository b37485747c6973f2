/*
 * Binds the user_activity_apply_for_coach layout, whose ConstraintLayout root holds a back icon,
 * three circle images and a text view. Either inflate overload builds the view tree and delegates
 * to bind, which looks up the five children in order and fails fast on the first one missing.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityApplyForCoachBinding implements ViewBinding {
  /**
   * The root view
   */
  private final ConstraintLayout rootView;

  public final ImageView ivApplyForBack;

  public final ImageView ivGreenCircleOne;

  public final ImageView ivGreenCircleThree;

  public final ImageView ivGreenCircleTwo;

  public final TextView tvApplyForCoach;

  /**
   * Only bind calls this, and only once all five children are found, so every field is non-null.
   */
  private UserActivityApplyForCoachBinding(ConstraintLayout rootView, ImageView ivApplyForBack,
      ImageView ivGreenCircleOne, ImageView ivGreenCircleThree, ImageView ivGreenCircleTwo,
      TextView tvApplyForCoach) {
    this.rootView = rootView;
    this.ivApplyForBack = ivApplyForBack;
    this.ivGreenCircleOne = ivGreenCircleOne;
    this.ivGreenCircleThree = ivGreenCircleThree;
    this.ivGreenCircleTwo = ivGreenCircleTwo;
    this.tvApplyForCoach = tvApplyForCoach;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static UserActivityApplyForCoachBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityApplyForCoachBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; the manual addView below
    // does the attaching, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.user_activity_apply_for_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityApplyForCoachBinding bind(View rootView) {
    int id;
    // The id variable doubles as the error cursor: it always holds the id of the most recent
    // lookup, so a break out of this block leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.iv_apply_for_back;
      ImageView ivApplyForBack = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyForBack == null) {
        break missingId;
      }

      id = R.id.iv_green_circle_one;
      ImageView ivGreenCircleOne = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenCircleOne == null) {
        break missingId;
      }

      id = R.id.iv_green_circle_three;
      ImageView ivGreenCircleThree = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenCircleThree == null) {
        break missingId;
      }

      id = R.id.iv_green_circle_two;
      ImageView ivGreenCircleTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenCircleTwo == null) {
        break missingId;
      }

      id = R.id.tv_apply_for_coach;
      TextView tvApplyForCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyForCoach == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than returning a binding.
      return new UserActivityApplyForCoachBinding((ConstraintLayout) rootView, ivApplyForBack,
          ivGreenCircleOne, ivGreenCircleThree, ivGreenCircleTwo, tvApplyForCoach);
    }
    // getResourceName converts the numeric id back to its package:id/name form, for example
    // id/iv_green_circle_two when that image is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
