/*
 * Holds typed references to the five children of the home_item_private_course_student layout under
 * a ShadowLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the avatar and the four TextViews in a fixed order. It builds the binding only when all
 * five are present, and otherwise throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.showlayout.ShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemPrivateCourseStudentBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Bound from riv_student_avatar and cast to the library's RoundedImageView; a view of another
   * class there fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView rivStudentAvatar;

  @NonNull
  public final TextView tvStudentLearnCount;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvStudentPhone;

  @NonNull
  public final TextView tvStudentSignTag;

  /**
   * Private, so every instance comes from bind with all five references non-null.
   */
  private HomeItemPrivateCourseStudentBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundedImageView rivStudentAvatar, @NonNull TextView tvStudentLearnCount,
      @NonNull TextView tvStudentName, @NonNull TextView tvStudentPhone,
      @NonNull TextView tvStudentSignTag) {
    this.rootView = rootView;
    this.rivStudentAvatar = rivStudentAvatar;
    this.tvStudentLearnCount = tvStudentLearnCount;
    this.tvStudentName = tvStudentName;
    this.tvStudentPhone = tvStudentPhone;
    this.tvStudentSignTag = tvStudentSignTag;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemPrivateCourseStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater is told not to attach, so
   * the layout's own root is what bind receives.
   */
  @NonNull
  public static HomeItemPrivateCourseStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_private_course_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShadowLayout containing all five IDs; the checks run in the order written,
   * and the root cast comes last.
   */
  @NonNull
  public static HomeItemPrivateCourseStudentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id still holding the failing ID, skipping the constructor
    // call.
    missingId: {
      id = R.id.riv_student_avatar;
      RoundedImageView rivStudentAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.tv_student_learnCount;
      TextView tvStudentLearnCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_phone;
      TextView tvStudentPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentPhone == null) {
        break missingId;
      }

      id = R.id.tv_student_signTag;
      TextView tvStudentSignTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSignTag == null) {
        break missingId;
      }

      // Runs only when every lookup found its view.
      return new HomeItemPrivateCourseStudentBinding((ShadowLayout) rootView, rivStudentAvatar,
          tvStudentLearnCount, tvStudentName, tvStudentPhone, tvStudentSignTag);
    }
    // Turns the failing ID into its resource name; with both tv_student_name and tv_student_phone
    // absent, only tv_student_name, which is checked first, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
