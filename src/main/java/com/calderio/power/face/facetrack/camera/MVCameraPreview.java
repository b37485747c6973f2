package com.calderio.power.face.facetrack.camera;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 摄像头预览：相机画面、上面的人脸框遮罩图片和提示文字
 */
public class MVCameraPreview extends FrameLayout {
    private final SurfaceView surfaceView;
    private final ImageView maskView;
    private final TextView messageView;

    public MVCameraPreview(Context context) {
        this(context, null);
    }

    public MVCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        maskView = new ImageView(context);
        maskView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        addView(messageView, params);
    }

    public SurfaceHolder getHolder() {
        return surfaceView.getHolder();
    }

    public void setMaskResource(int resourceId) {
        if (resourceId != 0) {
            maskView.setImageResource(resourceId);
        }
    }

    /** 预览下方的提示，如"未检测到人脸"；空串时不显示 */
    public void setErrorMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
    }
}
