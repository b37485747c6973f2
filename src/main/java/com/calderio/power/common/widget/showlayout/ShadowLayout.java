package com.calderio.power.common.widget.showlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带阴影的容器：阴影用 elevation 画，可以隐藏
 */
public class ShadowLayout extends FrameLayout {

    private static final float SHADOW_ELEVATION = 4f;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowHidden(false);
    }

    public void setShadowHidden(boolean isShadowHidden) {
        setElevation(isShadowHidden ? 0f : SHADOW_ELEVATION * getResources().getDisplayMetrics().density);
    }
}
