/*
 * Binds the popup_choose_city_or_coach_type layout, a ConstraintLayout root holding a single
 * RecyclerView, to a typed field. Either inflate method inflates the layout and hands the root to
 * bind, which either returns a binding with the RecyclerView or throws.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.user_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupChooseCityOrCoachTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChooseCityOrCoachType;

  /**
   * Private; bind is the only caller, and it calls only after confirming the RecyclerView is
   * present.
   */
  private PopupChooseCityOrCoachTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChooseCityOrCoachType) {
    this.rootView = rootView;
    this.rvChooseCityOrCoachType = rvChooseCityOrCoachType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChooseCityOrCoachTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChooseCityOrCoachTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built from it without attaching the root. A
    // true attachToParent then adds the root, which needs parent non-null.
    View root = inflater.inflate(R.layout.popup_choose_city_or_coach_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChooseCityOrCoachTypeBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the break can only leave rv_choose_city_or_coach_type in id, so that is the
    // only name the exception can report.
    missingId: {
      id = R.id.rv_choose_city_or_coach_type;
      RecyclerView rvChooseCityOrCoachType = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseCityOrCoachType == null) {
        break missingId;
      }

      return new PopupChooseCityOrCoachTypeBinding((ConstraintLayout) rootView,
          rvChooseCityOrCoachType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
