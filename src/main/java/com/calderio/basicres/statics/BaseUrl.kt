/*
 * Holds the process-wide base URLs for each backend and web front end, filled in one pass by
 * initUrl from the per-environment constants in the nested enums. Every URL field is lateinit, so
 * initUrl must run before any read, or the read throws UninitializedPropertyAccessException.
 * Calling it again overwrites all ten fields. Environments without a matching enum entry borrow
 * another: only LanrenYun and ApiHostV3 have MOCK entries, and no enum has DEBUG or LOCAL, so
 * those branches pick TEST or RELEASE values.
 */
package com.calderio.basicres.statics

import com.calderio.basicres.statics.BaseUrl.AIChatH5
import com.calderio.basicres.statics.BaseUrl.ApiFace
import com.calderio.basicres.statics.BaseUrl.ApiH5
import com.calderio.basicres.statics.BaseUrl.ApiHostV1
import com.calderio.basicres.statics.BaseUrl.ApiHostV3
import com.calderio.basicres.statics.BaseUrl.ClubUsrHomeH5
import com.calderio.basicres.statics.BaseUrl.CustomPtH5
import com.calderio.basicres.statics.BaseUrl.LanrenYun
import com.calderio.basicres.statics.BaseUrl.ModH5
import com.calderio.basicres.statics.BaseUrl.PtqosH5

object BaseUrl {
    /**
     * Root of the main API host; each LanrenYun value equals the ApiHostV3 value of the same
     * environment without the api/ segment.
     */
    lateinit var LRYUN:String
    lateinit var HOST:String
    lateinit var HOST_V1:String
    lateinit var FACE:String
    lateinit var H5:String
    lateinit var MODPATH:String
    lateinit var CUSTOMPTPATH:String
    lateinit var PTQOS:String
    lateinit var CLUB_USR_HOME:String
    lateinit var AI_CHAT:String
    // 以 Java 形式（getPTQOS()、getH5()）或小写 h5 调用的地方
    @JvmName("ptqosOf") fun getPTQOS() = PTQOS
    /**
     * Same clash with the getter of H5, so it is exported as h5Of().
     */
    @JvmName("h5Of") fun getH5() = H5
    /**
     * A property named h5 would also compile to getH5, so its getter is renamed h5Value; it reads
     * H5 on every access and so follows later initUrl calls.
     */
    @get:JvmName("h5Value") val h5: String get() = H5
    /**
     * Each branch assigns every field, so a new branch must do the same, or any field it misses
     * stays uninitialized and throws on first read.
     */
    fun initUrl(ev: Environment){
        when (ev) {
            Environment.RELEASE -> {
                LRYUN=LanrenYun.RELEASE.url
                HOST = ApiHostV3.RELEASE.url
                HOST_V1 = ApiHostV1.RELEASE.url
                FACE = ApiFace.RELEASE.url
                H5 = ApiH5.RELEASE.url
                PTQOS = PtqosH5.RELEASE.url
                MODPATH = ModH5.RELEASE.url
                CUSTOMPTPATH = CustomPtH5.RELEASE.url
                CLUB_USR_HOME = ClubUsrHomeH5.RELEASE.url
                AI_CHAT = AIChatH5.RELEASE.url
            }
            Environment.PRE -> {
                LRYUN = LanrenYun.PRE.url
                HOST = ApiHostV3.PRE.url
                HOST_V1 = ApiHostV1.PRE.url
                FACE = ApiFace.PRE.url
                H5 = ApiH5.PRE.url
                PTQOS = PtqosH5.PRE.url
                MODPATH = ModH5.PRE.url
                CUSTOMPTPATH = CustomPtH5.PRE.url
                CLUB_USR_HOME = ClubUsrHomeH5.PRE.url
                AI_CHAT = AIChatH5.PRE.url
            }
            // Only LRYUN and HOST point at the mock host; the other enums have no MOCK entry, so
            // the remaining fields use TEST values.
            Environment.MOCK -> {
                LRYUN=LanrenYun.MOCK.url
                HOST = ApiHostV3.MOCK.url
                HOST_V1 = ApiHostV1.TEST.url
                FACE = ApiFace.TEST.url
                H5 = ApiH5.TEST.url
                PTQOS = PtqosH5.TEST.url
                MODPATH = ModH5.TEST.url
                CUSTOMPTPATH = CustomPtH5.TEST.url
                CLUB_USR_HOME = ClubUsrHomeH5.TEST.url
                AI_CHAT = AIChatH5.TEST.url
            }
             // Every field takes its TEST entry; for example HOST becomes the testapis host
             // followed by api/.
             Environment.DEBUG ->{
                LRYUN=LanrenYun.TEST.url

                HOST = ApiHostV3.TEST.url
                HOST_V1 = ApiHostV1.TEST.url
                 FACE = ApiFace.TEST.url
                H5 = ApiH5.TEST.url
                 PTQOS = PtqosH5.TEST.url
                 MODPATH = ModH5.TEST.url
                 CUSTOMPTPATH = CustomPtH5.TEST.url
                 CLUB_USR_HOME = ClubUsrHomeH5.TEST.url
                 AI_CHAT = AIChatH5.TEST.url
            }
            // Mixes hosts: LRYUN, HOST and HOST_V1 take TEST values, while FACE and all web
            // front-end prefixes take RELEASE values.
            Environment.LOCAL ->{
                LRYUN=LanrenYun.TEST.url

                HOST = ApiHostV3.TEST.url
                HOST_V1 = ApiHostV1.TEST.url

                FACE = ApiFace.RELEASE.url
                H5 = ApiH5.RELEASE.url
                PTQOS = PtqosH5.RELEASE.url
                MODPATH = ModH5.RELEASE.url
                CUSTOMPTPATH = CustomPtH5.RELEASE.url
                CLUB_USR_HOME = ClubUsrHomeH5.RELEASE.url
                AI_CHAT = AIChatH5.RELEASE.url
            }
        }
    }


    /**
     * 请求url集合
     */
    enum class LanrenYun(val url: String) {
        MOCK("https://mock.service.example/"),
        TEST("https://testapis.service.example/"),
        PRE("https://preapis.service.example/"),
        RELEASE("https://apis.service.example/")
    }

    /**
     * 会员端 url前缀
     */
    enum class ApiHostV3(val url: String) {
        MOCK("https://mock.service.example/api/"),
        TEST("https://testapis.service.example/api/"),
        PRE("https://preapis.service.example/api/"),
        RELEASE("https://apis.service.example/api/")
    }

    /**
     * api前缀v1
     */
    enum class ApiHostV1(val url: String) {
        TEST("https://testapis.service.example/api/v1/"),
        PRE("https://preapis.service.example/api/v1/"),
        RELEASE("https://apis.service.example/lrpt/v1/")
    }

    /**
     * face端 url前缀
     */
    enum class ApiFace(val url: String) {
        TEST("https://devface.service.example/"),
        PRE("https://preface.service.example/"),
        RELEASE("https://face.service.example/")
    }

    /**
     * h5 url前缀
     */
    enum class ApiH5(val url: String) {
        TEST("https://devssr.service.example/"),
        PRE("https://pressr.service.example/"),
        RELEASE("https://ssr.service.example/")
    }

    /**
     * ptqos url前缀
     */
    enum class PtqosH5(val url: String) {
        /**
         * These prefixes, like those of ModH5, CustomPtH5, ClubUsrHomeH5 and AIChatH5, have no
         * trailing slash, unlike the API prefixes above, so any path joined onto them must start
         * with one.
         */
        TEST("https://dev-ptqos-app.service.example"),
        PRE("https://pre-ptqos-app.service.example"),
        RELEASE("https://ptqos-app.service.example")
    }

    /**
     * club_mod_app url前缀
     */
    enum class ModH5(val url: String) {
        TEST("https://devh5.service.example/mod"),
        PRE("https://preh5.service.example/mod"),
        RELEASE("https://h5.service.example/mod")
    }

    /**
     * custom_pt_app url前缀
     */
    enum class CustomPtH5(val url: String) {
        TEST("https://devh5.service.example/custompt"),
        PRE("https://preh5.service.example/custompt"),
        RELEASE("https://h5.service.example/custompt")
    }

    /**
     * club_usr_home_app url前缀
     */
    enum class ClubUsrHomeH5(val url: String) {
        TEST("https://dev-usrhome-app.service.example"),
        PRE("https://pre-usrhome-app.service.example"),
        RELEASE("https://usrhome-app.service.example")
    }

    /**
     * ai_chat url前缀
     */
    enum class AIChatH5(val url: String) {
        TEST("https://devchat.service.example"),
        PRE("https://prechat.service.example"),
        RELEASE("https://chat.service.example")
    }
}
