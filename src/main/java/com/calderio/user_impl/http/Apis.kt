/*
 * Declares the Retrofit calls the coach-side app makes to its backend. Each returns an RxJava
 * Observable of HttpResult, whose type argument is the payload the response is read into. Most
 * calls send a Gson JsonObject body, while every GET passes cid as a query parameter, and leave
 * review uses PUT. Many operations share the one path lrpt/v2/pt/coach and differ only by the
 * method query value the caller passes. A wrong string therefore reaches a different server
 * operation while the Kotlin signature still compiles. saveCoachAlias has an empty @POST path and
 * takes its whole address through @Url.
 */
package com.calderio.user_impl.http

import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.ApplyStatusBean
import com.calderio.user_impl.models.CoachAssessType
import com.calderio.user_impl.models.CoachLeaveList
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.user_impl.models.InterviewApplyBean
import com.calderio.user_impl.models.LoginBean
import com.calderio.user_impl.models.ManageLeaveList
import com.calderio.user_impl.models.Pt
import com.calderio.user_impl.models.PtAuditInfo
import com.calderio.user_impl.models.PtIncome
import com.calderio.user_impl.models.PtMessageList
import com.calderio.user_impl.models.PutAwayApplyBean
import com.calderio.user_impl.models.QiniuResult
import com.calderio.user_impl.models.TimeMonthData
import io.reactivex.Observable
// 请求体由 WebService 以 Gson 的 JsonObject 组装
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * For the shared lrpt/v2/pt/coach calls, the JsonObject body carries the arguments and the method
 * parameter picks the operation. Adding one therefore means a new function with the same path and
 * its own payload type, not a new path. getPTloginVerifyCode merges its options map into the query
 * string next to method. getEducationList, getInterViewApplyNew and saveInterViewApplyNew use
 * their own apply paths and take no method value. queryUnreadUpgradeVerCount takes cid as an Int
 * while the other GETs take a String. readAllPtMessage declares a nullable payload, so callers
 * must handle a null result there.
 */
interface Apis {
    //教练登录-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun coachPTLogin(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<LoginBean>>

    //APP登录验证码-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun getPTloginVerifyCode(@Query("method") method: String, @Body body: JsonObject,
                             @QueryMap options: Map<String, String>): Observable<HttpResult<Any>>

    //更新教练信息-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun modifyCoachInfo(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<Any>>

    //查询教练信息-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun findCoachDetailInfo(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<Pt>>

    //获取教练消息-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun queryPtMessage(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<PtMessageList>>

    //获取教练收入-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun queryPtIncome(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<PtIncome>>

    //查询教练入驻进度-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun getApplyStatus(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<ApplyStatusBean>>

    //获取城市列表-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun getPtCities(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<List<InterviewApplyBean.CitiesBean>>>

    //获取教练入驻下拉-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun getPtTypes(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<List<CoachTypeBean>>>

    //获取教练面试申请信息-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun getInterViewApply(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<InterviewApplyBean>>

    //获取教练文化程度-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach/apply/getApplyEducation")
    fun getEducationList(@Body body: JsonObject): Observable<HttpResult<List<String>>>

    //获取教练面试申请信息v3-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach/apply/getInterviewApply/v3")
    fun getInterViewApplyNew(@Body body: JsonObject): Observable<HttpResult<InterviewApplyBean>>

    //提交教练面试申请-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun saveInterViewApply(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<Any>>

    //提交教练面试申请v3-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach/apply/interview/v3")
    fun saveInterViewApplyNew(@Body body: JsonObject): Observable<HttpResult<Any>>

    //查询教练上架申请信息-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun getPutAwayApply(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<PutAwayApplyBean>>

    //提交教练上架申请信息-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun savePutAwayApply(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<Any>>

    //教练入住审核结果通知-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun getPtAuditInfo(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<PtAuditInfo>>

    //教练类型通知-v3-pt-coach
    @POST("lrpt/v3/pt/coach/getMessage")
    fun queryPtAppealMessage(@Body body: JsonObject): Observable<HttpResult<List<String>>>

    //已读教练类型通知-v3-pt-coach
    @POST("lrpt/v3/pt/coach/readMessage")
    fun readPtAppealMessage(@Body body: JsonObject): Observable<HttpResult<Any>>

    //教练请假申请-v2-lrpt-pt-release-apply
    @POST("lrpt/v2/pt/release/apply")
    fun releaseApply(@Body body: JsonObject): Observable<HttpResult<Boolean>>

    ///请假审核-v2-lrpt-pt-release-apply-status
    @PUT("lrpt/v2/pt/release/apply/status")
    fun releaseApplyStatus(@Body body: JsonObject): Observable<HttpResult<Boolean>>

    /// 教练请假记录-v2-lrpt-pt-release
    @POST("lrpt/v2/pt/release/coach/leave")
    fun queryCoachLeave(@Body body: JsonObject): Observable<HttpResult<CoachLeaveList>>

    /// 经理请假记录-v2-lrpt-pt-release
    @POST("lrpt/v2/pt/release/manager/leave")
    fun queryManagerLeave(@Body body: JsonObject): Observable<HttpResult<ManageLeaveList>>

    //查询教练身份-v2-lrpt-pt-query
    @GET("lrpt/v2/pt/query/identity")
    fun queryPtIdentity(@Query("cid") cid: String): Observable<HttpResult<Int>>

    //业绩通知-v2-lrpt-pt-performance
    @GET("lrpt/v2/pt/performance/notice")
    fun queryPerformanceMessage(@Query("cid") cid: String): Observable<HttpResult<Int>>

    //答疑消息提醒-v2-lrpt-push
    @GET("lrpt/v2/push/queryCount")
    fun queryQuestionMessage(@Query("cid") cid: String): Observable<HttpResult<Int>>

    //版本未读升级信息数量-v2-lrpt-version-queryNotReaderNum
    @GET("lrpt/v2/version/queryNotReaderNum")
    fun queryUnreadUpgradeVerCount(@Query("cid") cid: Int, @Query("terminal") terminal: String): Observable<HttpResult<Int>>

    //新的请假记录消息-v2-lrpt-pt-release-leave
    @GET("lrpt/v2/pt/release/leave/count")
    fun unReadLeaveCount(@Query("cid") cid: String): Observable<HttpResult<Int>>

    //放假日历-v2-lrpt-pt-release-calendar
    @GET("lrpt/v2/pt/release/calendar")
    fun releaseCalendar(@Query("cid") cid: String): Observable<HttpResult<List<TimeMonthData>>>

    //七牛token-v3-lryj-lazyTemplet
    @POST("lryj/v3/lazyTemplet/queryUpToken")
    fun getQiniuToken(@Body body: JsonObject): Observable<HttpResult<QiniuResult>>

    //保存个性化别名，地址由调用方传入
    @POST("")
    fun saveCoachAlias(@Url url: String, @Body body: JsonObject): Observable<HttpResult<Any>>

    //APP意见反馈-v3-lryj-lazyUsers-insertSuggest
    @POST("lryj/v3/lazyUsers/insertSuggest")
    fun uploadSuggestion(@Body body: JsonObject): Observable<HttpResult<Any>>

    //查询教练评估模式-v2-lrpt-coach-assess-getCoachAssessType
    @POST("lrpt/v2/coach/assess/getCoachAssessType")
    fun getCoachAssessType(@Body body: JsonObject): Observable<HttpResult<CoachAssessType>>

    //优秀勋章新消息提醒v2-lrpt-pt-coach-medal-newStatus
    @GET("lrpt/v2/pt/coach/medal/newStatus")
    fun getMedalMessage(@Query("cid") cid: String): Observable<HttpResult<Int>>

    //教练注销-v2-lrpt-pt-coach-logOff
    @POST("lrpt/v2/pt/coach")
    fun logOff(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<Any>>

    //查询教练注销状态-v2-lrpt-pt-coach-hasLogOff
    @POST("lrpt/v2/pt/coach")
    fun hasLogOff(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<Boolean>>

    //消息详情-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun requestMessage(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<PtMessageList.Message>>

    //消息已读-v2-lrpt-pt-coach
    @POST("lrpt/v2/pt/coach")
    fun readMessage(@Query("method") method: String, @Body body: JsonObject): Observable<HttpResult<String>>

    //全部已读-v3-pt-coach
    @POST("lrpt/v3/pt/coach/readAllMessage")
    fun readAllPtMessage(@Body body: JsonObject): Observable<HttpResult<Any?>>
}
