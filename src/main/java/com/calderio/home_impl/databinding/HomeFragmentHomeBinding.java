/*
 * Binds the home_fragment_home layout to seven public views and a LinearLayout root. The inflate
 * overloads build the tree and give it to bind. bind takes the root as fragmentHome, finds the six
 * other views by id in a fixed order and passes everything to the private constructor. The object
 * holds those references unchanged afterwards. A missing child makes bind throw a
 * NullPointerException naming its resource.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.calendar.MonthCalendar;
import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The root itself rather than a child: bind passes the same cast root as both rootLayout and
   * fragmentHome.
   */
  @NonNull
  public final LinearLayout fragmentHome;

  @NonNull
  public final IconButton iconBtMore;

  @NonNull
  public final MonthCalendar monthCalendar;

  @NonNull
  public final RecyclerView recCourseList;

  /**
   * A RootView found below the root by the id rootView; it is a different object from the
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final View viewStatusBar;

  private HomeFragmentHomeBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout fragmentHome, @NonNull IconButton iconBtMore,
      @NonNull MonthCalendar monthCalendar, @NonNull RecyclerView recCourseList,
      @NonNull RootView rootView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull View viewStatusBar) {
    this.rootLayout = rootLayout;
    this.fragmentHome = fragmentHome;
    this.iconBtMore = iconBtMore;
    this.monthCalendar = monthCalendar;
    this.recCourseList = recCourseList;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and then added by addView only when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Trace: if iconBt_more and monthCalendar resolve but rec_courseList does not, id is left as
   * R.id.rec_courseList. The break then skips the three later checks, and the message names that
   * resource.
   */
  @NonNull
  public static HomeFragmentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing child could be reported.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.iconBt_more;
      IconButton iconBtMore = ViewBindings.findChildViewById(rootView, id);
      if (iconBtMore == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      MonthCalendar monthCalendar = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.rec_courseList;
      RecyclerView recCourseList = ViewBindings.findChildViewById(rootView, id);
      if (recCourseList == null) {
        break missingId;
      }

      id = R.id.rootView;
      RootView rootView3 = ViewBindings.findChildViewById(rootView, id);
      if (rootView3 == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.view_statusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Argument order matters: rootView2, the root, fills fragmentHome, and rootView3 fills the
      // rootView field.
      return new HomeFragmentHomeBinding((LinearLayout) rootView, rootView2, iconBtMore,
          monthCalendar, recCourseList, rootView3, smartRefresh, viewStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
