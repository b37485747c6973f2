package com.calderio.power.common.widget.tip;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 贴在某个 View 旁边的文字提示：圆角底色，可点击收起、定时收起
 */
public class ViewTooltip {

    public enum ALIGN {END}

    public enum Position {BOTTOM}

    private final View mAnchor;
    private final TextView mText;
    private final GradientDrawable mBackground = new GradientDrawable();
    private boolean mAutoHide;
    private long mDuration;
    private boolean mClickToHide;
    private int mArrowHeight;
    private int mDistance;
    private PopupWindow mPopup;

    private ViewTooltip(View anchor) {
        mAnchor = anchor;
        mText = new TextView(anchor.getContext());
        int padding = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        mText.setPadding(padding, padding, padding, padding);
        mText.setBackground(mBackground);
    }

    public static ViewTooltip on(Fragment fragment, View view) {
        return new ViewTooltip(view);
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        mAutoHide = autoHide;
        mDuration = duration;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        mClickToHide = clickToHide;
        return this;
    }

    /** 提示框的右边与 View 的右边对齐 */
    public ViewTooltip align(ALIGN align) {
        return this;
    }

    /** 显示在 View 下方 */
    public ViewTooltip position(Position position) {
        return this;
    }

    public ViewTooltip text(String text) {
        mText.setText(text);
        return this;
    }

    public ViewTooltip textColor(int color) {
        mText.setTextColor(color);
        return this;
    }

    public ViewTooltip color(int color) {
        mBackground.setColor(color);
        return this;
    }

    public ViewTooltip corner(int corner) {
        mBackground.setCornerRadius(corner);
        return this;
    }

    public ViewTooltip arrowWidth(int arrowWidth) {
        return this;
    }

    public ViewTooltip arrowHeight(int arrowHeight) {
        mArrowHeight = arrowHeight;
        return this;
    }

    public ViewTooltip distanceWithView(int distance) {
        mDistance = distance;
        return this;
    }

    public PopupWindow show() {
        mPopup = new PopupWindow(mText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (mClickToHide) mText.setOnClickListener(v -> mPopup.dismiss());
        mText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopup.showAsDropDown(mAnchor, mAnchor.getWidth() - mText.getMeasuredWidth(), mArrowHeight + mDistance, Gravity.START);
        if (mAutoHide) mAnchor.postDelayed(mPopup::dismiss, mDuration);
        return mPopup;
    }
}
