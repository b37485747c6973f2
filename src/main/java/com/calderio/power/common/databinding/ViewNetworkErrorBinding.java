/*
 * Binds the view_network_error layout by inflating it or taking an existing root, looking up the
 * refresh button by id, and holding the root LinearLayout and the button together. Both inflate
 * overloads end in bind, so a layout without the button fails the same way either way.
 */
package com.calderio.power.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.power.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRefresh;

  private ViewNetworkErrorBinding(@NonNull LinearLayout rootView, @NonNull Button btRefresh) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the layout params; adding to the
    // parent is done explicitly just below.
    View root = inflater.inflate(R.layout.view_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.bt_refresh;
      Button btRefresh = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      return new ViewNetworkErrorBinding((LinearLayout) rootView, btRefresh);
    }
    // getResourceName turns the failed id into its full resource name, so the NullPointerException
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
