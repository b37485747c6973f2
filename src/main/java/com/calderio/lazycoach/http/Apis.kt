/*
 * Retrofit service for the version-update query. It sends page, cid and terminal as query
 * parameters and returns an RxJava Observable of HttpResult wrapping CheckAppData.
 */
package com.calderio.lazycoach.http

import com.calderio.lazycoach.model.CheckAppData
import com.calderio.power.http.HttpResult
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface Apis {

    @GET("lrpt/v2/version/queryPageUpdateInfos")
    fun queryBuildReleaseByType(@Query("page") page: String, @Query("cid") cid: String, @Query("terminal")
    terminal: String):
            Observable<HttpResult<CheckAppData>>
}
