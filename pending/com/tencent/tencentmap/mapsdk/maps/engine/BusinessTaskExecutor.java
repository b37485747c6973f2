/*
 * Lazily holds one process-wide cached thread pool, created when InstanceHolder is first loaded,
 * and hands it out through getInstance for background work such as connectivity probes.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public final class BusinessTaskExecutor {
    private ThreadPoolExecutor executor;

    private BusinessTaskExecutor() {
        // Cached pool: threads are created on demand and idle ones are reused.
        this.executor = (ThreadPoolExecutor) Executors.newCachedThreadPool(new NamedThreadFactory("halley_" + HalleyUtils.getTag() + "_" + "BusinessTaskPool"));
    }

    public final ThreadPoolExecutor getExecutor() {
        return this.executor;
    }

    public static BusinessTaskExecutor getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static final BusinessTaskExecutor instance = new BusinessTaskExecutor();

        public static BusinessTaskExecutor getInstance() {
            return instance;
        }
    }
}
