/*
 * Reports the status of the left and right eye through native code in megface-android. init loads
 * eye_status.bin from assets, builds a native attributor from it and then frees the model, so init
 * must succeed before retrieveAttribute or release. Each retrieve overwrites leftEye and rightEye
 * with the first two entries of the native result.
 */
package megvii.megfaceandroid;

import android.content.Context;
import android.util.Log;

import megvii.megfaceandroid.types.MegfaceImage;

public class MegfaceAttributeEyeStatus extends MegfaceAttribute {

    static {
        // Loading the library in the static initializer makes the native methods resolvable before
        // any instance is used.
        System.loadLibrary("megface-android");
    }

    private long attributor;

    public int leftEye;
    public int rightEye;

    private native long initAttribute(long model, int modelType);
    private native void release(long EyeStatus);
    private native int[] getEyeStatus(int[] landmarkTag, float[] landmarkPoint, byte[] image, int width, int height, long handler);

    @Override
    public MegfaceAttribute copyAttribute() {
        MegfaceAttributeEyeStatus rel = new MegfaceAttributeEyeStatus();
        rel.leftEye = this.leftEye;
        rel.rightEye = this.rightEye;
        return rel;
    }

    @Override
    public boolean init(Context context) {
        // init eye status
        MegfaceModel eyeModel = MegfaceModel.initModel(context.getAssets(), "eye_status.bin");
        if (eyeModel == null) {
            Log.wtf(DEBUG_TAG, "init eye model failed!");
            return false;
        }
        // The model wrapper is released right after the attributor is built, so only the
        // attributor handle is kept.
        attributor = initAttribute(eyeModel.modelAddr, 0);
        eyeModel.release();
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
        MegfaceLandmark landmark = face.landmark;
        // The raw image bytes passed in are used directly, together with the face's landmark tags
        // and points.
        int[] status = getEyeStatus(landmark.tags, landmark.points, image.image, image.width, image.height, attributor);
        leftEye = status[0];
        rightEye = status[1];
    }
}
