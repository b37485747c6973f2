/*
 * Measures face brightness as the mean and standard deviation of the bytes in the NV21 crop of the
 * face. No model is needed, so init always returns true and release does nothing.
 */
package megvii.megfaceandroid;

import android.content.Context;

import megvii.megfaceandroid.types.MegfaceImage;
import megvii.megfaceandroid.util.MegfaceUtil;

public class MegfaceAttributeBrightness extends MegfaceAttribute {

    public float brightness;
    public float std;

    /**
     * Computes population statistics over every byte of the buffer. For bytes 10 and 30 the mean
     * is 20, the mean of squares is 500, the variance is 100, and std is 10.
     */
    private void getBrightness(byte[] image) {
        float sum = 0;
        float square_sum = 0;
        for (int i = 0; i < image.length; i++) {
            // Masking with 0xff reads each signed byte as a value from 0 to 255.
            int curVal = (0xff & (image[i]));
            sum += curVal;
            square_sum += curVal * curVal;
        }
        float mean = sum / image.length;
        float var = square_sum / image.length - mean * mean;
        brightness = mean;
        std = (float)Math.sqrt(var);
    }

    @Override
    public MegfaceAttribute copyAttribute() {
        MegfaceAttributeBrightness rel = new MegfaceAttributeBrightness();
        rel.brightness = this.brightness;
        rel.std = this.std;
        return rel;
    }

    @Override
    public boolean init(Context context) {
        return true;
    }

    @Override
    public void release() {

    }

    @Override
    public void retrieveAttribute(MegfaceFace face) {
        retrieveAttribute(face, face.image);
    }

    @Override
    public void retrieveAttribute(MegfaceFace face, MegfaceImage image) {
        MegfaceImage croppedImage = MegfaceUtil.cropFaceNv21Image(face, image);
        getBrightness(croppedImage.image);
    }
}
