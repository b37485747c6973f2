/*
 * Binds the home_item_table_top_left layout, a FrameLayout root with one TextView, to the field
 * tvCourseTableMonth. inflate builds the tree and calls bind; bind looks up tv_course_table_month
 * and throws a NullPointerException with its resource name if the tree lacks it.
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

public final class HomeItemTableTopLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCourseTableMonth;

  private HomeItemTableTopLeftBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCourseTableMonth) {
    this.rootView = rootView;
    this.tvCourseTableMonth = tvCourseTableMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemTableTopLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemTableTopLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so when attachToParent is true
    // parent must not be null.
    View root = inflater.inflate(R.layout.home_item_table_top_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemTableTopLeftBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_course_table_month;
      TextView tvCourseTableMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTableMonth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new HomeItemTableTopLeftBinding((FrameLayout) rootView, tvCourseTableMonth);
    }
    // Only one id is looked up, so the message can only name tv_course_table_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
