/*
 * Holds a target LatLng for callers to read and reports only the eased progress fraction to the
 * listener; the position itself is not computed here.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.animation.Interpolator;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class LatLngTween extends Tween {

    private LatLng target;

    public LatLngTween(LatLng target) {
        this.target = target;
    }

    @Override
    public void apply(float fValue, Interpolator interpolator) {
        float value = interpolator.getInterpolation(fValue);
        if (listener != null) {
            listener.onProgressUpdate(value);
        }
    }

    public LatLng getTarget() {
        return this.target;
    }
}
