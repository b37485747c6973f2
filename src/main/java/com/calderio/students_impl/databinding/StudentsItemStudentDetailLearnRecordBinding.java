/*
 * Binds the students_item_student_detail_learn_record layout, rooted in a ConstraintLayout, to its
 * three TextViews. inflate builds the tree and passes the root to bind, which finds each TextView
 * in turn and builds the holder only when all three exist.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsItemStudentDetailLearnRecordBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the passed view to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final TextView tvCourseName;

  public final TextView tvCourseStudio;

  public final TextView tvCourseTime;

  private StudentsItemStudentDetailLearnRecordBinding(ConstraintLayout rootView,
      TextView tvCourseName, TextView tvCourseStudio, TextView tvCourseTime) {
    this.rootView = rootView;
    this.tvCourseName = tvCourseName;
    this.tvCourseStudio = tvCourseStudio;
    this.tvCourseTime = tvCourseTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StudentsItemStudentDetailLearnRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudentsItemStudentDetailLearnRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens through addView so inflate returns the
    // new root rather than parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.students_item_student_detail_learn_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentsItemStudentDetailLearnRecordBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Searched in the order course name, studio, time; the first one absent is the one reported,
      // e.g. with tv_courseStudio and tv_courseTime both missing the message names
      // tv_courseStudio.
      id = R.id.tv_courseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_courseStudio;
      TextView tvCourseStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudio == null) {
        break missingId;
      }

      id = R.id.tv_courseTime;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      return new StudentsItemStudentDetailLearnRecordBinding((ConstraintLayout) rootView,
          tvCourseName, tvCourseStudio, tvCourseTime);
    }
    // getResourceName gives the full name of the id that failed, keeping the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
