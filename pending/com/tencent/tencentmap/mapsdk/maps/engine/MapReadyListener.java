/*
 * When the engine signals that the map is stable, posts message 1 to the map's camera handler,
 * which then reports that the camera change has finished.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.os.Handler;

public class MapReadyListener implements MapStableCallback {

    private MapCore map;

    public MapReadyListener(MapCore map) {
        this.map = map;
    }

    @Override
    public void onMapStable() {
        if (map != null) {
            Handler handler = map.cameraHandler;
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        }

    }
}
