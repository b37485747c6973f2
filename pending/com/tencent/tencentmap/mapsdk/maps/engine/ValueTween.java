/*
 * Eases a single float from start to end and passes it to the listener together with three
 * constant values fixed at construction.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.view.animation.Interpolator;

public class ValueTween extends Tween {
    private float startValue;
    private float endValue;
    private float fixedA;
    private float fixedB;
    private float fixedC;

    public ValueTween(float start, float end, float fixedA, float fixedB, float fixedC) {
        this.startValue = start;
        this.endValue = end;
        this.fixedA = fixedA;
        this.fixedB = fixedB;
        this.fixedC = fixedC;
    }

    @Override
    public void apply(float fValue, Interpolator interpolator) {
        float delta = this.endValue - this.startValue;
        float interpolation = interpolator.getInterpolation(fValue);
        // Example: start 2, end 10 and interpolation 0.25 give 2 + 8 * 0.25 = 4.
        float value = this.startValue + delta * interpolation;
        if (listener != null) {
            listener.onValueUpdate(value, fixedA, fixedB, fixedC);
        }
    }
}
