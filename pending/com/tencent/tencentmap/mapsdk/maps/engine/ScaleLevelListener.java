/*
 * Reacts only to scale-level changes from the map context, refreshing the map's scale view and
 * then its zoom controls; every other change type is ignored.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

/**
 * the listener of change of scale
 *
 */
public class ScaleLevelListener implements MapChangeListener {

    private final MapCore map;

    /**
     * construct
     *
     * @param map
     */
    public ScaleLevelListener(MapCore map) {
        this.map = map;
    }

    @Override
    public void onMapChanged(MapContext.ChangeType changeType) {

        if (map == null) {
            return;
        }

        if (changeType == MapContext.ChangeType.SCALE_LEVEL_CHANGED) {
            map.updateScaleView();
            map.updateZoomControls();
        }
    }

}
