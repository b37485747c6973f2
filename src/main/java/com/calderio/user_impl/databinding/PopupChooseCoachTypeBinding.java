/*
 * Binds the popup_choose_coach_type layout, a ConstraintLayout root with an ImageView, a
 * LinearLayout and a RecyclerView, to typed fields. inflate creates the view tree and passes its
 * root to bind. bind resolves the three children in order and returns a binding only when none is
 * missing. The fields are final, so one binding always refers to the same view instances.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupChooseCoachTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rvChooseCoachType;

  /**
   * Takes the views already checked by bind; it is private so no partial binding can exist.
   */
  private PopupChooseCoachTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPopupClose, @NonNull LinearLayout llTitleLayout,
      @NonNull RecyclerView rvChooseCoachType) {
    this.rootView = rootView;
    this.ivPopupClose = ivPopupClose;
    this.llTitleLayout = llTitleLayout;
    this.rvChooseCoachType = rvChooseCoachType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseCoachTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseCoachTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. The root is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_choose_coach_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseCoachTypeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order iv_popup_close, ll_title_layout, rv_choose_coach_type. A break
    // leaves id at the first one found null, and the code after the block turns that id into its
    // resource name.
    missingId: {
      id = R.id.iv_popup_close;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_choose_coach_type;
      RecyclerView rvChooseCoachType = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseCoachType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and getRoot relies on that type.
      return new PopupChooseCoachTypeBinding((ConstraintLayout) rootView, ivPopupClose,
          llTitleLayout, rvChooseCoachType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
