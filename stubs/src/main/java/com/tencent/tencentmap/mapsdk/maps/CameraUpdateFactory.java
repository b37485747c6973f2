/*
 * Stand-in for the Tencent map SDK (not served by the registry here; the map renderer is not
 * rebuilt): the map keeps what the app puts on it, and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
