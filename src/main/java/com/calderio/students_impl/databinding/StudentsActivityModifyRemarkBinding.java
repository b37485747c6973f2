/*
 * Holds the views of the remark-editing layout: a commit button, a text field, a back button and
 * two text views. The inflate overloads create the tree from the layout resource and pass it to
 * bind. bind resolves the five children in a fixed order and throws with the resource name of the
 * first one missing.
 */
package com.calderio.students_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderio.power.common.widget.iconbutton.IconButton;
import com.calderio.students_impl.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, since the constructor is private. Every public view field is final and
 * set exactly once.
 */
public final class StudentsActivityModifyRemarkBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button btCommit;

    /**
     * Declared as EditText, so the lookup in bind fails with ClassCastException if the view with
     * this id is of an unrelated class.
     */
    public final EditText editRemark;

    public final IconButton iconBtNavBack;

    public final TextView tvTitle;

    public final TextView tvWordsNumber;

    private StudentsActivityModifyRemarkBinding(LinearLayout rootView, Button btCommit, EditText editRemark, IconButton iconBtNavBack, TextView tvTitle, TextView tvWordsNumber) {
        this.rootView = rootView;
        this.btCommit = btCommit;
        this.editRemark = editRemark;
        this.iconBtNavBack = iconBtNavBack;
        this.tvTitle = tvTitle;
        this.tvWordsNumber = tvWordsNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StudentsActivityModifyRemarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StudentsActivityModifyRemarkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent only gives layout parameters, and attachToParent
        // true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.students_activity_modify_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudentsActivityModifyRemarkBinding bind(View rootView) {
        // Each lookup stores its id first, so a missing view is reported by name below.
        int id;
        // A null lookup skips the remaining lookups and the return, leaving id set to the view
        // that was not found.
        missingId: {
            id = R.id.bt_commit;
            Button btCommit = ViewBindings.findChildViewById(rootView, id);
            if (btCommit == null) {
                break missingId;
            }

            id = R.id.edit_remark;
            EditText editRemark = ViewBindings.findChildViewById(rootView, id);
            if (editRemark == null) {
                break missingId;
            }

            id = R.id.iconBt_navBack;
            IconButton iconBtNavBack = ViewBindings.findChildViewById(rootView, id);
            if (iconBtNavBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_wordsNumber;
            TextView tvWordsNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvWordsNumber == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a different root class fails this cast.
            return new StudentsActivityModifyRemarkBinding((LinearLayout) rootView, btCommit,
                    editRemark, iconBtNavBack, tvTitle, tvWordsNumber);
        }
        // Example: if bt_commit, edit_remark and iconBt_navBack resolve but tv_title does not, the
        // message names tv_title, and tv_wordsNumber is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
