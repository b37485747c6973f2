/*
 * Turns camera messages posted to the map's cameraHandler into listener calls on the map. What 0
 * marks the camera as moving and reports a camera change. What 1 marks the map stable, and it
 * reports the finish only when no finger is down. Every message then refreshes the map controls
 * and tells the camera observer the new center and scale level, even while changes are suppressed.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.os.Handler;
import android.os.Message;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * the handler of camera change event
 *
 */
public class CameraChangeHandler extends Handler {

    private final MapCore map;

    /**
     * construct
     *
     * @param map
     */
    public CameraChangeHandler(MapCore map) {
        this.map = map;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (map == null) {
            return;
        }

        CameraPosition pos = map.getCameraPosition();
        if (pos == null) {
            return;
        }

        // While a suppressor is set, neither change nor finish callbacks fire; only the refresh
        // and the observer update below run.
        if(map.cameraChangeSuppressor == null) {
            if (msg.what == 0) {
                map.mapStable = false;
                map.cameraMoving = true;
                map.onCameraChange(pos);
            } else if (msg.what == 1) {
                map.mapStable = true;
                if (map.mapStable && map.touchCount == 0) {
                    map.cameraMoving = false;
                    map.onCameraChangeFinished(pos);
                }
                if (map.gestureListener != null && map.callbacksEnabled) {
                    map.gestureListener.onMapStable();
                }
                map.getMapEngine().notifyMapStable();
            }
        }
        if (map.getMapControls() != null) {
            map.getMapControls().refresh();
        }

        if (map.getCameraObserver() != null){
            map.getCameraObserver().onCameraUpdate(map.getCameraCenter(),map.getMapEngine().getScaleLevel());
        }

    }

}
