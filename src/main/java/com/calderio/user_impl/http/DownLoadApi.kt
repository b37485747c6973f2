/*
 * Streams a file from a caller-given full URL, as an Observable or a Call; @Streaming leaves the
 * body unbuffered, so callers read and close it.
 */
package com.calderio.user_impl.http

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownLoadApi {
    // 下载文件，返回Observable
    @Streaming
    @GET
    fun downloadFlies(@Url url: String): Observable<ResponseBody>

    // 下载文件，返回Call
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Call<ResponseBody>
}
