package com.calderio.power.common.widget.iconbutton;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 图标字体：assets 中的 iconfont.ttf，只加载一次；应用没有带图标字体时用默认字体
 */
public class IconFontTypeFace {

    public static final String FONT_PATH = "iconfont.ttf";

    private static Typeface typeface;

    public static synchronized Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
        }
        return typeface;
    }
}
