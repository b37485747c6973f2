/*
 * Wraps the ApisV1 Retrofit interface in a lazily built singleton. Each suspend method packs its
 * arguments into a JSON object, turns it into a string and passes that string to the matching
 * ApisV1 call, returning the HttpResultV1 unchanged. exchangeCourseTime and
 * updateCoachReleaseStatus also log the payload at debug level first.
 */
package com.calderio.home_impl.http

import android.util.Log
import com.calderio.home_impl.models.CourseTableV1
import com.calderio.power.http.HttpHelper
import com.calderio.power.http.HttpResultV1
import com.calderio.power.utils.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject

class WebServiceV1 private constructor() {
    private var api: ApisV1

    init {
        // The !! throws NullPointerException if no V1 Retrofit exists yet; because instance is
        // lazy, that failure shows up on first access.
        api = HttpHelper.getHostV1Retrofit()!!.create(ApisV1::class.java)
    }

    /**
     * 交换两节课程的时间
     */
    suspend fun exchangeCourseTime(
            uidA:Long,
            scheduleA:String,
            startTimeA:String,
            endTimeA:String,
            userMobileA:String,
            courseNameA:String,
            uidB:Long,
            scheduleB:String,
            startTimeB:String,
            endTimeB:String,
            userMobileB:String,
            courseNameB:String,
            cid:String
    ): HttpResultV1<Any> {
        // Keys ending in A and B describe the two lessons being swapped; cid is sent once for
        // both.
        val jsonObject = JsonObject().apply {
            addProperty("uidA",uidA)
            addProperty("scheduleA", scheduleA)
            addProperty("startTimeA", startTimeA)
            addProperty("endTimeA", endTimeA)
            addProperty("userMobileA", userMobileA)
            addProperty("courseNameA", courseNameA)
            addProperty("uidB",uidB)
            addProperty("scheduleB", scheduleB)
            addProperty("startTimeB", startTimeB)
            addProperty("endTimeB", endTimeB)
            addProperty("userMobileB", userMobileB)
            addProperty("courseNameB", courseNameB)
            addProperty("cid", cid)
        }
        // The API receives the payload as a JSON string rather than an object.
        val s = jsonObject.toString()
        LogUtils.log(Log.DEBUG,LogUtils.TAG,s)
        return api!!.exchangeCourseTime(s)
    }

    suspend fun queryPtCourseTable(coachId:String,uid:String):HttpResultV1<CourseTableV1>{
        val jsonObject = JsonObject().apply {
            addProperty("coachId",coachId)
            addProperty("uid", uid)
        }
        val s = jsonObject.toString()
        return api.queryPtCourseTable(s)
    }

    suspend fun searchCourseTable(petName: String, cid: String): HttpResultV1<List<CourseTableV1.CourseDateBean>> {
        val jsonObject = JsonObject().apply {
            addProperty("cid", cid)
            addProperty("petName", petName)
        }
        val s = jsonObject.toString()
        return api.queryCourseScheduleByParam(s)
    }

    /**
     * 修改教练排课的上架状态
     *
     * @param refreshCoachTime 需要刷新的教练时间
     * @param coachId 教练id
     * @param releaseDate 上架日期
     */
    suspend fun updateCoachReleaseStatus(refreshCoachTime: JSONArray, coachId: String, releaseDate: String): HttpResultV1<Any> {
        // Uses org.json rather than Gson because refreshCoachTime is an org.json JSONArray, which
        // put nests as a real array in the output.
        val jsonObj = JSONObject()
        jsonObj.put("releaseDate",releaseDate)
        jsonObj.put("coachId", coachId)
        jsonObj.put("refreshCoachTime", refreshCoachTime)
        val s = jsonObj.toString()
        LogUtils.log(Log.DEBUG,LogUtils.TAG,s)
        return api.updateCoachReleaseStatus(s)
    }

    companion object {
        /**
         * SYNCHRONIZED ensures only one instance and one Retrofit proxy, even when several threads
         * read it at the same time.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebServiceV1()
        }

        /**
         * The instance property already compiles to a JVM getter named getInstance, so this
         * function needs another JVM name to avoid a clash; Java calls it as instanceOf().
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
