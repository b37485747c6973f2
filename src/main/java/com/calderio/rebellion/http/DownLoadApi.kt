/*
 * Retrofit endpoints that fetch a file from a URL passed at call time, as a Call or an RxJava
 * Observable.
 */
package com.calderio.rebellion.http

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownLoadApi {
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    /**
     * Streaming hands back the body without buffering it in memory, so the caller must read and
     * close it.
     */
    @Streaming
    @GET
    fun downloadFlies(@Url fileUrl: String): Observable<ResponseBody>
}
