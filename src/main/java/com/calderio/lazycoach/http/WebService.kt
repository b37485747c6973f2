/*
 * A lazily created, synchronized singleton that builds the Apis proxy from
 * HttpHelper.hostRetrofit. It exposes the update query with terminal fixed to "Android".
 */
package com.calderio.lazycoach.http

import com.calderio.power.http.HttpHelper

class WebService private constructor() {
    companion object {
        val instance: WebService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WebService()
        }
    }

    /**
     * hostRetrofit must be set before instance is first read, because init touches api and the !!
     * throws if it is null.
     */
    private val api: Apis by lazy { HttpHelper.hostRetrofit!!.create(Apis::class.java) }

    init {
        // force the api to be created with the service
        api
    }

    fun queryBuildReleaseByType(page: String, cid: String) = api.queryBuildReleaseByType(page = page, cid = cid,
            terminal = "Android")

}
