/*
 * Binds the home_fragment_course_table_v1 layout to typed fields: a LinearLayout root plus
 * twenty-one public views. Twenty of those views are found by id, and one, allView, is the root
 * itself. Both inflate overloads build the tree and pass it to bind. bind checks every required
 * child in a fixed order, then hands all of them to the private constructor in one call. Nothing
 * changes after construction, so callers read the fields directly; any missing child makes bind
 * throw rather than return a partial object.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calderio.home_impl.R;
import com.calderio.home_impl.components.table.AdaptiveTableLayout;
import com.calderio.home_impl.ui.course_table.heat_map.HeatMap;
import com.calderio.home_impl.widget.TableOperationView;
import com.calderio.home_impl.widget.TableStatusChangeView;
import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;

public final class HomeFragmentCourseTableV1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same LinearLayout here and to allView.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout LLayoutEmpty;

  /**
   * Same object as rootLayout, not a separate child: bind casts the root and passes it twice, so
   * changes made through allView act on what getRoot returns.
   */
  @NonNull
  public final LinearLayout allView;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final AppCompatEditText etCourseSearch;

  @NonNull
  public final HeatMap heatMap;

  @NonNull
  public final IconButton iconBtNavBack;

  @NonNull
  public final ImageButton imgBtHeatMap;

  @NonNull
  public final LinearLayout llTableEmpty;

  @NonNull
  public final RelativeLayout rlCourseChoice;

  @NonNull
  public final RelativeLayout rlTableChange;

  /**
   * A descendant found by the id rootView, a RootView inside the LinearLayout root; it is not the
   * object getRoot returns.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final AdaptiveTableLayout tableLayout;

  @NonNull
  public final TableOperationView tableOperationPopup;

  @NonNull
  public final TableStatusChangeView tableStatusPopup;

  @NonNull
  public final FrameLayout tbCourseTable;

  @NonNull
  public final TextView tvCourseChoice;

  @NonNull
  public final TextView tvLeaveAbsense;

  @NonNull
  public final TextView tvTableStatusText;

  @NonNull
  public final View viewPopupBg;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private, and only bind calls it, once all twenty lookups have succeeded, so every field it
   * sets is non-null. The parameter order must match the argument list in bind, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private HomeFragmentCourseTableV1Binding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout LLayoutEmpty, @NonNull LinearLayout allView, @NonNull TextView btCancel,
      @NonNull TextView btSubmit, @NonNull AppCompatEditText etCourseSearch,
      @NonNull HeatMap heatMap, @NonNull IconButton iconBtNavBack, @NonNull ImageButton imgBtHeatMap,
      @NonNull LinearLayout llTableEmpty, @NonNull RelativeLayout rlCourseChoice,
      @NonNull RelativeLayout rlTableChange, @NonNull RootView rootView,
      @NonNull AdaptiveTableLayout tableLayout, @NonNull TableOperationView tableOperationPopup,
      @NonNull TableStatusChangeView tableStatusPopup, @NonNull FrameLayout tbCourseTable,
      @NonNull TextView tvCourseChoice, @NonNull TextView tvLeaveAbsense,
      @NonNull TextView tvTableStatusText, @NonNull View viewPopupBg, @NonNull View viewStatusBar) {
    this.rootLayout = rootLayout;
    this.LLayoutEmpty = LLayoutEmpty;
    this.allView = allView;
    this.btCancel = btCancel;
    this.btSubmit = btSubmit;
    this.etCourseSearch = etCourseSearch;
    this.heatMap = heatMap;
    this.iconBtNavBack = iconBtNavBack;
    this.imgBtHeatMap = imgBtHeatMap;
    this.llTableEmpty = llTableEmpty;
    this.rlCourseChoice = rlCourseChoice;
    this.rlTableChange = rlTableChange;
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.tableOperationPopup = tableOperationPopup;
    this.tableStatusPopup = tableStatusPopup;
    this.tbCourseTable = tbCourseTable;
    this.tvCourseChoice = tvCourseChoice;
    this.tvLeaveAbsense = tvLeaveAbsense;
    this.tvTableStatusText = tvTableStatusText;
    this.viewPopupBg = viewPopupBg;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeFragmentCourseTableV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent's layout params apply, then attaches through addView;
   * attachToParent true needs a non-null parent, and the one-argument overload passes null and
   * false.
   */
  @NonNull
  public static HomeFragmentCourseTableV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_course_table_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run from LLayout_empty to view_statusBar in the listed order and stop at the first
   * miss. For example, if every view up to rl_table_change is present but no child has the id
   * rootView, id holds R.id.rootView when the block exits. The message then names that resource,
   * and the nine checks after it never run.
   */
  @NonNull
  public static HomeFragmentCourseTableV1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.LLayout_empty;
      LinearLayout LLayoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (LLayoutEmpty == null) {
        break missingId;
      }

      // allView needs no lookup; the root is cast here, and a root that is not a LinearLayout
      // throws ClassCastException after only LLayout_empty has been checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.bt_cancel;
      TextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_course_search;
      AppCompatEditText etCourseSearch = ViewBindings.findChildViewById(rootView, id);
      if (etCourseSearch == null) {
        break missingId;
      }

      id = R.id.heatMap;
      HeatMap heatMap = ViewBindings.findChildViewById(rootView, id);
      if (heatMap == null) {
        break missingId;
      }

      id = R.id.iconBt_navBack;
      IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBtNavBack == null) {
        break missingId;
      }

      id = R.id.imgBt_heatMap;
      ImageButton imgBtHeatMap = ViewBindings.findChildViewById(rootView, id);
      if (imgBtHeatMap == null) {
        break missingId;
      }

      id = R.id.ll_table_empty;
      LinearLayout llTableEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llTableEmpty == null) {
        break missingId;
      }

      id = R.id.rl_course_choice;
      RelativeLayout rlCourseChoice = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseChoice == null) {
        break missingId;
      }

      id = R.id.rl_table_change;
      RelativeLayout rlTableChange = ViewBindings.findChildViewById(rootView, id);
      if (rlTableChange == null) {
        break missingId;
      }

      // The search covers the views below the root, so a RootView must sit among the descendants;
      // the LinearLayout root itself cannot satisfy this lookup.
      id = R.id.rootView;
      RootView rootView3 = ViewBindings.findChildViewById(rootView, id);
      if (rootView3 == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      AdaptiveTableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.table_operation_popup;
      TableOperationView tableOperationPopup = ViewBindings.findChildViewById(rootView, id);
      if (tableOperationPopup == null) {
        break missingId;
      }

      id = R.id.table_status_popup;
      TableStatusChangeView tableStatusPopup = ViewBindings.findChildViewById(rootView, id);
      if (tableStatusPopup == null) {
        break missingId;
      }

      id = R.id.tb_course_table;
      FrameLayout tbCourseTable = ViewBindings.findChildViewById(rootView, id);
      if (tbCourseTable == null) {
        break missingId;
      }

      id = R.id.tv_course_choice;
      TextView tvCourseChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChoice == null) {
        break missingId;
      }

      id = R.id.tv_leave_absense;
      TextView tvLeaveAbsense = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveAbsense == null) {
        break missingId;
      }

      id = R.id.tv_table_status_text;
      TextView tvTableStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvTableStatusText == null) {
        break missingId;
      }

      id = R.id.view_popup_bg;
      View viewPopupBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPopupBg == null) {
        break missingId;
      }

      id = R.id.view_statusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Arguments follow constructor order: rootView2, the cast root, fills allView, while
      // rootView3, the found RootView, fills the rootView field.
      return new HomeFragmentCourseTableV1Binding((LinearLayout) rootView, LLayoutEmpty,
          rootView2, btCancel, btSubmit, etCourseSearch, heatMap, iconBtNavBack, imgBtHeatMap,
          llTableEmpty, rlCourseChoice, rlTableChange, rootView3, tableLayout, tableOperationPopup,
          tableStatusPopup, tbCourseTable, tvCourseChoice, tvLeaveAbsense, tvTableStatusText,
          viewPopupBg, viewStatusBar);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
