/*
 * Binds the view_loading layout, which exposes no child views by id, so the binding only wraps its
 * ConstraintLayout root; inflate builds it detached and optionally adds it to the parent.
 */
package com.calderio.power.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.power.common.R;

import androidx.viewbinding.ViewBinding;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // With nothing to look up, the only check is for a null root, which is rejected with the
    // message rootView before the cast to ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadingBinding((ConstraintLayout) rootView);
  }
}
