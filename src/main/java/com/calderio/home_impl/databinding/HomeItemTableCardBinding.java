/*
 * Binds the home_item_table_card layout, a FrameLayout root holding three TableItemView cells and
 * a background view, to public final fields. inflate builds the tree and passes it to bind; bind
 * looks up the four children by id and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing id.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;
import com.calderio.home_impl.widget.TableItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemTableCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TableItemView tvAll;

  @NonNull
  public final TableItemView tvBottom;

  @NonNull
  public final TableItemView tvTop;

  @NonNull
  public final View viewBackground;

  private HomeItemTableCardBinding(@NonNull FrameLayout rootView, @NonNull TableItemView tvAll,
      @NonNull TableItemView tvBottom, @NonNull TableItemView tvTop, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater build the root's layout params in the
    // parent's type; the root is attached afterwards only on request, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_table_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTableCardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in this order: with tv_Bottom and view_background both absent, the checks stop at
      // tv_Bottom and only that name is reported.
      id = R.id.tv_all;
      TableItemView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_Bottom;
      TableItemView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_Top;
      TableItemView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a FrameLayout.
      return new HomeItemTableCardBinding((FrameLayout) rootView, tvAll, tvBottom, tvTop,
          viewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
