/*
 * Provides one process-wide Retrofit client for DownLoadApi and exposes its two download calls.
 * The companion's lazy instance is built once under synchronization. Its init touches the lazy
 * API, so Retrofit and OkHttp are built when the instance is first accessed, not on the first
 * download.
 */
package com.calderio.rebellion.http

import android.content.Context
import com.calderio.rebellion.utils.RebellionUtils
import java.util.concurrent.TimeUnit
import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class WebService private constructor() {
    private val downLoadApi: DownLoadApi by lazy {
        Retrofit.Builder().baseUrl("http://192.168.18.59:9090")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(RebellionUtils.appContext))
            .build()
            .create(DownLoadApi::class.java)
    }

    init {
        // builds the API eagerly
        downLoadApi
    }


    /**
     * Connect, read and write each wait up to 60 seconds before the call fails.
     */
    private fun getOkHttpClient(context: Context?): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun downloadFile(fileUrl: String) = downLoadApi.downloadFile(fileUrl)
    fun downloadFiles(fileUrl: String):Observable<ResponseBody> = downLoadApi.downloadFlies(fileUrl)

    companion object {

        val instance: WebService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WebService() }
    }
}
