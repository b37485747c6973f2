/*
 * Shows a modal dialog with a title, a message and up to two buttons, set up through chained
 * setters after Builder(context). The setters only store strings and listeners in fields.
 * onCreateView inflates the layout, and onViewCreated copies those fields into the views and picks
 * which buttons are visible from which listeners are set. show() or show(tag) then adds the
 * fragment through the support FragmentManager of the context, which must be an AppCompatActivity.
 * Button clicks pass the dialog to the listener and do not dismiss it.
 */
package com.calderio.power.common.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calderio.power.common.R;

public class AlertDialog extends DialogFragment {

    /**
     * Only set by Builder. The public no-arg constructor, which the framework uses when it
     * recreates the fragment, leaves it null, so show() on such an instance throws.
     */
    private final Context mContext;

    private String title;
    private String msg;
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;
    private String confirmText;
    private String cancelText;


    private TextView tv_dialog_title;
    private TextView tv_dialog_msg;
    private Button bt_confirm;
    private Button bt_cancel;

    public AlertDialog() {
        this.mContext = null;
    }

    private AlertDialog(Context mContext) {
        this.mContext = mContext;
    }

    public static AlertDialog Builder(Context context) {
        return new AlertDialog(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog cannot be closed by back or by tapping outside, so a button callback has to
        // dismiss it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.dialog_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        tv_dialog_msg = view.findViewById(R.id.tv_dialog_msg);
        bt_confirm = view.findViewById(R.id.bt_dialog_confirm);
        bt_cancel = view.findViewById(R.id.bt_dialog_cancel);
        // The title view is only made visible here when a title was set; otherwise it keeps the
        // layout's visibility.
        if (title != null) {
            tv_dialog_title.setVisibility(View.VISIBLE);
            tv_dialog_title.setText(title);
        }
        tv_dialog_msg.setText(msg);
        bt_confirm.setText(confirmText);
        bt_cancel.setText(cancelText);

        if (confirmListener != null) {
            bt_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmListener.onClick(AlertDialog.this);
                }
            });
        }

        if (cancelListener != null) {
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelListener.onClick(AlertDialog.this);
                }
            });
        }

        // Button visibility follows the listeners. Confirm only hides cancel, cancel only hides
        // confirm, and both shows both. With neither, both buttons keep the layout's visibility
        // and do nothing when tapped.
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


    public AlertDialog setCancelButton(String cancelText, OnClickListener cancelListener) {
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
        return this;
    }

    public AlertDialog setConfirmButton(String confirmText, OnClickListener confirmListener) {
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        return this;
    }

    public AlertDialog setContent(String msg) {
        this.msg = msg;
        return this;
    }

    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialog show() {
        if (mContext instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
            FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
            // Uses the fixed tag MyAlertDialog, which NotificationDialog.show() also looks up and
            // removes.
            show(fragmentManager, "MyAlertDialog");
        } else {
            throw new RuntimeException("activity is app.activity;please user AppCompatActivty");
        }

        return this;
    }

    /**
     * Only usable after onViewCreated has run, because before that the message view field is null.
     */
    public void updateContent(String content){
        tv_dialog_msg.setText(content);
    }

    /**
     * The argument is used as the fragment tag, not as message text; the message still comes from
     * setContent.
     */
    public AlertDialog show(String msg) {
        if (mContext instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
            FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
            show(fragmentManager, msg);
        } else {
            throw new RuntimeException("activity is app.activity;please user AppCompatActivty");
        }

        return this;
    }

    public interface OnClickListener {
        void onClick(AlertDialog dialog);
    }
}
