/*
 * Stand-in for the Tencent map SDK (not served by the registry here; the map renderer is not
 * rebuilt): the map keeps what the app puts on it, and draws nothing.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
