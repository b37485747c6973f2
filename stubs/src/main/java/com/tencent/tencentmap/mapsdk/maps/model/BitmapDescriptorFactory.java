/*
 * Stand-in for the Tencent map SDK (not served by the registry here; the map renderer is not
 * rebuilt): the map keeps what the app puts on it, and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
