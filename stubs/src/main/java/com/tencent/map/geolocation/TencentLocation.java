/*
 * Stand-in for the Tencent location SDK (not served by the registry here; location is a device
 * service). It hands on to Android's own LocationManager, so a location the system reports (or a
 * test sets) reaches the listener.
 */
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    String getProvince();

    String getCity();
}
