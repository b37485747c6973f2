/*
 * Stand-in for the Tencent location search SDK (lbssearch, not served by the registry here; its
 * route-planning server cannot be had): a walking route is the straight line from start to end.
 */
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class RoutePlanningParam {
    private LatLng from;
    private LatLng to;

    public RoutePlanningParam from(LatLng from) {
        this.from = from;
        return this;
    }

    public RoutePlanningParam to(LatLng to) {
        this.to = to;
        return this;
    }

    public LatLng getFrom() {
        return from;
    }

    public LatLng getTo() {
        return to;
    }
}
