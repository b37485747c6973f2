/*
 * Stand-in for the Tencent location search SDK (lbssearch, not served by the registry here; its
 * route-planning server cannot be had): a walking route is the straight line from start to end.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.WalkingResultObject;

public class TencentSearch {
    public TencentSearch(Context context) {
    }

    @SuppressWarnings("unchecked")
    public <T> void getRoutePlan(final RoutePlanningParam param, final HttpResponseListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (param.getFrom() == null || param.getTo() == null) {
                listener.onFailure(400, "起点或终点为空", null);
                return;
            }
            WalkingResultObject result = new WalkingResultObject();
            WalkingResultObject.Route route = new WalkingResultObject.Route();
            route.polyline.add(param.getFrom());
            route.polyline.add(param.getTo());
            result.result.routes.add(route);
            listener.onSuccess(200, (T) result);
        });
    }
}
