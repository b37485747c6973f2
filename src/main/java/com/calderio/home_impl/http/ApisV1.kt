/*
 * Declares form-encoded v1 endpoints for coach release and course scheduling. Each one takes the
 * whole request as a JSON string in a single form field named json and returns the HttpResultV1
 * envelope. Paths are relative to the base URL of the Retrofit instance that creates this proxy.
 */
package com.calderio.home_impl.http

import com.calderio.home_impl.models.CourseTableV1
import com.calderio.power.http.HttpResultV1
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApisV1 {

    @POST("lazyCoach/queryCoachRelease")
    @FormUrlEncoded
    suspend fun queryPtCourseTable(@Field("json")json: String):HttpResultV1<CourseTableV1>

    @POST("lazyCoach/updateCoachReleaseStatus")
    @FormUrlEncoded
    suspend fun updateCoachReleaseStatus(@Field("json")json: String):HttpResultV1<Any>

    @POST("lazyCoach/queryCourseScheduleByParam")
    @FormUrlEncoded
    suspend fun queryCourseScheduleByParam(@Field("json")json: String):HttpResultV1<List<CourseTableV1.CourseDateBean>>

    @POST("lazyCoach/coachPushMessage")
    @FormUrlEncoded
    suspend fun exchangeCourseTime(@Field("json")json: String):HttpResultV1<Any>
}
