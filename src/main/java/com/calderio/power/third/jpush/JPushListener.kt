/*
 * Process-wide nullable hooks that the push receiver calls when an in-app message is clicked or a
 * notification is opened.
 */
package com.calderio.power.third.jpush

import com.google.gson.JsonObject

object JPushListener {

    var onReceiveListener: OnReceiveListener? = null
    var onInAppMessageClick: ((inAppClickAction: String, dataUrl: String, params: JsonObject) -> Unit)? = null
    var OnInAppMessageShow: ((inAppClickAction: String, dataUrl: String, params: JsonObject) -> Unit)? = null
}
