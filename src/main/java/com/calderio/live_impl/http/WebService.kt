/*
 * A singleton facade over Apis: each method packs its arguments into query values, headers or a
 * JsonObject body and returns the HttpResult from the matching Apis call unchanged. The Retrofit
 * service comes from HttpHelper.getHostRetrofit() and is created once, while the singleton is
 * first constructed. executeCourseProcessV2, processFinishV2 and startTaskInstance build full URLs
 * from BaseUrl.LRYUN plus a path, and the rest use the relative paths declared in Apis.
 */
package com.calderio.live_impl.http

import com.calderio.basicres.statics.BaseUrl
import com.calderio.live_impl.model.CourseTaskObj
import com.calderio.live_impl.model.LiveCourseDetail
import com.calderio.live_impl.model.SongBean
import com.calderio.power.http.HttpHelper
import com.calderio.power.http.HttpResult
import okhttp3.ResponseBody
import retrofit2.Call
import com.google.gson.JsonObject

class WebService private constructor() {
    /**
     * getHostRetrofit() is force-unwrapped, so a null there throws NullPointerException while the
     * singleton is being built, because init reads this property.
     */
    private val api: Apis by lazy { HttpHelper.getHostRetrofit()!!.create(Apis::class.java) }

    init {
        // Build the Retrofit service eagerly
        api
    }

    companion object {
        /**
         * A SYNCHRONIZED lazy means the first access, from any thread, builds exactly one
         * WebService, and every later access returns that same object.
         */
        val instance: WebService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WebService() }

        /**
         * The rename avoids a JVM signature clash with the getter generated for the instance
         * property, which is also named getInstance.
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }

    fun downloadFile(fileUrl: String): Call<ResponseBody> {
        return api.downloadFile(fileUrl)
    }

    suspend fun executeCourseProcessV2(scheduleId: Int, cid: String): HttpResult<List<CourseTaskObj>> {
        // cid.toInt() throws NumberFormatException for non-numeric text before any request is
        // made. For example, "15" is sent as cid=15, and termType is always 2.
        return api.executeCourseProcessV2("${BaseUrl.LRYUN}training/pt/executeCourseProcessV2", scheduleId, 2, cid.toInt())
    }

    suspend fun getLiveCourseDetail(courseId: String): HttpResult<LiveCourseDetail> {
        return api.getLiveCourseDetail(courseId)
    }

    suspend fun getLiveCourseSongList(): HttpResult<Map<String, List<SongBean>>> {
        return api.getLiveCourseSongList()
    }

    suspend fun getLiveCourseStatus(cid: String, sid: String): HttpResult<Map<String, Any>> {
        return api.getLiveCourseStatus(JsonObject().apply {
            addProperty("cid", cid)
            addProperty("sid", sid)
            // Only cid and sid vary, while courseType is a fixed value.
            addProperty("courseType", "ZS_HOME_COURSE")
        })
    }

    suspend fun getLiveRoomInfo(scheduleId: String, uid: String): HttpResult<Map<String, Any>> {
        return api.getLiveRoomInfo(JsonObject().apply {
            addProperty("scheduleId", scheduleId)
            addProperty("uid", uid)
        })
    }

    /**
     * The body fields match those of liveCourseStart. roomId is written as a JSON number, and the
     * other fields as strings.
     */
    suspend fun liveCourseEnd(streamId: String, scheduleId: String, uid: String, cid: String, sdkAppId: String, roomId: Int): HttpResult<Any> {
        return api.liveCourseEnd(JsonObject().apply {
            addProperty("streamId", streamId)
            addProperty("scheduleId", scheduleId)
            addProperty("uid", uid)
            addProperty("cid", cid)
            addProperty("sdkAppId", sdkAppId)
            addProperty("roomId", roomId)
        })
    }

    suspend fun liveCourseStart(streamId: String, scheduleId: String, uid: String, cid: String, sdkAppId: String, roomId: Int): HttpResult<Any> {
        return api.liveCourseStart(JsonObject().apply {
            addProperty("streamId", streamId)
            addProperty("scheduleId", scheduleId)
            addProperty("uid", uid)
            addProperty("cid", cid)
            addProperty("sdkAppId", sdkAppId)
            addProperty("roomId", roomId)
        })
    }

    suspend fun processFinishV2(taskInstanceId: Long, cid: String): HttpResult<Any> {
        // The body carries only taskInstanceId, and cid travels as a request header.
        return api.processFinishV2("${BaseUrl.LRYUN}training/pt/process/finishV2",
                m = JsonObject().apply {
                    addProperty("taskInstanceId", taskInstanceId)
                },
                heads = hashMapOf(Pair("cid", cid))
        )
    }

    suspend fun replaceAction(userActionId: String, newActionId: String): HttpResult<Any> {
        return api.replaceAction(JsonObject().apply {
            addProperty("userActionId", userActionId)
            addProperty("newActionId", newActionId)
        })
    }

    suspend fun sendWarnMessage(uid: String, cid: String): HttpResult<Any> {
        return api.sendWarnMessage(JsonObject().apply {
            addProperty("uid", uid)
            addProperty("cid", cid)
        })
    }

    suspend fun startTaskInstance(taskInstanceId: Long, cid: String): HttpResult<Any> {
        return api.startTaskInstance("${BaseUrl.LRYUN}training/pt/startTaskInstance", taskInstanceId, hashMapOf(Pair("cid", cid)))
    }

    /**
     * startTime and endTime are written into the body as JSON numbers exactly as passed.
     */
    suspend fun videoCrop(scheduleId: String, streamId: String, startTime: Long, endTime: Long, seq: Int,
                          actionId: String, courseId: String): HttpResult<Any> {
        return api.liveVideoCrop(JsonObject().apply {
            addProperty("scheduleId", scheduleId)
            addProperty("streamId", streamId)
            addProperty("startTime", startTime)
            addProperty("endTime", endTime)
            addProperty("seq", seq)
            addProperty("actionId", actionId)
            addProperty("courseId", courseId)
        })
    }
}
