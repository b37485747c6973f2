/*
 * Binds the popup_back_course layout, whose LinearLayout root holds a close ImageView and six
 * TextViews, into one object with a final field per view. inflate creates the view tree and hands
 * it to bind, and bind fetches the seven views in a fixed order and stops at the first absent one.
 * Field values are set once in the private constructor, so a binding stays tied to the tree it was
 * built from.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout named popup_back_course.xml
 */
public final class PopupBackCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseClose;

  @NonNull
  public final TextView tvBackCourseContent;

  @NonNull
  public final TextView tvBackCoursePrice;

  @NonNull
  public final TextView tvBackCourseSure;

  @NonNull
  public final TextView tvBackCourseTime;

  @NonNull
  public final TextView tvBackCourseTip;

  @NonNull
  public final TextView tvBackCourseWay;

  private PopupBackCourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourseClose, @NonNull TextView tvBackCourseContent,
      @NonNull TextView tvBackCoursePrice, @NonNull TextView tvBackCourseSure,
      @NonNull TextView tvBackCourseTime, @NonNull TextView tvBackCourseTip,
      @NonNull TextView tvBackCourseWay) {
    this.rootView = rootView;
    this.ivCourseClose = ivCourseClose;
    this.tvBackCourseContent = tvBackCourseContent;
    this.tvBackCoursePrice = tvBackCoursePrice;
    this.tvBackCourseSure = tvBackCourseSure;
    this.tvBackCourseTime = tvBackCourseTime;
    this.tvBackCourseTip = tvBackCourseTip;
    this.tvBackCourseWay = tvBackCourseWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBackCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for a tree with no container: no layout params are generated and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBackCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own LinearLayout, not the parent, because attaching is left to the
    // addView step below.
    View root = inflater.inflate(R.layout.popup_back_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBackCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The seven lookups run in the order written, and when several views are missing only the
    // first one checked is reported; for example, with both tv_back_course_sure and
    // tv_back_course_way absent, the message names tv_back_course_sure.
    missingId: {
      id = R.id.iv_course_close;
      ImageView ivCourseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseClose == null) {
        break missingId;
      }

      id = R.id.tv_back_course_content;
      TextView tvBackCourseContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCourseContent == null) {
        break missingId;
      }

      id = R.id.tv_back_course_price;
      TextView tvBackCoursePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCoursePrice == null) {
        break missingId;
      }

      id = R.id.tv_back_course_sure;
      TextView tvBackCourseSure = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCourseSure == null) {
        break missingId;
      }

      id = R.id.tv_back_course_time;
      TextView tvBackCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_back_course_tip;
      TextView tvBackCourseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCourseTip == null) {
        break missingId;
      }

      id = R.id.tv_back_course_way;
      TextView tvBackCourseWay = ViewBindings.findChildViewById(rootView, id);
      if (tvBackCourseWay == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's top element is of any
      // other type.
      return new PopupBackCourseBinding((LinearLayout) rootView, ivCourseClose, tvBackCourseContent,
          tvBackCoursePrice, tvBackCourseSure, tvBackCourseTime, tvBackCourseTip, tvBackCourseWay);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the exception
    // text identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
