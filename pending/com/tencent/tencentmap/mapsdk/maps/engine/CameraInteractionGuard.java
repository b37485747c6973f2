/*
 * Answers gesture permission queries from the map's own flags, and uses the GestureSettings
 * defaults when no map is attached. Double-tap zoom and pinch zoom both follow the single
 * zoomEnabled flag, so turning zoom off disables them together. Click and long-press are never
 * overridden and always return the base settings.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import com.tencent.map.lib.GestureSettings;

/**
 * camera interaction guard
 *
 */
public class CameraInteractionGuard extends GestureSettings {
    private MapCore map;

    public CameraInteractionGuard(MapCore map) {
        this.map = map;
    }

    /**
     * @see GestureSettings#isScrollEnabled()
     */
    @Override
    public boolean isScrollEnabled() {
        // A null map only happens when null was passed to the constructor; then each overridden
        // query returns the superclass default.
        if(null == map) {
            return super.isScrollEnabled();
        }
        return map.scrollEnabled;
    }

    /**
     * @see GestureSettings#isRotateEnabled()
     */
    @Override
    public boolean isRotateEnabled() {
        if(null == map) {
            return super.isRotateEnabled();
        }
        return map.rotateEnabled;
    }

    /**
     * @see GestureSettings#isTiltEnabled()
     */
    @Override
    public boolean isTiltEnabled() {
        if(null == map) {
            return super.isTiltEnabled();
        }
        return map.tiltEnabled;
    }

    /**
     * @see GestureSettings#isFlingEnabled()
     */
    @Override
    public boolean isFlingEnabled() {
        if(null == map) {
            return super.isFlingEnabled();
        }
        return map.flingEnabled;
    }

    /**
     * @see GestureSettings#isZoomEnabled()
     */
    @Override
    public boolean isZoomEnabled() {
        if(null == map) {
            return super.isZoomEnabled();
        }
        return map.zoomEnabled;
    }

    /**
     * @see GestureSettings#isClickEnabled()
     */
    @Override
    public boolean isClickEnabled() {
        return super.isClickEnabled();
    }

    /**
     * @see GestureSettings#isDoubleTapZoomEnabled()
     */
    @Override
    public boolean isDoubleTapZoomEnabled() {
        // Shares zoomEnabled with pinch zoom, so there is no separate double-tap switch.
        if(null == map) {
            return super.isDoubleTapZoomEnabled();
        }
        return map.zoomEnabled;
    }

    /**
     * @see GestureSettings#isLongPressEnabled()
     */
    @Override
    public boolean isLongPressEnabled() {
        return super.isLongPressEnabled();
    }

    /**
     * @see GestureSettings#isPinchZoomEnabled()
     */
    @Override
    public boolean isPinchZoomEnabled() {
        if(null == map) {
            return super.isPinchZoomEnabled();
        }
        return map.zoomEnabled;
    }
}
