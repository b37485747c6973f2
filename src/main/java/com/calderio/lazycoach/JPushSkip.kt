/*
 * Sets up how push notifications look and what happens when they arrive or are tapped. init
 * registers a two-button notification style under builder id 215 and assigns one listener to
 * JPushListener.onReceiveListener, replacing any listener set before. When a notification is
 * tapped, the "type" value in its extras picks a web page, opened through the ARouter path
 * /web/rebellion/activity with a "linkUrl" and sometimes a JSON "param". When a notification of
 * type "que" arrives, a questionnaire pops up at once. Both handlers catch any Exception and only
 * log it, so bad extras do not crash the push callback.
 */
package com.calderio.lazycoach

import android.content.Context
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.MultiActionsNotificationBuilder
import cn.jpush.android.api.NotificationMessage
import com.calderio.basicres.popup.questionnaire.QuestionnaireGlobalPopup
import com.calderio.basicres.popup.questionnaire.QuestionnaireInfo
import com.calderio.basicres.statics.BaseUrl
import com.calderio.jointcore.AppJoint
import com.calderio.power.third.jpush.JPushListener
import com.calderio.power.third.jpush.OnReceiveListener
import com.calderio.power.utils.LogUtils
import com.calderio.user_export.UserService
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject

/**
 * A singleton with no fields; all its effects go into the JPush SDK and JPushListener when init
 * runs.
 */
object JPushSkip {

    /**
     * 推送自定义样式
     */
    private fun initCustomizationBuilder(context: Context) {
        // Notifications that ask for builder id 215 get this style. The third argument of each
        // action is the string tied to that button.
        val builder = MultiActionsNotificationBuilder(context)
        builder.addJPushAction(R.drawable.ic_hand_up_notify_icon, "取消", "call215_hang_up")
        builder.addJPushAction(R.drawable.ic_call_notify_icon, "查看", "call215_answer")
        JPushInterface.setPushNotificationBuilder(215, builder)
    }

    /**
     * PtApp.initJPush calls this right after JPushInterface.init, so the style and the listener
     * are set up once the SDK is running.
     */
    fun init(applicationContext: Context) {
        //自定义样式
        initCustomizationBuilder(applicationContext)
        //推送监听
        JPushListener.onReceiveListener = (object : OnReceiveListener {
            override fun richPushCallback() {

            }

            // Runs when the user taps a notification. If "type", "replaceScheduleId" or "uid" is
            // missing, Gson's get returns null and the as-call throws. The catch logs that error
            // and nothing opens. A type not listed below falls through and does nothing.
            override fun notificationOpen(msg: NotificationMessage, params: JsonObject) {
                params.toString()
                try {
                    when(params.get("type").asString){
                        "replace" -> {// 替换推送
                            // Builds the param for the reserve-detail page. fromPage is stored as
                            // a JSON string, not as a nested object. Example: replaceScheduleId 7
                            // and uid "42" give
                            // {"id":7,"fromPage":"{\"uid\":\"42\",\"client\":\"coach\"}"}.
                            val param = JsonObject()
                            param.addProperty("id", params.get("replaceScheduleId").asNumber)
                            val fromPage = JsonObject()
                            fromPage.addProperty("uid", params.get("uid").asString)
                            fromPage.addProperty("client", "coach")
                            param.addProperty("fromPage", fromPage.toString())
                            // This branch calls navigation() with no context, so ARouter uses the
                            // context it was initialised with. The other branches pass
                            // applicationContext.
                            ARouter.getInstance().build("/web/rebellion/activity").withString(
                                    "linkUrl",
                                    BaseUrl.CUSTOMPTPATH + "/reserveDetail"
                                )
                                .withString("param", param.toString()).navigation()
                        }
                        "que" -> {//问卷调查
                        }
                        "schedule" -> {
                            ARouter.getInstance().build("/web/rebellion/activity").withString(
                                "linkUrl",
                                BaseUrl.PTQOS + "/index.html#/messageCenter"
                            )
                                .navigation(applicationContext)
                        }
                        "pt_star_activity", "courseBeforNotice" -> {//私教系统消息
                            // With an "inforId" the detail page opens for that id, for example
                            // param {"id":12}. Without one, the message list opens, the same page
                            // the "schedule" branch uses.
                            if(params.has("inforId")){
                                val param = JsonObject()
                                param.addProperty("id", params.get("inforId").asNumber)
                                ARouter.getInstance().build("/web/rebellion/activity").withString(
                                    "linkUrl",
                                    BaseUrl.PTQOS + "/index.html#/messageCenter/detail"
                                ).withString("param", param.toString())
                                    .navigation(applicationContext)
                            }else{
                                ARouter.getInstance().build("/web/rebellion/activity").withString(
                                    "linkUrl",
                                    BaseUrl.PTQOS + "/index.html#/messageCenter"
                                )
                                    .navigation(applicationContext)
                            }
                        }
                    }
                }catch (e:Exception){
                    LogUtils.log(6, LogUtils.TAG, e.toString())
                }
            }

            // Runs when a notification arrives, with no tap needed, so a "que" push shows its
            // questionnaire right away.
            override fun notificationReceived(msg: NotificationMessage, params: JsonObject) {
                try {
                    when(params.get("type").asString){
                        "que" -> {//问卷调查
                            // Adds the current coach id as "cid" to the same params object that
                            // goes into the popup. The page therefore gets the push extras plus
                            // the coach id.
                            params.addProperty("cid", AppJoint.service(UserService::class.java).ptCoachId)
                            QuestionnaireGlobalPopup().show(
                                QuestionnaireInfo(
                                    msg.notificationTitle,
                                    BaseUrl.PTQOS + "/index.html#/usersInfomationRecords",
                                    params
                                )
                            )
                        }
                        "schedule" -> {//私教系统消息
                        }
                    }
                }catch (e:Exception){
                    LogUtils.log(6, LogUtils.TAG, e.toString())
                }
            }
        })
    }
}
