@file:JvmName("ExtensionActKt")
package com.calderio.basicres.track

import com.google.gson.reflect.TypeToken
import com.calderio.power.common.base.BaseActivity
import unnamed.SpStore
import unnamed.JsonBuilder
import unnamed.ViewBinding

val <T : ViewBinding> BaseActivity<T>.cid :String? get() {
    if (trackInfo["cid"] == null){
        val builder = JsonBuilder()
        val json = builder.toJson(SpStore.getString("ptUser"))
        val map: Map<String, Any>? = builder.fromJson(json, object : TypeToken<Map<String, Any>>() {}.type)
        trackInfo["cid"] = map?.get("cid")
    }
    return trackInfo["cid"] as? String
}

var <T : ViewBinding> BaseActivity<T>.pageId:String? get() {
    val pid = trackInfo["pageId"]
    return if (pid is String) pid else null
}
set(value) { trackInfo["pageId"] = value }
