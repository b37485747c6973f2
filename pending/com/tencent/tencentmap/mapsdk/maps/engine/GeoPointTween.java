/*
 * Interpolates between two geographic points and reports each intermediate latitude and longitude,
 * in E6 units, to the tween listener. When the constructor is given an end point, that end stays
 * fixed and setEndpoints only updates the start; otherwise setEndpoints supplies both. Both points
 * are stored as new GeoPoint objects built from their coordinates.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.animation.Interpolator;

import com.tencent.map.lib.basemap.data.GeoPoint;

/**
 * the tween of location
 *
 */
public class GeoPointTween extends Tween {

    private GeoPoint startPoint = null;
    private GeoPoint endPoint = null;
    /**
     * True when the constructor received a non-null end point, which then takes precedence over
     * any end passed to setEndpoints.
     */
    private boolean startFixed = false;

    /**
     * constructor
     *
     * @param endPoint
     *            end point
     */
    public GeoPointTween(GeoPoint endPoint) {
        if (endPoint != null) {
            this.endPoint = new GeoPoint(endPoint.getLatitudeE6(), endPoint
                    .getLongitudeE6());
            startFixed = true;
        }
    }

    @Override
    public void apply(float fValue, Interpolator interpolator) {
        if (endPoint == null || startPoint == null) {
            return;
        }

        // Example: start latitude 39000000, end 39100000 and interpolation 0.5 give 39000000 +
        // 50000 = 39050000.
        int deltaX = endPoint.getLatitudeE6() - startPoint.getLatitudeE6();
        int deltaY = endPoint.getLongitudeE6() - startPoint.getLongitudeE6();
        float interpolation = interpolator.getInterpolation(fValue);

        int nCurX = startPoint.getLatitudeE6() + (int) (deltaX * interpolation);
        int nCurY = startPoint.getLongitudeE6() + (int) (deltaY * interpolation);

        if (listener != null) {
            listener.onGeoPointUpdate(nCurX, nCurY);
        }
    }

    @Override
    public boolean setEndpoints(GeoPoint startPoint, GeoPoint endPoint) {

        // A false result from the superclass setEndpoints stops the update and is returned as is.
        if (!super.setEndpoints(null, null)) {
            return false;
        }

        if (startPoint != null) {
            this.startPoint = new GeoPoint(startPoint.getLatitudeE6(), startPoint.getLongitudeE6());
        }
        if (!startFixed && endPoint != null) {
            this.endPoint = new GeoPoint(endPoint.getLatitudeE6(), endPoint.getLongitudeE6());
        }

        return true;
    }

}
