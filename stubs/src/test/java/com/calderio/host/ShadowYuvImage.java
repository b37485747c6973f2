/*
 * Robolectric host part: on a device YuvImage.compressToJpeg runs the platform's native JPEG
 * codec, which Robolectric's legacy graphics leave empty. This shadow turns the NV21 frame into
 * a bitmap and lets Robolectric's bitmap write the JPEG (javax.imageio).
 * Registered in src/test/resources/robolectric.properties.
 */
package com.calderio.host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage real;

    @Implementation
    protected boolean compressToJpeg(Rect rectangle, int quality, OutputStream stream) {
        int width = real.getWidth();
        byte[] bgr = MegfaceEngine.ShadowCV.convertNv21ToBGR(real.getYuvData(), width, real.getHeight());
        int[] colors = new int[rectangle.width() * rectangle.height()];
        for (int y = 0; y < rectangle.height(); y++) {
            for (int x = 0; x < rectangle.width(); x++) {
                int i = ((rectangle.top + y) * width + rectangle.left + x) * 3;
                colors[y * rectangle.width() + x] = Color.rgb(bgr[i + 2] & 0xff, bgr[i + 1] & 0xff, bgr[i] & 0xff);
            }
        }
        return Bitmap.createBitmap(colors, rectangle.width(), rectangle.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }
}
