/*
 * Wraps the app's remote user and coach endpoints behind one lazily created singleton. Each public
 * method packs its arguments into a Gson JsonObject, or serializes a model bean into one, and
 * passes it to a Retrofit interface. The RxJava Observable of HttpResult comes back untouched, so
 * callers choose threading, subscription and error handling. Most calls go through api, built from
 * the shared host Retrofit that HttpHelper supplies, and many also pass a fixed action string
 * beside the body. downloadFile alone goes through downLoadApi, a separate Retrofit with its own
 * base URL, converter, call adapter and client.
 */
package com.calderio.user_impl.http

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.calderio.basicres.statics.BaseUrl
import com.calderio.power.common.BaseApp
import com.calderio.power.http.HttpHelper
import com.calderio.power.http.HttpResult

import com.calderio.power.utils.LogUtils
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
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The private constructor means instances come only from the companion's instance, so both
 * Retrofit proxies are created at most once per process.
 */
class WebService private constructor() {
    /**
     * The !! throws NullPointerException if HttpHelper has no host Retrofit yet, and because init
     * touches api, that happens while the singleton is being built.
     */
    private val api by lazy { HttpHelper.getHostRetrofit()!!.create(Apis::class.java) }
    /**
     * Built only on the first downloadFile call and independent of the host Retrofit, so its base
     * URL, Gson converter and timeouts are not shared with api.
     */
    private val downLoadApi by lazy {
        Retrofit.Builder()
            .baseUrl("http://192.168.18.59:9090")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(getOkHttpClient(BaseApp.INSTANCE))
            .build()
            .create(DownLoadApi::class.java)
    }

    /**
     * Sets the same 60-second limit for connect, write and read instead of OkHttp's 10-second
     * defaults, which gives slow or large downloads more room before they fail.
     */
    private fun getOkHttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS).build()
    }

    fun uploadSuggestion(uid: String, queCode: String, contactWay: String, description: String, picUrlList: List<String>?): Observable<HttpResult<Any>> {
        val payload = JsonObject()
        payload.addProperty("uid", uid)
        payload.addProperty("queCode", queCode)
        payload.addProperty("contactWay", contactWay)
        payload.addProperty("description", description)

        // The server always receives exactly three image keys, and unfilled slots are sent as
        // empty strings. For example, a list of two URLs fills imageOne and imageTwo and leaves
        // imageThree empty, and any URL after the third is dropped.
        if (picUrlList == null || picUrlList.isEmpty()) {
            payload.addProperty("imageOne", "")
            payload.addProperty("imageTwo", "")
            payload.addProperty("imageThree", "")
        } else {
            payload.addProperty("imageOne", picUrlList[0])
            payload.addProperty("imageTwo", if (picUrlList.size > 1) picUrlList[1] else "")
            payload.addProperty("imageThree", if (picUrlList.size > 2) picUrlList[2] else "")
        }

        return api.uploadSuggestion(payload)
    }

    fun getQiniuToken(): Observable<HttpResult<QiniuResult>> {
        val payload = JsonObject()
        payload.addProperty("json", "")
        LogUtils.d(payload.toString())
        return api.getQiniuToken(payload)
    }

    fun queryUnreadUpgradeVer(cid: String): Observable<HttpResult<Int>> {
        // toInt throws NumberFormatException on a non-numeric cid before any request exists; the
        // same holds for every method here that converts coachId. The platform label is fixed to
        // Android.
        return api.queryUnreadUpgradeVerCount(cid.toInt(), "Android")
    }

    fun toLogin(mobileNum: String, code: String, password: String): Observable<HttpResult<LoginBean>> {
        val payload = JsonObject()
        payload.addProperty("mobile", mobileNum)
        // A non-empty code selects code login and the password is not sent. An empty code sends
        // the password instead, even when the password is empty too.
        if (code.isNotEmpty()) {
            payload.addProperty("code", code)
        } else {
            payload.addProperty("password", password)
        }

        return api.coachPTLogin("COACH_PT_LOGIN", payload)
    }


    fun getPTloginVerifyCode(mobileNum: String, captchaVerifyParam: String, sceneId: String): Observable<HttpResult<Any>> {
        val payload = JsonObject()
        payload.addProperty("mobile", mobileNum)
        // Captcha parameters travel in a separate string map given as a third argument to the Apis
        // call, not inside the JSON body.
        val extraHeaders = HashMap<String, String>()
        extraHeaders["captchaVerifyParam"] = captchaVerifyParam
        extraHeaders["sceneId"] = sceneId
        return api.getPTloginVerifyCode("GET_PT_LOGIN_VERIFYCODE", payload, extraHeaders)
    }


    fun queryPtIdentity(coachId: String): Observable<HttpResult<Int>> {
        return api.queryPtIdentity(coachId)
    }

    fun queryPtInfo(coachId: String): Observable<HttpResult<Pt>> {
        val payload = JsonObject()
        // Uses the same action and Apis method as findCoachDetailInfo; this variant takes the id
        // as a string and converts it.
        payload.addProperty("cid", coachId.toInt())
        return api.findCoachDetailInfo("FIND_COACH_DETAIL_INFO", payload)
    }

    fun queryPtAppealMessage(coachId: String): Observable<HttpResult<List<String>>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        // The query and read variants send an identical body, cid plus the same inforType value,
        // so the read call acts on the same category the query returned.
        payload.addProperty("inforType", 12)
        return api.queryPtAppealMessage(payload)
    }

    fun readPtAppealMessage(coachId: String): Observable<HttpResult<Any>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        payload.addProperty("inforType", 12)
        return api.readPtAppealMessage(payload)
    }

    fun getPtAuditInfo(coachId: String): Observable<HttpResult<PtAuditInfo>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        LogUtils.d(payload.toString())
        return api.getPtAuditInfo("GET_COACH_APPLY_INFO", payload)
    }

    fun queryPtIncome(coachId: String, date: String?): Observable<HttpResult<PtIncome>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        // date is sent only when it has content; null or empty leaves the key out entirely, so the
        // server sees no date field at all.
        if (!date.isNullOrEmpty()) {
            payload.addProperty("date", date)
        }
        LogUtils.d(payload.toString())
        return api.queryPtIncome("GET_PERSON_INCOME", payload)
    }

    /**
     * Paging keys here are currentPage and pageSize, whereas the leave queries below use
     * pageIndex; the two styles are not interchangeable.
     */
    fun queryPtMessage(coachId: String, currentPage: Int, pageSize: Int)
            : Observable<HttpResult<PtMessageList>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        payload.addProperty("currentPage", currentPage)
        payload.addProperty("pageSize", pageSize)
        LogUtils.d(payload.toString())
        return api.queryPtMessage("GET_PERSON_MESSAGE", payload)
    }

    fun requestMessage(id: Int): Observable<HttpResult<PtMessageList.Message>> {
        val payload = JsonObject()
        payload.addProperty("id", id)
        return api.requestMessage("GET_PERSON_MESSAGE_DETAIL", payload)
    }

    /**
     * cid goes out as a number but msgId stays the string it was given.
     */
    fun readMessage(msgId: String, coachId: String): Observable<HttpResult<String>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        payload.addProperty("msgId", msgId)
        return api.readMessage("READ_PERSON_MESSAGE", payload)
    }

    fun readAllPtMessage(coachId: String): Observable<HttpResult<Any?>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        return api.readAllPtMessage(payload)
    }

    /**
     * The body is an empty JSON object, so only the action string tells this request apart from
     * getPtTypes.
     */
    fun getPtCities(): Observable<HttpResult<List<InterviewApplyBean.CitiesBean>>> {
        val payload = JsonObject()
        return api.getPtCities("GET_PT_CITYS", payload)
    }

    fun getPtTypes(): Observable<HttpResult<List<CoachTypeBean>>> {
        val payload = JsonObject()
        return api.getPtTypes("GET_PT_TYPES", payload)
    }

    fun getApplyStatus(cid: Int): Observable<HttpResult<ApplyStatusBean>> {
        val payload = JsonObject()
        payload.addProperty("cid", cid)
        LogUtils.e(" ===== $payload")
        return api.getApplyStatus("GET_APPLY_STATUS", payload)
    }

    fun getInterViewApply(cid: Int): Observable<HttpResult<InterviewApplyBean>> {
        val payload = JsonObject()
        payload.addProperty("cid", cid)
        LogUtils.e("getInterViewApply ===== $payload")
        return api.getInterViewApply("GET_INTERVIEW_APPLY", payload)
    }


    fun getInterViewApplyNew(cid: Int): Observable<HttpResult<InterviewApplyBean>> {
        val payload = JsonObject()
        payload.addProperty("cid", cid)
        return api.getInterViewApplyNew(payload)
    }

    fun saveInterViewApply(interviewApplyBean: InterviewApplyBean): Observable<HttpResult<Any>> {
        // Round-trips the bean through Gson text to obtain a JsonObject. With Gson's default
        // settings, null fields are left out, so unset bean properties are absent from the body
        // rather than sent as null.
        val payload = JsonParser().parse(Gson().toJson(interviewApplyBean)).asJsonObject
        LogUtils.e("saveInterViewApply ===== $payload")
        return api.saveInterViewApply("SAVE_INTERVIEW", payload)
    }


    fun saveInterViewApplyNew(interviewApplyBean: InterviewApplyBean): Observable<HttpResult<Any>> {
        val payload = JsonParser().parse(Gson().toJson(interviewApplyBean)).asJsonObject
        LogUtils.e("saveInterViewApply ===== $payload")
        return api.saveInterViewApplyNew(payload)
    }

    /**
     * Reads the saved put-away application that savePutAwayApply writes back as a serialized bean.
     */
    fun getPutAwayApply(cid: Int): Observable<HttpResult<PutAwayApplyBean>> {
        val payload = JsonObject()
        payload.addProperty("cid", cid)
        LogUtils.e("getPutAwayApply ===== $payload")
        return api.getPutAwayApply("GET_PUTAWAY_APPLY", payload)
    }

    fun savePutAwayApply(putAwayApplyBean: PutAwayApplyBean): Observable<HttpResult<Any>> {
        val payload = JsonParser().parse(Gson().toJson(putAwayApplyBean)).asJsonObject
        LogUtils.e("savePutAwayApply ===== $payload")
        return api.savePutAwayApply("SAVE_PUTAWAY", payload)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy guarantees a single WebService even when several threads ask for it at
         * the same moment.
         */
        val instance: WebService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebService()
        }
        /**
         * JvmName exposes this to Java as instanceOf(), which avoids a JVM signature clash with
         * the getInstance getter generated for the instance property.
         */
        @JvmName("instanceOf") fun getInstance() = instance
    }

    fun unReadLeaveCount(coachId: String): Observable<HttpResult<Int>> {
        return api.unReadLeaveCount(coachId)
    }

    /**
     * Pages with pageIndex and pageSize and, unlike queryManagerLeave, sends no status filter.
     */
    fun queryCoachLeave(coachId: String, pageIndex: Int, pageSize: Int): Observable<HttpResult<CoachLeaveList>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        payload.addProperty("pageIndex", pageIndex)
        payload.addProperty("pageSize", pageSize)
        return api.queryCoachLeave(payload)
    }

    /**
     * status is sent as a number alongside the paging keys, so the list is filtered server-side;
     * callers pass the value the server expects.
     */
    fun queryManagerLeave(coachId: String, pageIndex: Int, pageSize: Int, status: Int): Observable<HttpResult<ManageLeaveList>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        payload.addProperty("pageIndex", pageIndex)
        payload.addProperty("pageSize", pageSize)
        payload.addProperty("status", status)
        return api.queryManagerLeave(payload)
    }

    fun hasLogOff(coachId: String):Observable<HttpResult<Boolean>>{
        var payload = JsonObject()
        // Unlike most methods here, cid is sent as the raw string without toInt, so a non-numeric
        // id does not throw locally; logOff and modifyCoachInfo behave the same way.
        payload.addProperty("cid",coachId)
        payload.addProperty("type","android")
        return api.hasLogOff("GET_CANCEL_ACCOUNT_ENTER",payload)
    }

    fun logOff(coachId: String):Observable<HttpResult<Any>>{
        var payload = JsonObject()
        payload.addProperty("cid",coachId)
        return api.logOff("CANCEL_COACH_ACCOUNT",payload)
    }

    /**
     * Sends an empty JSON object directly, with no action string.
     */
    fun getEducationList(): Observable<HttpResult<List<String>>> {
        return api.getEducationList(JsonObject())
    }

    fun modifyCoachInfo(coachId: String, key: String, value: Any): Observable<HttpResult<Any>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId)
        payload.addProperty("key", key)
        // Only JsonObject and String values are written. Any other type, such as an Int, produces
        // a body with no value key at all.
        if (value is JsonObject) {
            payload.add("value", value)
        } else if (value is String) {
            payload.addProperty("value", value)
        }
        LogUtils.d(payload.toString())
        return api.modifyCoachInfo("UPDATE_COACH", payload)
    }

    fun releaseCalendar(coachId: String): Observable<HttpResult<List<TimeMonthData>>> {
        return api.releaseCalendar(coachId)
    }

    /**
     * startTime and endTime pass through as the caller formatted them, and nothing here checks
     * their order or format.
     */
    fun releaseApply(coachId: String, type: Int, startTime: String, endTime: String, reason: String)
            : Observable<HttpResult<Boolean>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        payload.addProperty("type", type)
        payload.addProperty("startTime", startTime)
        payload.addProperty("endTime", endTime)
        payload.addProperty("reason", reason)
        return api.releaseApply(payload)
    }

    fun releaseApplyStatus(coachId: String, applyId: Long, status: Int): Observable<HttpResult<Boolean>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        // applyId is a Long and stays a Long in the body, while cid is converted from its string.
        payload.addProperty("applyId", applyId)
        payload.addProperty("status", status)
        return api.releaseApplyStatus(payload)
    }

    fun findCoachDetailInfo(cid: Int): Observable<HttpResult<Pt>> {
        val payload = JsonObject()
        payload.addProperty("cid", cid)
        LogUtils.e(" ===== $payload")
        return api.findCoachDetailInfo("FIND_COACH_DETAIL_INFO", payload)
    }

    fun getMedalMessage(coachId: String): Observable<HttpResult<Int>> {
        return api.getMedalMessage(coachId)
    }

    fun getCoachAssessType(coachId: String): Observable<HttpResult<CoachAssessType>> {
        val payload = JsonObject()
        payload.addProperty("cid", coachId.toInt())
        return api.getCoachAssessType(payload)
    }

    fun queryPerformanceMessage(coachId: String): Observable<HttpResult<Int>> {
        return api.queryPerformanceMessage(coachId)
    }

    fun queryQuestionMessage(coachId: String): Observable<HttpResult<Int>> {
        return api.queryQuestionMessage(coachId)
    }


    /**
     * isDelete is encoded as 1 or 0.
     */
    fun saveCoachAlias(cid: String, alias: String, isDelete: Boolean): Observable<HttpResult<Any>> {
        val payload = JsonObject()
        payload.addProperty("cid", cid.toInt())
        payload.addProperty("appDevice", 1)
        payload.addProperty("appType", 1)
        payload.addProperty("jpushDeviceAlias", alias)
        payload.addProperty("isDelete", if (isDelete) 1 else 0)
        // Passes a full address built from BaseUrl.LRYUN as the first argument instead of an
        // action string.
        return api.saveCoachAlias(BaseUrl.LRYUN + "training/coach/iPadAlias", payload)
    }


    /**
     * Returns a Call rather than an Observable, so the caller must execute or enqueue it and close
     * the ResponseBody after reading it.
     */
    fun downloadFile(fileUrl: String): Call<ResponseBody> {
        return downLoadApi.downloadFile(fileUrl)
    }

    /**
     * Forces the lazy api to build when the singleton is created, so the first request does not
     * pay the setup cost and a missing host Retrofit surfaces at construction.
     */
    init {
        // Create the API service eagerly
        api
    }
}
