/*
 * Adapts download callbacks to an OnHtmlH5Status listener: progress passes through unchanged,
 * success reports the virtual page URL, and error falls back to the link URL, both with md5Dir.
 */
package com.calderio.rebellion.utils

import com.calderio.rebellion.http.LinkUrlData

class DownloadUtilsSetHtmlFileStatusClosure(
    private val onHtmlH5Status: DownloadUtils.OnHtmlH5Status,
    private val urlData: LinkUrlData
) : DownloadUtils.OnDownloadCallBack {

    override fun onError() {
        onHtmlH5Status.onLinkUrl(urlData.linkUrl, urlData.md5Dir)
    }

    override fun onProgress(progress: Int) {
        onHtmlH5Status.onProgressChange(progress)
    }

    override fun onSuccess() {
        onHtmlH5Status.onLinkUrl(urlData.virtualPageUrl, urlData.md5Dir)
    }
}
