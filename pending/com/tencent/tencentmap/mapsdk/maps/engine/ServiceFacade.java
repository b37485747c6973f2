/*
 * Static pass-through to DeviceRecord for registering listeners and looking up service handles;
 * the singleton instance carries no state and is not used by these methods.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public final class ServiceFacade {
    private static ServiceFacade instance = new ServiceFacade();

    public static ServiceHandle getService(String str) {
        return DeviceRecord.getService(str);
    }

    public static ServiceFacade getInstance() {
        return instance;
    }

    public static void register(String urlPath, ServiceListener listener, int checkStatus) {
        DeviceRecord.register(urlPath, listener, checkStatus);
    }
}
