/*
 * Reports a download's start, integer progress, failure message or saved file path to a listener.
 */
package com.calderio.live_impl.ui.classroom

interface OnDownloadListener {
    fun onStart();

    fun onProgress(progress: Int);

    fun onFail(failMsg: String)

    fun onFinish(path: String)
}
