/*
 * Holds the student detail layout's views, including an included header bound into its own nested
 * binding. The inflate overloads create the tree from the layout resource and pass the root to
 * bind. bind looks up thirteen ids in a fixed order, binds the header as soon as it is found, and
 * either returns a holder with all fields set or throws with the first missing id's resource name.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.power.common.widget.rootview.RootView;
import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentsActivityStudentDetailBinding implements ViewBinding {

    /**
     * The actual root of the inflated tree, returned by getRoot. It is kept apart from the public
     * rootView field, which is a child view looked up by id.
     */
    private final FrameLayout rootLayout;

    public final View divider1;

    public final IconButton iconBtModifyNote;

    public final RecyclerView recStudentLearnRecord;

    /**
     * A descendant with the id rootView, typed as the RootView widget; it is not the object
     * getRoot returns.
     */
    public final RootView rootView;

    public final NestedScrollView scroll;

    /**
     * A nested binding over the included header layout, created inside bind from the view found by
     * its include id.
     */
    public final IncludeStudentDetailHeaderBinding studentDetailHeader;

    public final TextView tvStudentBuySetCourseCount;

    public final TextView tvStudentRemainSetCourseCount;

    public final TextView tvStudentRemark;

    public final TextView tvStudentSetCourseExpireTip;

    public final TextView tvToBodyReport;

    public final ConstraintLayout viewSetCourseCount;

    /**
     * Plain View type, so no particular view class is required for the view with this id.
     */
    public final View viewStatusBar;

    /**
     * Takes the root, all thirteen looked-up children and the nested header binding; only bind
     * calls it.
     */
    private StudentsActivityStudentDetailBinding(FrameLayout rootLayout, View divider1,
            IconButton iconBtModifyNote, RecyclerView recStudentLearnRecord, RootView rootView,
            NestedScrollView scroll, IncludeStudentDetailHeaderBinding studentDetailHeader,
            TextView tvStudentBuySetCourseCount, TextView tvStudentRemainSetCourseCount,
            TextView tvStudentRemark, TextView tvStudentSetCourseExpireTip, TextView tvToBodyReport,
            ConstraintLayout viewSetCourseCount, View viewStatusBar) {
        this.rootLayout = rootLayout;
        this.divider1 = divider1;
        this.iconBtModifyNote = iconBtModifyNote;
        this.recStudentLearnRecord = recStudentLearnRecord;
        this.rootView = rootView;
        this.scroll = scroll;
        this.studentDetailHeader = studentDetailHeader;
        this.tvStudentBuySetCourseCount = tvStudentBuySetCourseCount;
        this.tvStudentRemainSetCourseCount = tvStudentRemainSetCourseCount;
        this.tvStudentRemark = tvStudentRemark;
        this.tvStudentSetCourseExpireTip = tvStudentSetCourseExpireTip;
        this.tvToBodyReport = tvToBodyReport;
        this.viewSetCourseCount = viewSetCourseCount;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    public static StudentsActivityStudentDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentsActivityStudentDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only gives layout parameters; attaching is done below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.students_activity_student_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentsActivityStudentDetailBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view is reported by name below.
        int id;
        // Thirteen lookups run in this order. The first null one leaves its id in id and skips
        // every later lookup, including the header binding if it comes after.
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.iconBt_modifyNote;
            IconButton iconBtModifyNote = ViewBindings.findChildViewById(rootView, id);
            if (iconBtModifyNote == null) {
                break missingId;
            }

            id = R.id.rec_studentLearnRecord;
            RecyclerView recStudentLearnRecord = ViewBindings.findChildViewById(rootView, id);
            if (recStudentLearnRecord == null) {
                break missingId;
            }

            id = R.id.rootView;
            // Named with a trailing underscore because rootView is already the method parameter
            // holding the inflated root.
            RootView rootView_ = ViewBindings.findChildViewById(rootView, id);
            if (rootView_ == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.student_detail_header;
            // Looked up as a plain View because it is the root of an included layout, which is
            // then wrapped by that layout's own binding class.
            View studentDetailHeader = ViewBindings.findChildViewById(rootView, id);
            if (studentDetailHeader == null) {
                break missingId;
            }
            // Runs before the remaining text-view lookups, so the nested binding is created even
            // if a later lookup then fails and this method throws.
            IncludeStudentDetailHeaderBinding binding_studentDetailHeader = IncludeStudentDetailHeaderBinding.bind(studentDetailHeader);

            id = R.id.tv_studentBuySetCourseCount;
            TextView tvStudentBuySetCourseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentBuySetCourseCount == null) {
                break missingId;
            }

            id = R.id.tv_studentRemainSetCourseCount;
            TextView tvStudentRemainSetCourseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentRemainSetCourseCount == null) {
                break missingId;
            }

            id = R.id.tv_studentRemark;
            TextView tvStudentRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentRemark == null) {
                break missingId;
            }

            id = R.id.tv_studentSetCourseExpireTip;
            TextView tvStudentSetCourseExpireTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentSetCourseExpireTip == null) {
                break missingId;
            }

            id = R.id.tv_toBodyReport;
            TextView tvToBodyReport = ViewBindings.findChildViewById(rootView, id);
            if (tvToBodyReport == null) {
                break missingId;
            }

            id = R.id.view_SetCourseCount;
            ConstraintLayout viewSetCourseCount = ViewBindings.findChildViewById(rootView, id);
            if (viewSetCourseCount == null) {
                break missingId;
            }

            id = R.id.view_statusBar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // The inflated root is cast to FrameLayout for the private root field, while the
            // RootView descendant found above fills the public rootView field.
            return new StudentsActivityStudentDetailBinding((FrameLayout) rootView, divider1,
                    iconBtModifyNote, recStudentLearnRecord, rootView_, scroll,
                    binding_studentDetailHeader, tvStudentBuySetCourseCount,
                    tvStudentRemainSetCourseCount, tvStudentRemark, tvStudentSetCourseExpireTip,
                    tvToBodyReport, viewSetCourseCount, viewStatusBar);
        }
        // Example: if every view through tv_studentRemark is found but
        // tv_studentSetCourseExpireTip is not, id holds that id and the message ends with its
        // package:id/name resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
