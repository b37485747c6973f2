/*
 * Binds the views of layout user_activity_join_lazy_club to typed final fields, so callers reach
 * each child without their own findViewById calls. A caller either gives a LayoutInflater to
 * inflate, which builds the view tree from that layout and passes its root on to bind, or hands an
 * already inflated root straight to bind. bind looks up every child id in a fixed order and casts
 * each result to its field type. Only when all are found does it call the private constructor; the
 * first id not found ends the lookup and is reported by name in a NullPointerException. getRoot
 * returns the ConstraintLayout at the top of the tree.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per child view; every field is final and set once in the constructor, so an
 * instance keeps pointing at the tree it was bound to.
 */
public final class UserActivityJoinLazyClubBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind gets it by casting
   * the view it is given, not by searching for an id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These four ImageViews come from ids iv_point_one, iv_point_three, iv_point_two and
   * iv_submit_info_back. As with every public field here, bind never leaves one null, because a
   * missing id throws before construction.
   */
  @NonNull
  public final ImageView ivPointOne;

  @NonNull
  public final ImageView ivPointThree;

  @NonNull
  public final ImageView ivPointTwo;

  @NonNull
  public final ImageView ivSubmitInfoBack;

  /**
   * LinearLayouts found by their ll_ ids. The field type must match the view class in the layout,
   * since bind casts each lookup result and a mismatch raises ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llAgainReview;

  @NonNull
  public final LinearLayout llFailInterview;

  @NonNull
  public final LinearLayout llFailReview;

  @NonNull
  public final LinearLayout llInfoError;

  @NonNull
  public final LinearLayout llNoticeInterview;

  @NonNull
  public final LinearLayout llPassedInterview;

  @NonNull
  public final LinearLayout llReviewing;

  @NonNull
  public final LinearLayout llStepIv;

  @NonNull
  public final LinearLayout llStepTitle;

  @NonNull
  public final RelativeLayout rlTitleBar;

  /**
   * TextViews found by their tv_ ids. Fields are declared in alphabetical order of id, which is
   * also the order bind checks them in.
   */
  @NonNull
  public final TextView tvAgainReview;

  @NonNull
  public final TextView tvFailInterviewHint;

  @NonNull
  public final TextView tvFailReviewText;

  @NonNull
  public final TextView tvFailReviewTitle;

  @NonNull
  public final TextView tvInfoErrorHint;

  @NonNull
  public final TextView tvInfoErrorTitle;

  @NonNull
  public final TextView tvJoinInterviewAddress;

  @NonNull
  public final TextView tvJoinInterviewDate;

  @NonNull
  public final TextView tvJoinModifyInfo;

  @NonNull
  public final TextView tvJoinToModify;

  @NonNull
  public final TextView tvJoinToSubmit;

  @NonNull
  public final TextView tvPrepareInfo;

  @NonNull
  public final TextView tvPrepareTitle;

  @NonNull
  public final TextView tvStepEmpty;

  @NonNull
  public final TextView tvStepInterviewOffline;

  @NonNull
  public final TextView tvStepSubmitInfo;

  @NonNull
  public final TextView tvStepUpdateInfo;

  /**
   * Typed as plain View, so bind stores whatever object carries each v_ id without a cast.
   */
  @NonNull
  public final View vLineGray;

  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  @NonNull
  public final View vTitleBarLine;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. The
   * parameter order must match the argument list at the end of bind field for field, because
   * neighbouring parameters share a type and a swap would still compile.
   */
  private UserActivityJoinLazyClubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPointOne, @NonNull ImageView ivPointThree, @NonNull ImageView ivPointTwo,
      @NonNull ImageView ivSubmitInfoBack, @NonNull LinearLayout llAgainReview,
      @NonNull LinearLayout llFailInterview, @NonNull LinearLayout llFailReview,
      @NonNull LinearLayout llInfoError, @NonNull LinearLayout llNoticeInterview,
      @NonNull LinearLayout llPassedInterview, @NonNull LinearLayout llReviewing,
      @NonNull LinearLayout llStepIv, @NonNull LinearLayout llStepTitle,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvAgainReview,
      @NonNull TextView tvFailInterviewHint, @NonNull TextView tvFailReviewText,
      @NonNull TextView tvFailReviewTitle, @NonNull TextView tvInfoErrorHint,
      @NonNull TextView tvInfoErrorTitle, @NonNull TextView tvJoinInterviewAddress,
      @NonNull TextView tvJoinInterviewDate, @NonNull TextView tvJoinModifyInfo,
      @NonNull TextView tvJoinToModify, @NonNull TextView tvJoinToSubmit,
      @NonNull TextView tvPrepareInfo, @NonNull TextView tvPrepareTitle,
      @NonNull TextView tvStepEmpty, @NonNull TextView tvStepInterviewOffline,
      @NonNull TextView tvStepSubmitInfo, @NonNull TextView tvStepUpdateInfo, @NonNull View vLineGray,
      @NonNull View vLineOne, @NonNull View vLineTwo, @NonNull View vTitleBarLine) {
    this.rootView = rootView;
    this.ivPointOne = ivPointOne;
    this.ivPointThree = ivPointThree;
    this.ivPointTwo = ivPointTwo;
    this.ivSubmitInfoBack = ivSubmitInfoBack;
    this.llAgainReview = llAgainReview;
    this.llFailInterview = llFailInterview;
    this.llFailReview = llFailReview;
    this.llInfoError = llInfoError;
    this.llNoticeInterview = llNoticeInterview;
    this.llPassedInterview = llPassedInterview;
    this.llReviewing = llReviewing;
    this.llStepIv = llStepIv;
    this.llStepTitle = llStepTitle;
    this.rlTitleBar = rlTitleBar;
    this.tvAgainReview = tvAgainReview;
    this.tvFailInterviewHint = tvFailInterviewHint;
    this.tvFailReviewText = tvFailReviewText;
    this.tvFailReviewTitle = tvFailReviewTitle;
    this.tvInfoErrorHint = tvInfoErrorHint;
    this.tvInfoErrorTitle = tvInfoErrorTitle;
    this.tvJoinInterviewAddress = tvJoinInterviewAddress;
    this.tvJoinInterviewDate = tvJoinInterviewDate;
    this.tvJoinModifyInfo = tvJoinModifyInfo;
    this.tvJoinToModify = tvJoinToModify;
    this.tvJoinToSubmit = tvJoinToSubmit;
    this.tvPrepareInfo = tvPrepareInfo;
    this.tvPrepareTitle = tvPrepareTitle;
    this.tvStepEmpty = tvStepEmpty;
    this.tvStepInterviewOffline = tvStepInterviewOffline;
    this.tvStepSubmitInfo = tvStepSubmitInfo;
    this.tvStepUpdateInfo = tvStepUpdateInfo;
    this.vLineGray = vLineGray;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
    this.vTitleBarLine = vTitleBarLine;
  }

  /**
   * Fulfils the ViewBinding contract with the return type narrowed to ConstraintLayout. This is
   * the top of the bound tree and the only bound view that is not a descendant of the others.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static UserActivityJoinLazyClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it. A
   * non-null parent with the flag false still lets the root take layout params suited to that
   * parent's type.
   */
  @NonNull
  public static UserActivityJoinLazyClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted: LayoutInflater then returns the inflated
    // layout root itself rather than parent, and the layout root is what bind needs.
    View root = inflater.inflate(R.layout.user_activity_join_lazy_club, parent, false);
    // Attaching is done by hand after inflation so that the root, not the parent, is the view that
    // flows on to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent when
    // attachToParent is true.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold every required id, and the view itself must be a
   * ConstraintLayout because it is cast at construction. Each call returns a new binding that
   * refers to the existing views.
   */
  @NonNull
  public static UserActivityJoinLazyClubBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found;
    // declared outside the block so the error path below can read it.
    int id;
    // Labeled block used as a single exit: any failed lookup breaks out to the error code after
    // the block, and only a complete pass reaches the return inside it.
    missingId: {
      id = R.id.iv_point_one;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when no child carries the id. A null result is the only failure checked here.
      ImageView ivPointOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPointOne == null) {
        break missingId;
      }

      // Example: if iv_point_one is found but iv_point_three is not, id equals R.id.iv_point_three
      // at the break, the exception names that id, and the later ids are never looked up.
      id = R.id.iv_point_three;
      ImageView ivPointThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPointThree == null) {
        break missingId;
      }

      id = R.id.iv_point_two;
      ImageView ivPointTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPointTwo == null) {
        break missingId;
      }

      id = R.id.iv_submit_info_back;
      ImageView ivSubmitInfoBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitInfoBack == null) {
        break missingId;
      }

      id = R.id.ll_again_review;
      LinearLayout llAgainReview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAgainReview == null) {
        break missingId;
      }

      id = R.id.ll_fail_interview;
      LinearLayout llFailInterview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFailInterview == null) {
        break missingId;
      }

      id = R.id.ll_fail_review;
      LinearLayout llFailReview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFailReview == null) {
        break missingId;
      }

      id = R.id.ll_info_error;
      LinearLayout llInfoError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInfoError == null) {
        break missingId;
      }

      id = R.id.ll_notice_interview;
      LinearLayout llNoticeInterview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoticeInterview == null) {
        break missingId;
      }

      id = R.id.ll_passed_interview;
      LinearLayout llPassedInterview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPassedInterview == null) {
        break missingId;
      }

      id = R.id.ll_reviewing;
      LinearLayout llReviewing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReviewing == null) {
        break missingId;
      }

      id = R.id.ll_step_iv;
      LinearLayout llStepIv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepIv == null) {
        break missingId;
      }

      id = R.id.ll_step_title;
      LinearLayout llStepTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStepTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_again_review;
      TextView tvAgainReview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgainReview == null) {
        break missingId;
      }

      id = R.id.tv_fail_interview_hint;
      TextView tvFailInterviewHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailInterviewHint == null) {
        break missingId;
      }

      id = R.id.tv_fail_review_text;
      TextView tvFailReviewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailReviewText == null) {
        break missingId;
      }

      id = R.id.tv_fail_review_title;
      TextView tvFailReviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_info_error_hint;
      TextView tvInfoErrorHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_info_error_title;
      TextView tvInfoErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoErrorTitle == null) {
        break missingId;
      }

      id = R.id.tv_join_interview_address;
      TextView tvJoinInterviewAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInterviewAddress == null) {
        break missingId;
      }

      id = R.id.tv_join_interview_date;
      TextView tvJoinInterviewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinInterviewDate == null) {
        break missingId;
      }

      id = R.id.tv_join_modify_info;
      TextView tvJoinModifyInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinModifyInfo == null) {
        break missingId;
      }

      id = R.id.tv_join_to_modify;
      TextView tvJoinToModify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinToModify == null) {
        break missingId;
      }

      id = R.id.tv_join_to_submit;
      TextView tvJoinToSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinToSubmit == null) {
        break missingId;
      }

      id = R.id.tv_prepare_info;
      TextView tvPrepareInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareInfo == null) {
        break missingId;
      }

      id = R.id.tv_prepare_title;
      TextView tvPrepareTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_empty;
      TextView tvStepEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepEmpty == null) {
        break missingId;
      }

      id = R.id.tv_step_interview_offline;
      TextView tvStepInterviewOffline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepInterviewOffline == null) {
        break missingId;
      }

      id = R.id.tv_step_submit_info;
      TextView tvStepSubmitInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepSubmitInfo == null) {
        break missingId;
      }

      id = R.id.tv_step_update_info;
      TextView tvStepUpdateInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStepUpdateInfo == null) {
        break missingId;
      }

      id = R.id.v_line_gray;
      // No cast is needed here because the field is typed View.
      View vLineGray = ViewBindings.findChildViewById(rootView, id);
      if (vLineGray == null) {
        break missingId;
      }

      id = R.id.v_line_one;
      View vLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vLineOne == null) {
        break missingId;
      }

      id = R.id.v_line_two;
      View vLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (vLineTwo == null) {
        break missingId;
      }

      id = R.id.v_title_bar_line;
      View vTitleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still makes bind throw
      // ClassCastException if the given root is not a ConstraintLayout, even when all children
      // were found.
      return new UserActivityJoinLazyClubBinding((ConstraintLayout) rootView, ivPointOne,
          ivPointThree, ivPointTwo, ivSubmitInfoBack, llAgainReview, llFailInterview, llFailReview,
          llInfoError, llNoticeInterview, llPassedInterview, llReviewing, llStepIv, llStepTitle,
          rlTitleBar, tvAgainReview, tvFailInterviewHint, tvFailReviewText, tvFailReviewTitle,
          tvInfoErrorHint, tvInfoErrorTitle, tvJoinInterviewAddress, tvJoinInterviewDate,
          tvJoinModifyInfo, tvJoinToModify, tvJoinToSubmit, tvPrepareInfo, tvPrepareTitle,
          tvStepEmpty, tvStepInterviewOffline, tvStepSubmitInfo, tvStepUpdateInfo, vLineGray,
          vLineOne, vLineTwo, vTitleBarLine);
    }
    // Turns the failed id into its full resource name, of the form package:type/entry, so the
    // message names the view rather than a bare integer. The local may share its name with the
    // block label because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception and no partial binding when any required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
