/*
 * Binds the home_course_students_empty layout, which exposes no child views, so the binding only
 * keeps its ConstraintLayout root. inflate builds the tree and bind wraps it without any lookup.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calderio.home_impl.R;

public final class HomeCourseStudentsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeCourseStudentsEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeCourseStudentsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeCourseStudentsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_course_students_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeCourseStudentsEmptyBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard; a null root
    // ends here with a NullPointerException whose message is the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
    return new HomeCourseStudentsEmptyBinding((ConstraintLayout) rootView);
  }
}
