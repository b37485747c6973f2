/*
 * Receives gestures from the map engine, updates the map's own state and forwards them to the
 * map's gestureListener, whose return value becomes the result. Each forwarding handler returns
 * false without acting when no map is attached or callbacks are disabled. onDown and onUp keep
 * map.touchCount, the number of fingers down, which the camera handler also reads. A camera-change
 * finish is reported only once the map is stable and no finger is down, so whichever of those two
 * events comes last triggers it. Double-tap phases, scaling and two-finger events are ignored and
 * return false.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import android.graphics.PointF;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

/**
 * the forwarder of gestures from engine to applications
 *
 */
public class GestureForwarder implements MapGestureHandler {

    private MapCore map;

    public GestureForwarder(MapCore map) {
        this.map = map;
    }

    @Override
    public boolean onMove(float x, float y) {
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        if(null == map) {
            return false;
        }
        if(!map.callbacksEnabled) {
            return false;
        }
        // The count goes down but never below zero, so an up event without a matching down leaves
        // it at 0.
        if (map.touchCount > 0) {
            map.touchCount--;
        } else {
            map.touchCount = 0;
        }
        // Covers the case where the map became stable while a finger was still down: the camera
        // handler then skipped the finish callback, so the last lift reports it here.
        if (map.cameraMoving && map.mapStable && map.touchCount == 0) {
            CameraPosition pos = map.getCameraPosition();
            // Without a camera position the finish is skipped and the gesture listener is not
            // called either.
            if (pos == null) {
                return false;
            }
            map.onCameraChangeFinished(pos);
        }

        if(map.gestureListener != null) {
            return map.gestureListener.onUp(x, y);
        }

        return false;
    }

    @Override
    public boolean onDown(float x, float y) {
        if(null == map) {
            return false;
        }
        if(!map.callbacksEnabled) {
            return false;
        }
        // The press is counted before the listener is consulted, so it is tracked even when no
        // listener is set.
        map.touchCount++;
        if(map.gestureListener != null) {
            return map.gestureListener.onDown(x, y);
        }
        return false;
    }

    /**
     * @see MapGestureHandler#onLongPress(float, float)
     */
    @Override
    public boolean onLongPress(float x, float y) {
        if(null == map) {
            return false;
        }
        if(!map.callbacksEnabled) {
            return false;
        }
        // The map handles the long press itself before the listener sees it.
        map.handleLongPress(x, y);
        if(map.gestureListener != null) {
            return map.gestureListener.onLongPress(x, y);
        }
        return false;
    }

    /**
     * @see MapGestureHandler#onDoubleTapDown(float, float)
     */
    @Override
    public boolean onDoubleTapDown(float x, float y) {
        return false;
    }

    /**
     * @see MapGestureHandler#onSingleTap(float, float)
     */
    @Override
    public boolean onSingleTap(float x, float y) {
        if(null == map) {
            return false;
        }
        if(!map.callbacksEnabled) {
            return false;
        }
        // the map itself handles the tap only when no item took it
        if(!map.handleItemTap(x,y)){
            map.handleMapTap(x,y);
        }
        // The listener is called in both cases, whether an item or the map took the tap.
        if (map.gestureListener != null && map.callbacksEnabled) {
            return map.gestureListener.onSingleTap(x, y);
        }
        return false;
    }

    @Override
    public void onGestureEnd() {

    }

    @Override
    public boolean onFling(float x, float y) {
        if(null == map) {
            return false;
        }
        if(!map.callbacksEnabled) {
            return false;
        }
        if(map.gestureListener != null) {
            return map.gestureListener.onFling(x, y);
        }
        return false;
    }

    @Override
    public boolean onScale(float scale) {
        return false;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        if(null == map) {
            return false;
        }
        if(!map.callbacksEnabled) {
            return false;
        }
        if(map.gestureListener != null && map.callbacksEnabled) {
            return map.gestureListener.onDoubleTap(x, y);
        }
        return false;
    }

    /**
     * @see MapGestureHandler#onScroll(float, float)
     */
    @Override
    public boolean onScroll(float x, float y) {
        if(null == map) {
            return false;
        }
        if(!map.callbacksEnabled) {
            return false;
        }
        if(map.gestureListener != null) {
            return map.gestureListener.onScroll(x, y);
        }
        return false;
    }

    @Override
    public boolean onDoubleTapUp(float x, float y) {
        return false;
    }

    @Override
    public boolean onDoubleTapMove(float x, float y) {
        return false;
    }

    @Override
    public boolean onTwoFingerDown() {
        return false;
    }

    @Override
    public boolean onTwoFingerRotateScale(PointF pt1, PointF pt2, double factor, double angle) {
        return false;
    }

    @Override
    public boolean onTwoFingerMove(PointF p1, PointF p2, float translation) {
        return false;
    }

    @Override
    public boolean onTwoFingerSingleTap() {
        return false;
    }

    @Override
    public boolean onTwoFingerUp() {
        return false;
    }



}
