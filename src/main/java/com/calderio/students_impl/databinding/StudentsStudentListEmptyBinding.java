/*
 * Binds the students_student_list_empty layout, whose ConstraintLayout root has no child views
 * with ids to look up, so the holder stores only the root.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;

public final class StudentsStudentListEmptyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private StudentsStudentListEmptyBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StudentsStudentListEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudentsStudentListEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching is done by addView so that bind receives the
    // new root, not parent.
    View root = inflater.inflate(R.layout.students_student_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentsStudentListEmptyBinding bind(View rootView) {
    // With no children to find, this null check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new StudentsStudentListEmptyBinding((ConstraintLayout) rootView);
  }
}
