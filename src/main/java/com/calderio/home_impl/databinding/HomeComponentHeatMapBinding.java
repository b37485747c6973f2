/*
 * Binds the home_component_heat_map layout, whose root is a FrameLayout. inflate builds the tree,
 * and bind casts the root and then resolves nine required children by id. These are a helper
 * IconButton, shrink and spread IconButtons each with a title TextView and a ShadowLayout, a
 * RecyclerView and a VisualArea. All of them go to the private constructor. The root appears
 * twice, as getRoot and as heatMap. The first lookup that returns null stops the bind and throws
 * an exception naming that id.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.showlayout.ShadowLayout;
import com.calderio.home_impl.R;
import com.calderio.home_impl.ui.course_table.heat_map.VisualArea;
import com.calderio.power.common.widget.iconbutton.IconButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file "res/layout/home_component_heat_map.xml"
 */
public final class HomeComponentHeatMapBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as heatMap, since both come from the same root view in
   * bind.
   */
  private final FrameLayout rootView;

  public final FrameLayout heatMap;

  public final IconButton iconBtHeatMapHelper;

  public final IconButton iconBtHeatMapShrink;

  public final TextView iconBtHeatMapShrinkTitle;

  public final IconButton iconBtHeatMapSpread;

  public final TextView iconBtHeatMapSpreadTitle;

  public final RecyclerView rvHeartMap;

  public final ShadowLayout viewHeatMapShrink;

  public final ShadowLayout viewHeatMapSpread;

  public final VisualArea visualArea;

  /**
   * Only bind calls this, after every child lookup has returned a non-null view.
   */
  private HomeComponentHeatMapBinding(FrameLayout rootView, FrameLayout heatMap,
      IconButton iconBtHeatMapHelper, IconButton iconBtHeatMapShrink,
      TextView iconBtHeatMapShrinkTitle, IconButton iconBtHeatMapSpread,
      TextView iconBtHeatMapSpreadTitle, RecyclerView rvHeartMap, ShadowLayout viewHeatMapShrink,
      ShadowLayout viewHeatMapSpread, VisualArea visualArea) {
    this.rootView = rootView;
    this.heatMap = heatMap;
    this.iconBtHeatMapHelper = iconBtHeatMapHelper;
    this.iconBtHeatMapShrink = iconBtHeatMapShrink;
    this.iconBtHeatMapShrinkTitle = iconBtHeatMapShrinkTitle;
    this.iconBtHeatMapSpread = iconBtHeatMapSpread;
    this.iconBtHeatMapSpreadTitle = iconBtHeatMapSpreadTitle;
    this.rvHeartMap = rvHeartMap;
    this.viewHeatMapShrink = viewHeatMapShrink;
    this.viewHeatMapSpread = viewHeatMapSpread;
    this.visualArea = visualArea;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HomeComponentHeatMapBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static HomeComponentHeatMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and adds the view to the parent by hand, so bind receives this
    // layout's FrameLayout root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_component_heat_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeComponentHeatMapBinding bind(View rootView) {
    // Assigned before each lookup, so after a break it still identifies the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even if every child is present.
      FrameLayout heatMap = (FrameLayout) rootView;
      id = R.id.iconBt_heatMap_helper;
      IconButton iconBtHeatMapHelper = ViewBindings.findChildViewById(rootView, id);
      if (iconBtHeatMapHelper == null) {
        break missingId;
      }

      id = R.id.iconBt_heatMap_shrink;
      IconButton iconBtHeatMapShrink = ViewBindings.findChildViewById(rootView, id);
      if (iconBtHeatMapShrink == null) {
        break missingId;
      }

      id = R.id.iconBt_heatMap_shrink_title;
      TextView iconBtHeatMapShrinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconBtHeatMapShrinkTitle == null) {
        break missingId;
      }

      id = R.id.iconBt_heatMap_spread;
      IconButton iconBtHeatMapSpread = ViewBindings.findChildViewById(rootView, id);
      if (iconBtHeatMapSpread == null) {
        break missingId;
      }

      id = R.id.iconBt_heatMap_spread_title;
      TextView iconBtHeatMapSpreadTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconBtHeatMapSpreadTitle == null) {
        break missingId;
      }

      id = R.id.rv_heartMap;
      RecyclerView rvHeartMap = ViewBindings.findChildViewById(rootView, id);
      if (rvHeartMap == null) {
        break missingId;
      }

      id = R.id.view_heat_map_shrink;
      ShadowLayout viewHeatMapShrink = ViewBindings.findChildViewById(rootView, id);
      if (viewHeatMapShrink == null) {
        break missingId;
      }

      id = R.id.view_heat_map_spread;
      ShadowLayout viewHeatMapSpread = ViewBindings.findChildViewById(rootView, id);
      if (viewHeatMapSpread == null) {
        break missingId;
      }

      id = R.id.visualArea;
      VisualArea visualArea = ViewBindings.findChildViewById(rootView, id);
      if (visualArea == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as heatMap.
      return new HomeComponentHeatMapBinding((FrameLayout) rootView, heatMap, iconBtHeatMapHelper,
          iconBtHeatMapShrink, iconBtHeatMapShrinkTitle, iconBtHeatMapSpread,
          iconBtHeatMapSpreadTitle, rvHeartMap, viewHeatMapShrink, viewHeatMapSpread, visualArea);
    }
    // Reached only through a break. If the helper button and both shrink views are found but
    // iconBt_heatMap_spread is not, id holds R.id.iconBt_heatMap_spread and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
