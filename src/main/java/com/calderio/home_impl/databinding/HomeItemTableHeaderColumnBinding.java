/*
 * Binds the home_item_table_header_column layout, a FrameLayout root with a single title TextView,
 * to a typed field. inflate inflates the layout and hands the root to bind, which fetches
 * tv_course_table_header_column_title and throws a NullPointerException carrying that id's
 * resource name if it is absent.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemTableHeaderColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCourseTableHeaderColumnTitle;

  private HomeItemTableHeaderColumnBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCourseTableHeaderColumnTitle) {
    this.rootView = rootView;
    this.tvCourseTableHeaderColumnTitle = tvCourseTableHeaderColumnTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTableHeaderColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTableHeaderColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_table_header_column, parent, false);
    // addView is called on parent here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTableHeaderColumnBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_course_table_header_column_title;
      TextView tvCourseTableHeaderColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTableHeaderColumnTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new HomeItemTableHeaderColumnBinding((FrameLayout) rootView,
          tvCourseTableHeaderColumnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
