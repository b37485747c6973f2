/*
 * Maps eased progress onto the straight segment between two screen points and sends each position
 * to the listener.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.animation.Interpolator;

public class PointTween extends Tween {

    private float startX;
    private float startY;
    private float endX;
    private float endY;

    /**
     * Arguments are ordered startX, endX, startY, endY, not as x,y pairs.
     */
    public PointTween(float startX, float endX, float startY, float endY) {
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void apply(float fValue, Interpolator interpolator) {
        // Negative progress is skipped. Example: from (0,0) to (100,50) at interpolation 0.4, the
        // listener receives (40,20).
        if (fValue < 0) {
            return;
        }
        float deltaX = this.endX - this.startX;
        float deltaY = this.endY - this.startY;
        float interpolation = interpolator.getInterpolation(fValue);
        float interpolationX = this.startX + deltaX * interpolation;
        float interpolationY = this.startY + deltaY * interpolation;
        if (listener != null) {
            listener.onPointUpdate(interpolationX, interpolationY);
        }
    }

}
