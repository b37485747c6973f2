/*
 * Binds the popup_live_transform_layout_main layout, rooted at a LinearLayout, to two LinearLayout
 * fields for the children LLayout_transformMain and LLayout_transformMinor. Both inflate overloads
 * inflate without attaching, add the view to the parent only when asked, and finish in bind. bind
 * resolves the two ids in order. It either returns a binding with both fields set or throws for
 * the first missing id.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLiveTransformLayoutMainBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout, and the one getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLayoutTransformMain;

  @NonNull
  public final LinearLayout LLayoutTransformMinor;

  private PopupLiveTransformLayoutMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LLayoutTransformMain, @NonNull LinearLayout LLayoutTransformMinor) {
    this.rootView = rootView;
    this.LLayoutTransformMain = LLayoutTransformMain;
    this.LLayoutTransformMinor = LLayoutTransformMinor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveTransformLayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveTransformLayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done below, and a true flag needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_live_transform_layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveTransformLayoutMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so the code after a break can name the missing view.
    int id;
    missingId: {
      id = R.id.LLayout_transformMain;
      LinearLayout LLayoutTransformMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LLayoutTransformMain == null) {
        break missingId;
      }

      id = R.id.LLayout_transformMinor;
      LinearLayout LLayoutTransformMinor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LLayoutTransformMinor == null) {
        break missingId;
      }

      // Reached only once both lookups returned non-null LinearLayouts.
      return new PopupLiveTransformLayoutMainBinding((LinearLayout) rootView, LLayoutTransformMain,
          LLayoutTransformMinor);
    }
    // If both children are absent, only LLayout_transformMain is named, because the break happens
    // at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
