/*
 * Binds item_action, a ConstraintLayout holding a rounded image and two text views, into typed
 * fields. inflate creates the view and delegates to bind. bind takes the root as background, then
 * finds riv_action_img, tv_action_count and tv_action_title in that order, throwing on the first
 * one that is missing. background and getRoot return the same object.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.live_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemActionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The root itself under its layout id name; it and rootView are the same object.
   */
  public final ConstraintLayout background;

  /**
   * bind casts the view with this id to RoundedImageView, so the layout must use that class here.
   */
  public final RoundedImageView rivActionImg;

  public final TextView tvActionCount;

  public final TextView tvActionTitle;

  private ItemActionBinding(ConstraintLayout rootView,
      ConstraintLayout background, RoundedImageView rivActionImg,
      TextView tvActionCount, TextView tvActionTitle) {
    this.rootView = rootView;
    this.background = background;
    this.rivActionImg = rivActionImg;
    this.tvActionCount = tvActionCount;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation; the row is added to it only when
   * attachToParent is true.
   */
  public static ItemActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemActionBinding bind(View rootView) {
    int id;
    missingId: {
      // Comes first and never breaks out of the block, since it needs no lookup. A root that is
      // not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.riv_action_img;
      RoundedImageView rivActionImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivActionImg == null) {
        break missingId;
      }

      // If the image lookup succeeded but this one fails, id holds tv_action_count at the break
      // and the title is never checked.
      id = R.id.tv_action_count;
      TextView tvActionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      return new ItemActionBinding((ConstraintLayout) rootView, background, rivActionImg,
          tvActionCount, tvActionTitle);
    }
    // Resource name of the first id not found, used to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
