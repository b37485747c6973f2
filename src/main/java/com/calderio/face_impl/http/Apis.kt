/*
 * Retrofit endpoints for uploading a face photo with user data and for fetching coach details,
 * each returned as an Observable.
 */
package com.calderio.face_impl.http

import com.google.gson.JsonObject
import com.calderio.face_impl.models.HttpResultV2
import com.calderio.user_impl.models.Pt
import com.calderio.power.http.HttpResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface Apis {

    /**
     * The full URL comes from each call, and the multipart body holds a "json" part plus a file
     * part.
     */
    @Multipart
    @POST
    fun createFaceUserInfo(
        @Url url: String,
        @Part("json") requestBody: RequestBody,
        @Part file: MultipartBody.Part,
    ): Observable<HttpResultV2<Int>>

    /**
     * This relative path is joined to the Retrofit base URL, and method is sent as a query
     * parameter.
     */
    @POST("lrpt/v2/pt/coach")
    fun queryPtInfo(@Query("method") method: String, @Body payload: JsonObject): Observable<HttpResult<Pt>>

}
