/*
 * Shared lifecycle for per-face measurements. init prepares resources once, retrieveAttribute
 * fills fields from a face and an image, copyAttribute snapshots those fields, and release frees
 * resources.
 */
package megvii.megfaceandroid;

import android.content.Context;

import megvii.megfaceandroid.types.MegfaceImage;

public abstract class MegfaceAttribute {

    public enum MegfaceAttributeType {
        POSE, QUALITY, EYESTATUS, MONO, BRIGHTNESS
    }

    protected static final String DEBUG_TAG = "MegfaceAttribute";

    public abstract MegfaceAttribute copyAttribute();
    public abstract boolean init(Context context);
    public abstract void release();
    public abstract void retrieveAttribute(MegfaceFace face);
    public abstract void retrieveAttribute(MegfaceFace face, MegfaceImage image);
}
