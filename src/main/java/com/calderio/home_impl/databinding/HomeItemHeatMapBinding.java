/*
 * Wraps the home_item_heat_map layout: a FrameLayout root and one required child, heatMapStruck,
 * bound as a plain View. The inflate overloads inflate the layout and pass the root to bind. bind
 * returns an instance only when heatMap_struck is found, and otherwise throws a
 * NullPointerException naming that ID.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemHeatMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View, so bind applies no cast and any view class under heatMap_struck is accepted.
   */
  @NonNull
  public final View heatMapStruck;

  private HomeItemHeatMapBinding(@NonNull FrameLayout rootView, @NonNull View heatMapStruck) {
    this.rootView = rootView;
    this.heatMapStruck = heatMapStruck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemHeatMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation never attaches on its own.
   */
  @NonNull
  public static HomeItemHeatMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_heat_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHeatMapBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.heatMap_struck;
      // Searches below rootView only; a root that is not a ViewGroup yields null here and leads to
      // the exception.
      View heatMapStruck = ViewBindings.findChildViewById(rootView, id);
      if (heatMapStruck == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found.
      return new HomeItemHeatMapBinding((FrameLayout) rootView, heatMapStruck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
