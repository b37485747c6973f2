/*
 * Binds the lazy launch layout, whose root is itself the content container. bind checks that the
 * root is not null and casts it to FrameLayout. That same object fills both rootView and
 * flContentLayout, so no child lookup happens and no view can be reported missing.
 */
package com.calderio.lazycoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.lazycoach.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLazyLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContentLayout;

  private ActivityLazyLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContentLayout) {
    this.rootView = rootView;
    this.flContentLayout = flContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLazyLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLazyLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lazy_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLazyLaunchBinding bind(@NonNull View rootView) {
    // Even with the annotation, a null from a caller would reach here; this turns it into an
    // exception named rootView instead of a failure further on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot and flContentLayout return the same view. A root of any other type throws
    // ClassCastException at this cast.
    FrameLayout flContentLayout = (FrameLayout) rootView;

    return new ActivityLazyLaunchBinding((FrameLayout) rootView, flContentLayout);
  }
}
