/*
 * Crops and measures face regions in NV21 and gray images. The NV21 crop is the base for the
 * face-crop methods, which enlarge a detected face box, more above than below, before cropping and
 * can report where the face lands inside the crop. faceIntegrity and faceRectSimilarity score how
 * boxes overlap, and nearestFace uses both to match a face from a new list of detections to a
 * reference face. prepareImage passes rotation, mirroring and halving to a native routine, while a
 * gray-image crop, a nose-box helper and a point rotation complete the set.
 */
package megvii.megfaceandroid.util;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

import megvii.megfaceandroid.MegfaceFace;
import megvii.megfaceandroid.types.MegfaceFloatPoint;
import megvii.megfaceandroid.types.MegfaceImage;
import megvii.megfaceandroid.types.MegfaceRect;

/**
 * 实现了一些图像预处理操作
 */
public class MegfaceUtil {

    protected static final String DEBUG_TAG = "MegfaceUtil";

    /**
     * 裁剪图像中的一块区域
     *
     * @param srcImage 要裁减的原图像
     * @param rect     希望裁剪的区域位置
     * @return 裁剪后的图像
     */
    static public MegfaceImage cropRectNv21Image(byte[] srcImage, Rect rect, int width, int height) {
        // Aligns the crop to even coordinates because NV21 stores one interleaved V/U pair per 2x2
        // block of luma. Left and top are clamped to 0 and rounded down; right and bottom are
        // clamped to the image size, then incremented and rounded down, which moves an odd edge up
        // by one. Example: rect (3,5,101,100) in a 640x480 image gives (2,4,102,100).
        Rect alignRect = new Rect();
        alignRect.left = (rect.left > 0 ? rect.left : 0);
        alignRect.left = alignRect.left / 2 * 2;
        alignRect.right = (rect.right < width ? rect.right : width) + 1;
        alignRect.right = alignRect.right / 2 * 2;

        alignRect.top = (rect.top > 0 ? rect.top : 0);
        alignRect.top = alignRect.top / 2 * 2;
        alignRect.bottom = (rect.bottom < height ? rect.bottom : height) + 1;
        alignRect.bottom = alignRect.bottom / 2 * 2;

        // The rect must overlap the image, or w or h comes out zero or negative. Both are even, so
        // w*h/2 below is exact.
        int w = alignRect.right - alignRect.left;
        int h = alignRect.bottom - alignRect.top;

        int length = w * h;

        byte[] dataY = new byte[length];

        // Copies the luma plane row by row: each source row spans the full width, so the source
        // index advances by width while the destination advances by w.
        int srcIdx = alignRect.top * width + alignRect.left;
        int dstIdx = 0;
        for (int idxTop = alignRect.top; idxTop < alignRect.bottom; ++idxTop) {
            System.arraycopy(srcImage, srcIdx, dataY, dstIdx, w);

            srcIdx += width;
            dstIdx += w;
        }

        byte[] dataVU = new byte[w * h / 2];
        dstIdx = 0;
        // The VU plane begins after width*height luma bytes and has one row of width bytes for
        // every two luma rows, hence top/2. Because left is even, each copy starts on a V byte and
        // takes w bytes, which is w/2 V/U pairs.
        srcIdx = width * height + alignRect.top / 2 * width + alignRect.left;
        for (int idxTop = alignRect.top; idxTop < alignRect.bottom; idxTop += 2) {
            System.arraycopy(srcImage, srcIdx, dataVU, dstIdx, w);

            srcIdx += width;
            dstIdx += w;
        }

        MegfaceImage cropImg = new MegfaceImage();
        // Packs the result as NV21: w*h luma bytes followed by w*h/2 VU bytes, 1.5 bytes per
        // pixel. Rotation and mirror keep the no-arg defaults of 0 and false.
        cropImg.image = new byte[w * h / 2 * 3];

        System.arraycopy(dataY, 0, cropImg.image, 0, w * h);
        System.arraycopy(dataVU, 0, cropImg.image, w * h, w * h / 2);

        cropImg.width = w;
        cropImg.height = h;

        return cropImg;
    }

    /**
     * 处理灰度图像，从人脸检测算法的结果中获得包含人脸的较小区域
     *
     * @param srcImage 要裁减的原图像
     * @param rect     希望裁剪的区域位置
     * @return 裁剪后的图像
     */
    static public MegfaceImage cropRectGrayImage(byte[] srcImage, Rect rect, int width, int height) {

        // Clamps the caller's Rect in place, so the Rect passed in is changed. No even alignment
        // is done because a gray image has one byte per pixel and no chroma plane.
        if (rect.left <= 0) {
            rect.left = 0;
        }

        if (rect.top <= 0) {
            rect.top = 0;
        }

        if (rect.right >= width) {
            rect.right = width;
        }

        if (rect.bottom >= height) {
            rect.bottom = height;
        }

        int w = rect.right - rect.left;
        int h = rect.bottom - rect.top;
        int length = w * h;

        byte[] dest = new byte[length];

        int srcIndex = rect.top * width + rect.left;

        // 逐行拷贝，源图像每行跨度为width
        for (int row = 0; row < h; row++) {
            System.arraycopy(srcImage, srcIndex, dest, row * w, w);
            srcIndex += width;
        }

        MegfaceImage cropImg = new MegfaceImage();
        cropImg.image = dest;
        cropImg.width = w;
        cropImg.height = h;

        return cropImg;
    }

    /**
     * 裁剪图像中的人脸区域, 并且剪切一块感兴趣区域
     *
     * @param srcFace  检测到的人脸信息
     * @param srcImage 原图像
     * @param scale   人脸框扩大的比例
     * @param rect    输出参数，人脸在裁剪后图像中的位置
     * @return 裁剪后的图像
     */
    static public MegfaceImage cropBigFace(MegfaceFace srcFace, MegfaceImage srcImage,
                                           float scale, MegfaceRect rect) {
        // Enlarges the face box by scale times its width on each side, by 1.2*scale times its
        // height above and by 0.8*scale below. Example: a 100x100 face at (200,200,300,300) with
        // scale 0.5 gives (150,140,350,340), which cropRectNv21Image then clamps and aligns into a
        // 200x200 crop.
        int faceWidth = srcFace.rect.right - srcFace.rect.left;
        int faceHeight = srcFace.rect.bottom - srcFace.rect.top;

        int widthEx = (int) (faceWidth * scale);
        int heightUp = (int) (faceHeight * scale * 1.2f);
        int heightDown = (int) (faceHeight * scale * 0.8f);
        Rect rectBigFace = new Rect(srcFace.rect.left - widthEx,
                srcFace.rect.top - heightUp,
                srcFace.rect.right + widthEx,
                srcFace.rect.bottom + heightDown);

        MegfaceImage faceImage = cropRectNv21Image(
                srcImage.image, rectBigFace, srcImage.width, srcImage.height);
        // Only the mirror flag is carried over to the crop; rotation stays 0.
        faceImage.mirror = srcImage.mirror;

        // When crop over-size, reset the roi as the face region. Or else, use scale
        // Crop over-size means the bigger width or height larger than the image width or height
        // bigger width or height will be larger than the image wight or height see above, so just judge top and left
        rect.top = rectBigFace.top <= 0 ? srcFace.rect.top : heightUp;
        rect.left = rectBigFace.left <= 0 ? srcFace.rect.left : widthEx;
        rect.top = Math.max(rect.top, 0);
        rect.left = Math.max(rect.left, 0);

        // Bottom and right keep the face's size but are capped to the crop size for faces that
        // reach past the lower or right edge, so the example yields (50,60,150,160).
        rect.bottom = Math.min(rect.top + faceHeight, faceImage.height);
        rect.right = Math.min(rect.left + faceWidth, faceImage.width);
        return faceImage;
    }

    /**
     * Same enlargement and crop as above, for callers that do not need the face's position inside
     * the crop.
     */
    static public MegfaceImage cropBigFace(MegfaceFace srcFace, MegfaceImage srcImage,
                                           float scale) {
        int faceWidth = srcFace.rect.right - srcFace.rect.left;
        int faceHeight = srcFace.rect.bottom - srcFace.rect.top;

        int widthEx = (int) (faceWidth * scale);
        int heightUp = (int) (faceHeight * scale * 1.2f);
        int heightDown = (int) (faceHeight * scale * 0.8f);
        Rect rectBigFace = new Rect(srcFace.rect.left - widthEx,
                srcFace.rect.top - heightUp,
                srcFace.rect.right + widthEx,
                srcFace.rect.bottom + heightDown);

        MegfaceImage faceImage = cropRectNv21Image(srcImage.image, rectBigFace, srcImage.width, srcImage.height);
        faceImage.mirror = srcImage.mirror;
        return faceImage;
    }

    /**
     * 裁剪图像中的人脸区域, 适用于检测人脸使用
     *
     * @param srcFace  检测到的人脸信息
     * @param srcImage 原图像
     * @return 裁剪后的图像
     */
    static public MegfaceImage cropFaceNv21Image(MegfaceFace srcFace, MegfaceImage srcImage) {
        // Crops the face box itself. cropRectNv21Image still clamps it and rounds its edges to
        // even coordinates, so each edge can move outward by one pixel.
        Rect rectFace = new Rect(srcFace.rect.left, srcFace.rect.top,
                srcFace.rect.right, srcFace.rect.bottom);

        MegfaceImage faceImage = cropRectNv21Image(
                srcImage.image, rectFace, srcImage.width, srcImage.height);
        faceImage.mirror = srcImage.mirror;
        return faceImage;
    }

    /**
     * 计算人脸框落在rect内的面积比例
     */
    static public double faceIntegrity(MegfaceRect rect, MegfaceFace face) {
        // Returns the share of the face box that lies inside rect, from 0 to 1, with a negative
        // overlap width or height counted as 0. Example: face (0,0,100,100) and rect
        // (50,0,200,200) overlap in 50x100, giving 0.5. A face of zero area gives 0.0/0.0, which
        // is NaN.
        int width = face.rect.right - face.rect.left;
        int height = face.rect.bottom - face.rect.top;
        int srcArea = width * height;

        MegfaceRect crossRect = new MegfaceRect(0, 0, 0, 0);
        crossRect.left = Math.max(face.rect.left, rect.left);
        crossRect.right = Math.min(face.rect.right, rect.right);
        crossRect.top = Math.max(face.rect.top, rect.top);
        crossRect.bottom = Math.min(face.rect.bottom, rect.bottom);
        int crossWidth = crossRect.right - crossRect.left;
        int crossHeight = crossRect.bottom - crossRect.top;
        int crossArea = crossWidth > 0 ? crossWidth : 0;
        crossArea *= crossHeight > 0 ? crossHeight : 0;

        double integrity = (double) crossArea / (double) srcArea;
        return integrity;
    }

    /**
     * 计算两个人脸框的位置重叠程度
     */
    static public double faceRectSimilarity(MegfaceFace srcFace, MegfaceFace face) {
        // Returns the overlap area squared over the product of both areas, which equals the
        // fraction of the first box covered times the fraction of the second box covered: 1 for
        // identical boxes and 0 for boxes that do not touch. Example: two 100x100 boxes shifted 50
        // apart overlap in 5000, giving 0.5*0.5 = 0.25.
        int srcFaceArea = (srcFace.rect.right - srcFace.rect.left) * (srcFace.rect.bottom - srcFace.rect.top);
        int faceArea = (face.rect.right - face.rect.left) * (face.rect.bottom - face.rect.top);

        int crossLeft = Math.max(srcFace.rect.left, face.rect.left);
        int crossRight = Math.min(srcFace.rect.right, face.rect.right);
        int crossTop = Math.max(srcFace.rect.top, face.rect.top);
        int crossBottom = Math.min(srcFace.rect.bottom, face.rect.bottom);
        // The overlap is held as a long because its square can exceed int range. Dividing by each
        // area in turn as a double keeps their product out of int arithmetic.
        long crossArea = ((long) Math.max(crossRight - crossLeft, 0) * Math.max(crossBottom - crossTop, 0));
        crossArea *= crossArea;
        double faceRectSimilarity = (double) crossArea / srcFaceArea / faceArea;
        return faceRectSimilarity;
    }

    /**
     * 从检测到的较多人脸框中搜索与src最近的人脸框, 使用faceRectSimilarity计算相似度
     *
     * @param src               待参考的人脸
     * @param faces             待搜索的人脸列表
     * @param rateBestThreshold 搜索到的最大相似度阈值
     * @param scale             扩展的人脸框比例
     * @return 相似人脸框
     */
    static public MegfaceFace nearestFace(MegfaceFace src, List<MegfaceFace> faces,
                                          double rateBestThreshold, double scale) {
        MegfaceFace ret = null;

        // Builds the search area as the src box enlarged the same way as in cropBigFace, then
        // clamped to the size of src's image.
        int srcWidth = src.rect.right - src.rect.left;
        int srcHeight = src.rect.bottom - src.rect.top;
        int widthEx = (int) (srcWidth * scale);
        int heightUp = (int) (srcHeight * scale * 1.2);
        int heightDown = (int) (srcHeight * scale * 0.8);

        MegfaceRect rect = new MegfaceRect(
                Math.max(src.rect.left - widthEx, 0),
                Math.max(src.rect.top - heightUp, 0),
                Math.min(src.rect.right + widthEx, src.image.width),
                Math.min(src.rect.bottom + heightDown, src.image.height)
        );

        // Skips any candidate with less than half its area inside the search area, then keeps the
        // face with the highest similarity strictly above the threshold. The threshold rises to
        // each new best, so a later tie does not replace an earlier face. Returns null when no
        // face qualifies, including when the list is empty.
        for (MegfaceFace face : faces) {
            double rateFace = faceIntegrity(rect, face);
            final double integrityThreshold = 0.5;
            if (rateFace < integrityThreshold) {
                continue;
            }

            double rate = faceRectSimilarity(src, face);

            if (rate > rateBestThreshold) {
                rateBestThreshold = rate;
                ret = face;
            }
        }
        return ret;
    }

    /**
     * 计算鼻子轮廓的感兴趣区域
     */
    public static Rect noseRect(Point center, Point point1, Point point2) {
        // Returns a square centred on center whose half-side is the largest x or y distance from
        // center to either point. Example: center (50,50) with points (40,45) and (58,60) gives
        // half-side 10 and Rect (40,40,60,60).
        int l = Math.max(Math.abs(center.x - point1.x), Math.abs(center.x - point2.x));
        int h = Math.max(Math.abs(center.y - point1.y), Math.abs(center.y - point2.y));
        l = Math.max(l, h);
        return new Rect(center.x - l, center.y - l, center.x + l, center.y + l);
    }

    /**
     * 处理原始图像：
     * 1) 根据图像的旋转角度（0、90、180、270）纠正图像的方向，其他角度返回null。
     * 2) 根据mirror决定是否翻转图像。
     * 3) 将图像的宽高缩小一半。
     */
    public static MegfaceImage prepareImage(MegfaceImage image) {
        MegfaceImage megfaceImage;
        // For 90 or 270 the output swaps width and height. In every supported case the dimensions
        // are halved to match the scale of 2 passed to the native call, the result is marked with
        // rotation 0, and it keeps the input's mirror flag. Example: 1280x720 at 90 becomes
        // 360x640.
        switch (image.rotation) {
            case 90:
            case 270:
                megfaceImage = new MegfaceImage(
                        resizeAndRotateNv21(image.image, image.width, image.height, image.rotation,
                                image.mirror, 2),
                        image.height / 2,
                        image.width / 2,
                        0,
                        image.mirror);
                break;
            case 0:
            case 180:
                megfaceImage = new MegfaceImage(
                        resizeAndRotateNv21(image.image, image.width, image.height, image.rotation,
                                image.mirror, 2),
                        image.width / 2,
                        image.height / 2,
                        0,
                        image.mirror);
                break;
            // Any other value, including negative angles or 360, returns null, so callers must
            // check the result.
            default:
                megfaceImage = null;
                break;
        }
        return megfaceImage;
    }

    private static native byte[] resizeAndRotateNv21(byte[] image, int width, int height,
                                                     int rotation, boolean mirror, int scale);

    /**
     * Rotates point about origin by angle in radians, the unit Math.cos and Math.sin take. It
     * subtracts origin, applies the 2x2 rotation and adds origin back. Example: point (1,0) about
     * (0,0) by pi/2 gives approximately (0,1).
     */
    private static MegfaceFloatPoint rotatePoint(MegfaceFloatPoint point, MegfaceFloatPoint origin, double angle) {
        double dx = point.x - origin.x;
        double dy = point.y - origin.y;

        double rotX = Math.cos(angle) * dx - Math.sin(angle) * dy;
        double rotY = Math.sin(angle) * dx + Math.cos(angle) * dy;
        return new MegfaceFloatPoint((float) (origin.x + rotX), (float) (origin.y + rotY));
    }
}
