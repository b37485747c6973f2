/*
 * Holds the student-list screen's views: a search shortcut button, a back button, a RecyclerView
 * inside a SmartRefreshLayout, a text view, a status-bar view and a RootView descendant. The
 * inflate overloads create the tree from the layout resource and hand the root to bind. bind
 * resolves seven ids in a fixed order and either returns the holder or throws with the resource
 * name of the first id not found.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.drawableButton.DrawableButton;
import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;
import com.calderio.students_impl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsActivityStudentsBinding implements ViewBinding {

    /**
     * The real root of the inflated tree, returned by getRoot; it is distinct from the public
     * rootView field.
     */
    private final LinearLayout rootLayout;

    public final DrawableButton drawBtToSearchStudent;

    public final IconButton iconBtNavBack;

    public final RecyclerView recStudentList;

    /**
     * A descendant found by the id rootView, typed as the RootView widget, and not the root that
     * getRoot returns.
     */
    public final RootView rootView;

    public final SmartRefreshLayout smartRefresh;

    public final TextView tvReserveHistory;

    public final View viewStatusBar;

    /**
     * Private, so bind is the only way to get an instance with every field filled.
     */
    private StudentsActivityStudentsBinding(LinearLayout rootLayout,
            DrawableButton drawBtToSearchStudent, IconButton iconBtNavBack,
            RecyclerView recStudentList, RootView rootView, SmartRefreshLayout smartRefresh,
            TextView tvReserveHistory, View viewStatusBar) {
        this.rootLayout = rootLayout;
        this.drawBtToSearchStudent = drawBtToSearchStudent;
        this.iconBtNavBack = iconBtNavBack;
        this.recStudentList = recStudentList;
        this.rootView = rootView;
        this.smartRefresh = smartRefresh;
        this.tvReserveHistory = tvReserveHistory;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static StudentsActivityStudentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentsActivityStudentsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. The parent only supplies layout parameters, and the addView
        // below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.students_activity_students, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentsActivityStudentsBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view is reported by name below.
        int id;
        // Seven lookups run in this order; the first null result ends the block with its id left
        // in id.
        missingId: {
            id = R.id.drawBt_toSearchStudent;
            DrawableButton drawBtToSearchStudent = ViewBindings.findChildViewById(rootView, id);
            if (drawBtToSearchStudent == null) {
                break missingId;
            }

            id = R.id.iconBt_navBack;
            IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBtNavBack == null) {
                break missingId;
            }

            id = R.id.rec_studentList;
            RecyclerView recStudentList = ViewBindings.findChildViewById(rootView, id);
            if (recStudentList == null) {
                break missingId;
            }

            id = R.id.rootView;
            // The underscore keeps this local apart from the rootView parameter, which holds the
            // inflated root.
            RootView rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tv_reserveHistory;
            TextView tvReserveHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvReserveHistory == null) {
                break missingId;
            }

            id = R.id.view_statusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
            return new StudentsActivityStudentsBinding((LinearLayout) rootView,
                    drawBtToSearchStudent, iconBtNavBack, recStudentList, rootView_, smartRefresh,
                    tvReserveHistory, viewStatusBar);
        }
        // Example: if rec_studentList is absent, the lookups for drawBt_toSearchStudent and
        // iconBt_navBack have already succeeded, and the message names rec_studentList while the
        // last four ids go unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
