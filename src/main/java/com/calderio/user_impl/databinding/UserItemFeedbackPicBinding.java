/*
 * Binds the user_item_feedback_pic layout, whose root is a ConstraintLayout, to typed fields for
 * its IconButton and RoundedImageView. Both inflate overloads end in bind, which finds each child
 * by id and reaches the constructor only when every lookup succeeds, so no field is ever null.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.user_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemFeedbackPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton iconBtCancel;

  @NonNull
  public final RoundedImageView rivSuggestionPic;

  private UserItemFeedbackPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconButton iconBtCancel, @NonNull RoundedImageView rivSuggestionPic) {
    this.rootView = rootView;
    this.iconBtCancel = iconBtCancel;
    this.rivSuggestionPic = rivSuggestionPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemFeedbackPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemFeedbackPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root while parent still supplies its
    // layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.user_item_feedback_pic, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemFeedbackPicBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so a failed lookup breaks out with the id the error message
    // should name.
    int id;
    missingId: {
      id = R.id.iconBt_cancel;
      IconButton iconBtCancel = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtCancel == null) {
        break missingId;
      }

      id = R.id.riv_suggestion_pic;
      RoundedImageView rivSuggestionPic = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivSuggestionPic == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws ClassCastException.
      return new UserItemFeedbackPicBinding((ConstraintLayout) rootView, iconBtCancel,
          rivSuggestionPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
