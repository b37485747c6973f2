/*
 * Sends the questionnaire trigger request through a lazily built Retrofit service and only logs
 * the outcome.
 */
package com.calderio.basicres.track

import com.calderio.power.http.HttpHelper
import com.calderio.power.utils.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

object HttpApis {
    lateinit var service: Service
    var retrofit: Retrofit? = null

    /**
     * Builds retrofit and service once, on first use; the !! throws if HttpHelper returns no
     * Retrofit, and service stays unset until this has run.
     */
    private fun init() {
        if (retrofit == null) {
            retrofit = HttpHelper.getHostRetrofit()!!
            service = retrofit!!.create(Service::class.java)
        }
    }

    fun triggerQuestionnaire(cid: String?, pageId: String?) {
        init()
        // Enqueued asynchronously; the response or failure is only logged, and nothing is reported
        // back to the caller.
        service.triggerQuestionnaire(cid, pageId)?.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                LogUtils.log(4, "fuck onResponse", response.toString())
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                LogUtils.log(4, "fuck onFailure", t.toString())
            }
        })
    }
}
