/*
 * Adapts a plain Runnable to TimerTask so TaskScheduler can hand it to java.util.Timer; run simply
 * delegates.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.TimerTask;

final class ScheduledRunnable extends TimerTask {
    private Runnable task;

    public ScheduledRunnable(TaskScheduler taskScheduler, Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.run();
    }
}
