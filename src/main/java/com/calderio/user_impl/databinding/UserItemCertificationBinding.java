/*
 * Gives typed access to the user_item_certification layout, a ConstraintLayout root with two image
 * children: a plain ImageView and a RoundedImageView. inflate creates the tree and passes its root
 * to bind, which looks up the two ids in turn and constructs the binding only if both are found.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.user_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RoundedImageView rivUserItemCertification;

  private UserItemCertificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull RoundedImageView rivUserItemCertification) {
    this.rootView = rootView;
    this.iv = iv;
    this.rivUserItemCertification = rivUserItemCertification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so that bind receives the ConstraintLayout root itself, not the parent;
    // attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.user_item_certification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemCertificationBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      // The id looked up is R.id.iv_, with a trailing underscore, and its view is cast to
      // ImageView.
      id = R.id.iv_;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.riv_user_item_certification;
      RoundedImageView rivUserItemCertification =
          (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivUserItemCertification == null) {
        break missingId;
      }

      // Both children were found; casting the root to ConstraintLayout throws ClassCastException
      // if bind was given another root type.
      return new UserItemCertificationBinding((ConstraintLayout) rootView, iv,
          rivUserItemCertification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
