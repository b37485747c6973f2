/*
 * Callback contract for receiving converted location fixes and location-provider status changes.
 */
package com.calderio.power.map.models

interface OnLocationChangeListener {
    fun onLocationChanged(location: LocationObj)
    fun onStatusUpdate(name: String?, status: Int)
}
