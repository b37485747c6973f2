/*
 * Stores the current device info in HalleyUtils, then calls HalleyManager.init.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

final class InitTask implements Runnable {
    public InitTask() {
    }

    @Override
    public final void run() {
        HalleyUtils.setDeviceInfo(DeviceInfo.getDeviceInfo());
        HalleyManager.init();
    }
}
