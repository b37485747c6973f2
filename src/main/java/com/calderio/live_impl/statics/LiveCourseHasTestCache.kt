/*
 * Keeps a Hawk-stored map from schedule ID to Boolean under one key. A lookup returns true only
 * when true was stored, and each write reloads, updates and re-saves the whole map.
 */
package com.calderio.live_impl.statics

import com.orhanobut.hawk.Hawk

object LiveCourseHasTestCache {
    fun getScheduleId(scheduleId: String): Boolean {
        val cache: HashMap<String, Any>? = Hawk.get("assistantTestResult") as? HashMap<String, Any>
        return cache?.get(scheduleId) == true
    }

    fun setScheduleId(scheduleId: String, hasTest: Boolean) {
        val cache: HashMap<String, Any> = Hawk.get("assistantTestResult") as? HashMap<String, Any>
                ?: hashMapOf()
        cache[scheduleId] = hasTest
        Hawk.put("assistantTestResult", cache)
    }
}
