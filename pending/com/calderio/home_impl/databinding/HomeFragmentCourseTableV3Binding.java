/*
 * Binds the home_fragment_course_table_v3 layout to typed fields, so callers read views directly
 * instead of looking them up again. Either inflate overload builds the view tree and passes it to
 * bind. bind finds each required child by id, casts the root to RootView and calls the private
 * constructor. The finished object only holds these references. A root that lacks any required
 * child makes bind throw rather than return a partial binding.
 */
package com.calderio.home_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calderio.home_impl.R;
import com.calderio.power.common.widget.calendar.MonthCalendar;
import com.calderio.power.common.widget.rootview.RootView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HomeFragmentCourseTableV3Binding implements ViewBinding {
  @NonNull
  private final RootView rootLayout;

  @NonNull
  public final MonthCalendar monthCalendar;

  @NonNull
  public final RecyclerView recCourseList;

  /**
   * Holds the same object as rootLayout, because bind passes the cast root for both; it is the
   * inflated root itself, not a child found by id.
   */
  @NonNull
  public final RootView rootView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private HomeFragmentCourseTableV3Binding(@NonNull RootView rootLayout,
      @NonNull MonthCalendar monthCalendar, @NonNull RecyclerView recCourseList,
      @NonNull RootView rootView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootLayout = rootLayout;
    this.monthCalendar = monthCalendar;
    this.recCourseList = recCourseList;
    this.rootView = rootView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public RootView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HomeFragmentCourseTableV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the view
   * itself when asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static HomeFragmentCourseTableV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_course_table_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss. If monthCalendar is found but
   * rec_courseList is not, id still holds the rec_courseList id when the block is left, so only
   * that name reaches the message and smartRefresh is never checked.
   */
  @NonNull
  public static HomeFragmentCourseTableV3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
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

      // The root must be a RootView; any other type throws ClassCastException here, before
      // smartRefresh is looked up.
      RootView rootView2 = (RootView) rootView;

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new HomeFragmentCourseTableV3Binding((RootView) rootView, monthCalendar, recCourseList,
          rootView2, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
