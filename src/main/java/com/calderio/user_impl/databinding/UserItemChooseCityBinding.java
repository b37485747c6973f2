/*
 * Gives typed access to the user_item_choose_city layout: a ConstraintLayout root with an
 * ImageView and a TextView. Both inflate overloads create the tree and delegate to bind. bind
 * finds iv_choose_city_checked and then tv_city_title and throws for the first one absent, so a
 * returned binding always has both references.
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

public final class UserItemChooseCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseCityChecked;

  @NonNull
  public final TextView tvCityTitle;

  private UserItemChooseCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChooseCityChecked, @NonNull TextView tvCityTitle) {
    this.rootView = rootView;
    this.ivChooseCityChecked = ivChooseCityChecked;
    this.tvCityTitle = tvCityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the item root stays detached with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the ConstraintLayout root for bind; a given parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.user_item_choose_city, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemChooseCityBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.iv_choose_city_checked;
      ImageView ivChooseCityChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCityChecked == null) {
        break missingId;
      }

      id = R.id.tv_city_title;
      TextView tvCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityTitle == null) {
        break missingId;
      }

      return new UserItemChooseCityBinding((ConstraintLayout) rootView, ivChooseCityChecked,
          tvCityTitle);
    }
    // For example, if the layout has iv_choose_city_checked but no tv_city_title, id was last set
    // to tv_city_title and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
