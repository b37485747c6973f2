/*
 * Binds the include_livecourse_info layout, a ConstraintLayout root with three TextViews, to
 * public final fields. inflate builds the tree and passes it to bind; bind fetches
 * tv_course_studio, tv_course_time and tv_course_title in that order, returning a binding only if
 * all three exist and otherwise throwing a NullPointerException with the first missing id's
 * resource name.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.home_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeLivecourseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCourseStudio;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  private IncludeLivecourseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCourseStudio, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.tvCourseStudio = tvCourseStudio;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLivecourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes get no parent params and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLivecourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_livecourse_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLivecourseInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_course_studio;
      TextView tvCourseStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudio == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new IncludeLivecourseInfoBinding((ConstraintLayout) rootView, tvCourseStudio,
          tvCourseTime, tvCourseTitle);
    }
    // getResourceName renders the failed id in package:type/name form, so when only tv_course_time
    // is missing the message ends with the package-qualified id/tv_course_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
