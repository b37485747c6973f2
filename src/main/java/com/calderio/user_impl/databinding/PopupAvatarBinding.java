/*
 * Binds the popup_avatar layout, a LinearLayout root with the Buttons bt_camera and
 * bt_photo_album, to typed fields. bind resolves both buttons by id and throws if either is
 * absent. The inflate methods inflate the layout and forward its root to bind.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupAvatarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCamera;

  @NonNull
  public final Button btPhotoAlbum;

  private PopupAvatarBinding(@NonNull LinearLayout rootView, @NonNull Button btCamera,
      @NonNull Button btPhotoAlbum) {
    this.rootView = rootView;
    this.btCamera = btCamera;
    this.btPhotoAlbum = btPhotoAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView makes the returned root the layout itself
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAvatarBinding bind(@NonNull View rootView) {
    int id;
    // bt_camera is looked up first, so when both buttons are absent the message names bt_camera.
    missingId: {
      id = R.id.bt_camera;
      Button btCamera = ViewBindings.findChildViewById(rootView, id);
      if (btCamera == null) {
        break missingId;
      }

      id = R.id.bt_photo_album;
      Button btPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btPhotoAlbum == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new PopupAvatarBinding((LinearLayout) rootView, btCamera, btPhotoAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
