/*
 * Sends a questionnaire trigger whenever a tracked activity or fragment starts, once init has
 * hooked trackStart into both lifecycle observers.
 */
package com.calderio.basicres.track

import com.google.gson.reflect.TypeToken
import com.calderio.power.common.base.BaseActivityLifecycleObservers
import com.calderio.power.common.base.BaseFragmentLifecycleObservers
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

object TrackUtils {

    /**
     * Accumulates every trackInfo seen; later keys overwrite earlier ones and nothing is ever
     * removed.
     */
    val currentEnv = mutableMapOf<String, Any>()

    fun init() {
        BaseActivityLifecycleObservers.onStartObserver = { trackStart(it) }
        BaseFragmentLifecycleObservers.onStartObserver = { trackStart(it) }
    }

    /**
     * Takes the cid of the page, or else the cid in the stored ptUser; for example, pageId "6"
     * with stored cid "c1" calls triggerQuestionnaire("c1", "6"), while an empty pageId or a
     * missing cid sends nothing.
     */
    fun trackStart(trackInfo: Map<String, Any>) {
        currentEnv.putAll(trackInfo)
        var cid = trackInfo["cid"] as? String
        if (cid == null) {
            val builder = Gson()
            val json = builder.toJson(Hawk.get<Any>("ptUser"))
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val map: Map<String, Any>? = builder.fromJson(json, type)
            cid = map?.get("cid") as? String
        }
        val pageId = trackInfo["pageId"]
        if (pageId is String && pageId.isNotEmpty() && !cid.isNullOrEmpty()) {
            HttpApis.triggerQuestionnaire(cid, pageId)
        }
    }
}
