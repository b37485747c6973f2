/*
 * Holds the seven views of the report-detail screen layout as final fields. Either inflate
 * overload builds the view tree from the layout resource and passes its root to bind. bind looks
 * up each required child by id in a fixed order, then either builds the holder or throws, naming
 * the first id it could not find.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calderio.rebellion.widget.dsbridge.DWebView;
import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, and every field is set once and is
 * non-null.
 */
public final class StudentsActivityBodyReportDetailBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final Button btSubmit;

    public final IconButton iconBtNavBack;

    public final ProgressBar progressWeb;

    public final TextView tvTitle;

    public final FrameLayout viewToolbar;

    public final DWebView webView;

    private StudentsActivityBodyReportDetailBinding(ConstraintLayout rootView, Button btSubmit, IconButton iconBtNavBack, ProgressBar progressWeb, TextView tvTitle, FrameLayout viewToolbar, DWebView webView) {
        this.rootView = rootView;
        this.btSubmit = btSubmit;
        this.iconBtNavBack = iconBtNavBack;
        this.progressWeb = progressWeb;
        this.tvTitle = tvTitle;
        this.viewToolbar = viewToolbar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StudentsActivityBodyReportDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static StudentsActivityBodyReportDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and the parent only supplies layout
        // parameters here. Attaching is done by hand below, so passing attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.students_activity_body_report_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentsActivityBodyReportDetailBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view is reported by name below.
        int id;
        // A null lookup breaks out of this block with id still holding the failed id, so the
        // return inside is reached only when all six views are found.
        missingId: {
            id = R.id.bt_submit;
            Button btSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btSubmit == null) {
                break missingId;
            }

            id = R.id.iconBt_navBack;
            IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBtNavBack == null) {
                break missingId;
            }

            id = R.id.progressWeb;
            ProgressBar progressWeb = ViewBindings.findChildViewById(rootView, id);
            if (progressWeb == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_toolbar;
            FrameLayout viewToolbar = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbar == null) {
                break missingId;
            }

            id = R.id.webView;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a tree whose root is of another
            // class throws ClassCastException.
            return new StudentsActivityBodyReportDetailBinding((ConstraintLayout) rootView, btSubmit,
                    iconBtNavBack, progressWeb, tvTitle, viewToolbar, webView);
        }
        // Example: if bt_submit is found but iconBt_navBack is not, id still holds
        // R.id.iconBt_navBack, and the message ends with that entry's full resource name in
        // package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
