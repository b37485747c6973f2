/*
 * Binds item_action_child, which shares the root, image and title ids of item_action but has a tag
 * text view in place of the count. bind casts the root into background and finds riv_action_img,
 * tv_action_tag and tv_action_title in that order. It throws a NullPointerException naming the
 * first id it cannot find. getRoot and background return the same ConstraintLayout.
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

public final class ItemActionChildBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout background;

  public final RoundedImageView rivActionImg;

  /**
   * Sits where item_action has its count text; a layout that used tv_action_count instead would
   * fail binding at this id.
   */
  public final TextView tvActionTag;

  public final TextView tvActionTitle;

  private ItemActionChildBinding(ConstraintLayout rootView,
      ConstraintLayout background, RoundedImageView rivActionImg,
      TextView tvActionTag, TextView tvActionTitle) {
    this.rootView = rootView;
    this.background = background;
    this.rivActionImg = rivActionImg;
    this.tvActionTag = tvActionTag;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemActionChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation; the view is added to it only when
   * attachToParent is true.
   */
  public static ItemActionChildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemActionChildBinding bind(View rootView) {
    int id;
    missingId: {
      // Needs no lookup and cannot break out of the block; a root of another type throws a
      // ClassCastException.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.riv_action_img;
      RoundedImageView rivActionImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivActionImg == null) {
        break missingId;
      }

      // If the image was found but this tag is missing, id holds tv_action_tag at the break and
      // the title is never checked.
      id = R.id.tv_action_tag;
      TextView tvActionTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionTag == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      return new ItemActionChildBinding((ConstraintLayout) rootView, background, rivActionImg,
          tvActionTag, tvActionTitle);
    }
    // Resource name of the failing id, placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
