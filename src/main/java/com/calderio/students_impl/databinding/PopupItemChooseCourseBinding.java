/*
 * Binds the popup_item_choose_course layout: a RelativeLayout root with a divider View, an icon
 * ImageView and a label TextView. A binding is built through inflate or bind. bind returns the
 * finished binding only when all three child views exist, and otherwise it throws naming the first
 * missing id.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout named popup_item_choose_course.xml
 */
public final class PopupItemChooseCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the base View type, so no subclass methods are available through this field
   * without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivPopupItem;

  @NonNull
  public final TextView tvPopupItem;

  private PopupItemChooseCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView ivPopupItem, @NonNull TextView tvPopupItem) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivPopupItem = ivPopupItem;
    this.tvPopupItem = tvPopupItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupItemChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupItemChooseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to build layout params for root; root is
    // added to it only through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_item_choose_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupItemChooseCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run bottom_line, iv_popup_item, tv_popup_item; id is overwritten before each one, so
    // after a break it still holds the id that failed.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_popup_item;
      ImageView ivPopupItem = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupItem == null) {
        break missingId;
      }

      id = R.id.tv_popup_item;
      TextView tvPopupItem = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupItem == null) {
        break missingId;
      }

      return new PopupItemChooseCourseBinding((RelativeLayout) rootView, bottomLine, ivPopupItem,
          tvPopupItem);
    }
    // Reached only through a break, since every path that finds all three views returns inside the
    // block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
