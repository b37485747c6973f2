/*
 * Declares the Retrofit endpoints of the live-course backend. Most are suspend functions that
 * return an HttpResult wrapper, with paths resolved against the Retrofit base URL. Methods without
 * a path take the full address through @Url, and WebService builds those addresses for them.
 * Arguments travel as query values, header maps or a Gson JsonObject body.
 */
package com.calderio.live_impl.http

import com.calderio.live_impl.model.CourseTaskObj
import com.calderio.live_impl.model.LiveCourseDetail
import com.calderio.live_impl.model.SongBean
import com.calderio.power.http.HttpResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url
import com.google.gson.JsonObject

interface Apis {

    @GET("lrpt/v2/videoCourse/courseDetail")
    suspend fun getLiveCourseDetail(
            @Query("courseId") courseId: String
    ): HttpResult<LiveCourseDetail>

    @GET
    suspend fun executeCourseProcessV2(
            @Url url: String,
            @Query("scheduleId") scheduleId: Int,
            @Query("termType") termType: Int,
            @Query("cid") cid: Int
    ): HttpResult<List<CourseTaskObj>>

    /**
     * This PUT sends no body: taskInstanceId goes into the query string, and each entry of heads
     * becomes a request header.
     */
    @PUT
    suspend fun startTaskInstance(
            @Url url: String,
            @Query("taskInstanceId") taskInstanceId: Long,
            @HeaderMap heads: Map<String, String>
    ): HttpResult<Any>

    @POST
    suspend fun processFinishV2(
            @Url url: String,
            @Body m: JsonObject,
            @HeaderMap heads: Map<String, String>
    ): HttpResult<Any>

    @POST("lrpt/v2/videoCourse/listMusic")
    suspend fun getLiveCourseSongList(): HttpResult<Map<String, List<SongBean>>>

    @POST("lrpt/v2/videoCourse/courseStart")
    suspend fun liveCourseStart(@Body m: JsonObject): HttpResult<Any>

    @POST("lrpt/v2/videoCourse/courseEnd")
    suspend fun liveCourseEnd(@Body m: JsonObject): HttpResult<Any>

    @POST("lryj/v3/videoCourse/getRoomVerifyInfo")
    suspend fun getLiveRoomInfo(@Body m: JsonObject): HttpResult<Map<String, Any>>

    @POST("lrpt/v2/pt/scheduleStatus")
    suspend fun getLiveCourseStatus(@Body m: JsonObject): HttpResult<Map<String, Any>>

    @POST("lryj/v3/videoCourse/sendWarn")
    suspend fun sendWarnMessage(@Body m: JsonObject): HttpResult<Any>

    @POST("lrpt/v2/videoCourse/videoEdit")
    suspend fun liveVideoCrop(@Body m: JsonObject): HttpResult<Any>

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    @POST("lrpt/v2/videoCourse/replaceAction")
    suspend fun replaceAction(@Body m: JsonObject): HttpResult<Any>
}
