/*
 * Binds the user_item_personal_img layout, a ConstraintLayout root holding an EditText, an
 * IconButton and a RoundedImageView, to final fields. The one-argument inflate forwards with no
 * parent, the three-argument form inflates and optionally attaches, and both finish in bind, which
 * checks every child before building the binding.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.user_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserItemPersonalImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etImgIntro;

  @NonNull
  public final IconButton iconBtDelImg;

  @NonNull
  public final RoundedImageView rivPersonalImg;

  private UserItemPersonalImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etImgIntro, @NonNull IconButton iconBtDelImg,
      @NonNull RoundedImageView rivPersonalImg) {
    this.rootView = rootView;
    this.etImgIntro = etImgIntro;
    this.iconBtDelImg = iconBtDelImg;
    this.rivPersonalImg = rivPersonalImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemPersonalImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root are not applied, so a caller adding
    // the view itself must give it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemPersonalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_item_personal_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemPersonalImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go et_img_intro, then iconBt_delImg, then riv_personal_img; the labeled block is
    // left as soon as one returns null, with id naming that view.
    missingId: {
      id = R.id.et_img_intro;
      EditText etImgIntro = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etImgIntro == null) {
        break missingId;
      }

      id = R.id.iconBt_delImg;
      IconButton iconBtDelImg = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtDelImg == null) {
        break missingId;
      }

      id = R.id.riv_personal_img;
      RoundedImageView rivPersonalImg = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivPersonalImg == null) {
        break missingId;
      }

      return new UserItemPersonalImgBinding((ConstraintLayout) rootView, etImgIntro, iconBtDelImg,
          rivPersonalImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message ends with the full resource name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
