package com.calderio.power.face.facetrack.utils;

import android.app.Activity;

import com.calderio.power.face.facetrack.FaceTrackListener;
import com.calderio.power.face.facetrack.FaceTrackOption;
import com.calderio.power.face.facetrack.camera.MVCameraPreview;

/**
 * ITracker
 *
 */

public interface ITracker {

    /**
     * Start.
     *
     * @param activity      the activity
     * @param cameraPreview the camera preview
     * @param trackListener the track listener
     */
    void start(Activity activity, MVCameraPreview cameraPreview, FaceTrackListener trackListener);

    /**
     * Start.
     *
     * @param activity      the activity
     * @param cameraPreview the camera preview
     * @param option        the option
     * @param trackListener the track listener
     */
    void start(Activity activity, MVCameraPreview cameraPreview, FaceTrackOption option, FaceTrackListener trackListener);
}
