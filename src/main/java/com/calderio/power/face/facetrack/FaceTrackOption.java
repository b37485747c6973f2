package com.calderio.power.face.facetrack;

/**
 * 人脸跟踪的选项：前/后摄像头、模式、预览上的遮罩图片
 */
public class FaceTrackOption {
    private final boolean openFrontCamera;
    private final int mode;
    private final int resourceId;

    private FaceTrackOption(Builder builder) {
        this.openFrontCamera = builder.openFrontCamera;
        this.mode = builder.mode;
        this.resourceId = builder.resourceId;
    }

    public boolean isOpenFrontCamera() {
        return openFrontCamera;
    }

    public int getMode() {
        return mode;
    }

    public int getResourceId() {
        return resourceId;
    }

    public static class Builder {
        private boolean openFrontCamera = true;
        private int mode;
        private int resourceId;

        public Builder setFrontCamera(boolean openFrontCamera) {
            this.openFrontCamera = openFrontCamera;
            return this;
        }

        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setResourceId(int resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public FaceTrackOption build() {
            return new FaceTrackOption(this);
        }
    }
}
