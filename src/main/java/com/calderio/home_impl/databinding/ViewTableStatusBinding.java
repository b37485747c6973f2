/*
 * Binds the view_table_status layout: two text views, tv_table_status01 and tv_table_status07,
 * under a RelativeLayout root. inflate creates the tree and hands the root to bind. bind looks up
 * both text views in that order and stops at the first null. It then reports the missing id's
 * resource name in a NullPointerException, so a returned binding never has an empty field.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTableStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTableStatus01;

  @NonNull
  public final TextView tvTableStatus07;

  private ViewTableStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTableStatus01, @NonNull TextView tvTableStatus07) {
    this.rootView = rootView;
    this.tvTableStatus01 = tvTableStatus01;
    this.tvTableStatus07 = tvTableStatus07;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the result stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_table_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableStatusBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the shared error code with id set to the view that failed.
    missingId: {
      id = R.id.tv_table_status01;
      TextView tvTableStatus01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableStatus01 == null) {
        break missingId;
      }

      id = R.id.tv_table_status07;
      TextView tvTableStatus07 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableStatus07 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewTableStatusBinding((RelativeLayout) rootView, tvTableStatus01, tvTableStatus07);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
