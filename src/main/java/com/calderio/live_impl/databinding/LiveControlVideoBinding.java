/*
 * Binds the live_control_video layout: a ConstraintLayout root with a FrameLayout surface
 * container, a loading indicator, a mask view, the last, myStart and next ImageViews, and two
 * TextViews. The inflate overloads create the tree and delegate to bind. bind requires all eight
 * children and throws a NullPointerException naming the first one absent in lookup order.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveControlVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView last;

  /**
   * A ContentLoadingProgressBar from androidx.core, which delays its show and hide calls so that
   * very short loads do not flicker.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * Declared as a plain View and required, so bind fails if mask is absent; this differs from the
   * classroom binding, where the masks are optional and nullable.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ImageView myStart;

  @NonNull
  public final ImageView next;

  /**
   * The FrameLayout found under surface_container; bind only checks that it exists.
   */
  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView tvCurrentVideoTag;

  @NonNull
  public final TextView tvTitle;

  private LiveControlVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView last,
      @NonNull ContentLoadingProgressBar loading, @NonNull View mask, @NonNull ImageView myStart,
      @NonNull ImageView next, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView tvCurrentVideoTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.last = last;
    this.loading = loading;
    this.mask = mask;
    this.myStart = myStart;
    this.next = next;
    this.surfaceContainer = surfaceContainer;
    this.tvCurrentVideoTag = tvCurrentVideoTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The view is attached below when
    // asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.live_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveControlVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow field order, so with both loading and tv_title absent, the exception names
    // loading.
    missingId: {
      id = R.id.last;
      ImageView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.myStart;
      ImageView myStart = ViewBindings.findChildViewById(rootView, id);
      if (myStart == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.tv_currentVideoTag;
      TextView tvCurrentVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LiveControlVideoBinding((ConstraintLayout) rootView, last, loading, mask, myStart,
          next, surfaceContainer, tvCurrentVideoTag, tvTitle);
    }
    // id still holds the failed lookup's resource id, which is turned here into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
