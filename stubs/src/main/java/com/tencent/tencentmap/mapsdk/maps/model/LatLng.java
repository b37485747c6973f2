/*
 * Stand-in for the Tencent map SDK (not served by the registry here; the map renderer is not
 * rebuilt): the map keeps what the app puts on it, and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
