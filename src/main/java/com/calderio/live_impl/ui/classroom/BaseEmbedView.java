/*
 * Base for panels that inflate their own layout into this FrameLayout and slide horizontally
 * between a fixed offset and their resting place. The constructor calls initInflate, which
 * subclasses override, calling super first before finding their views. show returns early when the
 * view is already VISIBLE and hide when it is already GONE; otherwise each toggles visibility
 * around a 300 ms translate animation.
 */
package com.calderio.live_impl.ui.classroom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.calderio.power.utils.SizeUtils;

public abstract class BaseEmbedView extends FrameLayout {
    private OnViewHideListener onViewHideListener;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;

    protected Context mContext;

    private int mWidth;

    public BaseEmbedView(Context context) {
        this(context, null);
    }

    public BaseEmbedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initInflate and layoutResId run here, before any subclass constructor body or field
     * initializer, so overrides may only use what they set up themselves.
     */
    public BaseEmbedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate(context);
    }

    /**
     * 设置该view要填充的xml资源
     *
     * @return R.layout.xx
     */
    public abstract int layoutResId();

    public void initInflate(Context context) {
        this.mContext = context;
        // Slide distance; both animations move along x only, between this offset and 0.
        this.mWidth = SizeUtils.dp2px(354);

        View.inflate(context, layoutResId(), this);

        showAnimation = new TranslateAnimation(mWidth, 0f, 0f, 0f);
        showAnimation.setDuration(300);

        hideAnimation = new TranslateAnimation(0f, mWidth, 0f, 0f);
        hideAnimation.setDuration(300);

        // consume clicks so they do not reach the views underneath
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void show() {
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        startAnimation(showAnimation);
        setVisibility(View.VISIBLE);
    }

    /**
     * The hide listener fires synchronously right after the visibility change, not when the
     * animation ends.
     */
    public void hide() {
        if (getVisibility() == View.GONE) {
            return;
        }
        startAnimation(hideAnimation);
        setVisibility(View.GONE);
        if (onViewHideListener != null) {
            onViewHideListener.onHide();
        }
    }

    public void setOnViewHideListener(OnViewHideListener onViewHideListener) {
        this.onViewHideListener = onViewHideListener;
    }

}
