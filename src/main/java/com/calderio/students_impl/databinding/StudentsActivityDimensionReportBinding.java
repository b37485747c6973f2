/*
 * Holds the progress bar, toolbar and web view of the dimension-report layout. The inflate
 * overloads create the view tree, and bind resolves the three children in order, building the
 * holder or throwing with the first missing id's resource name.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.rebellion.widget.dsbridge.DWebView;
import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsActivityDimensionReportBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ProgressBar progressWeb;

    /**
     * Typed as a plain View, so any view class with this id is accepted; callers get no
     * toolbar-specific methods through this field.
     */
    public final View viewToolbar;

    public final DWebView webView;

    private StudentsActivityDimensionReportBinding(ConstraintLayout rootView, ProgressBar progressWeb, View viewToolbar, DWebView webView) {
        this.rootView = rootView;
        this.progressWeb = progressWeb;
        this.viewToolbar = viewToolbar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StudentsActivityDimensionReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentsActivityDimensionReportBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout parameters. Attaching happens on the next
        // lines, and only if attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.students_activity_dimension_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentsActivityDimensionReportBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view is reported by name below.
        int id;
        // Lookups run in a fixed order. If progressWeb and webView are both absent, only the
        // progressWeb id is reported, because the first failure ends the block.
        missingId: {
            id = R.id.progressWeb;
            ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
            if (progressWeb == null) {
                break missingId;
            }

            id = R.id.view_toolbar;
            View viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root class throws
            // ClassCastException here.
            return new StudentsActivityDimensionReportBinding((ConstraintLayout) rootView,
                    progressWeb, viewToolbar, webView);
        }
        // getResourceName turns the numeric id kept from the failed lookup into its full
        // package:id/name form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
