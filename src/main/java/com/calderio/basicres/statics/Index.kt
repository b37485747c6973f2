/*
 * Resolves the active Environment from the build-time env_mtd string, with RELEASE for any unknown
 * value.
 */
package com.calderio.basicres.statics

import com.calderio.basicres.BuildConfig
import com.orhanobut.hawk.Hawk

/**
 * 获取环境入口
 * Index.model()即可得到ev
 */
object Index {
    /**
     * A lambda, so each model() call re-evaluates; in debug builds the stored environ_type maps 0
     * (also the default) to DEBUG, 1 to PRE and anything else to RELEASE.
     */
    val model = {
        when (BuildConfig.env_mtd) {
            "mock" -> {
                Environment.MOCK
            }
            "pre" -> {
                Environment.PRE
            }
            "debug" -> {
                val environ_type = Hawk.get("environ_type",0)
                when (environ_type) {
                    0 -> Environment.DEBUG
                    1 -> Environment.PRE
                    else -> Environment.RELEASE
                }
            }
            "release" -> {
                Environment.RELEASE
            }
            "local" -> {
                Environment.LOCAL
            }
            else -> {
                Environment.RELEASE
            }
        }

    }
}
