/*
 * Holds a route path constant and hands a context to RebellionUtils through init.
 */
package com.calderio.web.rebellion

import android.content.Context

import com.calderio.rebellion.utils.RebellionUtils

object RebellionApp {
    const val scoreFragmentUrl = "/rebellion/scoreFragment"

    fun init(context:Context) {
        RebellionUtils.initAppContext(context)
    }
}
