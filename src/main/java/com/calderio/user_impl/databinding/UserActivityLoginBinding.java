/*
 * Gives typed access to the views of the user_activity_login layout. These include input fields,
 * the password toggle and agreement icons, rule links, a title bar and a bare spacer view. inflate
 * inflates the layout and passes its root to bind, which finds each child by ID and only then
 * builds the binding through the private constructor. Every public field is final and non-null
 * after a successful bind. A missing child stops the whole bind with a NullPointerException naming
 * the resource, and no partial binding is returned. The root must be a ConstraintLayout, because
 * bind casts it without a lookup.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind also stores this same object in clUserLogin.
   */
  private final ConstraintLayout rootView;

  /**
   * Points at the root itself, not at a child found by ID. It and getRoot() return the same
   * instance.
   */
  public final ConstraintLayout clUserLogin;

  public final ConstraintLayout ctlObtain;

  public final ConstraintLayout ctlPassword;

  public final EditText etInputMobile;

  public final EditText etInputPassword;

  public final EditText etInputVerifyCode;

  public final ImageView ivAgreeProtocol;

  public final ImageView ivLoginBack;

  public final ImageView ivShowHidePassword;

  public final LinearLayout llForgetPassword;

  public final LinearLayout llUserRules;

  public final LinearLayout llUserRulesTip;

  public final RelativeLayout titleBar;

  public final TextView tvAuthPrivacyRule;

  public final TextView tvAuthUserRule;

  public final TextView tvGetVerifyCode;

  public final TextView tvLoginPassword;

  public final TextView tvLoginTip;

  public final TextView tvLoginTitle;

  public final TextView tvToBind;

  public final TextView tvUnLoginModel;

  /**
   * Typed as a plain View because bind stores it without a cast. Any view type with that ID
   * satisfies the lookup.
   */
  public final View viewEmpty14;

  /**
   * Private: instances come only from bind, which passes the root twice, once as rootView and once
   * as clUserLogin.
   */
  private UserActivityLoginBinding(ConstraintLayout rootView, ConstraintLayout clUserLogin,
      ConstraintLayout ctlObtain, ConstraintLayout ctlPassword, EditText etInputMobile,
      EditText etInputPassword, EditText etInputVerifyCode, ImageView ivAgreeProtocol,
      ImageView ivLoginBack, ImageView ivShowHidePassword, LinearLayout llForgetPassword,
      LinearLayout llUserRules, LinearLayout llUserRulesTip, RelativeLayout titleBar,
      TextView tvAuthPrivacyRule, TextView tvAuthUserRule, TextView tvGetVerifyCode,
      TextView tvLoginPassword, TextView tvLoginTip, TextView tvLoginTitle, TextView tvToBind,
      TextView tvUnLoginModel, View viewEmpty14) {
    this.rootView = rootView;
    this.clUserLogin = clUserLogin;
    this.ctlObtain = ctlObtain;
    this.ctlPassword = ctlPassword;
    this.etInputMobile = etInputMobile;
    this.etInputPassword = etInputPassword;
    this.etInputVerifyCode = etInputVerifyCode;
    this.ivAgreeProtocol = ivAgreeProtocol;
    this.ivLoginBack = ivLoginBack;
    this.ivShowHidePassword = ivShowHidePassword;
    this.llForgetPassword = llForgetPassword;
    this.llUserRules = llUserRules;
    this.llUserRulesTip = llUserRulesTip;
    this.titleBar = titleBar;
    this.tvAuthPrivacyRule = tvAuthPrivacyRule;
    this.tvAuthUserRule = tvAuthUserRule;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvLoginPassword = tvLoginPassword;
    this.tvLoginTip = tvLoginTip;
    this.tvLoginTitle = tvLoginTitle;
    this.tvToBind = tvToBind;
    this.tvUnLoginModel = tvUnLoginModel;
    this.viewEmpty14 = viewEmpty14;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and without attaching. The root's layout_ attributes get
   * no parent-derived LayoutParams in this case.
   */
  public static UserActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to create suitable LayoutParams. attachToRoot is kept false so that
    // the returned view is always the layout root that bind expects. If it were true, the inflater
    // would return the parent instead. Attaching happens separately below, and a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.user_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityLoginBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id still set. The
    // single return inside the block is reached only when every lookup succeeds.
    missingId: {
      // Not a lookup: the root is cast directly. A root of another type fails with
      // ClassCastException before any ID is checked. Since no ID lookup happens, id is not
      // assigned until the next step.
      ConstraintLayout clUserLogin = (ConstraintLayout) rootView;

      // Lookups run in the same order as the fields are declared. That order decides which ID is
      // reported when several views are missing at once.
      id = R.id.ctl_obtain;
      ConstraintLayout ctlObtain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlObtain == null) {
        break missingId;
      }

      id = R.id.ctl_password;
      ConstraintLayout ctlPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctlPassword == null) {
        break missingId;
      }

      id = R.id.et_input_mobile;
      EditText etInputMobile = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputMobile == null) {
        break missingId;
      }

      id = R.id.et_input_password;
      EditText etInputPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_verify_code;
      EditText etInputVerifyCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_agree_protocol;
      ImageView ivAgreeProtocol = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.iv_login_back;
      ImageView ivLoginBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBack == null) {
        break missingId;
      }

      id = R.id.iv_show_hide_password;
      ImageView ivShowHidePassword = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShowHidePassword == null) {
        break missingId;
      }

      id = R.id.ll_forget_password;
      LinearLayout llForgetPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llForgetPassword == null) {
        break missingId;
      }

      id = R.id.ll_user_rules;
      LinearLayout llUserRules = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserRules == null) {
        break missingId;
      }

      id = R.id.ll_user_rules_tip;
      LinearLayout llUserRulesTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUserRulesTip == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_auth_privacy_rule;
      TextView tvAuthPrivacyRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthPrivacyRule == null) {
        break missingId;
      }

      id = R.id.tv_auth_user_rule;
      TextView tvAuthUserRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthUserRule == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_login_password;
      TextView tvLoginPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_login_title;
      TextView tvLoginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_bind;
      TextView tvToBind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToBind == null) {
        break missingId;
      }

      id = R.id.tv_un_login_model;
      TextView tvUnLoginModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnLoginModel == null) {
        break missingId;
      }

      id = R.id.view_empty14;
      // No cast here, unlike the other lookups, so this step can fail only by returning null.
      View viewEmpty14 = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty14 == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null. The root is cast again for the
      // rootView parameter.
      return new UserActivityLoginBinding((ConstraintLayout) rootView, clUserLogin, ctlObtain,
          ctlPassword, etInputMobile, etInputPassword, etInputVerifyCode, ivAgreeProtocol,
          ivLoginBack, ivShowHidePassword, llForgetPassword, llUserRules, llUserRulesTip, titleBar,
          tvAuthPrivacyRule, tvAuthUserRule, tvGetVerifyCode, tvLoginPassword, tvLoginTip,
          tvLoginTitle, tvToBind, tvUnLoginModel, viewEmpty14);
    }
    // Example: if tv_login_tip and tv_to_bind are both absent, tv_login_tip is tried first and the
    // block breaks there. The message therefore names only the resource ending in id/tv_login_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
