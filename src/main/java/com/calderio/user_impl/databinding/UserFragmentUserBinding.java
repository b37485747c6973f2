/*
 * Gives typed access to the user_fragment_user layout, a ScrollView root with eleven required
 * children: one Button, one ScaleRatingBar, one RoundedImageView, two RecyclerViews and six
 * TextViews. inflate builds the tree and passes it to bind. bind resolves the ids one at a time in
 * field order and stops at the first absent one. The constructor runs only after all eleven are
 * found, so a binding never holds a partial set, and callers read each field directly.
 */
package com.calderio.user_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.user_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserFragmentUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btModifyUserInfo;

  @NonNull
  public final ScaleRatingBar ratingFire;

  @NonNull
  public final RoundedImageView rivCoachAvatar;

  /**
   * Both lists are RecyclerViews and differ only by id, rv_other_list versus rv_work_list; if the
   * layout swapped those ids, bind would still succeed and the two fields would be exchanged.
   */
  @NonNull
  public final RecyclerView rvOtherList;

  @NonNull
  public final RecyclerView rvWorkList;

  @NonNull
  public final TextView tvApplyCoach;

  @NonNull
  public final TextView tvCoachIntroduce;

  @NonNull
  public final TextView tvLinkIntroduce;

  /**
   * The two tab TextViews follow the same rule: tv_other_tab and tv_work_tab are told apart by id
   * alone.
   */
  @NonNull
  public final TextView tvOtherTab;

  @NonNull
  public final TextView tvUserNickname;

  @NonNull
  public final TextView tvWorkTab;

  private UserFragmentUserBinding(@NonNull ScrollView rootView, @NonNull Button btModifyUserInfo,
      @NonNull ScaleRatingBar ratingFire, @NonNull RoundedImageView rivCoachAvatar,
      @NonNull RecyclerView rvOtherList, @NonNull RecyclerView rvWorkList,
      @NonNull TextView tvApplyCoach, @NonNull TextView tvCoachIntroduce,
      @NonNull TextView tvLinkIntroduce, @NonNull TextView tvOtherTab,
      @NonNull TextView tvUserNickname, @NonNull TextView tvWorkTab) {
    this.rootView = rootView;
    this.btModifyUserInfo = btModifyUserInfo;
    this.ratingFire = ratingFire;
    this.rivCoachAvatar = rivCoachAvatar;
    this.rvOtherList = rvOtherList;
    this.rvWorkList = rvWorkList;
    this.tvApplyCoach = tvApplyCoach;
    this.tvCoachIntroduce = tvCoachIntroduce;
    this.tvLinkIntroduce = tvLinkIntroduce;
    this.tvOtherTab = tvOtherTab;
    this.tvUserNickname = tvUserNickname;
    this.tvWorkTab = tvWorkTab;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root has no container-supplied layout parameters
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate always returns the layout's own ScrollView,
    // which bind needs; a given parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.user_fragment_user, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentUserBinding bind(@NonNull View rootView) {
    // The first required child view that is missing ends the lookup and is reported below.
    int id;
    missingId: {
      id = R.id.bt_modifyUserInfo;
      Button btModifyUserInfo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btModifyUserInfo == null) {
        break missingId;
      }

      id = R.id.rating_fire;
      // The cast needs the layout to declare this id as a ScaleRatingBar or subclass; another view
      // type here fails with ClassCastException, not the missing-view error.
      ScaleRatingBar ratingFire = (ScaleRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingFire == null) {
        break missingId;
      }

      id = R.id.riv_coachAvatar;
      RoundedImageView rivCoachAvatar =
          (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rivCoachAvatar == null) {
        break missingId;
      }

      id = R.id.rv_other_list;
      RecyclerView rvOtherList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOtherList == null) {
        break missingId;
      }

      id = R.id.rv_work_list;
      RecyclerView rvWorkList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvWorkList == null) {
        break missingId;
      }

      id = R.id.tv_apply_coach;
      TextView tvApplyCoach = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCoach == null) {
        break missingId;
      }

      id = R.id.tv_coachIntroduce;
      TextView tvCoachIntroduce = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoachIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_link_introduce;
      TextView tvLinkIntroduce = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_other_tab;
      TextView tvOtherTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTab == null) {
        break missingId;
      }

      id = R.id.tv_userNickname;
      TextView tvUserNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.tv_work_tab;
      TextView tvWorkTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTab == null) {
        break missingId;
      }

      // Reaching this line means all eleven lookups returned non-null; the root is cast to
      // ScrollView, so binding a differently typed root fails here.
      return new UserFragmentUserBinding((ScrollView) rootView, btModifyUserInfo, ratingFire,
          rivCoachAvatar, rvOtherList, rvWorkList, tvApplyCoach, tvCoachIntroduce, tvLinkIntroduce,
          tvOtherTab, tvUserNickname, tvWorkTab);
    }
    // id keeps the last value assigned before the break; for example, if rv_work_list is absent,
    // the message names that entry even though the four earlier ids were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
