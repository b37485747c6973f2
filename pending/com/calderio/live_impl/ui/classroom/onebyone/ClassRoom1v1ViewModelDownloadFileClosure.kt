/*
 * Makes a suspend closure that, for a non-empty path, recreates the file and starts an
 * asynchronous Retrofit download, storing the Call on the view model. Results arrive through
 * OkHttp callbacks, so the closure returns as soon as the request is queued.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import android.text.TextUtils
import com.calderio.live_impl.http.WebService
import com.calderio.live_impl.ui.classroom.DownloadUtils
import com.calderio.live_impl.ui.classroom.OnDownloadListener
import com.calderio.power.utils.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

// Recreates the target file on the IO dispatcher and streams the download into it.
class ClassRoom1v1ViewModelDownloadFileClosure(
    private val filePath: String,
    private val url: String,
    private val model: ClassRoom1v1ViewModel,
    private val downloadListener: OnDownloadListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // An empty path does nothing and calls no listener method.
            if (!TextUtils.isEmpty(filePath)) {
                var file = File(filePath)
                FileUtils.createFileByDeleteOldFile(file)
                model.mCall=WebService.getInstance().downloadFile(url)
                model.mCall!!.enqueue(object : Callback<ResponseBody?> {
                    override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                       // If t.message is null, toString passes the text "null".
                       downloadListener.onFail(t.message.toString())
                    }
                    override fun onResponse(
                        call: Call<ResponseBody?>,
                        response: Response<ResponseBody?>
                    ) {
                        if (response.isSuccessful) {
                            val inputStream=response.body()!!.byteStream()
                            // The listener goes to the writer along with the length, which OkHttp
                            // reports as -1 when the size is unknown.
                            DownloadUtils.writeFileFromStream(file,inputStream, response.body()!!.contentLength(),downloadListener)
                        } else {
                            // A non-2xx reply deletes the empty file before reporting, such as
                            // "404 Not Found".
                            file.delete()
                            downloadListener.onFail(response.code().toString() + " " + response.message())
                        }
                    }
                })
            }
        }
    }
}
