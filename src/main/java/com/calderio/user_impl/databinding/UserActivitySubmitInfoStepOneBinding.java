/*
 * Connects one inflated screen layout to typed Java fields so callers can reach its views without
 * their own lookups. Either inflate overload inflates R.layout.user_activity_submit_info_step_one
 * and passes the result to bind, which is also the entry point when a view tree already exists.
 * bind looks up 28 descendants by resource id, casts each to its declared type, and hands them to
 * the private constructor together with the root. The first id that cannot be found stops the
 * process with a NullPointerException that names that id, so no binding is ever built with some
 * views unset.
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

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, and the fields never change
 * after that, so each field points at the same view for the life of the binding.
 */
public final class UserActivitySubmitInfoStepOneBinding implements ViewBinding {
  /**
   * This is the same object as clSubmitInfoStepOne, since bind passes the root cast to
   * ConstraintLayout into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once built, because bind checks each lookup for null
   * before it calls the constructor.
   */
  @NonNull
  public final ConstraintLayout clChooseCity;

  @NonNull
  public final ConstraintLayout clChooseCoachType;

  @NonNull
  public final ConstraintLayout clSubmitInfoStepOne;

  @NonNull
  public final EditText etInputIdNum;

  @NonNull
  public final EditText etInputName;

  @NonNull
  public final ImageView ivChooseCityNext;

  @NonNull
  public final ImageView ivChooseCoachTypeNext;

  @NonNull
  public final ImageView ivPointOne;

  @NonNull
  public final ImageView ivPointThree;

  @NonNull
  public final ImageView ivPointTwo;

  @NonNull
  public final ImageView ivSubmitInfoBack;

  @NonNull
  public final LinearLayout llStepIv;

  @NonNull
  public final LinearLayout llStepTitle;

  @NonNull
  public final NestedScrollView nsvSubmitInfo;

  @NonNull
  public final RecyclerView recCasesImages;

  @NonNull
  public final RecyclerView recIdCardBehind;

  @NonNull
  public final RecyclerView recIdCardFront;

  @NonNull
  public final RecyclerView recIdCardHoldOn;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvChooseCity;

  @NonNull
  public final TextView tvChooseCityTitle;

  @NonNull
  public final TextView tvChooseCoachType;

  @NonNull
  public final TextView tvChooseCoachTypeTitle;

  @NonNull
  public final TextView tvInputIdNumTitle;

  @NonNull
  public final TextView tvInputNameTitle;

  @NonNull
  public final TextView tvSubmitInfo;

  /**
   * This is typed as a plain View, so bind assigns the lookup result without a cast and any view
   * class found under that id is accepted.
   */
  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineTwo;

  @NonNull
  public final View vTitleBarLine;

  /**
   * The constructor stores its arguments without checking them, so it relies on bind having
   * already rejected any null lookup.
   */
  private UserActivitySubmitInfoStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChooseCity, @NonNull ConstraintLayout clChooseCoachType,
      @NonNull ConstraintLayout clSubmitInfoStepOne, @NonNull EditText etInputIdNum,
      @NonNull EditText etInputName, @NonNull ImageView ivChooseCityNext,
      @NonNull ImageView ivChooseCoachTypeNext, @NonNull ImageView ivPointOne,
      @NonNull ImageView ivPointThree, @NonNull ImageView ivPointTwo,
      @NonNull ImageView ivSubmitInfoBack, @NonNull LinearLayout llStepIv,
      @NonNull LinearLayout llStepTitle, @NonNull NestedScrollView nsvSubmitInfo,
      @NonNull RecyclerView recCasesImages, @NonNull RecyclerView recIdCardBehind,
      @NonNull RecyclerView recIdCardFront, @NonNull RecyclerView recIdCardHoldOn,
      @NonNull RelativeLayout rlTitleBar, @NonNull TextView tvChooseCity,
      @NonNull TextView tvChooseCityTitle, @NonNull TextView tvChooseCoachType,
      @NonNull TextView tvChooseCoachTypeTitle, @NonNull TextView tvInputIdNumTitle,
      @NonNull TextView tvInputNameTitle, @NonNull TextView tvSubmitInfo, @NonNull View vLineOne,
      @NonNull View vLineTwo, @NonNull View vTitleBarLine) {
    this.rootView = rootView;
    this.clChooseCity = clChooseCity;
    this.clChooseCoachType = clChooseCoachType;
    this.clSubmitInfoStepOne = clSubmitInfoStepOne;
    this.etInputIdNum = etInputIdNum;
    this.etInputName = etInputName;
    this.ivChooseCityNext = ivChooseCityNext;
    this.ivChooseCoachTypeNext = ivChooseCoachTypeNext;
    this.ivPointOne = ivPointOne;
    this.ivPointThree = ivPointThree;
    this.ivPointTwo = ivPointTwo;
    this.ivSubmitInfoBack = ivSubmitInfoBack;
    this.llStepIv = llStepIv;
    this.llStepTitle = llStepTitle;
    this.nsvSubmitInfo = nsvSubmitInfo;
    this.recCasesImages = recCasesImages;
    this.recIdCardBehind = recIdCardBehind;
    this.recIdCardFront = recIdCardFront;
    this.recIdCardHoldOn = recIdCardHoldOn;
    this.rlTitleBar = rlTitleBar;
    this.tvChooseCity = tvChooseCity;
    this.tvChooseCityTitle = tvChooseCityTitle;
    this.tvChooseCoachType = tvChooseCoachType;
    this.tvChooseCoachTypeTitle = tvChooseCoachTypeTitle;
    this.tvInputIdNumTitle = tvInputIdNumTitle;
    this.tvInputNameTitle = tvInputNameTitle;
    this.tvSubmitInfo = tvSubmitInfo;
    this.vLineOne = vLineOne;
    this.vLineTwo = vLineTwo;
    this.vTitleBarLine = vTitleBarLine;
  }

  /**
   * This narrows the return type of ViewBinding.getRoot to ConstraintLayout and returns the exact
   * view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes a null parent and false, so the inflated tree is left detached and no parent
   * layout params are created for its root.
   */
  @NonNull
  public static UserActivitySubmitInfoStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitySubmitInfoStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching, so that inflate returns the
    // layout's own root and not the parent, which bind needs as its argument; the parent still
    // supplies layout params here.
    View root = inflater.inflate(R.layout.user_activity_submit_info_step_one, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, but it searches only the inflated tree, so attaching does not
    // change which views it finds.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast that sets clSubmitInfoStepOne throws
   * ClassCastException; that cast runs only after the first two lookups succeed, so a missing
   * cl_choose_city or cl_choose_coach_type is reported first.
   */
  @NonNull
  public static UserActivitySubmitInfoStepOneBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up, so after a break it identifies the view that
    // was not found.
    int id;
    // Any break out of this labeled block skips the constructor call and goes straight to the
    // error path below the block.
    missingId: {
      id = R.id.cl_choose_city;
      // findChildViewById searches the descendants of rootView; if a view exists under the id but
      // has another class, the cast throws ClassCastException instead of taking the missing-id
      // path.
      ConstraintLayout clChooseCity = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChooseCity == null) {
        break missingId;
      }

      id = R.id.cl_choose_coach_type;
      ConstraintLayout clChooseCoachType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clChooseCoachType == null) {
        break missingId;
      }

      // The root itself is this field, so it needs no lookup and no null check.
      ConstraintLayout clSubmitInfoStepOne = (ConstraintLayout) rootView;

      // Lookups run in alphabetical order of the field names; if several views are missing, only
      // the first in that order is reported.
      id = R.id.et_input_id_num;
      EditText etInputIdNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputIdNum == null) {
        break missingId;
      }

      id = R.id.et_input_name;
      EditText etInputName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputName == null) {
        break missingId;
      }

      id = R.id.iv_choose_city_next;
      ImageView ivChooseCityNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCityNext == null) {
        break missingId;
      }

      id = R.id.iv_choose_coach_type_next;
      ImageView ivChooseCoachTypeNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChooseCoachTypeNext == null) {
        break missingId;
      }

      id = R.id.iv_point_one;
      ImageView ivPointOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPointOne == null) {
        break missingId;
      }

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

      id = R.id.nsv_submit_info;
      NestedScrollView nsvSubmitInfo = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvSubmitInfo == null) {
        break missingId;
      }

      // The field name is camel-cased from the id, but the lookup uses the id as declared, with
      // its mixed casing, so renaming the id in the layout means changing this reference.
      id = R.id.rec_casesImages;
      RecyclerView recCasesImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recCasesImages == null) {
        break missingId;
      }

      id = R.id.rec_idCard_behind;
      RecyclerView recIdCardBehind = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recIdCardBehind == null) {
        break missingId;
      }

      id = R.id.rec_idCard_front;
      RecyclerView recIdCardFront = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recIdCardFront == null) {
        break missingId;
      }

      id = R.id.rec_idCard_hold_on;
      RecyclerView recIdCardHoldOn = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recIdCardHoldOn == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_city;
      TextView tvChooseCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tv_choose_city_title;
      TextView tvChooseCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_choose_coach_type;
      TextView tvChooseCoachType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCoachType == null) {
        break missingId;
      }

      id = R.id.tv_choose_coach_type_title;
      TextView tvChooseCoachTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCoachTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_id_num_title;
      TextView tvInputIdNumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputIdNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_name_title;
      TextView tvInputNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_info;
      TextView tvSubmitInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitInfo == null) {
        break missingId;
      }

      id = R.id.v_line_one;
      // No cast is applied here, matching the plain View field type.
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

      // This is reached only when all 28 lookups returned non-null; rootView is cast again here
      // and passed as both the root and clSubmitInfoStepOne.
      return new UserActivitySubmitInfoStepOneBinding((ConstraintLayout) rootView, clChooseCity,
          clChooseCoachType, clSubmitInfoStepOne, etInputIdNum, etInputName, ivChooseCityNext,
          ivChooseCoachTypeNext, ivPointOne, ivPointThree, ivPointTwo, ivSubmitInfoBack, llStepIv,
          llStepTitle, nsvSubmitInfo, recCasesImages, recIdCardBehind, recIdCardFront,
          recIdCardHoldOn, rlTitleBar, tvChooseCity, tvChooseCityTitle, tvChooseCoachType,
          tvChooseCoachTypeTitle, tvInputIdNumTitle, tvInputNameTitle, tvSubmitInfo, vLineOne,
          vLineTwo, vTitleBarLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if
    // tv_submit_info were absent, the name ends in id/tv_submit_info. This local variable does not
    // clash with the block label of the same name, because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes from bind and so also from both inflate overloads; a caller that
    // attached the view to its parent still gets this exception after that attach.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
