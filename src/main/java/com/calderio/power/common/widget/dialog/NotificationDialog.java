/*
 * Shows a notification dialog that cannot be cancelled, with an optional title, a primary and a
 * secondary message, a text confirm button and an icon cancel button. Chained setters after
 * Builder(context) store values in fields. onViewCreated copies them into the views and chooses
 * which buttons are visible from which listeners are set, and onResume sizes the window to its
 * content. show() and show(tag) build a support FragmentManager transaction that first removes any
 * fragment under the same tag, puts the transaction on the back stack and commits it through
 * DialogFragment.show. Button callbacks receive the dialog and are left to dismiss it.
 */
package com.calderio.power.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.calderio.power.common.R;
import com.calderio.power.common.widget.iconbutton.IconButton;

public class NotificationDialog extends DialogFragment {

    /**
     * Null for instances made by the public no-arg constructor, such as one the framework
     * recreates, so show() throws for them.
     */
    private final Context mContext;
    private static int mWidth;
    private String title;
    private String msgPrimary;
    private String msgSecondary;
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;
    private String confirmText;


    private TextView tv_title;
    private TextView tv_dialog_msg_primary;
    private TextView tv_dialog_msg_secondary;
    private Button bt_confirm;
    private IconButton bt_cancel;

    private NotificationDialog(Context mContext) {
        this.mContext = mContext;
    }

    public NotificationDialog() {
        this(null);
    }

    public static NotificationDialog Builder(Context context) {
        return new NotificationDialog(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.dialog_notification, container, false);
    }

    @Override
    public void onResume() {
        // Resets the window to wrap its content on every resume, once the dialog window exists.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_title = view.findViewById(R.id.tv_dialog_title);
        tv_dialog_msg_primary = view.findViewById(R.id.tv_dialog_msg_primary);
        tv_dialog_msg_secondary = view.findViewById(R.id.tv_dialog_msg_secondary);
        bt_confirm = view.findViewById(R.id.bt_dialog_confirm);
        bt_cancel = view.findViewById(R.id.bt_dialog_cancel);
        // The title view only becomes visible for a non-empty title; otherwise it keeps the
        // layout's visibility.
        if (title != null && !TextUtils.isEmpty(title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        tv_dialog_msg_primary.setText(msgPrimary);
        tv_dialog_msg_secondary.setText(msgSecondary);
        // The cancel button is an IconButton and gets no text; only its listener is set.
        bt_confirm.setText(confirmText);

        if (confirmListener != null) {
            bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmListener.onClick(NotificationDialog.this);
                }
            });
        }

        if (cancelListener != null) {
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelListener.onClick(NotificationDialog.this);
                }
            });
        }

        // Confirm only hides cancel, cancel only hides confirm, and both shows both. With neither
        // listener, both buttons keep the layout's visibility and have no click handler.
        if (confirmListener != null && cancelListener == null) {
            bt_cancel.setVisibility(View.GONE);
        }

        if (confirmListener == null && cancelListener != null) {
            bt_confirm.setVisibility(View.GONE);
        }

        if (confirmListener != null && cancelListener != null) {
            bt_cancel.setVisibility(View.VISIBLE);
            bt_confirm.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Takes no label, since the cancel control is an icon button.
     */
    public NotificationDialog setCancelButton(OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public NotificationDialog setConfirmButton(String confirmText, OnClickListener confirmListener) {
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        return this;
    }

    public NotificationDialog setContent(String msgPrimary) {
        this.msgPrimary = msgPrimary;
        return this;
    }
    public NotificationDialog setSecondaryMsg(String msgSecondary) {
        this.msgSecondary = msgSecondary;
        return this;
    }


    public NotificationDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationDialog show() {
        if (mContext instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
            FragmentTransaction mFragTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            // Looks up the tag MyAlertDialog, the same one AlertDialog.show() uses, so an
            // AlertDialog added that way is removed as well.
            Fragment fragment = appCompatActivity.getSupportFragmentManager().findFragmentByTag("MyAlertDialog");
            if(fragment != null){
                //为了不重复显示dialog,在显示对话框之前移除正在显示的对话框
                mFragTransaction.remove(fragment);
            }
            //添加到回退栈
            mFragTransaction.addToBackStack(null);
            // DialogFragment.show(transaction, tag) adds this fragment to the same transaction and
            // commits it, so the removal, the back-stack entry and the add apply together; popping
            // that entry undoes all three.
            show(mFragTransaction, "MyAlertDialog");
        } else {
            throw new RuntimeException("activity is app.activity;please user AppCompatActivty");
        }

        return this;
    }

    /**
     * Only valid after onViewCreated. It replaces the primary message on screen but not the stored
     * msgPrimary.
     */
    public void updateContent(String content) {
        tv_dialog_msg_primary.setText(content);
    }

    /**
     * Same as show(), but uses the caller's tag both for removing an existing fragment and for
     * adding this one.
     */
    public NotificationDialog show(String tag) {
        if (mContext instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
            FragmentTransaction mFragTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = appCompatActivity.getSupportFragmentManager().findFragmentByTag(tag);
            if(fragment != null){
                //为了不重复显示dialog,在显示对话框之前移除正在显示的对话框
                mFragTransaction.remove(fragment);
            }
            //添加到回退栈
            mFragTransaction.addToBackStack(null);
            show(mFragTransaction, tag);
        } else {
            throw new RuntimeException("activity is app.activity;please user AppCompatActivty");
        }

        return this;
    }

    public interface OnClickListener {
        void onClick(NotificationDialog dialog);
    }
}
