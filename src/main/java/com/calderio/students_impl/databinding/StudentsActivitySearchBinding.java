/*
 * Holds the views of the student search layout: a search field, a clear-input button, a list
 * inside a SmartRefreshLayout, and a cancel text view. The inflate overloads create the tree and
 * hand the root to bind. bind resolves the five children in order and either returns the holder or
 * throws with the first missing id's resource name.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.students_impl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsActivitySearchBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final EditText editSearch;

    public final IconButton iconBtCleanInput;

    public final RecyclerView recStudentList;

    /**
     * Exposed as the SmartRefreshLayout type itself, so its refresh and load controls are
     * available without a cast.
     */
    public final SmartRefreshLayout smartRefresh;

    public final TextView tvCancel;

    private StudentsActivitySearchBinding(LinearLayout rootView, EditText editSearch, IconButton iconBtCleanInput, RecyclerView recStudentList, SmartRefreshLayout smartRefresh, TextView tvCancel) {
        this.rootView = rootView;
        this.editSearch = editSearch;
        this.iconBtCleanInput = iconBtCleanInput;
        this.recStudentList = recStudentList;
        this.smartRefresh = smartRefresh;
        this.tvCancel = tvCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StudentsActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentsActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get layout parameters from it, but attaching is done only
        // by the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.students_activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentsActivitySearchBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view is reported by name below.
        int id;
        // Each failed lookup jumps straight past the constructor call, so a partially found set of
        // views is never returned.
        missingId: {
            id = R.id.edit_search;
            EditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.iconBt_cleanInput;
            IconButton iconBtCleanInput = ViewBindings.findChildViewById(rootView, id);
            if (iconBtCleanInput == null) {
                break missingId;
            }

            id = R.id.rec_studentList;
            RecyclerView recStudentList = ViewBindings.findChildViewById(rootView, id);
            if (recStudentList == null) {
                break missingId;
            }

            id = R.id.smartRefresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Casting to LinearLayout means a root of any other class throws ClassCastException
            // rather than building a holder.
            return new StudentsActivitySearchBinding((LinearLayout) rootView, editSearch,
                    iconBtCleanInput, recStudentList, smartRefresh, tvCancel);
        }
        // Example: if edit_search itself is missing, the first lookup fails, id stays
        // R.id.edit_search, and none of the other four ids are checked before the throw.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
