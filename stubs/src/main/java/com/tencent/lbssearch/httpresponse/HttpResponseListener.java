/*
 * Stand-in for the Tencent location search SDK (lbssearch, not served by the registry here; its
 * route-planning server cannot be had): a walking route is the straight line from start to end.
 */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable throwable);
}
