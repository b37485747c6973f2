/*
 * Binds the students_item_student layout, rooted in a ShadowLayout, to typed references for a
 * RoundedImageView avatar, an order-history RelativeLayout and eleven TextViews. inflate builds
 * the view tree and passes its root to bind, and bind can also take a root inflated elsewhere.
 * bind resolves all thirteen children in a fixed order before the private constructor runs, so an
 * instance never holds a null field. getRoot returns the ShadowLayout that contains them all, for
 * attaching to a list row or screen.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calderio.power.common.widget.showlayout.ShadowLayout;
import com.calderio.students_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsItemStudentBinding implements ViewBinding {
  /**
   * bind casts the root to ShadowLayout, so the layout's top element must be that type or bind
   * throws ClassCastException.
   */
  private final ShadowLayout rootView;

  public final RoundedImageView rivStudentAvatar;

  /**
   * Unlike the other children this is a container, held as a RelativeLayout; tvStudentOrderHistory
   * is looked up separately by its own id.
   */
  public final RelativeLayout rlStudentOrderHistory;

  public final TextView tvCoinCount;

  public final TextView tvReserveCourse;

  public final TextView tvStudentLastLearnTime;

  public final TextView tvStudentLearnCount;

  public final TextView tvStudentName;

  public final TextView tvStudentNickname;

  public final TextView tvStudentOrderHistory;

  public final TextView tvStudentSetCourseCount;

  public final TextView tvStudentSetCourseExpireTip;

  public final TextView tvStudentStatus;

  public final TextView tvTabItemTarget;

  private StudentsItemStudentBinding(ShadowLayout rootView, RoundedImageView rivStudentAvatar,
      RelativeLayout rlStudentOrderHistory, TextView tvCoinCount, TextView tvReserveCourse,
      TextView tvStudentLastLearnTime, TextView tvStudentLearnCount, TextView tvStudentName,
      TextView tvStudentNickname, TextView tvStudentOrderHistory, TextView tvStudentSetCourseCount,
      TextView tvStudentSetCourseExpireTip, TextView tvStudentStatus, TextView tvTabItemTarget) {
    this.rootView = rootView;
    this.rivStudentAvatar = rivStudentAvatar;
    this.rlStudentOrderHistory = rlStudentOrderHistory;
    this.tvCoinCount = tvCoinCount;
    this.tvReserveCourse = tvReserveCourse;
    this.tvStudentLastLearnTime = tvStudentLastLearnTime;
    this.tvStudentLearnCount = tvStudentLearnCount;
    this.tvStudentName = tvStudentName;
    this.tvStudentNickname = tvStudentNickname;
    this.tvStudentOrderHistory = tvStudentOrderHistory;
    this.tvStudentSetCourseCount = tvStudentSetCourseCount;
    this.tvStudentSetCourseExpireTip = tvStudentSetCourseExpireTip;
    this.tvStudentStatus = tvStudentStatus;
    this.tvTabItemTarget = tvTabItemTarget;
  }

  @Override
  public ShadowLayout getRoot() {
    return rootView;
  }

  public static StudentsItemStudentBinding inflate(LayoutInflater inflater) {
    // Gives no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  public static StudentsItemStudentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; attaching is left to addView so that inflate
    // returns the new root for bind, since with true it would return parent. With attachToParent
    // true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.students_item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentsItemStudentBinding bind(View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Each lookup searches the root's descendants and assigns the result to a typed variable, so
      // a view of the wrong class under a matching id throws ClassCastException, while an absent
      // one breaks out. Order decides which id is reported: if riv_studentAvatar and
      // tv_tabItemTarget are both missing, the message names riv_studentAvatar.
      id = R.id.riv_studentAvatar;
      RoundedImageView rivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivStudentAvatar == null) {
        break missingId;
      }

      id = R.id.rl_studentOrderHistory;
      RelativeLayout rlStudentOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlStudentOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_reserveCourse;
      TextView tvReserveCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveCourse == null) {
        break missingId;
      }

      id = R.id.tv_studentLastLearnTime;
      TextView tvStudentLastLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentLastLearnTime == null) {
        break missingId;
      }

      id = R.id.tv_studentLearnCount;
      TextView tvStudentLearnCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentLearnCount == null) {
        break missingId;
      }

      id = R.id.tv_studentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_studentNickname;
      TextView tvStudentNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNickname == null) {
        break missingId;
      }

      id = R.id.tv_studentOrderHistory;
      TextView tvStudentOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentOrderHistory == null) {
        break missingId;
      }

      id = R.id.tv_studentSetCourseCount;
      TextView tvStudentSetCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSetCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_studentSetCourseExpireTip;
      TextView tvStudentSetCourseExpireTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentSetCourseExpireTip == null) {
        break missingId;
      }

      id = R.id.tv_StudentStatus;
      TextView tvStudentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentStatus == null) {
        break missingId;
      }

      id = R.id.tv_tabItemTarget;
      TextView tvTabItemTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTabItemTarget == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded, so every constructor argument is
      // non-null.
      return new StudentsItemStudentBinding((ShadowLayout) rootView, rivStudentAvatar,
          rlStudentOrderHistory, tvCoinCount, tvReserveCourse, tvStudentLastLearnTime,
          tvStudentLearnCount, tvStudentName, tvStudentNickname, tvStudentOrderHistory,
          tvStudentSetCourseCount, tvStudentSetCourseExpireTip, tvStudentStatus, tvTabItemTarget);
    }
    // Runs only after a break; getResourceName converts the id kept from the failed lookup into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
