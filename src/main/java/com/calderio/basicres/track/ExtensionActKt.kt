/*
 * Activity extensions over trackInfo: cid is loaded lazily from the stored ptUser object and
 * cached there, and pageId is read or set as a string.
 */
@file:JvmName("ExtensionActKt")
package com.calderio.basicres.track

import com.google.gson.reflect.TypeToken
import com.calderio.power.common.base.BaseActivity
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

val <T : ViewBinding> BaseActivity<T>.cid :String? get() {
    // A Gson round-trip turns the stored user into a map; if no cid is found, nothing is cached
    // and the next read tries again.
    if (trackInfo["cid"] == null){
        val builder = Gson()
        val json = builder.toJson(Hawk.get<Any>("ptUser"))
        val map: Map<String, Any>? = builder.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
        map?.get("cid")?.let { trackInfo["cid"] = it }
    }
    return trackInfo["cid"] as? String
}

var <T : ViewBinding> BaseActivity<T>.pageId:String? get() {
    val pid = trackInfo["pageId"]
    return if (pid is String) pid else null
}
set(value) { value?.let { trackInfo["pageId"] = it } }
