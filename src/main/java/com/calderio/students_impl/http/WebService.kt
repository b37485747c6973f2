/*
 * Wraps Apis behind one lazily created instance. Each method turns typed arguments into the
 * JsonObject body or query value its endpoint expects and returns the Observable unsubscribed.
 * Several methods take the coach id, and the time-slot queries also take the user id, from the
 * UserService looked up through AppJoint on every call. Device position and city come from
 * LocationStatic. Callers subscribe and choose threads themselves, since no scheduler is set here.
 * Id strings pass through toInt or toLong, so a non-numeric id throws before any request is sent.
 */
package com.calderio.students_impl.http

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.LocationStatic
import com.calderio.jointcore.AppJoint
import com.calderio.power.http.HttpHelper
import com.calderio.power.http.HttpResult
import com.calderio.power.utils.LogUtils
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
import com.calderio.user_export.UserService
import io.reactivex.Observable

class WebService private constructor() {

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls build a single WebService, and the private
         * constructor means no other instance can be created.
         */
        val instance: WebService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebService()
        }
        /**
         * JvmName is needed because the getter generated for instance is also named getInstance,
         * and the two would clash on the JVM. Java code sees this function as instanceOf.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * getHostRetrofit() is forced with !!. Because init reads api, a null there throws
     * NullPointerException while the singleton is being built, not on the first request.
     */
    private val api: Apis by lazy {
        HttpHelper.getHostRetrofit()!!.create(Apis::class.java)
    }

    init {
        // Creates the Retrofit service as soon as the instance is built
        api
    }

    fun preOrderDetail(pid: Long): Observable<HttpResult<CoachPreOrder>> {
        val data = JsonObject()
        data.addProperty("pid", pid)
        return api.preOrderDetail(data)
    }


    /**
     * uid is sent as the caller's string, and cid as the logged-in coach id converted to Int.
     * index and pageSize pass through unchanged for paging.
     */
    fun userPreOrder(studentId: String, index: Int, pageSize: Int): Observable<HttpResult<List<CoachPreOrder>>> {
        val data = JsonObject()
        data.addProperty("cid", AppJoint.service(UserService::class.java).getPtCoachId().toInt())
        data.addProperty("uid", studentId)
        data.addProperty("index", index)
        data.addProperty("pageSize", pageSize)
        return api.userPreOrder(data)

    }

    /**
     * pid is the only field in the body, the same shape preOrderDetail builds.
     */
    fun cancelPreOrder(pid: Long): Observable<HttpResult<String>> {
        val json = JsonObject()
        json.addProperty("pid", pid)
        return api.cancelPreOrder(json)
    }

    /**
     * Copies five fields from the order as they are. preRefundRequest sends exactly this body to a
     * different endpoint.
     */
    fun refundRequest(coachOrder: CoachPreOrder): Observable<HttpResult<String>> {
        val data= JsonObject()
        data.addProperty("orderNum",coachOrder.orderNum)
        data.addProperty("cityId", coachOrder.cityId)
        data.addProperty("latitude", coachOrder.latitude)
        data.addProperty("longitude",coachOrder.longitude)
        data.addProperty("uid", coachOrder.uid)
        return api.refundRequest(data)
    }

    /**
     * Merges three sources into the body. The caller supplies the student and time strings,
     * scheduleSelect supplies title, id and starPrice, and studioObj supplies city, position, id,
     * name and address. timePoints becomes the buyCoachTime array in order, so intArrayOf(9, 10)
     * is sent as [9,10] and an empty array as [].
     */
    fun addPreOrder(
        studentId: String, startTimeString: String, endTimeString: String, timePoints: IntArray,
        scheduleSelect: ScheduleObj,
        studioObj: StudioObj
    ): Observable<HttpResult<String>> {
        val data = JsonObject()
        data.addProperty("cid", AppJoint.service(UserService::class.java).getPtCoachId().toInt())
        data.addProperty("uid", studentId)
        data.addProperty("privCourseStartTime", startTimeString)
        data.addProperty("privCourseEndTime", endTimeString)
        val times = JsonArray()
        timePoints.forEach {
            times.add(it)
        }
        data.add("buyCoachTime", times)
        data.addProperty("courseOrderName",scheduleSelect.title)
        data.addProperty("privateClassId",scheduleSelect.id)
        data.addProperty("price",scheduleSelect.starPrice)
        data.addProperty("cityId",studioObj.cityId)
        data.addProperty("latitude",studioObj.latitude)
        data.addProperty("longitude",studioObj.longitude)
        data.addProperty("studioId",studioObj.id)
        data.addProperty("studioName",studioObj.studioName)
        data.addProperty("address",studioObj.address)
        return api.addPreOrder(data)
    }

    /**
     * The keyword is wrapped as q.input only when it is non-null and non-empty. For coachId "12",
     * keyword "ann", page 1 and size 20 the body is
     * {"cid":12,"q":{"input":"ann"},"currentPage":1,"pageSize":20}. With keyword "" the q key is
     * left out.
     */
    fun queryStudentList(coachId: String, keyword: String?, currentPage: Int, pageSize: Int): Observable<HttpResult<PtStudentList>> {
        val data = JsonObject()
        data.addProperty("cid", coachId.toInt())
        if (keyword != null && keyword.isNotEmpty()) {
            val json = JsonObject()
            json.addProperty("input", keyword)
            data.add("q", json)
        }
        data.addProperty("currentPage", currentPage)
        data.addProperty("pageSize", pageSize)
        LogUtils.log(3, LogUtils.TAG, data.toString())
        return api.queryStudentList("GET_MEMBER_INFO", data)
    }

    /**
     * Unlike queryStudentList, keywords is added with no null or empty check, and the page number
     * goes out under the key pageNum.
     */
    fun getUserInfoList(cid: Int, keywords:String?, current:Int, pageSize:Int): Observable<HttpResult<PtStudentListV2>> {
        val data = JsonObject()
        data.addProperty("cid", cid)
        data.addProperty("keywords", keywords)
        data.addProperty("pageNum",current)
        data.addProperty("pageSize", pageSize)
        return api.getUserInfoList(data)
    }

    /**
     * uid is sent as a JSON number here, whereas userPreOrder and addPreOrder send it as the
     * caller's string.
     */
    fun queryStudentDetail(cid: String, uid: String): Observable<HttpResult<StudentDetial>> {
        val data = JsonObject()
        data.addProperty("cid", cid.toInt())
        data.addProperty("uid", uid.toLong())
        LogUtils.log(3, LogUtils.TAG, data.toString())
        return api.queryStudentDetail("GET_MEMBER_DETAIL", data)
    }

    fun queryStudentReports(uid: String): Observable<HttpResult<ReportList>> {
        val data = JsonObject()
        data.addProperty("uid", uid.toLong())
        LogUtils.log(3, LogUtils.TAG, data.toString())
        return api.queryStudentReports("GET_TEST_REPORT", data)
    }

    /**
     * Takes courseId from the existing order and fixes scheduleType at 1, whereas the ScheduleObj
     * overload reads both from the schedule. Both overloads send the device position from
     * LocationStatic rather than the studio's, plus the current user id from getPtUserId.
     */
    fun selectUserTimeSlotByParam(
        coachPreOrder: CoachPreOrder,
        releaseDate: String,
        studioObj: StudioObj
    ): Observable<HttpResult<CoachTimeData>> {
        val data = JsonObject()
        data.addProperty("coachId", AppJoint.service(UserService::class.java).getPtCoachId().toInt())
        data.addProperty("courseId", coachPreOrder.courseId)
        data.addProperty("releaseDate", releaseDate)
        data.addProperty("scheduleType", 1)
        data.addProperty("studioId", studioObj.id)
        data.addProperty("latitude", LocationStatic.latitude)
        data.addProperty("longitude", LocationStatic.longitude)
        data.addProperty("uid", AppJoint.service(UserService::class.java).getPtUserId().toLong())
        return api.selectUserTimeSlotByParam(data)
    }

    fun selectUserTimeSlotByParam(
        scheduleSelect: ScheduleObj,
        releaseDate: String,
        studioObj: StudioObj
    ): Observable<HttpResult<CoachTimeData>> {
        val data = JsonObject()
        data.addProperty("coachId", AppJoint.service(UserService::class.java).getPtCoachId().toInt())
        data.addProperty("courseId", scheduleSelect.id)
        data.addProperty("releaseDate", releaseDate)
        data.addProperty("scheduleType", scheduleSelect.scheduleType)
        data.addProperty("studioId", studioObj.id)
        data.addProperty("latitude", LocationStatic.latitude)
        data.addProperty("longitude", LocationStatic.longitude)
        data.addProperty("uid", AppJoint.service(UserService::class.java).getPtUserId().toLong())
        return api.selectUserTimeSlotByParam(data)
    }

    /**
     * Sends the coach id together with the current city and device position from LocationStatic.
     */
    fun listSelectStudio(): Observable<HttpResult<List<StudioObj>>> {
        val data = JsonObject()
        data.addProperty("coachId", AppJoint.service(UserService::class.java).getPtCoachId().toInt())
        data.addProperty("cityId", LocationStatic.cityId)
        data.addProperty("latitude", LocationStatic.latitude)
        data.addProperty("longitude", LocationStatic.longitude)
        return api.listSelectStudio(data)
    }

    /**
     * Goes through the shared coach endpoint with SAVE_REMARK_MEMBER_INFO, and the reply payload
     * is left untyped as Any.
     */
    fun saveStudentRemark(cid: String, uid: String, remark: String):Observable<HttpResult<Any>> {
        val data = JsonObject()
        data.addProperty("cid", cid.toInt())
        data.addProperty("uid", uid.toLong())
        data.addProperty("remark", remark)
        LogUtils.log(3, LogUtils.TAG, data.toString())
        return api.saveStudentRemark("SAVE_REMARK_MEMBER_INFO", data)
    }



    fun preRefundRequest(coachOrder: CoachPreOrder): Observable<HttpResult<OrderRefundData>> {
        val data= JsonObject()
        data.addProperty("orderNum",coachOrder.orderNum)
        data.addProperty("cityId", coachOrder.cityId)
        data.addProperty("latitude", coachOrder.latitude)
        data.addProperty("longitude",coachOrder.longitude)
        data.addProperty("uid", coachOrder.uid)
        return api.preRefundRequest(data)
    }



    /**
     * changedCoachTime carries the new timePoints as a JSON array, while changeCoachTime copies
     * the order's existing buyCoachTime. The studio supplies position and id. The order supplies
     * uid, pid as preOrderId, privateClassId as courseId, and courseOrderName. version is passed
     * through as given.
     */
    fun updatePreOrder(
        coachPreOrder: CoachPreOrder,
        studioObj: StudioObj,
        startTimeString: String,
        endTimeString: String,
        timePoints: IntArray,
        version: String
    ): Observable<HttpResult<String>> {
        val data = JsonObject()
        data.addProperty("alterStartDate",startTimeString)
        data.addProperty("alterEndDate",endTimeString)

        val times = JsonArray()
        timePoints.forEach {
            times.add(it)
        }
        data.add("changedCoachTime",times)
        data.addProperty("changeCoachTime",coachPreOrder.buyCoachTime)
        data.addProperty("latitude",studioObj.latitude)
        data.addProperty("longitude",studioObj.longitude)
        data.addProperty("studioId",studioObj.id)
        // orderNum is added only when present and non-empty, so otherwise the body identifies the
        // order through preOrderId alone.
        if (!coachPreOrder.orderNum.isNullOrEmpty()) {
            data.addProperty("orderNum", coachPreOrder.orderNum)
        }
        data.addProperty("uid",coachPreOrder.uid)
        data.addProperty("preOrderId",coachPreOrder.pid)
        data.addProperty("cid",AppJoint.service(UserService::class.java).getPtCoachId().toInt())
        data.addProperty("version",version)
        data.addProperty("courseId",coachPreOrder.privateClassId)
        data.addProperty("courseOrderName",coachPreOrder.courseOrderName)
        return api.updatePreOrder(data)
    }

    /**
     * Passes cid straight through as the query value, with no body.
     */
    fun isYJDZCoach(cid:Int):Observable<HttpResult<Boolean>>{
        return api.isYJDZCoach(cid)
    }

    // Full URL on the LRYUN host instead of the Retrofit base URL
    fun isShowReplaceSchedule(): Observable<HttpResult<ReplaceSchedule>> {
        // The path is appended to BaseUrl.LRYUN with no separator added, so the URL is only well
        // formed if that constant ends with a slash.
        return api.isShowReplaceSchedule(BaseUrl.LRYUN + "training/replace/isShowReplaceSchedule")
    }

    /**
     * Reads the coach id from UserService on each call and sends it as the coachId query value.
     */
    fun listCoachCourse():Observable<HttpResult<List<ScheduleObj>>>{
        val cid = AppJoint.service(UserService::class.java).getPtCoachId().toInt()
        return api.listCoachCourse(cid)
    }
}
