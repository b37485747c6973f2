/*
 * Declares Retrofit endpoints for coach leave and scheduling, notification status, studio lookup,
 * QR code and InBody scanning, and heat map data. The older methods take a JSON body and return an
 * RxJava Observable of HttpResult, so nothing is sent until a caller subscribes. The newer ones
 * are suspend functions that return the result directly. Four methods share the path
 * lrpt/v2/pt/coach and differ only in the method query value, so that string alone selects the
 * operation. WebService builds every body and supplies those method names.
 */
package com.calderio.home_impl.http

import com.google.gson.JsonObject
import com.calderio.home_impl.models.CidNotifyStatus
import com.calderio.home_impl.models.CourseTableV1
import com.calderio.home_impl.models.DoctorQRcodeBean
import com.calderio.home_impl.models.HeatMapRateOfPoint
import com.calderio.home_impl.models.InBodyQRCodeBean
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.home_impl.models.SaveCidNotifyStatus
import com.calderio.home_impl.models.UserAppScanAssessQRCodeResult
import com.calderio.home_impl.models.tablev2.CourseTableV2
import com.calderio.power.http.HttpResult
import com.calderio.power.http.HttpResultV1
import com.calderio.students_impl.models.CoachTimeData
import com.calderio.students_impl.models.StudioObj
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface Apis {

    //请假
    @POST("lrpt/v2/pt/coach")
    fun askForLeave(@Query("method") method: String,
                    @Body json: JsonObject): Observable<HttpResult<Any>>


    //查询课表
    @POST("lrpt/v2/pt/coach")
    fun queryPtCourseManage(
        @Query("method") method: String,
        @Body json: JsonObject
    ): Observable<HttpResult<PtCourseSchedule>>

    //删除排班
    @POST("lrpt/v2/pt/coach")
    fun deleteRestTime(
        @Query("method") method: String,
        @Body json: JsonObject
    ): Observable<HttpResult<Any>>

    //保存排班
    @POST("lrpt/v2/pt/coach")
    fun saveRestTime(
        @Query("method") method: String,
        @Body json: JsonObject
    ): Observable<HttpResult<String>>

    //查询通知状态
    @POST("lrpt/v2/pt/queryCidNotifyStatus")
    fun queryCidNotifyStatus(
        @Body json: JsonObject
    ): Observable<HttpResult<CidNotifyStatus>>


    //保存通知状态
    @POST("lrpt/v2/pt/saveCidNotifyStatus")
    fun saveCidNotifyStatus(
        @Body json: JsonObject
    ): Observable<HttpResult<SaveCidNotifyStatus>>


    //修改预约
    @POST("lrpt/v2/pt/updatePreOrder")
    fun updatePreOrder(@Body json: JsonObject): Observable<HttpResult<String>>

    //指派私教查询可修改时间段
    @POST("lrpt/v2/pt/selectUserTimeSlotByParam")
    fun selectUserTimeSlotByParam(
        @Body json: JsonObject
    ): Observable<HttpResult<CoachTimeData>>


    //教练选择场馆
    @POST("lrpt/v2/studioSer/studio/selectListALLStudioByCoachIdAndCityIdAndLocation")
    fun listSelectStudio(@Body json: JsonObject): Observable<HttpResult<List<StudioObj>>>


    //获取评估教练二维码
    @POST("lrpt/v2/lazyCoach/getAssessCoachQRCode")
    fun getAssessCoachQRCode(@Body json: JsonObject): Observable<HttpResult<DoctorQRcodeBean>>


    //扫码获取用户信息
    @POST("lrpt/v2/lazyAccurate/qrCodePTGetUserInfo")
    fun pollGetUserInfo(@Body json: JsonObject): Observable<HttpResult<UserAppScanAssessQRCodeResult>>


    //教练获取inbody二维码
    @POST("lrpt/v2/lazyInbody/pt/qrcode")
    fun getInBodySyncQRCode(@Body json: JsonObject): Observable<HttpResult<InBodyQRCodeBean>>

    /**
     * The body carries only a scanId, as built by WebService.pollGetInBodyReport. The result comes
     * back as a plain String inside HttpResult, so callers interpret it themselves.
     */
    @POST("lrpt/v2/lazyInbody/pt/scan")
    fun pollGetInBodyReport(@Body json: JsonObject): Observable<HttpResult<String>>

    //教练端课程详情
    @POST("lrpt/v2/calendar/getCoachWeekScheduleDetail")
    fun miniPtQueryCourseDetail(@Body json: JsonObject): Observable<HttpResult<Any>>

    /**
     * As a suspend Retrofit method, a network or HTTP failure is thrown into the calling coroutine
     * instead of being delivered as an Observable error.
     */
    @GET("lrpt/v2/pt/release/list")
    suspend fun pointPtList(@Query("cid")cid:String):HttpResult<CourseTableV2>

    /**
     * This is a PUT with a JSON body that the caller builds; WebService passes it through
     * unchanged, so the caller owns the field names.
     */
    @PUT("lrpt/v2/pt/release/status")
    suspend fun pointPtStatus(@Body json: JsonObject):HttpResult<Any>

    /**
     * Uses the v1 envelope HttpResultV1 and form encoding: the whole request JSON is serialized
     * into one form field named json. ApisV1 declares the same path without the lrpt/v1 prefix, so
     * the request that is sent depends on which Retrofit base URL created the proxy.
     */
    @POST("lrpt/v1/lazyCoach/queryCoachRelease")
    @FormUrlEncoded
    suspend fun queryPtCourseTable(@Field("json")json: String):HttpResultV1<CourseTableV1>


    /**
     * The return type is nullable, so callers must handle a null result as well as the map of
     * string keys to point lists.
     */
    @GET("lrpt/v2/heatmap/orders/rate/forecast")
    suspend fun queryHeatMapRate(@Query("cid")coachId:String,@Query("date")date: String): HttpResult<Map<String,List<HeatMapRateOfPoint>>>?

    @GET("lrpt/v2/heatmap/preference")
    suspend fun queryHeatMapPreference(@Query("cid")coachId: String): HttpResult<Map<String, Boolean>>?

}
