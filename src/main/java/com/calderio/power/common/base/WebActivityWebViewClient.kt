/*
 * Supplies the page client for WebActivity, and every override hands off to the WebViewClient
 * default, so page starts, resource errors and SSL errors get stock handling.
 */
package com.calderio.power.common.base

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebActivityWebViewClient : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    /**
     * This request-based overload is called from API 23 onward.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        "request $request error $error"
    }

    /**
     * The default handling cancels the load when an SSL error occurs.
     */
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        super.onReceivedSslError(view, handler, error)
        "handler $handler error $error"
    }
}
