/*
 * Relays indoor building events first to the map itself and then to the map's indoorStateListener,
 * when one is set. Each handler returns true whenever a map is attached, whether or not a listener
 * exists, and returns false only when the map is null.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.IndoorBuilding;

/**
 * Indoor state change forwarder
 *
 */
public class IndoorStateForwarder implements TencentMap.OnIndoorStateChangeListener {

    private MapCore map;

    /**
     * construct
     *
     * @param map the {@link MapCore}
     */
    public IndoorStateForwarder(MapCore map){
        this.map = map;
    }

    @Override
    public boolean onIndoorLevelActivated(IndoorBuilding indoorBuilding) {
        if (map == null) {
            return false;
        }
        // The map is notified before the listener, and the listener's own return value is ignored.
        map.onIndoorLevelActivated(indoorBuilding);
        if (map.indoorStateListener != null) {
            map.indoorStateListener.onIndoorLevelActivated(indoorBuilding);
        }
        return true;
    }

    @Override
    public boolean onIndoorBuildingFocused() {
        if (map == null) {
            return false;
        }
        map.onIndoorBuildingFocused();
        if (map.indoorStateListener != null) {
            map.indoorStateListener.onIndoorBuildingFocused();
        }
        return true;
    }

    @Override
    public boolean onIndoorBuildingDeactivated() {
        if (map == null) {
            return false;
        }
        map.onIndoorBuildingDeactivated();
        if (map.indoorStateListener != null) {
            map.indoorStateListener.onIndoorBuildingDeactivated();
        }
        return true;
    }

}
