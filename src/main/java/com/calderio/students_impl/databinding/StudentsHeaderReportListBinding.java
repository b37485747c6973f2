/*
 * Holds the two views of the report-list header layout: a rounded avatar image and a name text
 * view. The inflate overloads create the tree from the layout resource and pass it to bind. bind
 * resolves both ids in order and either builds the holder or throws naming the missing one.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.students_impl.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsHeaderReportListBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Typed as RoundedImageView, so the lookup in bind fails with ClassCastException if the view
     * with this id is of an unrelated class.
     */
    public final RoundedImageView rivStudentAvatar;

    public final TextView tvStudentName;

    private StudentsHeaderReportListBinding(LinearLayout rootView,
            RoundedImageView rivStudentAvatar, TextView tvStudentName) {
        this.rootView = rootView;
        this.rivStudentAvatar = rivStudentAvatar;
        this.tvStudentName = tvStudentName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StudentsHeaderReportListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentsHeaderReportListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. The parent only supplies layout parameters, and the
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.students_header_report_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentsHeaderReportListBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view is reported by name below.
        int id;
        // If both views are absent, only riv_studentAvatar is reported, because its lookup runs
        // first and ends the block.
        missingId: {
            id = R.id.riv_studentAvatar;
            RoundedImageView rivStudentAvatar = ViewBindings.findChildViewById(rootView, id);
            if (rivStudentAvatar == null) {
                break missingId;
            }

            id = R.id.tv_studentName;
            TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentName == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root class throws at this cast.
            return new StudentsHeaderReportListBinding((LinearLayout) rootView, rivStudentAvatar,
                    tvStudentName);
        }
        // Example: with the avatar found and the name view missing, id still holds
        // R.id.tv_studentName, and that entry's package:id/name resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
