/*
 * Binds the views of the home_item_student_seat layout to typed public fields so callers can reach
 * them without their own lookups. Callers either use inflate, which builds the view tree and hands
 * its root to bind, or call bind directly on a tree inflated elsewhere. bind fetches twelve child
 * views by id in a fixed order and stops at the first one that is absent, putting its resource
 * name in a NullPointerException. Each field is final and set once in the private constructor,
 * which runs only after every lookup succeeds, so a returned binding never holds a null view.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.home_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemStudentSeatBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed through getRoot as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseCall;

  @NonNull
  public final LinearLayout llMemberTag;

  @NonNull
  public final LinearLayout llUserPhone;

  @NonNull
  public final RoundedImageView rivStudentAvatar;

  @NonNull
  public final RoundedImageView rivStudentAvatarMask;

  @NonNull
  public final TextView tvMemberTagOne;

  @NonNull
  public final TextView tvMemberTagThree;

  @NonNull
  public final TextView tvMemberTagTwo;

  @NonNull
  public final TextView tvNewBubble;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Despite its prefix this field holds a ConstraintLayout, and bind fetches it as one, so the
   * view with id tv_student_signTag must be a ConstraintLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvStudentSignTag;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Private so that instances come only from bind, which has already checked each view for null
   * before calling.
   */
  private HomeItemStudentSeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCourseCall, @NonNull LinearLayout llMemberTag,
      @NonNull LinearLayout llUserPhone, @NonNull RoundedImageView rivStudentAvatar,
      @NonNull RoundedImageView rivStudentAvatarMask, @NonNull TextView tvMemberTagOne,
      @NonNull TextView tvMemberTagThree, @NonNull TextView tvMemberTagTwo,
      @NonNull TextView tvNewBubble, @NonNull TextView tvStudentName,
      @NonNull ConstraintLayout tvStudentSignTag, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.ivCourseCall = ivCourseCall;
    this.llMemberTag = llMemberTag;
    this.llUserPhone = llUserPhone;
    this.rivStudentAvatar = rivStudentAvatar;
    this.rivStudentAvatarMask = rivStudentAvatarMask;
    this.tvMemberTagOne = tvMemberTagOne;
    this.tvMemberTagThree = tvMemberTagThree;
    this.tvMemberTagTwo = tvMemberTagTwo;
    this.tvNewBubble = tvNewBubble;
    this.tvStudentName = tvStudentName;
    this.tvStudentSignTag = tvStudentSignTag;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemStudentSeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes get no parent
    // layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemStudentSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachment is off, so that the inflater can turn the root's
    // layout attributes into params of the parent's type; attaching is a separate step below.
    View root = inflater.inflate(R.layout.home_item_student_seat, parent, false);
    // The root is added with addView, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemStudentSeatBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both ll_member_tag and tv_user_phone are missing, only
      // ll_member_tag is reported, and tv_user_phone is reported on a later run once ll_member_tag
      // exists.
      id = R.id.iv_course_call;
      ImageView ivCourseCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCall == null) {
        break missingId;
      }

      id = R.id.ll_member_tag;
      LinearLayout llMemberTag = ViewBindings.findChildViewById(rootView, id);
      if (llMemberTag == null) {
        break missingId;
      }

      id = R.id.ll_user_phone;
      LinearLayout llUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (llUserPhone == null) {
        break missingId;
      }

      id = R.id.riv_student_avatar;
      RoundedImageView rivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.riv_student_avatar_mask;
      RoundedImageView rivStudentAvatarMask = ViewBindings.findChildViewById(rootView, id);
      if (rivStudentAvatarMask == null) {
        break missingId;
      }

      id = R.id.tv_member_tag_one;
      TextView tvMemberTagOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTagOne == null) {
        break missingId;
      }

      id = R.id.tv_member_tag_three;
      TextView tvMemberTagThree = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTagThree == null) {
        break missingId;
      }

      id = R.id.tv_member_tag_two;
      TextView tvMemberTagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTagTwo == null) {
        break missingId;
      }

      id = R.id.tv_newBubble;
      TextView tvNewBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBubble == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_student_signTag;
      ConstraintLayout tvStudentSignTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSignTag == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new HomeItemStudentSeatBinding((ConstraintLayout) rootView, ivCourseCall, llMemberTag,
          llUserPhone, rivStudentAvatar, rivStudentAvatarMask, tvMemberTagOne, tvMemberTagThree,
          tvMemberTagTwo, tvNewBubble, tvStudentName, tvStudentSignTag, tvUserPhone);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the
    // package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
