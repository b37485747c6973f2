/*
 * Combines the map event, view host and indoor state callbacks into one listener type.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import com.tencent.map.lib.listener.MapEventListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public interface MapStateListener extends MapEventListener, MapViewHost, TencentMap.OnIndoorStateChangeListener {

}
