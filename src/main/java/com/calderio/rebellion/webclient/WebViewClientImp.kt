/*
 * Declares what a web view client must provide: URL parsing that may throw JSONException,
 * back-navigation checks on a DWebView, and load-error state.
 */
package com.calderio.rebellion.webclient

import com.calderio.rebellion.widget.dsbridge.DWebView
import org.json.JSONException

interface WebViewClientImp {
    @Throws(JSONException::class)
    fun resolutionUrl(url: String)
    fun webViewCanGoBack(webView: DWebView): Boolean
    fun setOverLoadUrl(overLoadUrl: Boolean)
    var loadError: Boolean
    fun isLazyHttp(mode: String?): Boolean
}
