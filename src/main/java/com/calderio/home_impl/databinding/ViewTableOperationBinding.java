/*
 * Binds the view_table_operation layout, which holds two text views under a RelativeLayout root.
 * inflate builds the tree and passes the root to bind. bind looks up tv_table_operation01 and then
 * tv_table_operation02. When a lookup returns null, bind throws a NullPointerException naming the
 * missing id rather than returning a partly filled binding.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTableOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTableOperation01;

  @NonNull
  public final TextView tvTableOperation02;

  private ViewTableOperationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTableOperation01, @NonNull TextView tvTableOperation02) {
    this.rootView = rootView;
    this.tvTableOperation01 = tvTableOperation01;
    this.tvTableOperation02 = tvTableOperation02;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added below, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_table_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTableOperationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found.
    missingId: {
      id = R.id.tv_table_operation01;
      TextView tvTableOperation01 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableOperation01 == null) {
        break missingId;
      }

      id = R.id.tv_table_operation02;
      TextView tvTableOperation02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTableOperation02 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; another root type throws ClassCastException.
      return new ViewTableOperationBinding((RelativeLayout) rootView, tvTableOperation01,
          tvTableOperation02);
    }
    // If only the second text view is missing, the first lookup succeeded, id is
    // R.id.tv_table_operation02, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
