package com.calderio.power.face.facetrack;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.calderio.power.face.facetrack.camera.MVCameraPreview;
import com.calderio.power.face.facetrack.utils.ITracker;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import megvii.megfaceandroid.MegfaceCompleteTracker;
import megvii.megfaceandroid.MegfaceException;
import megvii.megfaceandroid.MegfaceFace;
import megvii.megfaceandroid.types.MegfaceImage;
import megvii.megfaceandroid.util.MegfaceUtil;

/**
 * 人脸跟踪：打开摄像头，把预览帧交给 Megvii 跟踪器，每帧以 MVFace 回调结果；
 * takePicture 之后停在最后一帧，其结果即为拍到的照片。
 */
public class FaceTracker implements ITracker, Camera.PreviewCallback, MegfaceCompleteTracker.MegfaceTrackerListener {

    static final String TRACKER_MODEL = "tracker_mobile_v3_fast.bin";
    static final String NO_FACE = "未检测到人脸";

    private Camera camera;
    private MegfaceCompleteTracker tracker;
    private FaceTrackListener listener;
    private int previewWidth;
    private int previewHeight;
    private int rotation;
    private boolean mirror;
    private boolean takingPicture;

    @Override
    public void start(Activity activity, MVCameraPreview cameraPreview, FaceTrackListener trackListener) {
        start(activity, cameraPreview, new FaceTrackOption.Builder().build(), trackListener);
    }

    @Override
    public void start(Activity activity, MVCameraPreview cameraPreview, FaceTrackOption option, FaceTrackListener trackListener) {
        stop();
        this.listener = trackListener;
        this.takingPicture = false;
        int facing = option.isOpenFrontCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = -1;
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        if (cameraId < 0) {
            cameraPreview.setErrorMessage("没有可用的摄像头");
            return;
        }
        // 帧按摄像头的安装角度转正，前置画面再左右翻转
        mirror = facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        rotation = info.orientation;
        try {
            tracker = new MegfaceCompleteTracker(activity, TRACKER_MODEL, this, 1);
        } catch (MegfaceException e) {
            cameraPreview.setErrorMessage(e.getMessage());
            return;
        }
        camera = Camera.open(cameraId);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        cameraPreview.setMaskResource(option.getResourceId());
        try {
            camera.setPreviewDisplay(cameraPreview.getHolder());
        } catch (IOException e) {
            cameraPreview.setErrorMessage("摄像头打开失败");
        }
        camera.setDisplayOrientation(mirror ? (360 - rotation) % 360 : rotation);
        camera.setPreviewCallback(this);
        camera.startPreview();
        tracker.start();
    }

    /** 拍照：取下一帧的结果，之后停止跟踪 */
    public void takePicture() {
        takingPicture = true;
    }

    public void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (tracker != null) {
            tracker.close();
            tracker = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (tracker != null && tracker.canOffer()) {
            tracker.track(new MegfaceImage(data, previewWidth, previewHeight, rotation, mirror));
        }
    }

    @Override
    public void onDetect(List<MegfaceFace> faces, MegfaceImage prepared, MegfaceImage raw) {
        if (listener == null || tracker == null) {
            return;
        }
        MVFace mvFace = new MVFace();
        if (faces.isEmpty()) {
            mvFace.errorMessage = NO_FACE;
        } else {
            MegfaceFace face = faces.get(0);
            mvFace.errorMessage = QualityFilter.check(face, prepared);
            if (mvFace.errorMessage.isEmpty()) {
                mvFace.cropFace = Collections.singletonList(jpeg(MegfaceUtil.cropFaceNv21Image(face, prepared)));
                mvFace.originalFace = Collections.singletonList(jpeg(MegfaceUtil.cropBigFace(face, prepared, 0.5f)));
            }
        }
        FaceTrackListener current = listener;
        if (takingPicture) {
            listener = null;
            stop();
        }
        current.onTrackCompleted(mvFace);
    }

    private static byte[] jpeg(MegfaceImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(image.image, android.graphics.ImageFormat.NV21, image.width, image.height, null)
                .compressToJpeg(new Rect(0, 0, image.width, image.height), 90, out);
        return out.toByteArray();
    }
}
