/*
 * Gives typed access to the dialog_loading layout: a LinearLayout root with a loading icon image
 * and a message text view. inflate builds the tree detached, optionally adds it to the parent, and
 * passes it to bind. bind resolves both children by id and throws a NullPointerException with the
 * resource name of the first one not found.
 */
package com.calderio.power.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.power.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView tvDialogMsg;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull TextView tvDialogMsg) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.tvDialogMsg = tvDialogMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree stays detached during inflation so the returned view is the layout root that bind
    // casts to LinearLayout; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // The icon is checked before the message, so if both are missing the icon's id is reported.
    missingId: {
      id = R.id.loadingIcon;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, loadingIcon, tvDialogMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
