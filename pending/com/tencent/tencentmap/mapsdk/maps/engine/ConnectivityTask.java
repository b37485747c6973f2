/*
 * Calls HalleyManager.refresh and swallows any Throwable so a failure never escapes to the posting
 * handler.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

final class ConnectivityTask implements Runnable {
    public ConnectivityTask(ConnectivityReceiver connectivityReceiver) {
    }

    @Override
    public final void run() {
        try {
            HalleyManager.refresh();
        } catch (Throwable th) {
        }
    }
}
