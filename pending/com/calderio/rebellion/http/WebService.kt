package com.calderio.rebellion.http

import android.content.Context
import com.calderio.rebellion.utils.RebellionUtils
import java.util.concurrent.TimeUnit
import unnamed.d41
import unnamed.fl1
import unnamed.md0
import unnamed.n31
import unnamed.nd0
import unnamed.om1
import unnamed.vl1

class WebService private constructor() {
    private val downLoadApi: DownLoadApi by lazy {
        vl1.b().d("http://192.168.18.59:9090")
            .b(nd0.f(md0()))
            .a(om1.d())
            .g(getOkHttpClient(RebellionUtils.appContext))
            .e()
            .b(DownLoadApi::class.java)
    }

    init {
        // builds the API eagerly
        downLoadApi
    }


    private fun getOkHttpClient(context: Context?): d41 {
        return d41.b()
            .d(60, TimeUnit.SECONDS)
            .h(60, TimeUnit.SECONDS)
            .j(60, TimeUnit.SECONDS)
            .b()
    }

    fun downloadFile(fileUrl: String) = downLoadApi.downloadFile(fileUrl)
    fun downloadFiles(fileUrl: String):n31<fl1> = downLoadApi.downloadFlies(fileUrl)

    companion object {

        val instance: WebService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { WebService() }
    }
}
