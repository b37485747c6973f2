/*
 * Exposes the eight views of the popup_live_action_explanation layout as typed final fields, so
 * callers reach each child without repeated lookups. Both inflate overloads end in bind, and bind
 * can also be used directly on a root inflated elsewhere. bind looks the children up by id in a
 * fixed order. It builds the object only if every lookup succeeds; otherwise it throws, naming the
 * first id it could not find.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupLiveActionExplanationBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, cast to LinearLayout, and getRoot returns it, so a layout
   * whose root is another type fails with ClassCastException inside bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LLayoutActionEffects;

  @NonNull
  public final LinearLayout LLayoutActionPoints;

  @NonNull
  public final LinearLayout LLayoutActionSteps;

  @NonNull
  public final LinearLayout LLayoutActionUpOrDown;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvActionUpOrDown;

  @NonNull
  public final TextView tvClosePopup;

  private PopupLiveActionExplanationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LLayoutActionEffects, @NonNull LinearLayout LLayoutActionPoints,
      @NonNull LinearLayout LLayoutActionSteps, @NonNull LinearLayout LLayoutActionUpOrDown,
      @NonNull TextView tvActionCount, @NonNull TextView tvActionTitle,
      @NonNull TextView tvActionUpOrDown, @NonNull TextView tvClosePopup) {
    this.rootView = rootView;
    this.LLayoutActionEffects = LLayoutActionEffects;
    this.LLayoutActionPoints = LLayoutActionPoints;
    this.LLayoutActionSteps = LLayoutActionSteps;
    this.LLayoutActionUpOrDown = LLayoutActionUpOrDown;
    this.tvActionCount = tvActionCount;
    this.tvActionTitle = tvActionTitle;
    this.tvActionUpOrDown = tvActionUpOrDown;
    this.tvClosePopup = tvClosePopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveActionExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to generate layout params from, so layout_width
    // and layout_height on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveActionExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here, and attachment happens below instead, so a given
    // parent still supplies layout params. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_live_action_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveActionExplanationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null, which is the only id reported.
    int id;
    missingId: {
      id = R.id.LLayout_action_effects;
      // A null result means no view in the root's tree below it has this id. If a view with this
      // id is not a LinearLayout, the cast throws ClassCastException before any null check.
      LinearLayout LLayoutActionEffects = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LLayoutActionEffects == null) {
        break missingId;
      }

      id = R.id.LLayout_action_points;
      LinearLayout LLayoutActionPoints = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LLayoutActionPoints == null) {
        break missingId;
      }

      id = R.id.LLayout_action_steps;
      LinearLayout LLayoutActionSteps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LLayoutActionSteps == null) {
        break missingId;
      }

      id = R.id.LLayout_action_upOrDown;
      LinearLayout LLayoutActionUpOrDown = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (LLayoutActionUpOrDown == null) {
        break missingId;
      }

      id = R.id.tv_action_count;
      TextView tvActionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionCount == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_action_upOrDown;
      TextView tvActionUpOrDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionUpOrDown == null) {
        break missingId;
      }

      id = R.id.tv_close_popup;
      TextView tvClosePopup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClosePopup == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view.
      return new PopupLiveActionExplanationBinding((LinearLayout) rootView, LLayoutActionEffects,
          LLayoutActionPoints, LLayoutActionSteps, LLayoutActionUpOrDown, tvActionCount,
          tvActionTitle, tvActionUpOrDown, tvClosePopup);
    }
    // Example: if tv_action_title is absent, the four layouts and tv_action_count are found, id
    // stays R.id.tv_action_title, and the message ends with that id's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
