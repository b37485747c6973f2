/*
 * Takes each queued intent on the service's worker thread and hands its md5Dir and url extras to
 * DownloadUtils.initZipData.
 */
package com.calderio.rebellion.service

import android.app.IntentService
import android.content.Intent

import com.calderio.rebellion.utils.DownloadUtils

class DownloadIntentService : IntentService("DownloadIntentService") {
    override fun onHandleIntent(intent: Intent?) {
        intent ?: return

        // A missing extra throws here through !!.
        val md5Dir = intent.getStringExtra("md5Dir")!!
        val url = intent.getStringExtra("url")!!

        DownloadUtils.initZipData(md5Dir, url)
    }
}
