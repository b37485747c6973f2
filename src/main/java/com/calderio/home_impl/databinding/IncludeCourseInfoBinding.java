/*
 * Binds the include_course_info layout to typed fields: the ConstraintLayout root is exposed both
 * as the private rootView and as the public clCourseInfo, alongside four TextViews. inflate builds
 * the tree and calls bind; bind fetches the four text views in order and throws a
 * NullPointerException naming the first missing id, or returns a binding with every field
 * non-null.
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

public final class IncludeCourseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout clCourseInfo;

  @NonNull
  public final TextView tvCourseStudio;

  @NonNull
  public final TextView tvCourseStudioAddress;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTitle;

  private IncludeCourseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCourseInfo, @NonNull TextView tvCourseStudio,
      @NonNull TextView tvCourseStudioAddress, @NonNull TextView tvCourseTime,
      @NonNull TextView tvCourseTitle) {
    this.rootView = rootView;
    this.clCourseInfo = clCourseInfo;
    this.tvCourseStudio = tvCourseStudio;
    this.tvCourseStudioAddress = tvCourseStudioAddress;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTitle = tvCourseTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root's layout attributes become params of
    // the parent's type; addView follows only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.include_course_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root itself is taken here rather than found by a child lookup, so this field can never
      // be the missing one; the cast throws ClassCastException before any lookup if the root is
      // not a ConstraintLayout.
      ConstraintLayout clCourseInfo = (ConstraintLayout) rootView;

      // If both tv_course_studio and tv_course_title are absent, the checks stop here and only
      // tv_course_studio is named.
      id = R.id.tv_course_studio;
      TextView tvCourseStudio = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudio == null) {
        break missingId;
      }

      id = R.id.tv_course_studioAddress;
      TextView tvCourseStudioAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStudioAddress == null) {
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

      return new IncludeCourseInfoBinding((ConstraintLayout) rootView, clCourseInfo,
          tvCourseStudio, tvCourseStudioAddress, tvCourseTime, tvCourseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
