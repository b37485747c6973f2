/*
 * Stand-in for the Tencent location search SDK (lbssearch, not served by the registry here; its
 * route-planning server cannot be had): a walking route is the straight line from start to end.
 */
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class WalkingResultObject {
    public Result result = new Result();

    public static class Result {
        public List<Route> routes = new ArrayList<>();
    }

    public static class Route {
        public List<LatLng> polyline = new ArrayList<>();
    }
}
