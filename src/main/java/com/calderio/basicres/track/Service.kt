/*
 * Retrofit API that posts cid and pageId as query parameters relative to the host base URL;
 * Retrofit leaves out null query values.
 */
package com.calderio.basicres.track

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface Service {
    @POST("lrpt/v2/trigger/questionnaire")
    fun triggerQuestionnaire(
        @Query("cid") cid: String?,
        @Query("pageId") pageId: String?
    ): Call<Any>?
}
