package com.calderio.lazycoach

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calderio.backend.Backend
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.host.HostTestRunner
import com.calderio.lazycoach.ui.LaunchActivity
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.power.common.widget.bottombar.BottomBar
import com.calderio.testkit.loginAs
import com.calderio.testkit.startMain
import com.calderio.testkit.waitUntil
import com.calderio.user_impl.ui.login.LoginActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.calderio.basicres.statics.BaseUrl
import com.calderio.rebellion.widget.dsbridge.DWebView
import com.calderio.rebellion_impl.RebellionActivity
import com.calderio.rebellion_impl.ui.ScoreRebellionFragment
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(HostTestRunner::class)
class MainScreenTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        loginAs("189")
    }

    @Test
    fun aLoggedInCoachLandsOnTheMainScreenAndSwitchesTabs() {
        val main = startMain()
        val bar = main.findViewById<BottomBar>(R.id.bottomBar)
        assertEquals(listOf("课程", "课表", "小懒蜂", "会员", "我的"), (0 until 5).map { bar.getItem(it).textView.text.toString() })
        assertTrue(bar.getItem(0).isSelected)

        bar.getItem(3).performClick()
        assertEquals(3, bar.currentItemPosition)
        assertTrue(bar.getItem(3).isSelected)
        assertFalse(bar.getItem(0).isSelected)
        // 中间的图标也切到"小懒蜂"
        main.findViewById<View>(R.id.bottomImg).performClick()
        assertEquals(2, bar.currentItemPosition)
        // 未读消息、请假、勋章任一有未读时"我的"标签上有红点
        waitUntil { (bar.getItem(4).getChildAt(2)).visibility == View.VISIBLE }
    }

    /** 每个标签有自己的图标，选中和未选中不一样；中间的浮动图也分两种，且不盖住它的标题 */
    @Test
    fun eachTabShowsItsOwnIconInBothStatesAndTheCentreImageLeavesItsTitleClear() {
        val main = startMain()
        val bar = main.findViewById<BottomBar>(R.id.bottomBar)
        fun colour(view: ImageView) = (view.drawable as GradientDrawable).color!!.defaultColor
        fun icon(tab: Int) = colour((bar.getItem(tab).getChildAt(0) as ViewGroup).getChildAt(0) as ImageView)
        val centre = main.findViewById<ImageView>(R.id.bottomImg)
        val centreOff = colour(centre)
        centre.performClick()
        assertNotEquals(centreOff, colour(centre))
        val tabs = listOf(0, 1, 3, 4)
        val off = tabs.map { icon(it) }
        val on = tabs.map { bar.getItem(it).performClick(); icon(it) }
        assertEquals(tabs.size, off.toSet().size)
        assertEquals(tabs.size, on.toSet().size)
        tabs.indices.forEach { assertNotEquals(off[it], on[it]) }
        val imageBottom = IntArray(2).also { centre.getLocationOnScreen(it) }[1] + centre.height
        val titleTop = IntArray(2).also { bar.getItem(2).textView.getLocationOnScreen(it) }[1]
        assertTrue("$imageBottom < $titleTop", imageBottom < titleTop)
    }

    @Test
    fun theUpgradePopupShowsWhenTheServerHasNewsForTheTab() {
        startMain()
        waitUntil { shadowOf(app).latestPopupWindow != null }
        val content = shadowOf(app).latestPopupWindow.contentView
        assertEquals("3.7.0版本功能更新", content.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("订单页支持按门店筛选", content.findViewById<TextView>(R.id.tv_message).text.toString())
        assertEquals("当前版本：v3.6.40", content.findViewById<TextView>(R.id.tv_cur_version).text.toString())
    }

    @Test
    fun anExpiredTokenSendsTheCoachBackToLogin() {
        val main = startMain()
        // 服务器不再认这个 token
        Backend.tokens.clear()
        main.findViewById<BottomBar>(R.id.bottomBar).getItem(1).performClick()
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertNull(Hawk.get<Any>("token"))
        assertNull(Hawk.get<Any>("ptUser"))
        assertTrue(main.isFinishing)
        // 其它同时发出的请求可能随后弹出自己的提示
        waitUntil { ShadowToast.showedToast("登录过期，请重新登录") }
    }

    @Test
    fun theCentreTabShowsTheScorePageAndReportsItsVisit() {
        val main = startMain()
        main.findViewById<View>(R.id.bottomImg).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is ScoreRebellionFragment } }
        val score = main.supportFragmentManager.fragments.filterIsInstance<ScoreRebellionFragment>().single()
        assertTrue(score.isVisible)
        // 离线包：下载服务由系统启动
        var service: Intent? = null
        waitUntil { shadowOf(app).nextStartedService?.takeIf { it.component?.className?.endsWith("DownloadIntentService") == true }?.also { service = it } != null }
        Robolectric.buildService(com.calderio.rebellion.service.DownloadIntentService::class.java, service).create().startCommand(0, 1)
        val web = shadowOf(score.requireView().findViewById<DWebView>(com.calderio.rebellion.R.id.dWebView).view as android.webkit.WebView)
        waitUntil { web.lastLoadedUrl?.endsWith("/index.html#/") == true }
        waitUntil { Backend.data.getAsJsonArray("questionnaireTriggers").any { it.asJsonObject["pageId"].asString == "3" } }
    }

    @Test
    fun aPageCanSendTheCoachBackToAnotherTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        ARouter.getInstance().build("/web/rebellion/activity").withString("linkUrl", BaseUrl.PTQOS + "/index.html#/star").navigation()
        val web = Robolectric.buildActivity(RebellionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val bridge = shadowOf(web.findViewById<DWebView>(com.calderio.rebellion.R.id.dWebView).view as android.webkit.WebView)
            .getJavascriptInterface(DWebView.BRIDGE_NAME) as DWebView.Bridge
        bridge.call("RebellionJsApi.backTabPage", JSONObject().put("data", JSONObject().put("index", 3)).toString())
        assertTrue(web.isFinishing)
        controller.pause().stop().restart().resume()
        assertEquals(3, controller.get().findViewById<BottomBar>(R.id.bottomBar).currentItemPosition)
    }

    @Test
    fun aScheduleNotificationOpensTheMessageCentre() {
        startMain()
        val message = NotificationMessage().apply {
            msgId = "1001"
            notificationId = 7
            notificationTitle = "课程提醒"
            inAppExtras = JSONObject().put("messageExtrasKey", JSONObject().put("type", "schedule").toString()).toString()
        }
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_MESSAGE, message))
        var opened: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { opened = it } != null }
        assertEquals(RebellionActivity::class.java.name, opened!!.component!!.className)
        assertEquals(BaseUrl.PTQOS + "/index.html#/messageCenter", opened!!.getStringExtra("linkUrl"))
    }

    @Test
    fun aLessonReminderPushIsShownWithItsVoice() {
        // Robolectric 的播放器不解码音频，只需知道片段时长
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        startMain()
        val message = NotificationMessage().apply {
            msgId = "1002"
            notificationId = 8
            notificationTitle = "上课提醒"
            notificationContent = "30分钟后有课"
            notificationExtras = JSONObject().put("androidExtrasKey",
                JSONObject().put("scheduleType", "coursePre30").put("sound", 1).toString()).toString()
        }
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_MESSAGE, message))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService
        assertEquals(com.calderio.power.third.jpush.PushCustomService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(com.calderio.power.third.jpush.PushCustomService::class.java, started).create()
            .startCommand(0, 1).get()
        // App 在前台：通知直接发出，不做前台服务
        val notifications = shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications
        assertEquals("上课提醒", notifications.single().extras.getString(android.app.Notification.EXTRA_TITLE))
        assertNull(shadowOf(service).lastForegroundNotification)
        val player = service.javaClass.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(service)
        assertTrue((player as android.media.MediaPlayer).isPlaying)
    }

    @Test
    fun aCallPushsCancelButtonClearsItsNotification() {
        startMain()
        val message = NotificationMessage().apply {
            msgId = "1004"
            notificationId = 9
            notificationTitle = "会员来电"
        }
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_MESSAGE, message))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // 推送 SDK 显示这条通知
        val manager = app.getSystemService(android.app.NotificationManager::class.java)
        manager.notify(9, android.app.Notification.Builder(app, "push").setContentTitle("会员来电").build())
        // 系统为每条广播新建一个接收器
        com.calderio.power.third.jpush.LazyService().onReceive(app, Intent(JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION)
            .putExtra("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA", "call215_hang_up")
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_MESSAGE, message))
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun aQuestionnairePushWaitsForTheUpgradePopupThenOpensTheSurvey() {
        startMain()
        waitUntil { shadowOf(app).latestPopupWindow != null }
        val upgrade = shadowOf(app).latestPopupWindow
        val message = NotificationMessage().apply {
            msgId = "1003"
            notificationTitle = "教练满意度调查"
            inAppExtras = JSONObject().put("messageExtrasKey", JSONObject().put("type", "que").put("qid", 12).toString()).toString()
        }
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_MESSAGE, message))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(upgrade === shadowOf(app).latestPopupWindow)

        upgrade.contentView.findViewById<View>(R.id.iv_close).performClick()
        waitUntil { shadowOf(app).latestPopupWindow !== upgrade }
        val survey = shadowOf(app).latestPopupWindow.contentView
        assertEquals("教练满意度调查", survey.findViewById<TextView>(com.calderio.basicres.R.id.tv_questionnaire_title).text.toString())
        survey.findViewById<View>(com.calderio.basicres.R.id.tv_questionnaire_bt).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BaseUrl.PTQOS + "/index.html#/usersInfomationRecords", opened.getStringExtra("linkUrl"))
        val param = JSONObject(opened.getStringExtra("param")!!)
        assertEquals("189", param.getString("cid"))
        assertEquals(12, param.getInt("qid"))
    }
}
