package com.calderio.live_impl.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网络测速中的动画区域
 */
public class NetworkTestView extends View {

    public NetworkTestView(Context context) {
        super(context);
    }

    public NetworkTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
