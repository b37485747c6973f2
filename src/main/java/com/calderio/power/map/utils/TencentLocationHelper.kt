/*
 * Wraps the Tencent location manager so that one caller receives either continuous or single-shot
 * fixes through two Kotlin callbacks. startLocation stores the mode and both callbacks before it
 * registers this object as the SDK listener, so they are set before the first update arrives.
 * onLocationChanged forwards only error-free fixes. In single-shot mode it then calls stopLocation
 * after the first update, whatever that update's error code. stopLocation drops the fix callback
 * and unregisters this object from the manager.
 */
package com.calderio.power.map.utils

import android.content.Context
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

class TencentLocationHelper constructor(private val mContext: Context) : TencentLocationListener {

    private var mLocationManager: TencentLocationManager = TencentLocationManager.getInstance(mContext)
    private var isSustainability = true//是否是持续定位，true=持续，false=单次定位
    private var continuousCallbacks: ((TencentLocation) -> Unit)? = null
    private var statusCallbacks: ((String, Int) -> Unit)? = null

    /**
     * The error reason is not used, and failed fixes are not passed on to the callback.
     */
    override fun onLocationChanged(location: TencentLocation, error: Int, reason: String) {
        if (error == TencentLocation.ERROR_OK) {
            continuousCallbacks!!.invoke(location)
        }
        if (!isSustainability) {
            stopLocation()
        }
    }

    override fun onStatusUpdate(name: String, status: Int, desc: String) {
        val sb = StringBuilder()
        sb.append("{name=").append(name).append(", new status=").append(status)
                .append(", desc=").append(desc)
                .append('}')
        // The status text built above is not passed on; the callback gets only the name and status
        // code.
        statusCallbacks?.invoke(name, status)
    }

    fun startLocation(isSustainability: Boolean, callback: (TencentLocation) -> Unit, statusCallback: (String, Int) -> Unit) {
        this.isSustainability = isSustainability
        this.continuousCallbacks = callback
        this.statusCallbacks = statusCallback
        val request = TencentLocationRequest.create()
        // The SDK takes this interval in milliseconds, so it asks for an update every 3 seconds.
        request.interval = 3000
        request.requestLevel = 3
        mLocationManager.requestLocationUpdates(request, this)
    }

    fun stopLocation() {
        // The status callback is kept, so status updates can still reach it until the SDK stops
        // delivering.
        continuousCallbacks = null
        mLocationManager.removeUpdates(this)
    }
}
