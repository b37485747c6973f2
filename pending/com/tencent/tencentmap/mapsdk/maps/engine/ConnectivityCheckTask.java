/*
 * Runs one reachability probe on a pool thread, writing the result into a shared one-element
 * array.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.concurrent.CountDownLatch;

final class ConnectivityCheckTask implements Runnable {
    private boolean[] flags;
    private CountDownLatch latch;

    public ConnectivityCheckTask(boolean[] zArr, CountDownLatch countDownLatch) {
        this.flags = zArr;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        try {
            this.flags[0] = NetworkChecker.pingHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Counted down after the catch so the waiter is released even if the probe throws.
        this.latch.countDown();
    }
}
