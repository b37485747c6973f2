package com.calderio.rebellion.js

import com.calderio.rebellion.http.H5AppFileLoad
import com.calderio.rebellion.utils.FileInsertUtils
import org.json.JSONObject
import java.io.File

class DownLoadFilesCallback(
    private val backMethodHandler: String?,
    private val api: BaseRebellionJsApi,
    private val insertFileType: Int,
    private val requestMsg: Any
) : H5AppFileLoad.OnDownloadListener {
    override fun onStart() {
        if (backMethodHandler != null) {
            api.baseView.callHandler(backMethodHandler, 0, 0, "")
        }
    }

    override fun onFinish(path: String) {
        api.isFileDownloading = false
        if (backMethodHandler != null) {
            api.baseView.callHandler(backMethodHandler, 1, 100, path)
        }
        if (insertFileType == 1) {
            api.rebellionImp.insertImage(
                File(path),
                (requestMsg as JSONObject).getString("fileName")
            )
        } else if (insertFileType == 2) {
            FileInsertUtils.saveVideo(api.baseView.activityContext, path)
        }
    }

    override fun onProgress(progress: Int) {
        if (backMethodHandler != null) {
            api.baseView.callHandler(backMethodHandler, 0, progress, "")
        }
    }

    override fun onFail(msg: String) {
        if (backMethodHandler != null) {
            api.baseView.callHandler(backMethodHandler, -1, 0, msg)
        }
    }
}
