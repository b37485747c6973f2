/*
 * A dialog with a message line and an IconButton that spins endlessly from the moment the dialog
 * is constructed. setDialogProgress and setDialogMsg write to the same text view, so whichever is
 * called last decides what appears. The back key cancels it; outside touches do not.
 */
package com.calderio.rebellion.widget.popup;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderio.rebellion.R;
import com.calderio.rebellion.widget.iconbutton.IconButton;

public class ProgressDialog extends Dialog {
    private TextView tv_dialog_msg;// msg文本
    public ProgressDialog(Context context) {
        //设置这个Dialog的style
        super(context, R.style.rebellion_dialog);
        onCreateView(context);
    }

    public ProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        onCreateView(context);
    }

    private void onCreateView(Context context) {
        //获取布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.rebe_dialog_loading, null);
        // Full width, with the height wrapped to the layout's content.
        addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_dialog_msg = (TextView) contentView.findViewById(R.id.tv_dialog_msg);
        IconButton iconButton = contentView.findViewById(R.id.loadingIcon);
        /**
         * 加载图标无限循环旋转
         */
        ObjectAnimator rotation = ObjectAnimator.ofFloat(iconButton, "rotation", 0f, 360f);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setDuration(1000);
        rotation.start();
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * For example, 75 shows "75%", replacing any message set earlier.
     */
    public void setDialogProgress(int progress) {
        tv_dialog_msg.setText(progress + "%");
    }

    public void setDialogMsg(String content) {
        tv_dialog_msg.setText(content);
    }

}
