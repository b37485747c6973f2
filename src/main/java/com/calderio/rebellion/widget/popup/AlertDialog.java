/*
 * A dialog with a title, a message and confirm/cancel buttons, set up through chained calls.
 * Builder stores the activity in a static field and returns a new instance, and each setter fills
 * a field and returns the same instance. show or showSpecial then adds the fragment through that
 * activity's support fragment manager. The fields are read only in onViewCreated, so every setter
 * must run before showing; later calls do not reach a view that already exists. A button appears
 * only when its text is non-null, and a click passes this dialog to the matching listener, if one
 * is set.
 */
package com.calderio.rebellion.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.calderio.rebellion.R;

public class AlertDialog extends DialogFragment  {
    private String title = "";
    private String msg = "";
    /**
     * Used only when msg is empty. If neither is set, the message view receives null text.
     */
    private SpannableString ssMsg;//spannableString
    private String cancelText;  //取消按钮文字
    private String confirmText; //确定按钮文字
    private Button bt_confirm;  //确定按钮
    private Button bt_cancel;   //取消按钮
    /**
     * Passed to Color.parseColor, for example "#FF0000". A string it cannot parse throws when the
     * view is built.
     */
    private String cancelTextColor;
    private String confirmTextColor;
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;
    /**
     * Static, so every instance shares it and each Builder call replaces it. The show methods use
     * whichever activity was stored last.
     */
    private static Activity mContext;

    public static AlertDialog Builder(Activity context) {
        mContext = context;
        return new AlertDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With cancelation off for both the back key and outside touches, closing the dialog is
        // left to code, such as a listener calling dismiss on the dialog it receives.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //设置无标题
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.rebe_dialog_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_dialog_msg);
        bt_confirm = (Button) view.findViewById(R.id.bt_dialog_confirm);
        bt_cancel = view.findViewById(R.id.bt_dialog_cancel);
        TextView tv_title = view.findViewById(R.id.tv_dialog_title);
        // A non-empty plain message takes precedence over the spannable one.
        if(!msg.equals("")){
            tv_msg.setText(msg);
        }else {
            tv_msg.setText(ssMsg);
        }
        // An empty title hides the title view so it takes no space.
        if(!title.equals("")){
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }else {
            tv_title.setVisibility(View.GONE);
        }
        bt_confirm.setText(confirmText);
        bt_cancel.setText(cancelText);
        // Without a listener the button gets no click handler, so tapping it does nothing in this
        // class.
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
        // Visibility depends on the text alone: a button with text but a null listener is still
        // shown.
        if (cancelText == null) {
            bt_cancel.setVisibility(View.GONE);
        }
        if (confirmText == null) {
            bt_confirm.setVisibility(View.GONE);
        }
        if (cancelText != null && confirmText != null) {
            bt_cancel.setVisibility(View.VISIBLE);
            bt_confirm.setVisibility(View.VISIBLE);
        }
        if (cancelTextColor != null) {
            bt_cancel.setTextColor(Color.parseColor(cancelTextColor));
        }
        if (confirmTextColor != null) {
            bt_confirm.setTextColor(Color.parseColor(confirmTextColor));
        }
    }

    /**
     * @param cancelText 取消按钮文字
     * @param listener   点击事件
     */
    public AlertDialog setCancelButton(String cancelText, OnClickListener listener) {
        this.cancelText = cancelText;
        this.cancelListener = listener;
        return this;
    }

    /**
     * @param cancelText      取消按钮文字
     * @param cancelTextColor 按钮文字颜色
     * @param listener        点击事件
     */
    public AlertDialog setCancelButtonAndColor(String cancelText, String cancelTextColor, OnClickListener listener) {
        this.cancelText = cancelText;
        this.cancelTextColor = cancelTextColor;
        this.cancelListener = listener;
        return this;
    }

    /**
     * @param confirmText 确定按钮文字
     * @param listener    点击事件
     */
    public AlertDialog setConfirmButton(String confirmText, OnClickListener listener) {
        this.confirmText = confirmText;
        this.confirmListener = listener;
        return this;
    }

    /**
     * @param confirmText      确定按钮文字
     * @param confirmTextColor 按钮文字颜色
     * @param listener         点击事件
     */
    public AlertDialog setConfirmButtonAndColor(String confirmText, String confirmTextColor, OnClickListener listener) {
        this.confirmText = confirmText;
        this.confirmTextColor = confirmTextColor;
        this.confirmListener = listener;
        return this;
    }

    /**
     * 消息文本
     */
    public AlertDialog setContent(String msg) {
        this.msg = msg;
        return this;
    }
    /**
     * Shown only while msg stays empty.
     */
    public AlertDialog setSpecialContent(SpannableString msg) {
        this.ssMsg = msg;
        return this;
    }

    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Callback shared by both buttons. It receives the dialog so the handler can dismiss it.
     */
    public interface OnClickListener {
        void onClick(AlertDialog alertDialog);
    }

    /**
     * Throws unless the stored activity is a FragmentActivity. It removes a fragment found under
     * its lookup tag, adds the transaction to the back stack, and lets DialogFragment's show
     * commit it.
     */
    public AlertDialog show() {
        if (!(mContext instanceof FragmentActivity)) {
            throw new RuntimeException("activity is app.activity;please user AppCompatActivty");
        }
        FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        Fragment prev = ((FragmentActivity) mContext).getSupportFragmentManager().findFragmentByTag("MyAlertDialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        show(ft,"RebellionAlertDialog");
        return this;
    }
    /**
     * Unlike show(String), this commits the removal itself with commitAllowingStateLoss, then
     * shows through the manager overload below, which catches exceptions.
     */
    public AlertDialog showSpecial(String tag) {
        if (!(mContext instanceof FragmentActivity)) {
            throw new RuntimeException("activity is app.activity;please user AppCompatActivty");
        }
        FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        Fragment prev = ((FragmentActivity) mContext).getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        show(((FragmentActivity) mContext).getSupportFragmentManager(),tag);
        return this;
    }
    /**
     * The same tag is used to find the old instance and to add the new one, so showing twice with
     * one tag replaces the first dialog.
     */
    public AlertDialog show(String tag) {
        if (!(mContext instanceof FragmentActivity)) {
            throw new RuntimeException("activity is app.activity;please user AppCompatActivty");
        }
        FragmentTransaction ft = ((FragmentActivity) mContext).getSupportFragmentManager().beginTransaction();
        Fragment prev = ((FragmentActivity) mContext).getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        show(ft,tag);
        return this;
    }

    /**
     * Queues removal of this instance before super.show adds it. Any exception, such as the
     * IllegalStateException super.show raises after the activity has saved its state, is printed
     * and swallowed, so the dialog just does not appear. Only showSpecial reaches this guard; the
     * transaction overloads do not.
     */
    @Override
    public void show(@NonNull androidx.fragment.app.FragmentManager manager, @Nullable String tag) {
        try {
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
