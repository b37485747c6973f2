/*
 * Binds the home_course_list_empty layout, whose root is a ConstraintLayout holding one required
 * TextView, tv_coach_workStudio. inflate builds the tree and passes it to bind, which looks up
 * that single child, casts the root and stores both; an absent child ends in a
 * NullPointerException naming its resource.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calderio.home_impl.R;

public final class HomeCourseListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoachWorkStudio;

  private HomeCourseListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCoachWorkStudio) {
    this.rootView = rootView;
    this.tvCoachWorkStudio = tvCoachWorkStudio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent only lends layout params; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_course_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseListEmptyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_coach_workStudio;
      TextView tvCoachWorkStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachWorkStudio == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // the child lookup succeeded.
      return new HomeCourseListEmptyBinding((ConstraintLayout) rootView, tvCoachWorkStudio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
