/*
 * Carries raw image bytes with width and height, plus rotation and mirror flags that
 * MegfaceUtil.prepareImage reads. The crop helpers set the fields of a no-arg instance directly.
 */
package megvii.megfaceandroid.types;

/**
 * 图片类型定义
 */
public class MegfaceImage {
    /**
     * 图片的数据
     */
    public byte[] image;
    /**
     * 图片的宽度
     */
    public int width;
    /**
     * 图片的高度
     */
    public int height;
    /**
     * NV21图片对应的彩色图片数据
     */
    public byte[] bgrimage;

    /**
     * 图片的旋转角度，prepareImage据此纠正图片方向
     */
    public int rotation;

    /**
     * 图片是否需要左右翻转
     */
    public boolean mirror;

    /**
     * Rotation defaults to 0 and mirror to false, so prepareImage treats the data as upright and
     * unflipped.
     */
    public MegfaceImage(byte[] img, int w, int h) {
        image = img;
        width = w;
        height = h;
        bgrimage = null;
        rotation = 0;
        mirror = false;
    }

    public MegfaceImage(byte[] img, int w, int h, int rot, boolean mir) {
        image = img;
        width = w;
        height = h;
        bgrimage = null;
        rotation = rot;
        mirror = mir;
    }

    /**
     * 构造方法
     */
    public MegfaceImage(){}
}
