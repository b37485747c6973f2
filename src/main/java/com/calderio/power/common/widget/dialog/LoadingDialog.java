/*
 * Shows a loading dialog that cannot be cancelled and does not dim the screen, with a message and
 * an icon that spins while the view exists. Builder(context) and setContent store the message
 * before display, and runTimeSetMsg changes it on screen. show(FragmentManager) adds the fragment,
 * and hide() removes it with state loss allowed.
 */
package com.calderio.power.common.widget.dialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calderio.power.common.R;

import java.lang.reflect.Field;
import java.util.Objects;

public class LoadingDialog extends DialogFragment {

    private final Context mContext;
    private ImageView icon;
    private String msg;
    private TextView tvMsg;
    private ObjectAnimator oaRotation;

    public LoadingDialog() {
        this(null);
    }

    private LoadingDialog(Context mContext) {
        // Default message used until setContent or runTimeSetMsg replaces it.
        this.msg = "数据加载中..";
        this.mContext = mContext;
    }

    public static LoadingDialog Builder(Context context) {
        return new LoadingDialog(context);
    }

    public void hide() {
        dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // A zero dim amount leaves the screen behind the dialog undimmed.
        Objects.requireNonNull(getDialog().getWindow()).setDimAmount(0.0f);
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }

    @Override
    public void onDestroy() {
        // Stops the endless rotation started in onViewCreated so the animator does not keep
        // running after the fragment is gone.
        oaRotation.cancel();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        icon = view.findViewById(R.id.loadingIcon);
        tvMsg = view.findViewById(R.id.tv_dialog_msg);
        tvMsg.setText(msg);
        //属性动画，图标无限旋转
        oaRotation = ObjectAnimator.ofFloat(icon, "rotation", 0, 360);
        // One full turn from 0 to 360 degrees every 1000 ms, repeated without end.
        oaRotation.setRepeatCount(ObjectAnimator.INFINITE);
        oaRotation.setDuration(1000);
        oaRotation.start();
    }

    public void runTimeSetMsg(String msg) {
        // Ignored before the view exists, when neither the field nor the text changes. Null or
        // empty input falls back to a default without the trailing dots of the constructor's text.
        if (tvMsg != null) {
            if (TextUtils.isEmpty(msg) || msg.equals("")) {
                this.msg = "数据加载中";
            } else this.msg = msg;
            tvMsg.setText(this.msg);
        }
    }

    public LoadingDialog setContent(String msg) {
        // Null or empty input gives the short default; the stored value reaches the view in
        // onViewCreated.
        if (TextUtils.isEmpty(msg) || msg.equals("")) {
            this.msg = "数据加载中";
        } else this.msg = msg;
        return this;
    }


    public void show(FragmentManager fragmentManager) {
        //通过反射设置 DialogFragment 的显示状态
        try {
            // The fragment is added through a plain transaction below instead of
            // DialogFragment.show(), so the private shown and dismissed flags are set here by
            // reflection. If a field is missing, the error is printed and the fragment is still
            // added.
            Field mDismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);

            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Lets the add go through even after the activity state has been saved.
        ft.add(this, "MyLoadingDialog");
        ft.commitAllowingStateLoss();

    }

}
