/*
 * Binds the view_table_item layout: an icon ImageView and a TextView inside a LinearLayout root.
 * inflate creates the tree from the layout and calls bind on its root. bind finds the icon first
 * and the text second. A missing view throws a NullPointerException with that view's resource
 * name, so a returned binding always holds both children.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTableItemIcon;

  @NonNull
  public final TextView tvTableItemText;

  private ViewTableItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTableItemIcon,
      @NonNull TextView tvTableItemText) {
    this.rootView = rootView;
    this.ivTableItemIcon = ivTableItemIcon;
    this.tvTableItemText = tvTableItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below does it only when asked.
    View root = inflater.inflate(R.layout.view_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips construction; id then names the view whose lookup returned
    // null.
    missingId: {
      id = R.id.iv_table_item_icon;
      ImageView ivTableItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTableItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_table_item_text;
      TextView tvTableItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvTableItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ViewTableItemBinding((LinearLayout) rootView, ivTableItemIcon, tvTableItemText);
    }
    // For example, if the text lookup fails, id is R.id.tv_table_item_text, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
