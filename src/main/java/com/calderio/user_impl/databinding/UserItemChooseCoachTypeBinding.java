/*
 * Gives typed access to the user_item_choose_coach_type layout, a ConstraintLayout root holding an
 * ImageView and a TextView. inflate builds the tree and passes it to bind. bind looks up
 * iv_choose_type_checked and then tv_type_title, throws for the first absent id, and only then
 * calls the private constructor with the root and both children.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemChooseCoachTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseTypeChecked;

  @NonNull
  public final TextView tvTypeTitle;

  private UserItemChooseCoachTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChooseTypeChecked, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.ivChooseTypeChecked = ivChooseTypeChecked;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemChooseCoachTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemChooseCoachTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixed false so the result is the layout's own root, which bind casts to ConstraintLayout;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.user_item_choose_coach_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemChooseCoachTypeBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.iv_choose_type_checked;
      // The view under iv_choose_type_checked must be an ImageView or subclass, else this cast
      // throws ClassCastException before the null check.
      ImageView ivChooseTypeChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChooseTypeChecked == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new UserItemChooseCoachTypeBinding((ConstraintLayout) rootView, ivChooseTypeChecked,
          tvTypeTitle);
    }
    // If iv_choose_type_checked is missing, tv_type_title is never looked up and the message names
    // only the first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
