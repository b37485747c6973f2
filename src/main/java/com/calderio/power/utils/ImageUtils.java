package com.calderio.power.utils;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 图片工具，交给 AndroidUtilCode
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        return com.blankj.utilcode.util.ImageUtils.save(src, file, format);
    }
}
