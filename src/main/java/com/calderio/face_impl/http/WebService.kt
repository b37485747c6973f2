/*
 * Singleton that builds request bodies and forwards them to the Retrofit Apis proxy. The face
 * upload sends uid and name as a JSON part beside the image bytes, and the coach lookup sends the
 * id as a number.
 */
package com.calderio.face_impl.http

import com.google.gson.JsonObject
import com.calderio.basicres.statics.BaseUrl
import com.calderio.face_impl.models.HttpResultV2
import com.calderio.user_impl.models.Pt
import com.calderio.power.http.HttpHelper
import com.calderio.power.http.HttpResult
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Observable

class WebService private constructor() {
    companion object {
        /**
         * Built once on first access, with creation guarded by a lock; Java callers reach it
         * through instanceOf().
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WebService() }
        @JvmName("instanceOf") fun getInstance(): WebService {
            return instance
        }
    }

    private val api by lazy {
        // The !! throws if the host Retrofit is not yet available.
        HttpHelper.getHostRetrofit()!!.create(Apis::class.java)
    }

    /**
     * Because api is read during construction, a missing host Retrofit makes the first getInstance
     * call fail rather than a later request.
     */
    init {
        // Create the API proxy eagerly
        api
    }

    fun createFaceUserInfo(
        uid: String, name: String,
        file: ByteArray,
        fileName: String,
    ): Observable<HttpResultV2<Int>> {
        // For example, uid "7" and name "Ann" give the part text {"uid":"7","name":"Ann"}.
        val jsonObj = JsonObject()
        jsonObj.addProperty("uid", uid)
        jsonObj.addProperty("name", name)
        val str = jsonObj.toString()
        val requestBody: RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), str)
        // The image goes into a form field named "file", labelled with fileName.
        val file = MultipartBody.Part.createFormData(
            "file", fileName,
            RequestBody.create(MediaType.parse("multipart/form-data"), file)
        )
        val s = jsonObj.toString()
        return api.createFaceUserInfo(BaseUrl.FACE + "lazyFaceNew/createFaceUserInfoNew", requestBody, file)
    }

    fun refreshUserInfo(coachId:String): Observable<HttpResult<Pt>> {
        val jsonPayload = JsonObject()
        // coachId must be numeric: "42" is sent as 42, while non-digit text throws
        // NumberFormatException before any request is made.
        jsonPayload.addProperty("cid",coachId.toInt())
        return  api.queryPtInfo("FIND_COACH_DETAIL_INFO",jsonPayload)
    }

}
