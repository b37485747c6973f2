/*
 * Computes one mono score per face. It crops around the face with cropBigFace using factor 0.5f,
 * converts the crop from NV21 to BGR, and passes the BGR bytes, the crop size and a rectangle to
 * native getMono. No model is loaded, so init always returns true.
 */
package megvii.megfaceandroid;

import android.content.Context;

import megvii.megfaceandroid.types.MegfaceImage;
import megvii.megfaceandroid.types.MegfaceRect;
import megvii.megfaceandroid.util.MegfaceCV;
import megvii.megfaceandroid.util.MegfaceUtil;

public class MegfaceAttributeMono extends MegfaceAttribute {

    public float mono;

    public static native float getMono(byte[] bgrImage, int width, int height, int x1, int y1, int x2, int y2);

    @Override
    public MegfaceAttribute copyAttribute() {
        MegfaceAttributeMono attribute = new MegfaceAttributeMono();
        attribute.mono = this.mono;
        return attribute;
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
        // rect is handed to cropBigFace, and the coordinates read from it afterwards go to getMono
        // together with the cropped image's size.
        MegfaceRect rect = new MegfaceRect(0, 0, 0, 0);
        MegfaceImage cropped_image = MegfaceUtil.cropBigFace(face, image, 0.5f, rect);
        byte[] bgr_image = MegfaceCV.convertNv21ToBGR(cropped_image.image, cropped_image.width, cropped_image.height);
        mono = getMono(bgr_image, cropped_image.width, cropped_image.height, rect.left, rect.top, rect.right, rect.bottom);
    }
}
