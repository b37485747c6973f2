/*
 * Wraps Apis in a process-wide singleton. Each method assembles a Gson JsonObject from its
 * arguments, the current coach or user id from UserService, or values from LocationStatic. It then
 * forwards that object to the matching Retrofit method and returns the Observable or suspend
 * result unchanged. The Apis proxy comes from HttpHelper.hostRetrofit and is forced during
 * construction, so hostRetrofit must be set before instance is first read. No subscription,
 * threading or error handling happens here; callers subscribe and deal with failures.
 */
package com.calderio.home_impl.http

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.calderio.basicres.statics.LocationStatic
import com.calderio.home_impl.models.CidNotifyStatus
import com.calderio.home_impl.models.DoctorQRcodeBean
import com.calderio.home_impl.models.InBodyQRCodeBean
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.home_impl.models.SaveCidNotifyStatus
import com.calderio.home_impl.models.UserAppScanAssessQRCodeResult
import com.calderio.jointcore.AppJoint
import com.calderio.power.http.HttpHelper
import com.calderio.power.http.HttpResult
import com.calderio.power.utils.LogUtils
import com.calderio.power.utils.TimeUtils
import com.calderio.students_impl.models.CoachTimeData
import com.calderio.students_impl.models.StudioObj
import com.calderio.user_export.UserService
import io.reactivex.Observable

/**
 * 服务
 */
class WebService private constructor() {

    /**
     * If hostRetrofit is null, !! throws a NullPointerException. Because init reads api, that
     * happens while instance is being created. A Kotlin lazy does not cache an exception, so a
     * later access tries again.
     */
    private val api: Apis by lazy {
        HttpHelper.hostRetrofit?.create(Apis::class.java)!!
    }

    companion object {
        // 单例模式
        val instance: WebService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebService()
        }
        /**
         * The instance property already produces a getInstance getter on the JVM, so this function
         * needs a different JVM name; Java callers call instanceOf().
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    init {
        // Reading the lazy property here creates the Retrofit proxy together with the singleton,
        // instead of on the first request.
        api
    }
    /**
     * 将课程开始时间转换成请假时间点
     * 中午12点对应的时间点为13
     */
    private fun calculateCancelTimePoints(startTime: String): JsonArray {
        // Date.hours and Date.minutes are deprecated getters that read the parsed date in the
        // default time zone.
        var startTime = TimeUtils.string2Date(startTime)
        LogUtils.log(3, LogUtils.TAG, "hour is " + startTime.hours + " min is " + startTime.minutes)
        // The axis has four quarter-hour points per hour from 09:00. For a 14:30 start, hour =
        // (14-9)*4 = 20 and min = 2, giving 22. A start before 09:00 gives a negative value,
        // because nothing clamps it.
        val hour = (startTime.hours - 9) * 4// 时间轴以9点为起点，所以减掉前面的9点
        // Minutes are truncated down to a whole quarter: 44 minutes gives 2.93, which becomes 2.
        val min = (startTime.minutes / 60.0f * 4).toInt()
        val cancelCoachTime = hour + min
        val cancelCoachTimeArray = JsonArray()
        // The four consecutive points begin one past the computed index. A 14:30 start yields
        // [23,24,25,26], and a 12:00 start begins at 13, as the doc comment says.
        cancelCoachTimeArray.add(cancelCoachTime + 1)
        cancelCoachTimeArray.add(cancelCoachTime + 2)
        cancelCoachTimeArray.add(cancelCoachTime + 3)
        cancelCoachTimeArray.add(cancelCoachTime + 4)
        return cancelCoachTimeArray

    }

    /**
     * 我要请假
     */
    fun askForLeave(
        courseId: String,
        coachId: String,
        uid: String,
        scheduleId: String,
        startTime: String
    ): Observable<HttpResult<Any>> {
        val json = JsonObject()
        json.addProperty("id", courseId)
        json.addProperty("cid", coachId)
        json.addProperty("uid", uid)
        json.addProperty("scheduleId", scheduleId)
        json.addProperty("privCourseStartTime", startTime)
        // startTime is sent raw as privCourseStartTime and also converted into slot points, so
        // both must describe the same moment.
        json.add("cancelCoachTime", calculateCancelTimePoints(startTime))
        LogUtils.log(3, LogUtils.TAG, json.toString())
        // "CancelCourse" selects the operation on the shared coach endpoint.
        return api.askForLeave("CancelCourse", json)
    }

    /**
     * 查询私教课程安排
     */
    fun queryPtCourseManage(
        coachId: String, startTimestamp: String, endTimestamp: String
    ): Observable<HttpResult<PtCourseSchedule>> {
        val json = JsonObject()
        // Empty arguments are left out of the body instead of being sent as empty strings. A
        // non-empty coachId must be numeric, or toInt throws NumberFormatException before any
        // request is made.
        if (coachId.isNotEmpty()) {
            json.addProperty("cid", coachId.toInt())
        }
        if (startTimestamp.isNotEmpty()) {
            json.addProperty("startDate", startTimestamp)
        }
        if (endTimestamp.isNotEmpty()) {
            json.addProperty("endDate", endTimestamp)
        }
        LogUtils.log(3, LogUtils.TAG, json.toString())
        return api.queryPtCourseManage("GET_COACH_SCHEDULE_LIST", json)
    }

    /**
     * 删除私教排班
     */
    fun deletePtRestTime(
        coachId: String, startTime: String, endTime: String
    ): Observable<HttpResult<Any>> {
        val json = JsonObject()
        // The conversion is unconditional here, so an empty or non-numeric coachId throws before
        // the request is built.
        json.addProperty("cid", coachId.toInt())
        json.addProperty("startTime", startTime)
        json.addProperty("endTime", endTime)
        LogUtils.log(3, LogUtils.TAG, json.toString())
        return api.deleteRestTime("REST_DELETE", json)

    }


    /**
     * 查询私教排班
     */

    fun queryCoourseDetail(
        coachId: String, sid: String, courseType: String
    ): Observable<HttpResult<PtCourseSchedule>> {
        // This uses the same endpoint and method name as queryPtCourseManage but filters by sid
        // and courseType instead of a date range. Both ids must parse as Int.
        val json = JsonObject()
        json.addProperty("cid", coachId.toInt())
        json.addProperty("sid", sid.toInt())
        json.addProperty("courseType", courseType)
        LogUtils.log(3, LogUtils.TAG, json.toString())
        return api.queryPtCourseManage("GET_COACH_SCHEDULE_LIST", json)
    }

    /**
     * 增加私教排班
     */
    fun savePtRestTime(
        coachId: String, startTime: String, endTime: String
    ): Observable<HttpResult<String>> {
        val json = JsonObject()
        // cid is sent as a string here, and the startTime and endTime arguments go under the keys
        // startDate and endDate.
        json.addProperty("cid", coachId)
        json.addProperty("startDate", startTime)
        json.addProperty("endDate", endTime)
        json.toString()
        return api.saveRestTime("REST_SAVE", json)
    }

    /**
     * 查询课程通知状态
     */
    fun queryCidNotifyStatus(
        scheduleId: Long, courseType: String
    ): Observable<HttpResult<CidNotifyStatus>> {
        val json = JsonObject()
        // The coach id is read from UserService on every call, so it reflects whoever is logged in
        // at that moment.
        json.addProperty("cid", AppJoint.service(UserService::class.java).ptCoachId)
        json.addProperty("scheduleId", scheduleId)
        json.addProperty("courseType", courseType)
        return api.queryCidNotifyStatus(json)
    }

    /**
     * 保存课程通知状态
     */
    fun saveCidNotifyStatus(
        scheduleId: Long, courseType: String
    ): Observable<HttpResult<SaveCidNotifyStatus>> {
        val json = JsonObject()
        json.addProperty("cid", AppJoint.service(UserService::class.java).ptCoachId)
        json.addProperty("scheduleId", scheduleId)
        json.addProperty("courseType", courseType)
        // The status sent is always 0; the caller cannot choose it.
        json.addProperty("cidNotifyStatus", 0)
        return api.saveCidNotifyStatus(json)
    }

    /**
     * 修改预约时间段
     * [coachPreOrder] 私教课程信息
     */
    fun updatePreOrder(
        coachPreOrder: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse, studioObj: StudioObj,
        startTimeString: String, endTimeString: String, timePoints: IntArray, version: String
    ): Observable<HttpResult<String>> {
        val json = JsonObject()
        json.addProperty("alterStartDate", startTimeString)
        json.addProperty("alterEndDate", endTimeString)
        val changedCoachTime = JsonArray()
        // The new slot points are copied in order under changedCoachTime. The original
        // buyCoachTime is added unchanged as a JSON element under changeCoachTime.
        for (timePoint in timePoints) {
            changedCoachTime.add(timePoint)
        }
        json.add("changedCoachTime", changedCoachTime)
        json.add("changeCoachTime", coachPreOrder.buyCoachTime)
        // The location comes from the chosen studio, whereas selectUserTimeSlotByParam sends the
        // device location from LocationStatic.
        json.addProperty("latitude", studioObj.latitude)
        json.addProperty("longitude", studioObj.longitude)
        json.addProperty("studioId", studioObj.id)
        // orderNum is included only when it is present and non-empty.
        if (!coachPreOrder.orderNum.isNullOrEmpty()) {
            json.addProperty("orderNum", coachPreOrder.orderNum)
        }
        json.addProperty("uid", coachPreOrder.uid)
        // ptCoachId must parse as Int, or building the body throws.
        json.addProperty("cid", AppJoint.service(UserService::class.java).ptCoachId.toInt())
        json.addProperty("version", version)

        json.addProperty("courseId", coachPreOrder.courseTypeId)
        json.addProperty("courseOrderName", coachPreOrder.title)
        return api.updatePreOrder(json)
    }

    //指派私教查询可修改时间段
    fun selectUserTimeSlotByParam(
        course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse, releaseDate: String,
        studioObj: StudioObj
    ): Observable<HttpResult<CoachTimeData>> {
        val json = JsonObject()
        // scheduleType is fixed at 1. The coach id is parsed to Int and the user id to Long, so
        // either one throws if it is not numeric.
        json.addProperty("coachId", AppJoint.service(UserService::class.java).ptCoachId.toInt())
        json.addProperty("courseId", course.courseId)
        json.addProperty("releaseDate", releaseDate)
        json.addProperty("scheduleType", 1)
        json.addProperty("studioId", studioObj.id)
        json.addProperty("latitude", LocationStatic.latitude)
        json.addProperty("longitude", LocationStatic.longitude)
        json.addProperty("uid", AppJoint.service(UserService::class.java).ptUserId.toLong())
        return api.selectUserTimeSlotByParam(json)
    }

    //教练选择场馆
    public fun listSelectStudio(): Observable<HttpResult<List<StudioObj>>> {
        val json = JsonObject()
        // The studio list is filtered by the current city and coordinates stored in
        // LocationStatic, read at call time.
        json.addProperty("coachId", AppJoint.service(UserService::class.java).ptCoachId.toInt())
        json.addProperty("cityId", LocationStatic.cityId)
        json.addProperty("latitude", LocationStatic.latitude)
        json.addProperty("longitude", LocationStatic.longitude)
        return api.listSelectStudio(json)
    }

    //获取评估教练二维码
    public fun getAssessCoachQRCode(coachId: String): Observable<HttpResult<DoctorQRcodeBean>> {
        val json = JsonObject()
        json.addProperty("cid", coachId)
        return api.getAssessCoachQRCode(json)
    }

    //扫码获取用户信息
    public fun pollGetUserInfo(coachId: String,qrCode: String): Observable<HttpResult<UserAppScanAssessQRCodeResult>> {
        val json = JsonObject()
        json.addProperty("cid", coachId)
        json.addProperty("qrCode",qrCode)
        return api.pollGetUserInfo(json)
    }

    //教练获取inbody二维码
    public fun getInBodySyncQRCode(coachId: String): Observable<HttpResult<InBodyQRCodeBean>> {
        val json = JsonObject()
        json.addProperty("cid", coachId)
        return api.getInBodySyncQRCode(json)
    }
    /**
     * Each call sends a single request; any repetition for polling is driven by the caller.
     */
    public fun pollGetInBodyReport(scanId: String): Observable<HttpResult<String>> {
        val json = JsonObject()
        json.addProperty("scanId", scanId)
        return api.pollGetInBodyReport(json)
    }
    public fun miniPtQueryCourseDetail(id: String,classCourseId: String): Observable<HttpResult<Any>> {
        val json = JsonObject()
        json.addProperty("id", id)
        json.addProperty("classCourseId",classCourseId)
        return api.miniPtQueryCourseDetail(json)
    }

    /**
     * The suspend wrappers add nothing. Retrofit exceptions reach the calling coroutine unchanged,
     * and the heat map results stay nullable.
     */
    suspend fun pointPtList(cid:String)=api.pointPtList(cid)

    suspend fun queryHeatMapRate(coachId:String,date: String) = api.queryHeatMapRate(coachId,date)

    suspend fun queryHeatMapPreference(coachId: String) = api.queryHeatMapPreference(coachId)

    /**
     * The body is passed through as given, so the caller decides its fields.
     */
    suspend fun pointPtStatus(json: JsonObject)=api.pointPtStatus(json)
}
