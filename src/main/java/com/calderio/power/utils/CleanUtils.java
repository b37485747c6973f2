package com.calderio.power.utils;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public final class CleanUtils {

    private CleanUtils() {
    }

    public static boolean cleanExternalCache(Context context) {
        File dir = context.getExternalCacheDir();
        return dir == null || deleteChildren(dir);
    }

    public static boolean cleanInternalFiles(Context context) {
        return deleteChildren(context.getFilesDir());
    }

    private static boolean deleteChildren(File dir) {
        boolean ok = true;
        File[] files = dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            ok &= com.blankj.utilcode.util.FileUtils.delete(f);
        }
        return ok;
    }
}
