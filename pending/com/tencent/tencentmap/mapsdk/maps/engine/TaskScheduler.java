/*
 * Runs Runnables once or repeatedly on one daemon Timer, keeping at most one pending TimerTask per
 * Runnable in a map keyed by that Runnable.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskScheduler {
    private static TaskScheduler instance = new TaskScheduler();
    private Map<Runnable, TimerTask> tasks;
    private Timer timer;

    private TaskScheduler() {
        this.tasks = new ConcurrentHashMap<>();
        // Daemon thread, so pending tasks do not keep the JVM alive.
        this.timer = new Timer("halley_" + HalleyUtils.getTag() + "_" + "ConnectionTimer", true);
    }

    public static TaskScheduler getInstance() {
        return instance;
    }

    public final void scheduleRepeating(Runnable runnable, long delay) {
        scheduleTask(runnable, true, delay);
    }

    public final void schedule(Runnable runnable, long delay) {
        scheduleTask(runnable, false, delay);
    }

    private void scheduleTask(Runnable runnable, boolean repeat, long delay) {
        // Locking on the Runnable keeps a concurrent schedule and cancel of the same Runnable from
        // interleaving; cancelling first replaces any earlier schedule.
        synchronized (runnable) {
            cancel(runnable);
            TimerTask scheduledRunnable = new ScheduledRunnable(this, runnable);
            if (repeat) {
                // Delay doubles as period: delay 1000 runs at about 1s, 2s, 3s.
                this.timer.schedule(scheduledRunnable, delay, delay);
            } else {
                this.timer.schedule(scheduledRunnable, delay);
            }
            this.tasks.put(runnable, scheduledRunnable);
        }
    }

    public final boolean cancel(Runnable runnable) {
        synchronized (runnable) {
            TimerTask timerTask = this.tasks.get(runnable);
            if (timerTask != null) {
                this.tasks.remove(runnable);
                return timerTask.cancel();
            }
            // With nothing on record it reports success.
            return true;
        }
    }
}
