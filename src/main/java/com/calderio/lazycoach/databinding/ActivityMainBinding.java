/*
 * Binds the main screen layout: a RelativeLayout root holding a bottom bar, a bottom image, a
 * content FrameLayout, and two LinearLayouts, one of them containing a notification button.
 * inflate inflates the layout detached and hands the root to bind. bind looks up the six children
 * in a fixed order and builds the binding only if all are found. The first missing child ends the
 * lookup with a NullPointerException naming its id.
 */
package com.calderio.lazycoach.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.lazycoach.R;
import com.calderio.power.common.widget.bottombar.BottomBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final Button btOpenNotification;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout llayoutNotificationNotOpen;

  @NonNull
  public final LinearLayout llayoutUpdateTip;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BottomBar bottomBar,
      @NonNull ImageView bottomImg, @NonNull Button btOpenNotification,
      @NonNull FrameLayout content, @NonNull LinearLayout llayoutNotificationNotOpen,
      @NonNull LinearLayout llayoutUpdateTip) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomImg = bottomImg;
    this.btOpenNotification = btOpenNotification;
    this.content = content;
    this.llayoutNotificationNotOpen = llayoutNotificationNotOpen;
    this.llayoutUpdateTip = llayoutUpdateTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent
    // only supplies layout params, and the root is added afterwards if attachToParent is set.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing
    int id;
    // The lookup order decides which id is reported. For example, if both content and
    // llayout_update_tip are absent, the search stops at content, the fourth lookup, and only that
    // name appears in the message.
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = (BottomBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottomImg;
      ImageView bottomImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomImg == null) {
        break missingId;
      }

      id = R.id.bt_open_notification;
      // A view of another class under this id throws ClassCastException here instead of breaking
      // out to the missing-view path.
      Button btOpenNotification = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btOpenNotification == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.llayout_notification_not_open;
      LinearLayout llayoutNotificationNotOpen = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llayoutNotificationNotOpen == null) {
        break missingId;
      }

      id = R.id.llayout_update_tip;
      LinearLayout llayoutUpdateTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llayoutUpdateTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. Every field is final, so this
      // binding always refers to the views found in this one pass.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomBar, bottomImg,
          btOpenNotification, content, llayoutNotificationNotOpen, llayoutUpdateTip);
    }
    // The numeric id is resolved to a readable resource name only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
