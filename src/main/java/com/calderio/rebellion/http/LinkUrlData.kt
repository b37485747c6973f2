/*
 * Splits a page URL into its host and the path relative to it. From these it builds a local file
 * URL, a virtual page URL and the host's app.zip URL, all under a directory that DownloadUtils
 * names for the host.
 */
package com.calderio.rebellion.http

import android.net.Uri
import com.calderio.rebellion.utils.DownloadUtils
import java.io.File

data class LinkUrlData(val linkUrl: String) {
    var host: String
    var localPage: String
    var md5Dir: String?
    var loadLocalHtml: Boolean = false

    init {
        host = DownloadUtils.getUrlHost(Uri.parse(linkUrl))
        // Removing "host/" leaves the relative page, so host h and link h/a/index.html give
        // a/index.html.
        localPage = linkUrl.replace("$host/","")
        md5Dir = DownloadUtils.getMd5DirName(host)
    }

    val localPageUrl: String
        get() {
            return DownloadUtils.getFileSchemePath() + md5Dir + File.separator + localPage
        }

    val virtualPageUrl: String
        get() {
            return "https://pages.example/"+md5Dir+ File.separator + localPage
        }

    val zipUrl: String
        get() {
            return "$host/app.zip"
        }
}
