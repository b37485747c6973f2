/*
 * Keeps a keyed registry of continuous Tencent location sessions. Each session converts every fix
 * into a LocationObj for an OnLocationChangeListener. registerLocation creates a helper, starts it
 * and caches it under the key. unRegisterLocation and unRegisterAll stop the cached helpers and
 * remove them from the cache.
 */
package com.calderio.power.map.utils

import android.content.Context
import com.calderio.power.map.models.LocationObj
import com.calderio.power.map.models.OnLocationChangeListener

object TencentLocationUtils {

    /**
     * 客户端缓存
     */
    private val clientsCache = HashMap<String, TencentLocationHelper>()

    /**
     * 根据key注册一个定位
     */
    fun registerLocation(key: String, context: Context, listener: OnLocationChangeListener) {
        // A second registration under an existing key is ignored, so the first listener keeps
        // receiving updates and the new listener gets none.
        if (!clientsCache.containsKey(key)) {
            val locationHelper = TencentLocationHelper(context)
            locationHelper.startLocation(true, callback@{
                val locationObj = LocationObj()
                locationObj.setLatitude(it.latitude)
                locationObj.setLongitude(it.longitude)
                locationObj.setCity(it.city)
                locationObj.setProvince(it.province)
                listener.onLocationChanged(locationObj)
            }, { name, status ->
                listener.onStatusUpdate(name, status)
            })
            // The helper is cached only after it has started, so unRegisterLocation can later find
            // it and stop it.
            clientsCache.put(key, locationHelper)
        }
    }

    /**
     * 停止所有定位
     */
    internal fun unRegisterAll() {
        clientsCache.entries.forEach {
            it.value.stopLocation()
        }
        // The cache is cleared after every helper has been stopped, so no running session loses
        // its only reference first.
        clientsCache.clear()
    }

    /**
     * 根据key停止定位
     * @param key
     */
    fun unRegisterLocation(key: String) {
        if (clientsCache.containsKey(key)) {
            val location = clientsCache[key]
            location!!.stopLocation()
            clientsCache.remove(key)
        }
    }
}
