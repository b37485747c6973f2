package megvii.megfaceandroid.util;

/**
 * Native wrappers. NV21 input must hold width * height * 3 / 2 bytes: a Y plane, then interleaved
 * V/U at half resolution.
 */
public class MegfaceCV {
    /**
     * 将NV21图像转为BGR格式的图像
     *
     * @param nv21Image NV21图像的数据
     * @param width     图像的宽
     * @param height    图像的高
     * @return BGR格式图像的数据
     */
    static public native byte[] convertNv21ToBGR(byte[] nv21Image, int width, int height);

    /**
     * 绕给定中心点旋转图像
     *
     * @param srcImage 输入图像的数据
     * @param width    输入图像的宽
     * @param height   输入图像的高
     * @param angle    需要旋转的角度
     * @param originX  旋转中心点的x坐标
     * @param originY  旋转中心点的y坐标
     * @return 旋转后的图像
     */
    static public native byte[] rotateImage(byte[] srcImage, int width, int height,
                                     double angle, double originX, double originY);

    static {
        System.loadLibrary("megface-android");
    }
}
