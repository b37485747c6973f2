/*
 * Binds the views of the user_activity_submit_info_step_two layout to typed final fields, so
 * callers reach each child without doing their own id lookups. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up every required id in a fixed order and builds the object
 * only when all of them resolve. The first id that is not found aborts the whole bind with a
 * NullPointerException naming that id. Once built, the object keeps no state beyond these view
 * references, and the fields never change.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.user_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind. Every field therefore refers to a
 * view that was found under the same root during one bind call.
 */
public final class UserActivitySubmitInfoStepTwoBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot. It is the same
   * object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPersonCase;

  @NonNull
  public final ConstraintLayout clPersonExperience;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPersonCase;

  @NonNull
  public final EditText etPersonExperience;

  @NonNull
  public final EditText etPersonIntro;

  @NonNull
  public final IconButton ivEditPersonCaseTitle;

  @NonNull
  public final IconButton ivEditPersonExperience;

  @NonNull
  public final IconButton ivEditPersonIntro;

  @NonNull
  public final ImageView ivPointOne;

  @NonNull
  public final ImageView ivPointThree;

  @NonNull
  public final ImageView ivPointTwo;

  @NonNull
  public final ImageView ivSubmitInfoTwoBack;

  @NonNull
  public final LinearLayout llStepIv;

  @NonNull
  public final LinearLayout llStepTitle;

  @NonNull
  public final NestedScrollView nsvSubmitPutAwayInfo;

  @NonNull
  public final RecyclerView recAvatar;

  @NonNull
  public final RecyclerView recPersonAppearance;

  @NonNull
  public final RecyclerView recPersonCase;

  @NonNull
  public final RecyclerView recPersonExperience;

  @NonNull
  public final RoundedImageView rivAvatarSample;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvAvatarIntro;

  @NonNull
  public final TextView tvAvatarStar;

  @NonNull
  public final TextView tvAvatarTitle;

  @NonNull
  public final TextView tvBankNameStar;

  @NonNull
  public final TextView tvBankNameTitle;

  @NonNull
  public final TextView tvCardStar;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvLimitInputWord;

  @NonNull
  public final TextView tvNickNameStar;

  @NonNull
  public final TextView tvNickNameTitle;

  @NonNull
  public final TextView tvPersonAppearanceTitle;

  @NonNull
  public final TextView tvPersonCaseLimitInputWord;

  @NonNull
  public final TextView tvPersonCaseTitle;

  @NonNull
  public final TextView tvPersonExperienceLimitInputWord;

  @NonNull
  public final TextView tvPersonExperienceTitle;

  @NonNull
  public final TextView tvPersonIntroStar;

  @NonNull
  public final TextView tvPersonIntroTitle;

  @NonNull
  public final TextView tvSubmitPutAwayInfo;

  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  @NonNull
  public final View vTitleBarLine;

  /**
   * Stores each argument unchanged. The parameter order must match the argument order in bind's
   * final call exactly: many parameters share a type (EditText, TextView, RecyclerView), so a swap
   * would still compile but would put the wrong view in a field.
   */
  private UserActivitySubmitInfoStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPersonCase, @NonNull ConstraintLayout clPersonExperience,
      @NonNull EditText etBankName, @NonNull EditText etCardNum, @NonNull EditText etNickName,
      @NonNull EditText etPersonCase, @NonNull EditText etPersonExperience,
      @NonNull EditText etPersonIntro, @NonNull IconButton ivEditPersonCaseTitle,
      @NonNull IconButton ivEditPersonExperience, @NonNull IconButton ivEditPersonIntro,
      @NonNull ImageView ivPointOne, @NonNull ImageView ivPointThree,
      @NonNull ImageView ivPointTwo, @NonNull ImageView ivSubmitInfoTwoBack,
      @NonNull LinearLayout llStepIv, @NonNull LinearLayout llStepTitle,
      @NonNull NestedScrollView nsvSubmitPutAwayInfo, @NonNull RecyclerView recAvatar,
      @NonNull RecyclerView recPersonAppearance, @NonNull RecyclerView recPersonCase,
      @NonNull RecyclerView recPersonExperience, @NonNull RoundedImageView rivAvatarSample,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvAvatarIntro,
      @NonNull TextView tvAvatarStar, @NonNull TextView tvAvatarTitle,
      @NonNull TextView tvBankNameStar, @NonNull TextView tvBankNameTitle,
      @NonNull TextView tvCardStar, @NonNull TextView tvCardTitle,
      @NonNull TextView tvLimitInputWord, @NonNull TextView tvNickNameStar,
      @NonNull TextView tvNickNameTitle, @NonNull TextView tvPersonAppearanceTitle,
      @NonNull TextView tvPersonCaseLimitInputWord, @NonNull TextView tvPersonCaseTitle,
      @NonNull TextView tvPersonExperienceLimitInputWord,
      @NonNull TextView tvPersonExperienceTitle, @NonNull TextView tvPersonIntroStar,
      @NonNull TextView tvPersonIntroTitle, @NonNull TextView tvSubmitPutAwayInfo,
      @NonNull View vLineOne, @NonNull View vLineTwo, @NonNull View vTitleBarLine) {
    this.rootView = rootView;
    this.clPersonCase = clPersonCase;
    this.clPersonExperience = clPersonExperience;
    this.etBankName = etBankName;
    this.etCardNum = etCardNum;
    this.etNickName = etNickName;
    this.etPersonCase = etPersonCase;
    this.etPersonExperience = etPersonExperience;
    this.etPersonIntro = etPersonIntro;
    this.ivEditPersonCaseTitle = ivEditPersonCaseTitle;
    this.ivEditPersonExperience = ivEditPersonExperience;
    this.ivEditPersonIntro = ivEditPersonIntro;
    this.ivPointOne = ivPointOne;
    this.ivPointThree = ivPointThree;
    this.ivPointTwo = ivPointTwo;
    this.ivSubmitInfoTwoBack = ivSubmitInfoTwoBack;
    this.llStepIv = llStepIv;
    this.llStepTitle = llStepTitle;
    this.nsvSubmitPutAwayInfo = nsvSubmitPutAwayInfo;
    this.recAvatar = recAvatar;
    this.recPersonAppearance = recPersonAppearance;
    this.recPersonCase = recPersonCase;
    this.recPersonExperience = recPersonExperience;
    this.rivAvatarSample = rivAvatarSample;
    this.rlTitleBar = rlTitleBar;
    this.tvAvatarIntro = tvAvatarIntro;
    this.tvAvatarStar = tvAvatarStar;
    this.tvAvatarTitle = tvAvatarTitle;
    this.tvBankNameStar = tvBankNameStar;
    this.tvBankNameTitle = tvBankNameTitle;
    this.tvCardStar = tvCardStar;
    this.tvCardTitle = tvCardTitle;
    this.tvLimitInputWord = tvLimitInputWord;
    this.tvNickNameStar = tvNickNameStar;
    this.tvNickNameTitle = tvNickNameTitle;
    this.tvPersonAppearanceTitle = tvPersonAppearanceTitle;
    this.tvPersonCaseLimitInputWord = tvPersonCaseLimitInputWord;
    this.tvPersonCaseTitle = tvPersonCaseTitle;
    this.tvPersonExperienceLimitInputWord = tvPersonExperienceLimitInputWord;
    this.tvPersonExperienceTitle = tvPersonExperienceTitle;
    this.tvPersonIntroStar = tvPersonIntroStar;
    this.tvPersonIntroTitle = tvPersonIntroTitle;
    this.tvSubmitPutAwayInfo = tvSubmitPutAwayInfo;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
    this.vTitleBarLine = vTitleBarLine;
  }

  /**
   * Implements ViewBinding by returning the root passed to bind, typed as ConstraintLayout rather
   * than plain View so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore gets no layout params from a
   * parent, and the caller decides where to place it.
   */
  @NonNull
  public static UserActivitySubmitInfoStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the parent.addView call below throws a NullPointerException after the layout has
   * already been inflated.
   */
  @NonNull
  public static UserActivitySubmitInfoStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because inflating with true would return parent instead of the layout's
    // own root. A non-null parent still supplies layout params for the root, and attaching is done
    // by hand below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.user_activity_submit_info_step_two, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params the inflater generated
      // from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in the fixed order below and stops at the first one that is not
   * found. When several are missing, only the first in this order is reported: if both
   * et_bank_name and tv_card_title are absent, the message names et_bank_name.
   */
  @NonNull
  public static UserActivitySubmitInfoStepTwoBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    // The labeled block replaces a deep chain of nested ifs. Each null check breaks out of it,
    // skipping the return, while a full pass returns from inside the block and never reaches the
    // throw after it.
    missingId: {
      id = R.id.cl_person_case;
      // findChildViewById hands back the match as the requested type through an unchecked generic
      // cast. A view with a matching id but a different class therefore fails here with a
      // ClassCastException, not with the missing-id error.
      ConstraintLayout clPersonCase = ViewBindings.findChildViewById(rootView, id);
      if (clPersonCase == null) {
        break missingId;
      }

      id = R.id.cl_person_experience;
      ConstraintLayout clPersonExperience = ViewBindings.findChildViewById(rootView, id);
      if (clPersonExperience == null) {
        break missingId;
      }

      id = R.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = R.id.et_card_num;
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.et_person_case;
      EditText etPersonCase = ViewBindings.findChildViewById(rootView, id);
      if (etPersonCase == null) {
        break missingId;
      }

      id = R.id.et_person_experience;
      EditText etPersonExperience = ViewBindings.findChildViewById(rootView, id);
      if (etPersonExperience == null) {
        break missingId;
      }

      id = R.id.et_person_intro;
      EditText etPersonIntro = ViewBindings.findChildViewById(rootView, id);
      if (etPersonIntro == null) {
        break missingId;
      }

      // IconButton is a project widget type; the lookup only needs it to be a View subclass, and a
      // null result is handled the same way as for platform views.
      id = R.id.iv_edit_person_case_title;
      IconButton ivEditPersonCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPersonCaseTitle == null) {
        break missingId;
      }

      id = R.id.iv_edit_person_experience;
      IconButton ivEditPersonExperience = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPersonExperience == null) {
        break missingId;
      }

      id = R.id.iv_edit_person_intro;
      IconButton ivEditPersonIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPersonIntro == null) {
        break missingId;
      }

      id = R.id.iv_point_one;
      ImageView ivPointOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPointOne == null) {
        break missingId;
      }

      id = R.id.iv_point_three;
      ImageView ivPointThree = ViewBindings.findChildViewById(rootView, id);
      if (ivPointThree == null) {
        break missingId;
      }

      id = R.id.iv_point_two;
      ImageView ivPointTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPointTwo == null) {
        break missingId;
      }

      id = R.id.iv_submit_info_two_back;
      ImageView ivSubmitInfoTwoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmitInfoTwoBack == null) {
        break missingId;
      }

      id = R.id.ll_step_iv;
      LinearLayout llStepIv = ViewBindings.findChildViewById(rootView, id);
      if (llStepIv == null) {
        break missingId;
      }

      id = R.id.ll_step_title;
      LinearLayout llStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (llStepTitle == null) {
        break missingId;
      }

      id = R.id.nsv_submit_put_away_info;
      NestedScrollView nsvSubmitPutAwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (nsvSubmitPutAwayInfo == null) {
        break missingId;
      }

      id = R.id.rec_avatar;
      RecyclerView recAvatar = ViewBindings.findChildViewById(rootView, id);
      if (recAvatar == null) {
        break missingId;
      }

      id = R.id.rec_person_appearance;
      RecyclerView recPersonAppearance = ViewBindings.findChildViewById(rootView, id);
      if (recPersonAppearance == null) {
        break missingId;
      }

      id = R.id.rec_person_case;
      RecyclerView recPersonCase = ViewBindings.findChildViewById(rootView, id);
      if (recPersonCase == null) {
        break missingId;
      }

      id = R.id.rec_person_experience;
      RecyclerView recPersonExperience = ViewBindings.findChildViewById(rootView, id);
      if (recPersonExperience == null) {
        break missingId;
      }

      // RoundedImageView comes from a third-party library and is looked up exactly like the
      // platform views. A layout that declares a plain ImageView with this id would fail at this
      // assignment.
      id = R.id.riv_avatar_sample;
      RoundedImageView rivAvatarSample = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatarSample == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_intro;
      TextView tvAvatarIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarIntro == null) {
        break missingId;
      }

      id = R.id.tv_avatar_star;
      TextView tvAvatarStar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarStar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_title;
      TextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_star;
      TextView tvBankNameStar = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameStar == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_title;
      TextView tvBankNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_star;
      TextView tvCardStar = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStar == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit_input_word;
      TextView tvLimitInputWord = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitInputWord == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_star;
      TextView tvNickNameStar = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameStar == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_title;
      TextView tvNickNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_appearance_title;
      TextView tvPersonAppearanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonAppearanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_case_limit_input_word;
      TextView tvPersonCaseLimitInputWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCaseLimitInputWord == null) {
        break missingId;
      }

      id = R.id.tv_person_case_title;
      TextView tvPersonCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCaseTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_experience_limit_input_word;
      TextView tvPersonExperienceLimitInputWord = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonExperienceLimitInputWord == null) {
        break missingId;
      }

      id = R.id.tv_person_experience_title;
      TextView tvPersonExperienceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonExperienceTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_intro_star;
      TextView tvPersonIntroStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonIntroStar == null) {
        break missingId;
      }

      id = R.id.tv_person_intro_title;
      TextView tvPersonIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_put_away_info;
      TextView tvSubmitPutAwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPutAwayInfo == null) {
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

      // Reached only when every lookup above returned a view. The cast requires the layout's root
      // element to be a ConstraintLayout; otherwise it throws ClassCastException instead of the
      // missing-id error.
      return new UserActivitySubmitInfoStepTwoBinding((ConstraintLayout) rootView, clPersonCase,
          clPersonExperience, etBankName, etCardNum, etNickName, etPersonCase, etPersonExperience,
          etPersonIntro, ivEditPersonCaseTitle, ivEditPersonExperience, ivEditPersonIntro,
          ivPointOne, ivPointThree, ivPointTwo, ivSubmitInfoTwoBack, llStepIv, llStepTitle,
          nsvSubmitPutAwayInfo, recAvatar, recPersonAppearance, recPersonCase, recPersonExperience,
          rivAvatarSample, rlTitleBar, tvAvatarIntro, tvAvatarStar, tvAvatarTitle, tvBankNameStar,
          tvBankNameTitle, tvCardStar, tvCardTitle, tvLimitInputWord, tvNickNameStar,
          tvNickNameTitle, tvPersonAppearanceTitle, tvPersonCaseLimitInputWord, tvPersonCaseTitle,
          tvPersonExperienceLimitInputWord, tvPersonExperienceTitle, tvPersonIntroStar,
          tvPersonIntroTitle, tvSubmitPutAwayInfo, vLineOne, vLineTwo, vTitleBarLine);
    }
    // id still holds the lookup that failed. getResourceName turns that number into its
    // package:type/name string, so the message shows a readable name such as tv_card_title rather
    // than an integer. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object with null fields. The local
    // name missingId does not clash with the block label, because Java keeps labels and variables
    // in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
