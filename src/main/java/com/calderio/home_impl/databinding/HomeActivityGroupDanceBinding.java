/*
 * View binding for the group-dance screen. It holds a back button, a title, a nested course-info
 * binding, a seat-chart RecyclerView, a RadioSelectLayout, member and reserve-count labels, a
 * divider line and a leave button. Its root LinearLayout is also exposed as activityGroupDance.
 * inflate inflates unattached, adds to the parent if asked, and calls bind. bind checks ten child
 * ids in order, wraps the included course-info view in its own binding, and throws with the
 * resource name of the first absent view.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.home_impl.R;
import com.calderio.home_impl.widget.RadioSelectLayout;
import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeActivityGroupDanceBinding implements ViewBinding {
  /**
   * The root takes a trailing underscore because the layout has a child with id rootView, which
   * claims the plain name for the public field below.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout activityGroupDance;

  @NonNull
  public final Button btLeave;

  /**
   * A nested binding for an included layout, so its inner views are reached through this object
   * instead of through fields on this class.
   */
  @NonNull
  public final IncludeCourseInfoBinding courseInfo;

  @NonNull
  public final IconButton iconBtNavBack;

  @NonNull
  public final RecyclerView recSeatChart;

  /**
   * A child view whose id happens to be rootView; it is not the layout's root, which getRoot()
   * returns.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final RadioSelectLayout rslLayout;

  @NonNull
  public final TextView tvMemberTitle;

  @NonNull
  public final TextView tvShowReserveCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLineOne;

  private HomeActivityGroupDanceBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout activityGroupDance, @NonNull Button btLeave,
      @NonNull IncludeCourseInfoBinding courseInfo, @NonNull IconButton iconBtNavBack,
      @NonNull RecyclerView recSeatChart, @NonNull RootView rootView,
      @NonNull RadioSelectLayout rslLayout, @NonNull TextView tvMemberTitle,
      @NonNull TextView tvShowReserveCount, @NonNull TextView tvTitle, @NonNull View vLineOne) {
    this.rootView_ = rootView_;
    this.activityGroupDance = activityGroupDance;
    this.btLeave = btLeave;
    this.courseInfo = courseInfo;
    this.iconBtNavBack = iconBtNavBack;
    this.recSeatChart = recSeatChart;
    this.rootView = rootView;
    this.rslLayout = rslLayout;
    this.tvMemberTitle = tvMemberTitle;
    this.tvShowReserveCount = tvShowReserveCount;
    this.tvTitle = tvTitle;
    this.vLineOne = vLineOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HomeActivityGroupDanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityGroupDanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.home_activity_group_dance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityGroupDanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills this field, so it needs no lookup, and a root that is not a
      // LinearLayout fails here.
      LinearLayout activityGroupDance = (LinearLayout) rootView;

      id = R.id.bt_leave;
      Button btLeave = ViewBindings.findChildViewById(rootView, id);
      if (btLeave == null) {
        break missingId;
      }

      id = R.id.course_info;
      View courseInfo = ViewBindings.findChildViewById(rootView, id);
      if (courseInfo == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found and before the remaining lookups, so
      // the nested binding's own checks run at this point.
      IncludeCourseInfoBinding binding_courseInfo = IncludeCourseInfoBinding.bind(courseInfo);

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.rec_seatChart;
      RecyclerView recSeatChart = ViewBindings.findChildViewById(rootView, id);
      if (recSeatChart == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The local takes a different name because the parameter is already called rootView; it is
      // later stored in the public rootView field.
      RootView rootViewChild = ViewBindings.findChildViewById(rootView, id);
      if (rootViewChild == null) {
        break missingId;
      }

      id = R.id.rsl_layout;
      RadioSelectLayout rslLayout = ViewBindings.findChildViewById(rootView, id);
      if (rslLayout == null) {
        break missingId;
      }

      id = R.id.tv_member_title;
      TextView tvMemberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_reserve_count;
      TextView tvShowReserveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShowReserveCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_one;
      View vLineOne = ViewBindings.findChildViewById(rootView, id);
      if (vLineOne == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: the root, the root again as activityGroupDance,
      // and then the children, with the wrapped course-info binding in place of its raw view.
      return new HomeActivityGroupDanceBinding((LinearLayout) rootView, activityGroupDance, btLeave,
          binding_courseInfo, iconBtNavBack, recSeatChart, rootViewChild, rslLayout, tvMemberTitle,
          tvShowReserveCount, tvTitle, vLineOne);
    }
    // id names the first lookup that came back null; lookups after it were never tried, so other
    // views may also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
