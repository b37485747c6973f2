/*
 * On each map context change, passes the engine's camera state to the map when a context is given,
 * then posts message 0 so the camera handler reports a camera change.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.os.Handler;

/**
 * camera change listener
 *
 */
public class CameraChangeListener implements MapContextListener {

    private MapCore map;

    public CameraChangeListener(MapCore map) {
        this.map = map;
    }

    @Override
    public void onMapContextChanged(MapContext context) {
        if (map == null) {
            return;
        }

        if (context != null) {
            map.onCameraStateChanged(map.getMapEngine().getCameraState());
        }

        Handler handler = map.cameraHandler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }

    }

}
