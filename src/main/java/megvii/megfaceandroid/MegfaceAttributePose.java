/*
 * Estimates head roll, pitch and yaw from face landmarks using a native attributor built from
 * pose.bin. init must succeed before retrieveAttribute or release. A failed native estimate leaves
 * the angles from the last success in place.
 */
package megvii.megfaceandroid;

import android.content.Context;
import android.util.Log;

import megvii.megfaceandroid.types.MegfaceImage;

public class MegfaceAttributePose extends MegfaceAttribute {

    static {
        System.loadLibrary("megface-android");
    }

    private native long initAttribute(long model, int modelType);
    private native void release(long pose);
    private native float[] get3DPose(int[] landmarkTag, float[] landmarkPoint, byte[] image, int width, int height, long handler);

    private long attributor;

    public float roll;
    public float pitch;
    public float yaw;

    /**
     * Only the angles are copied; the copy has no attributor, so it is a value snapshot and not
     * usable for retrieval.
     */
    @Override
    public MegfaceAttribute copyAttribute() {
        MegfaceAttributePose rel = new MegfaceAttributePose();
        rel.roll = roll;
        rel.pitch = pitch;
        rel.yaw = yaw;
        return rel;
    }

    @Override
    public boolean init(Context context) {
        // init pose
        MegfaceModel poseModel = MegfaceModel.initModel(context.getAssets(), "pose.bin");
        if (poseModel == null) {
            Log.wtf(DEBUG_TAG, "init pose model failed!");
            return false;
        }
        // The attributor is built from the model address, and the model wrapper is freed
        // immediately afterwards.
        attributor = initAttribute(poseModel.modelAddr, 0);
        poseModel.release();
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
        float[] pose = get3DPose(landmark.tags, landmark.points, image.image, image.width, image.height, attributor);
        // A null result leaves roll, pitch and yaw unchanged, so after a failure the fields still
        // hold the previous face's values.
        if (pose != null) {
            roll = pose[0];
            pitch = pose[1];
            yaw = pose[2];
        }
    }
}
