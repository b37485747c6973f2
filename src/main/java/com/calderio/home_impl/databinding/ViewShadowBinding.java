/*
 * Wraps the view_shadow layout, which has no child views to look up. bind only checks the root for
 * null and stores it as a plain View, so any view type is accepted.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;

public final class ViewShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewShadowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent is added to below and must not be
    // null.
    View root = inflater.inflate(R.layout.view_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShadowBinding bind(@NonNull View rootView) {
    // This is the only check in bind: a null root throws here, and any non-null view is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewShadowBinding(rootView);
  }
}
