package com.calderio.power.common.widget.bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calderio.power.common.R;

import androidx.core.content.ContextCompat;

public class BottomBarTab extends FrameLayout {

    private Context mContext;

    private ImageView mIcon;

    private TextView mTvTitle;

    private TextView mTvUnreadCount;

    private ImageView mIvUnreadTag;


    private int mTabPosition = -1;
    private Integer icon;
    private Integer icon_n;//未选中图标

    private int coachType = 0;

    public BottomBarTab(@NonNull Context context, @DrawableRes int icon, CharSequence title) {
        this(context, null, icon, null, title);
    }

    public BottomBarTab(@NonNull Context context, @DrawableRes int icon, Integer icon_n, CharSequence title) {
        this(context, null, icon, icon_n, title);
    }

    public BottomBarTab(@NonNull Context context, @Nullable AttributeSet attrs, @DrawableRes int icon, Integer icon_n, CharSequence title) {
        this(context, attrs, 0, icon, icon_n, title);
    }

    public BottomBarTab(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @DrawableRes int icon, Integer icon_n, CharSequence title) {
        super(context, attrs, defStyleAttr);
        init(context, icon, icon_n, title);
    }

    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    private void init(Context context, int icon, Integer icon_n, CharSequence title) {
        mContext = context;
        this.icon = icon;
        this.icon_n = icon_n;
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        Drawable drawable = typedArray.getDrawable(0);
        setBackgroundDrawable(drawable);
        typedArray.recycle();
        // 图标和文字
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = dip2px(mContext, 6);
        layout.setLayoutParams(params);
        // 未选中状态图标
        mIcon = new ImageView(context);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());//图标大小
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        mIcon.setLayoutParams(iconParams);
        if (icon_n != null && icon_n != 0){
            mIcon.setImageResource(icon_n);
        }else {
            mIcon.setImageResource(icon);
            mIcon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
        }
        layout.addView(mIcon);
        mTvTitle = new TextView(context);
        mTvTitle.setText(title);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        mTvTitle.setTextSize(11);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        mTvTitle.setLayoutParams(textParams);
        layout.addView(mTvTitle);
        addView(layout);

        // 消息未读数
        int unreadTextSize = dip2px(mContext, 20);
        int unreadPaddingH = dip2px(mContext, 5);
        mTvUnreadCount = new TextView(context);
        mTvUnreadCount.setBackgroundResource(R.drawable.bg_msg_bubble);
        mTvUnreadCount.setMinWidth(unreadTextSize);
        mTvUnreadCount.setTextColor(Color.WHITE);
        mTvUnreadCount.setPadding(unreadPaddingH, 0, unreadPaddingH, 0);
        mTvUnreadCount.setGravity(Gravity.CENTER);
        LayoutParams unreadParams = new LayoutParams(LayoutParams.WRAP_CONTENT, unreadTextSize);
        unreadParams.gravity = Gravity.CENTER;
        unreadParams.leftMargin = dip2px(mContext, 17);
        unreadParams.bottomMargin = dip2px(mContext, 14);
        mTvUnreadCount.setLayoutParams(unreadParams);
        mTvUnreadCount.setVisibility(View.GONE);
        addView(mTvUnreadCount);

        // 只有未读标记
        int unreadTagSize = dip2px(mContext, 8);
        mIvUnreadTag = new ImageView(context);
        mIvUnreadTag.setBackgroundResource(R.drawable.bg_msg_spot);
        LayoutParams unreadTagParams = new LayoutParams(unreadTagSize, unreadTagSize);
        unreadTagParams.gravity = Gravity.CENTER_HORIZONTAL;
        unreadTagParams.topMargin = dip2px(mContext, 8);
        unreadTagParams.leftMargin = dip2px(mContext, 6.5f);
        mIvUnreadTag.setLayoutParams(unreadTagParams);
        mIvUnreadTag.setVisibility(GONE);
        addView(mIvUnreadTag);
    }

    /**
     * 设置Tab的位置
     */
    public void setTabPosition(int position) {
        mTabPosition = position;
        if (position == 0) setSelected(true);
    }

    /**
     * 返回Tab的位置
     */
    public int getTabPosition() {
        return mTabPosition;
    }

    /**
     * 设置Tab的选中状态
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            if (icon != null&& icon != 0){
                mIcon.setImageResource(icon);
            }else {
                mIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.tab_select));
            }
            if (coachType == 2 || coachType == 4 || coachType == 5){
                // 教练类型2、4、5使用另一种选中文字颜色
                mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.tab_select_origin));
            }else {
                mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.tab_select));
            }
        } else {
            if (icon_n != null&& icon_n != 0){
                mIcon.setImageResource(icon_n);
            }else {
                mIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.tab_unselect));
            }
            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.tab_unselect));
        }
    }

    /**
     * 设置未读数
     */
    public void setUnreadCount(int count) {
        if (count <= 0) {
            mTvUnreadCount.setText(String.valueOf(0));
            mTvUnreadCount.setVisibility(View.GONE);
        } else {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                mTvUnreadCount.setText("99+");
            } else {
                mTvUnreadCount.setText(String.valueOf(count));
            }
        }
    }

    /**
     * 设置未读标记是否可见
     */
    public void setUnreadTagVisible(boolean visible) {
        if (visible) {
            mIvUnreadTag.setVisibility(VISIBLE);
        } else {
            mIvUnreadTag.setVisibility(GONE);
        }
    }

    public void setCoachType(int coachType) {
        this.coachType = coachType;
    }

    public int getUnreadCount() {
        if (TextUtils.isEmpty(mTvUnreadCount.getText())) {
            return 0;
        } else if (mTvUnreadCount.getText().toString().equals("99+")) {
            return 99;
        } else {
            int count = 0;
            try {
                count = Integer.valueOf(mTvUnreadCount.getText().toString());
            } catch (Exception ignored) {
            }
            return count;
        }
    }

    public TextView getTextView() {
        return mTvTitle;
    }
}
