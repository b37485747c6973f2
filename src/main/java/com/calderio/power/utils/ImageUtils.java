package com.calderio.power.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * 图片工具，交给 AndroidUtilCode
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /** 资源图片缩放到不超过 maxWidth x maxHeight */
    public static Bitmap getBitmap(Context context, int resId, int maxWidth, int maxHeight) {
        return com.blankj.utilcode.util.ImageUtils.getBitmap(resId, maxWidth, maxHeight);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format);
    }
}
