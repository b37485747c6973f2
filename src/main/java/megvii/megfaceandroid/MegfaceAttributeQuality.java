/*
 * Scores face quality with a native attributor built from quality.bin, feeding it landmarks and a
 * BGR copy of the frame. init must succeed before retrieveAttribute or release. A result of -1 is
 * not stored, so quality keeps its previous value in that case.
 */
package megvii.megfaceandroid;

import android.content.Context;
import android.util.Log;

import megvii.megfaceandroid.types.MegfaceImage;
import megvii.megfaceandroid.util.MegfaceCV;

public class MegfaceAttributeQuality extends MegfaceAttribute {

    static {
        System.loadLibrary("megface-android");
    }

    private long attributor;

    public float quality;

    private native long initAttribute(long model, int modelType);
    private native void release(long quality);
    private native float getQuality(int[] landmarkTag, float[] landmarkPoint, byte[] bgr_image, int width, int height, long handler);

    @Override
    public MegfaceAttribute copyAttribute() {
        MegfaceAttributeQuality rel = new MegfaceAttributeQuality();
        rel.quality = this.quality;
        return rel;
    }

    @Override
    public boolean init(Context context) {
        // init quality
        MegfaceModel qModel = MegfaceModel.initModel(context.getAssets(), "quality.bin");
        if (qModel == null) {
            Log.wtf(DEBUG_TAG, "init quality model failed!");
            return false;
        }
        attributor = initAttribute(qModel.modelAddr, 0);
        qModel.release();
        return true;
    }

    @Override
    public void release() {
        release(attributor);
    }

    @Override
    public void retrieveAttribute(MegfaceFace face) {
        retrieveAttribute(face, face.image);
    }

    @Override
    public void retrieveAttribute(MegfaceFace face, MegfaceImage image) {
        // The BGR conversion is cached on the image object itself, so later faces or attributes
        // working on the same frame reuse it instead of converting again.
        byte[] bgr_image = image.bgrimage;
        if (bgr_image == null) {
            bgr_image = MegfaceCV.convertNv21ToBGR(image.image, image.width, image.height);
            image.bgrimage = bgr_image;
        }
        MegfaceLandmark landmark = face.landmark;
        float qValue = getQuality(landmark.tags, landmark.points, bgr_image, image.width, image.height, attributor);
        // -1 is treated as "no result", and the last stored quality stays in place.
        if (qValue != -1)
            quality = qValue;
    }
}
