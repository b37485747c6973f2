/*
 * Binds the user_activity_feedback layout: contact and description inputs, an add-picture button,
 * two radio buttons in a radio group, a picture RecyclerView and a submit text. inflate builds the
 * tree and hands it to bind. bind resolves each child by id and returns a binding only when all
 * are found, otherwise throwing with the missing id's name. One field, llSuggestion, is not a
 * looked-up child but the root itself, so it shares the object that getRoot returns.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserActivityFeedbackBinding implements ViewBinding {
  /**
   * The root view
   */
  private final LinearLayout rootView;

  public final EditText etContactWay;

  public final EditText etQuestionDescription;

  public final IconButton ibAddPicture;

  /**
   * Holds the same LinearLayout instance as rootView, so changes made through either field affect
   * the same view.
   */
  public final LinearLayout llSuggestion;

  public final RadioButton rbSoftSystem;

  public final RadioButton rbStudioService;

  public final RadioGroup rgSuggestionItem;

  public final RecyclerView rvChoosePics;

  public final TextView tvSubmit;

  private UserActivityFeedbackBinding(LinearLayout rootView, EditText etContactWay,
      EditText etQuestionDescription, IconButton ibAddPicture, LinearLayout llSuggestion,
      RadioButton rbSoftSystem, RadioButton rbStudioService, RadioGroup rgSuggestionItem,
      RecyclerView rvChoosePics, TextView tvSubmit) {
    this.rootView = rootView;
    this.etContactWay = etContactWay;
    this.etQuestionDescription = etQuestionDescription;
    this.ibAddPicture = ibAddPicture;
    this.llSuggestion = llSuggestion;
    this.rbSoftSystem = rbSoftSystem;
    this.rbStudioService = rbStudioService;
    this.rgSuggestionItem = rgSuggestionItem;
    this.rvChoosePics = rvChoosePics;
    this.tvSubmit = tvSubmit;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static UserActivityFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null and only influences layout params; when true,
   * it must be non-null because addView is called on it after inflation.
   */
  public static UserActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; bind then runs on this detached tree, which is why lookups work whether
    // or not the parent add happened.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityFeedbackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_contact_way;
      EditText etContactWay = ViewBindings.findChildViewById(rootView, id);
      if (etContactWay == null) {
        break missingId;
      }

      id = R.id.et_question_description;
      EditText etQuestionDescription = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionDescription == null) {
        break missingId;
      }

      id = R.id.ib_add_picture;
      IconButton ibAddPicture = ViewBindings.findChildViewById(rootView, id);
      if (ibAddPicture == null) {
        break missingId;
      }

      // No lookup here: the root view carries this id, so it is taken directly by casting. A cast
      // rather than a search also means this step can never break out of the block, and id keeps
      // the previous lookup's value.
      LinearLayout llSuggestion = (LinearLayout) rootView;

      id = R.id.rb_soft_system;
      RadioButton rbSoftSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbSoftSystem == null) {
        break missingId;
      }

      id = R.id.rb_studio_service;
      RadioButton rbStudioService = ViewBindings.findChildViewById(rootView, id);
      if (rbStudioService == null) {
        break missingId;
      }

      id = R.id.rg_suggestion_item;
      RadioGroup rgSuggestionItem = ViewBindings.findChildViewById(rootView, id);
      if (rgSuggestionItem == null) {
        break missingId;
      }

      id = R.id.rv_choose_pics;
      RecyclerView rvChoosePics = ViewBindings.findChildViewById(rootView, id);
      if (rvChoosePics == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // All eight looked-up children were found and the root cast above already succeeded, so this
      // cast of the same object cannot fail here.
      return new UserActivityFeedbackBinding((LinearLayout) rootView, etContactWay,
          etQuestionDescription, ibAddPicture, llSuggestion, rbSoftSystem, rbStudioService,
          rgSuggestionItem, rvChoosePics, tvSubmit);
    }
    // Only the lookup steps can reach this point, so id always names one of the eight children,
    // never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
