package com.calderio.power.face.facetrack;

import android.content.Context;

import megvii.megfaceandroid.MegfaceAttributeBrightness;
import megvii.megfaceandroid.MegfaceAttributeEyeStatus;
import megvii.megfaceandroid.MegfaceAttributeQuality;
import megvii.megfaceandroid.MegfaceFace;
import megvii.megfaceandroid.types.EyeStatus;
import megvii.megfaceandroid.types.MegfaceImage;

/**
 * 人脸质量过滤：判断跟踪到的人脸能否用来登记（清晰度、角度、亮度、眼睛）。
 * init 加载各属性的模型，须在同意隐私协议后调用一次。
 */
public class QualityFilter {

    static final float MIN_QUALITY = 0.6f;
    static final float MAX_ANGLE = 15f;
    static final float MIN_BRIGHTNESS = 70f;
    static final float MAX_BRIGHTNESS = 210f;

    private static MegfaceAttributeQuality quality;
    private static MegfaceAttributeBrightness brightness;
    private static MegfaceAttributeEyeStatus eyeStatus;

    public static synchronized void init(Context context) {
        if (quality != null) {
            return;
        }
        MegfaceAttributeQuality q = new MegfaceAttributeQuality();
        MegfaceAttributeBrightness b = new MegfaceAttributeBrightness();
        MegfaceAttributeEyeStatus e = new MegfaceAttributeEyeStatus();
        if (q.init(context) && b.init(context) && e.init(context)) {
            quality = q;
            brightness = b;
            eyeStatus = e;
        }
    }

    public static synchronized boolean isReady() {
        return quality != null;
    }

    /**
     * @return 不合格的原因；合格时为空串
     */
    static synchronized String check(MegfaceFace face, MegfaceImage image) {
        if (quality == null) {
            return "人脸检测未初始化";
        }
        if (face.pose != null && (Math.abs(face.pose.yaw) > MAX_ANGLE || Math.abs(face.pose.pitch) > MAX_ANGLE
                || Math.abs(face.pose.roll) > MAX_ANGLE)) {
            return "请正对屏幕";
        }
        brightness.retrieveAttribute(face, image);
        if (brightness.brightness < MIN_BRIGHTNESS) {
            return "光线太暗";
        }
        if (brightness.brightness > MAX_BRIGHTNESS) {
            return "光线太亮";
        }
        eyeStatus.retrieveAttribute(face, image);
        if (!isEyeOpen(eyeStatus.leftEye) || !isEyeOpen(eyeStatus.rightEye)) {
            return "请睁开眼睛，不要遮挡";
        }
        quality.retrieveAttribute(face, image);
        if (quality.quality < MIN_QUALITY) {
            return "请保持不动";
        }
        return "";
    }

    private static boolean isEyeOpen(int status) {
        return status == EyeStatus.MGF_EYESTATUS_NOGLASSES_EYEOPEN || status == EyeStatus.MGF_EYESTATUS_NORMALGLASSES_EYEOPEN;
    }
}
