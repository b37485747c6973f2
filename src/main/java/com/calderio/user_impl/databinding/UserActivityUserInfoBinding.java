/*
 * Binds the views of the user_activity_user_info layout to typed final fields; the root is held
 * privately and returned by getRoot. Callers use either inflate overload, which both end in bind,
 * or call bind on an existing root. bind resolves each required id in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.power.common.widget.rootview.RootView;
import com.calderio.user_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RoundedImageView rivCoachAvatar;

  /**
   * Not the layout root. It is the child view with id rootView, while the private rootView_ field
   * above holds the LinearLayout root.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final TextView tvAvatarAuditing;

  @NonNull
  public final TextView tvIntroductionAuditing;

  @NonNull
  public final TextView tvNicknameAuditing;

  @NonNull
  public final TextView tvPersonalAuditing;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final FrameLayout viewModifyAvatar;

  @NonNull
  public final FrameLayout viewModifyIntroduction;

  @NonNull
  public final FrameLayout viewModifyNickname;

  @NonNull
  public final FrameLayout viewModifyPersonal;

  /**
   * The argument order must match bind's constructor call. Here rootView_ is the layout root and
   * rootView is the child, the reverse of how bind names its locals.
   */
  private UserActivityUserInfoBinding(@NonNull LinearLayout rootView_,
      @NonNull RoundedImageView rivCoachAvatar, @NonNull RootView rootView,
      @NonNull TextView tvAvatarAuditing, @NonNull TextView tvIntroductionAuditing,
      @NonNull TextView tvNicknameAuditing, @NonNull TextView tvPersonalAuditing,
      @NonNull TextView tvUserNickname, @NonNull FrameLayout viewModifyAvatar,
      @NonNull FrameLayout viewModifyIntroduction, @NonNull FrameLayout viewModifyNickname,
      @NonNull FrameLayout viewModifyPersonal) {
    this.rootView_ = rootView_;
    this.rivCoachAvatar = rivCoachAvatar;
    this.rootView = rootView;
    this.tvAvatarAuditing = tvAvatarAuditing;
    this.tvIntroductionAuditing = tvIntroductionAuditing;
    this.tvNicknameAuditing = tvNicknameAuditing;
    this.tvPersonalAuditing = tvPersonalAuditing;
    this.tvUserNickname = tvUserNickname;
    this.viewModifyAvatar = viewModifyAvatar;
    this.viewModifyIntroduction = viewModifyIntroduction;
    this.viewModifyNickname = viewModifyNickname;
    this.viewModifyPersonal = viewModifyPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand, so bind always receives the layout root rather than
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.user_activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent id: if riv_coachAvatar and view_modifyPersonal are both missing,
   * only riv_coachAvatar is named in the exception.
   */
  @NonNull
  public static UserActivityUserInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.riv_coachAvatar;
      RoundedImageView rivCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivCoachAvatar == null) {
        break missingId;
      }

      // Inside bind the names swap: the parameter rootView is the root being bound, and the local
      // rootView_ holds the child with id rootView, which becomes the public rootView field.
      id = R.id.rootView;
      RootView rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_avatarAuditing;
      TextView tvAvatarAuditing = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarAuditing == null) {
        break missingId;
      }

      id = R.id.tv_introductionAuditing;
      TextView tvIntroductionAuditing = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroductionAuditing == null) {
        break missingId;
      }

      id = R.id.tv_nicknameAuditing;
      TextView tvNicknameAuditing = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameAuditing == null) {
        break missingId;
      }

      id = R.id.tv_personalAuditing;
      TextView tvPersonalAuditing = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAuditing == null) {
        break missingId;
      }

      id = R.id.tv_userNickname;
      TextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.view_modifyAvatar;
      FrameLayout viewModifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyAvatar == null) {
        break missingId;
      }

      id = R.id.view_modifyIntroduction;
      FrameLayout viewModifyIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyIntroduction == null) {
        break missingId;
      }

      id = R.id.view_modifyNickname;
      FrameLayout viewModifyNickname = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyNickname == null) {
        break missingId;
      }

      id = R.id.view_modifyPersonal;
      FrameLayout viewModifyPersonal = ViewBindings.findChildViewById(rootView, id);
      if (viewModifyPersonal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // LinearLayout; otherwise it throws ClassCastException rather than the missing-id error.
      return new UserActivityUserInfoBinding((LinearLayout) rootView, rivCoachAvatar, rootView_,
          tvAvatarAuditing, tvIntroductionAuditing, tvNicknameAuditing, tvPersonalAuditing,
          tvUserNickname, viewModifyAvatar, viewModifyIntroduction, viewModifyNickname,
          viewModifyPersonal);
    }
    // id still holds the failed lookup, so the message names that view. getResourceName throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
