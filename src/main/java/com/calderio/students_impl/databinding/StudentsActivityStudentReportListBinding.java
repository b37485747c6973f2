/*
 * Wraps the report-list layout, whose only required child is a RecyclerView. The inflate overloads
 * create the tree and call bind, which finds that list or throws with its resource name.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsActivityStudentReportListBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The only view field, final and non-null in any built instance.
     */
    public final RecyclerView recReportList;

    private StudentsActivityStudentReportListBinding(LinearLayout rootView,
            RecyclerView recReportList) {
        this.rootView = rootView;
        this.recReportList = recReportList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StudentsActivityStudentReportListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentsActivityStudentReportListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the optional parent only supplies layout parameters, and
        // attachToParent true needs it to be non-null for addView.
        View root = inflater.inflate(R.layout.students_activity_student_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentsActivityStudentReportListBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view is reported by name below.
        int id;
        // With a single lookup, a missing view always reports rec_reportList.
        missingId: {
            id = R.id.rec_reportList;
            RecyclerView recReportList = ViewBindings.findChildViewById(rootView, id);
            if (recReportList == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new StudentsActivityStudentReportListBinding((LinearLayout) rootView,
                    recReportList);
        }
        // Resolves the stored id to its full resource name so the thrown message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
