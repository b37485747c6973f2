/*
 * Turns the item_explanation_action_child layout into a typed holder for its ConstraintLayout
 * root, one RoundedImageView and two TextViews. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds each child and either returns a binding or throws, so a
 * constructed binding never holds a null field.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.live_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemExplanationActionChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivActionImg;

  @NonNull
  public final TextView tvActionTag;

  @NonNull
  public final TextView tvActionTitle;

  private ItemExplanationActionChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivActionImg, @NonNull TextView tvActionTag,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.rivActionImg = rivActionImg;
    this.tvActionTag = tvActionTag;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExplanationActionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExplanationActionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params. Attaching is done
    // separately below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_explanation_action_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExplanationActionChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On the first null lookup the break skips the return, so the lines after this block run only
    // on failure, with id naming the missing view. If both riv_action_img and tv_action_tag are
    // absent, riv_action_img is reported because it is checked first.
    missingId: {
      id = R.id.riv_action_img;
      RoundedImageView rivActionImg = ViewBindings.findChildViewById(rootView, id);
      if (rivActionImg == null) {
        break missingId;
      }

      id = R.id.tv_action_tag;
      TextView tvActionTag = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTag == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all three
      // children were found.
      return new ItemExplanationActionChildBinding((ConstraintLayout) rootView, rivActionImg,
          tvActionTag, tvActionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
