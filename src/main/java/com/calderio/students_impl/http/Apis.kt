/*
 * Declares the Retrofit endpoints that WebService calls, each returning an RxJava Observable of
 * HttpResult around the typed payload. Most calls POST a Gson JsonObject body built by WebService,
 * while the GET calls take query parameters or a full URL. The request is made when the Observable
 * is subscribed, not when the method is called.
 */
package com.calderio.students_impl.http

import com.google.gson.JsonObject
import com.calderio.power.http.HttpResult
import com.calderio.students_impl.models.CoachPreOrder
import com.calderio.students_impl.models.CoachTimeData
import com.calderio.students_impl.models.OrderRefundData
import com.calderio.students_impl.models.PtStudentList
import com.calderio.students_impl.models.PtStudentListV2
import com.calderio.students_impl.models.ReplaceSchedule
import com.calderio.students_impl.models.ReportList
import com.calderio.students_impl.models.ScheduleObj
import com.calderio.students_impl.models.StudentDetial
import com.calderio.students_impl.models.StudioObj
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.Observable

interface Apis {

    @POST("lrpt/v2/pt/preOrderDetail")
    fun preOrderDetail(@Body body: JsonObject): Observable<HttpResult<CoachPreOrder>>

    @POST("lrpt/v2/pt/userPreOrder")
    fun userPreOrder(@Body body: JsonObject): Observable<HttpResult<List<CoachPreOrder>>>

    @POST("lrpt/v2/pt/cancelPreOrder")
    fun cancelPreOrder(@Body body: JsonObject): Observable<HttpResult<String>>

    @POST("lrpt/v2/pt/refundRequest")
    fun refundRequest(@Body data: JsonObject): Observable<HttpResult<String>>

    @POST("lrpt/v2/pt/addPreOrder")
    fun addPreOrder(@Body data: JsonObject): Observable<HttpResult<String>>

    /**
     * Four methods share lrpt/v2/pt/coach. Only the method query value tells them apart, and each
     * declares its own payload type, which is used to parse that call's reply.
     */
    @POST("lrpt/v2/pt/coach")
    fun queryStudentList(@Query("method") method: String, @Body data: JsonObject): Observable<HttpResult<PtStudentList>>

    @POST("lrpt/v2/coach/assess/user/getUserInfoList")
    fun getUserInfoList(@Body data: JsonObject): Observable<HttpResult<PtStudentListV2>>

    @POST("lrpt/v2/pt/coach")
    fun queryStudentDetail(@Query("method") method: String, @Body data: JsonObject): Observable<HttpResult<StudentDetial>>

    @POST("lrpt/v2/pt/coach")
    fun queryStudentReports(@Query("method") method: String, @Body data: JsonObject): Observable<HttpResult<ReportList>>

    @POST("lrpt/v2/pt/coach")
    fun saveStudentRemark(@Query("method") method: String, @Body data: JsonObject): Observable<HttpResult<Any>>

    /**
     * Takes the same body as refundRequest but parses the reply as OrderRefundData instead of a
     * plain string.
     */
    @POST("lrpt/v2/pt/preRefundRequest")
    fun preRefundRequest(@Body data: JsonObject): Observable<HttpResult<OrderRefundData>>

    @POST("lrpt/v2/pt/updatePreOrder")
    fun updatePreOrder(@Body data: JsonObject): Observable<HttpResult<String>>


    @POST("lrpt/v2/pt/selectUserTimeSlotByParam")
    fun selectUserTimeSlotByParam(@Body body: JsonObject): Observable<HttpResult<CoachTimeData>>

    @POST("lrpt/v2/studioSer/studio/selectListALLStudioByCoachIdAndCityIdAndLocation")
    fun listSelectStudio(@Body body: JsonObject): Observable<HttpResult<List<StudioObj>>>

    /**
     * cid goes out as a query parameter, so this GET carries no body.
     */
    @GET("lrpt/v2/coach/assess/user/isYJDZCoach")
    fun isYJDZCoach(@Query("cid") cid: Int): Observable<HttpResult<Boolean>>

    @GET("lrpt/v2/ms/lazyCourse/listCoachCourse")
    fun listCoachCourse(@Query("coachId") coachId: Int): Observable<HttpResult<List<ScheduleObj>>>

    @GET
    fun isShowReplaceSchedule(@Url url: String):Observable<HttpResult<ReplaceSchedule>>

}
