package com.calderio.power.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件转 Uri：经应用的 FileProvider（${packageName}.fileProvider）
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static Uri file2Uri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }
}
