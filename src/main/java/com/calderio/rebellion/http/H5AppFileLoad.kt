/*
 * Downloads remote files through the shared WebService instance and reports results through
 * callbacks instead of thrown exceptions. downloadFile streams a body into a file under the app's
 * external files directory and reports start, progress, finish or failure to an
 * OnDownloadListener. getAppJson reads a whole body as UTF-8 text and tags it with code 0, or tags
 * an error message with -1. getZipResponseBody hands the raw body to the caller.
 */
package com.calderio.rebellion.http

import com.calderio.rebellion.utils.RebellionUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONException
import com.blankj.utilcode.util.FileUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object H5AppFileLoad {

    fun downloadFile(url: String, fileName: String, listener: OnDownloadListener?) {
        WebService.instance.downloadFiles(url)
            .subscribe({ response ->
                val writtenToDisk = File(RebellionUtils.appContext?.getExternalFilesDir("")?.absolutePath + File.separator + "h5_file",
                    fileName.replace("/","-"))
                // The target sits in the h5_file folder, and slashes in fileName become dashes, so
                // "a/b.zip" is saved as "a-b.zip". Deleting any earlier copy first makes
                // writeFileFromStream create the file afresh.
                FileUtils.delete(writtenToDisk)
                writeFileFromStream(writtenToDisk, response, listener)
            }, { it ->
                listener?.onFail("app.zip下载失败 = " + it.message)
            })
    }

    /**
     * The callback gets the body text with code 0 on an HTTP success, or an error message with
     * code -1 on a network failure or a non-2xx status. enqueue runs the request asynchronously.
     */
    fun getAppJson(url: String, callBack: (str: String, intCode: Int) -> Unit) {

        val errorMsg = "app.js下载失败 = "
        WebService.instance.downloadFile(url).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callBack(errorMsg + t.message, -1)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // bytes() loads the entire body into memory at once.
                    callBack(String(response.body()!!.bytes(), Charsets.UTF_8), 0)
                } else {
                    callBack(errorMsg + "false", -1)
                }
            }

        })
    }

    /**
     * Passes the unread body on as it is, so the caller must consume and close it.
     */
    fun getZipResponseBody(
        url: String,
        successCallBack: (response: ResponseBody) -> Unit,
        errorCallBack: (message: String) -> Unit
    ) {
        WebService.instance.downloadFiles(url)
            .subscribe({ response ->
                successCallBack(response)
            }, { it ->
                errorCallBack("app.zip下载失败 = " + it.message)
            })
    }

    /**
     * Calls onStart, creates the file if it is absent, then copies the stream in 8 KB chunks and
     * reports a percentage after each chunk. When the copy ends it reports the file's absolute
     * path. Any exception from creating the file or copying the stream goes to onFail.
     */
    private fun writeFileFromStream(file: File, responseBody: ResponseBody, listener: OnDownloadListener?) {
        listener?.onStart()
        if (!file.exists()) {
            try {
                // mkdir creates only the immediate parent, so the h5_file folder's own parent must
                // already exist.
                if (!file.parentFile!!.exists()) {
                    file.parentFile!!.mkdir()
                }
                file.createNewFile()
            } catch (e: Exception) {
                listener?.onFail("createNewFile IOException = " + e)
                return
            }
        }
        val inputStream = responseBody.byteStream()
        val totalSize = responseBody.contentLength()
        try {
            val bis = BufferedOutputStream(FileOutputStream(file))
            val fileReader = ByteArray(8192)
            var fileSize = 0L
            while (true) {
                val read = inputStream.read(fileReader, 0, fileReader.size)
                if (read == -1) {
                    break
                }
                bis.write(fileReader, 0, read)
                fileSize=fileSize+read
                listener?.let {
                    // Progress is the bytes so far over the declared length. For 4096 of 16384
                    // bytes, 100*4096/16384 gives 25. Multiplying first stops Long division from
                    // truncating the result to 0.
                    it.onProgress((100 * fileSize / totalSize).toInt())
                }
            }
            // Close failures are ignored, so a copy that has finished is still reported through
            // onFinish.
            try {
                inputStream.close()
            } catch (ignored: IOException) {
            }
            try {
                bis.close()
            } catch (ignored: IOException) {
            }
            listener?.let {
                it.onFinish(file.absolutePath)
            }

        } catch (e: Exception) {
            listener?.onFail("Exception + " + e)
        }
    }


    /**
     * A JSONException thrown from onFinish is caught by writeFileFromStream's outer catch, which
     * then calls onFail.
     */
    interface OnDownloadListener {
        fun onStart()
        fun onProgress(progress: Int)
        @Throws(JSONException::class)
        fun onFinish(path: String)
        fun onFail(msg: String)
    }

}
