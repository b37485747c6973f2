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

import unnamed.a92;
import unnamed.b92;

public final class UserActivityModifyPersonalBinding implements a92 {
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

  public static UserActivityModifyPersonalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserActivityModifyPersonalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_modify_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserActivityModifyPersonalBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bt_modifyOrUpdate;
      Button btModifyOrUpdate = (Button) b92.a(rootView, id);
      if (btModifyOrUpdate == null) {
        break missingId;
      }

      id = R.id.edit_cases_description;
      EditText editCasesDescription = (EditText) b92.a(rootView, id);
      if (editCasesDescription == null) {
        break missingId;
      }

      id = R.id.edit_growth_description;
      EditText editGrowthDescription = (EditText) b92.a(rootView, id);
      if (editGrowthDescription == null) {
        break missingId;
      }

      id = R.id.iconBt_modify_cases;
      IconButton iconBtModifyCases = (IconButton) b92.a(rootView, id);
      if (iconBtModifyCases == null) {
        break missingId;
      }

      id = R.id.iconBt_modify_growth;
      IconButton iconBtModifyGrowth = (IconButton) b92.a(rootView, id);
      if (iconBtModifyGrowth == null) {
        break missingId;
      }

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = (IconButton) b92.a(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.rec_casesImages;
      RecyclerView recCasesImages = (RecyclerView) b92.a(rootView, id);
      if (recCasesImages == null) {
        break missingId;
      }

      id = R.id.rec_growthImages;
      RecyclerView recGrowthImages = (RecyclerView) b92.a(rootView, id);
      if (recGrowthImages == null) {
        break missingId;
      }

      id = R.id.rec_personImages;
      RecyclerView recPersonImages = (RecyclerView) b92.a(rootView, id);
      if (recPersonImages == null) {
        break missingId;
      }

      id = R.id.tv_cases_wordNumber;
      TextView tvCasesWordNumber = (TextView) b92.a(rootView, id);
      if (tvCasesWordNumber == null) {
        break missingId;
      }

      id = R.id.tv_growth_wordNumber;
      TextView tvGrowthWordNumber = (TextView) b92.a(rootView, id);
      if (tvGrowthWordNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) b92.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserActivityModifyPersonalBinding((LinearLayout) rootView, btModifyOrUpdate,
          editCasesDescription, editGrowthDescription, iconBtModifyCases, iconBtModifyGrowth,
          iconBtNavBack, recCasesImages, recGrowthImages, recPersonImages, tvCasesWordNumber,
          tvGrowthWordNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
