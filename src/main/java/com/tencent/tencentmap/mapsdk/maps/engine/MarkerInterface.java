/*
 * Declares no members, so implementing it adds no methods or behavior.
 */
package com.tencent.tencentmap.mapsdk.maps.engine;

public interface MarkerInterface {
}
