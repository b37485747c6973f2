/*
 * Gives typed access to the views of the user_activity_modify_personal layout: one button, two
 * description fields, three icon buttons, three image lists and three text views. inflate inflates
 * the layout and passes the root to bind. bind finds each child by ID, casts it to its field type,
 * and only then calls the private constructor. A returned binding therefore has every field set
 * and non-null. The first child that cannot be found stops bind with a NullPointerException naming
 * its resource. The root must be a LinearLayout for the final cast to succeed.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Returned by getRoot. Unlike the other fields it is not looked up; bind casts the root it was
 * given.
 */
public final class UserActivityModifyPersonalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btModifyOrUpdate;

  public final EditText editCasesDescription;

  public final EditText editGrowthDescription;

  public final IconButton iconBtModifyCases;

  public final IconButton iconBtModifyGrowth;

  public final IconButton iconBtNavBack;

  public final RecyclerView recCasesImages;

  public final RecyclerView recGrowthImages;

  public final RecyclerView recPersonImages;

  public final TextView tvCasesWordNumber;

  public final TextView tvGrowthWordNumber;

  public final TextView tvTitle;

  /**
   * Private: reached only from bind, after all twelve child lookups have returned views.
   */
  private UserActivityModifyPersonalBinding(LinearLayout rootView, Button btModifyOrUpdate,
      EditText editCasesDescription, EditText editGrowthDescription, IconButton iconBtModifyCases,
      IconButton iconBtModifyGrowth, IconButton iconBtNavBack, RecyclerView recCasesImages,
      RecyclerView recGrowthImages, RecyclerView recPersonImages, TextView tvCasesWordNumber,
      TextView tvGrowthWordNumber, TextView tvTitle) {
    this.rootView = rootView;
    this.btModifyOrUpdate = btModifyOrUpdate;
    this.editCasesDescription = editCasesDescription;
    this.editGrowthDescription = editGrowthDescription;
    this.iconBtModifyCases = iconBtModifyCases;
    this.iconBtModifyGrowth = iconBtModifyGrowth;
    this.iconBtNavBack = iconBtNavBack;
    this.recCasesImages = recCasesImages;
    this.recGrowthImages = recGrowthImages;
    this.recPersonImages = recPersonImages;
    this.tvCasesWordNumber = tvCasesWordNumber;
    this.tvGrowthWordNumber = tvGrowthWordNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
   * and nothing is attached.
   */
  public static UserActivityModifyPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityModifyPersonalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root rather than the
    // parent, which is what bind needs. The parent still shapes the LayoutParams. Attaching is a
    // separate addView call, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.user_activity_modify_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityModifyPersonalBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any step leaves id holding the last ID tried. The return at the end of the
    // block runs only if no step broke out.
    missingId: {
      id = R.id.bt_modifyOrUpdate;
      Button btModifyOrUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btModifyOrUpdate == null) {
        break missingId;
      }

      id = R.id.edit_cases_description;
      EditText editCasesDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editCasesDescription == null) {
        break missingId;
      }

      id = R.id.edit_growth_description;
      EditText editGrowthDescription = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editGrowthDescription == null) {
        break missingId;
      }

      id = R.id.iconBt_modify_cases;
      IconButton iconBtModifyCases = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtModifyCases == null) {
        break missingId;
      }

      id = R.id.iconBt_modify_growth;
      IconButton iconBtModifyGrowth = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtModifyGrowth == null) {
        break missingId;
      }

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = (IconButton) ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      // Each of the three image lists is cast to RecyclerView. A view of another type under one of
      // these IDs throws ClassCastException, not the missing-view message.
      id = R.id.rec_casesImages;
      RecyclerView recCasesImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recCasesImages == null) {
        break missingId;
      }

      id = R.id.rec_growthImages;
      RecyclerView recGrowthImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recGrowthImages == null) {
        break missingId;
      }

      id = R.id.rec_personImages;
      RecyclerView recPersonImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recPersonImages == null) {
        break missingId;
      }

      id = R.id.tv_cases_wordNumber;
      TextView tvCasesWordNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCasesWordNumber == null) {
        break missingId;
      }

      id = R.id.tv_growth_wordNumber;
      TextView tvGrowthWordNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrowthWordNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // therefore gets through every lookup and then fails on this cast.
      return new UserActivityModifyPersonalBinding((LinearLayout) rootView, btModifyOrUpdate,
          editCasesDescription, editGrowthDescription, iconBtModifyCases, iconBtModifyGrowth,
          iconBtNavBack, recCasesImages, recGrowthImages, recPersonImages, tvCasesWordNumber,
          tvGrowthWordNumber, tvTitle);
    }
    // Example: if rec_growthImages is missing, every earlier lookup through rec_casesImages
    // succeeds and the block breaks with id equal to R.id.rec_growthImages. The message then ends
    // in id/rec_growthImages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
