package com.calderio.power.face.facetrack;

/**
 * 人脸跟踪结果回调（主线程）
 */
public interface FaceTrackListener {
    /**
     * 每处理完一帧回调一次
     *
     * @param mvFace 本帧结果：errorMessage 为空时表示人脸合格，并带上裁剪好的人脸照片
     */
    void onTrackCompleted(MVFace mvFace);
}
