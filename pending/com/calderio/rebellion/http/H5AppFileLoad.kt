package com.calderio.rebellion.http

import com.calderio.rebellion.utils.RebellionUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONException
import unnamed.el1
import unnamed.fl1
import unnamed.h70
import unnamed.if_
import unnamed.nl
import unnamed.of

object H5AppFileLoad {

    fun downloadFile(url: String, fileName: String, listener: OnDownloadListener?) {
        WebService.instance.downloadFiles(url)
            .o({ response ->
                val writtenToDisk = File(RebellionUtils.appContext?.getExternalFilesDir("")?.absolutePath + File.separator + "h5_file",
                    fileName.replace("/","-"))
                h70.a(writtenToDisk)
                writeFileFromStream(writtenToDisk, response, listener)
            }, { it ->
                listener?.onFail("app.zip下载失败 = " + it.message)
            })
    }

    fun getAppJson(url: String, callBack: (str: String, intCode: Int) -> Unit) {

        val errorMsg = "app.js下载失败 = "
        WebService.instance.downloadFile(url).H(object : of<fl1> {
            override fun onFailure(call: if_<fl1>, t: Throwable) {
                callBack(errorMsg + t.message, -1)
            }

            override fun onResponse(call: if_<fl1>, response: el1<fl1>) {
                if (response.d()) {
                    callBack(String(response.a()!!.c(), nl.b), 0)
                } else {
                    callBack(errorMsg + "false", -1)
                }
            }

        })
    }

    fun getZipResponseBody(
        url: String,
        successCallBack: (response: fl1) -> Unit,
        errorCallBack: (message: String) -> Unit
    ) {
        WebService.instance.downloadFiles(url)
            .o({ response ->
                successCallBack(response)
            }, { it ->
                errorCallBack("app.zip下载失败 = " + it.message)
            })
    }

    private fun writeFileFromStream(file: File, responseBody: fl1, listener: OnDownloadListener?) {
        listener?.onStart()
        if (!file.exists()) {
            try {
                if (!file.parentFile!!.exists()) {
                    file.parentFile!!.mkdir()
                }
                file.createNewFile()
            } catch (e: Exception) {
                listener?.onFail("createNewFile IOException = " + e)
                return
            }
        }
        val inputStream = responseBody.b()
        val totalSize = responseBody.g()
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
                    it.onProgress((100 * fileSize / totalSize).toInt())
                }
            }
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


    interface OnDownloadListener {
        fun onStart()
        fun onProgress(progress: Int)
        @Throws(JSONException::class)
        fun onFinish(path: String)
        fun onFail(msg: String)
    }

}
