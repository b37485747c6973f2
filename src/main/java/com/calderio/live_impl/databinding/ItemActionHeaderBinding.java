/*
 * Binds item_action_header, a FrameLayout whose one required child is the tv_actionList_header
 * text view. inflate delegates to bind. bind finds that text view and returns a binding holding it
 * and the root, or throws a NullPointerException naming the id when it is absent.
 */
package com.calderio.live_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calderio.live_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemActionHeaderBinding implements ViewBinding {
  /**
   * A FrameLayout rather than a ConstraintLayout, and getRoot is the only way the binding exposes
   * it.
   */
  private final FrameLayout rootView;

  public final TextView tvActionListHeader;

  private ItemActionHeaderBinding(FrameLayout rootView,
      TextView tvActionListHeader) {
    this.rootView = rootView;
    this.tvActionListHeader = tvActionListHeader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemActionHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to parent by hand only when asked; passing true with a null parent throws at addView.
   */
  public static ItemActionHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_action_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemActionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_actionList_header;
      TextView tvActionListHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActionListHeader == null) {
        break missingId;
      }

      // The root cast happens only after the lookup succeeds, so a wrong root type shows up here
      // as a ClassCastException, not as the missing-id error.
      return new ItemActionHeaderBinding((FrameLayout) rootView, tvActionListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
