package com.calderio.user_impl

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.backend.Backend
import com.calderio.backend.StorageEndpoints
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.host.HostTestRunner
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.power.common.widget.bottombar.BottomBar
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.common.widget.wheelpicker.WheelView
import com.calderio.testkit.blankButtons
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.startMain
import com.calderio.testkit.waitUntil
import com.calderio.user_impl.ui.feedback.FeedbackActivity
import com.calderio.user_impl.ui.income.IncomeActivity
import com.calderio.user_impl.ui.login.LoginActivity
import com.calderio.user_impl.ui.modify_nickname.ModifyNicknameActivity
import com.calderio.user_impl.ui.msg_center.MessageCenterActivity
import com.calderio.user_impl.ui.msg_detail.MessageDetailActivity
import com.calderio.user_impl.ui.setting.SettingActivity
import com.calderio.user_impl.ui.user.UserFragment
import com.calderio.user_impl.ui.userinfo.UserInfoActivity
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.app.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(HostTestRunner::class)
class UserTabTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        // 同意协议时创建上传组件
        com.calderio.jointcore.AppJoint.service(com.calderio.user_export.UserService::class.java).initUploadManager()
        loginAs("189")
    }

    private fun coach(): JsonObject = Backend.data.getAsJsonArray("coaches").map { it.asJsonObject }.first { it["cid"].asString == "189" }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private inline fun <reified A : Activity> next(from: Activity): A {
        var intent: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(A::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun meTab(): Pair<MainActivity, UserFragment> {
        val main = startMain()
        main.findViewById<BottomBar>(com.calderio.lazycoach.R.id.bottomBar).getItem(4).performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is UserFragment } }
        val me = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
        waitUntil { me.requireView().findViewById<TextView>(R.id.tv_userNickname).text == "王教练" }
        return main to me
    }

    private fun item(me: UserFragment, list: Int, name: String): View {
        val rv = me.requireView().findViewById<RecyclerView>(list)
        layout(rv)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { name in texts(it) }
    }

    @Test
    fun theMeTabShowsTheCoachWithTheUnreadCountAndThePendingApprovals() {
        // 团队里三条请假，两条待审批
        for ((id, status) in listOf(8001 to 4, 8002 to 5, 8003 to 4)) {
            Backend.data.getAsJsonArray("leaves").add(JsonObject().apply { addProperty("applyId", id); addProperty("cid", "190"); addProperty("status", status) })
        }
        val (_, me) = meTab()
        assertEquals("十年健身教练，擅长体态矫正", me.requireView().findViewById<TextView>(R.id.tv_coachIntroduce).text.toString())
        // 两条未读消息；有待审批的请假时出现审批入口，角标是待审批的条数
        waitUntil { "2" in texts(item(me, R.id.rv_work_list, "消息中心")) }
        // 插入条目有动画，让时间走过动画
        val work = { item(me, R.id.rv_work_list, "我的收入").parent as android.view.ViewGroup }
        waitUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); (0 until work().childCount).any { texts(work().getChildAt(it)).containsAll(listOf("培训申请审批", "2")) } }
        // 身份为 2：有教练主页
        waitUntil { me.requireView().findViewById<View>(R.id.tv_link_introduce).visibility == View.VISIBLE }
    }

    @Test
    fun theMeTabOpensIncomeSettingsAndFaceCheckIn() {
        val (main, me) = meTab()
        item(me, R.id.rv_work_list, "我的收入").performClick()
        assertEquals(IncomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        item(me, R.id.rv_other_list, "设置").performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        item(me, R.id.rv_work_list, "人脸识别").performClick()
        assertEquals(com.calderio.face_impl.ui.recognition.FaceRecognitionActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aNicknameChangeGoesToReviewAndIsShownOnTheProfile() {
        val (main, me) = meTab()
        me.requireView().findViewById<View>(R.id.bt_modifyUserInfo).performClick()
        val profile = next<UserInfoActivity>(main)
        waitUntil { profile.findViewById<TextView>(R.id.tv_userNickname).text == "王教练" }
        profile.findViewById<View>(R.id.view_modifyNickname).performClick()
        val request = shadowOf(profile).nextStartedActivityForResult
        val modify = Robolectric.buildActivity(ModifyNicknameActivity::class.java, request.intent).setup().get()
        val input = modify.findViewById<EditText>(R.id.edit_nickname)
        input.setText("")
        modify.findViewById<View>(R.id.bt_commit).performClick()
        assertEquals("请输入昵称", latestToast())
        input.setText("王大力")
        modify.findViewById<View>(R.id.bt_commit).performClick()
        waitUntil { modify.isFinishing }
        assertEquals("COACH_APPLY_ITEM_DEALING", coach().getAsJsonObject("audit").getAsJsonObject("stageName")["applyStatus"].asString)
        shadowOf(profile).receiveResult(request.intent, shadowOf(modify).resultCode, shadowOf(modify).resultIntent)
        assertEquals("王大力", profile.findViewById<TextView>(R.id.tv_userNickname).text.toString())
        assertEquals("审核中", profile.findViewById<TextView>(R.id.tv_nicknameAuditing).text.toString())
        // 审核中的时候不能再改别的资料
        profile.findViewById<View>(R.id.view_modifyIntroduction).performClick()
        assertEquals("同一时间，只能提交一个修改，请稍等", latestToast())
    }

    @Test
    fun incomeShowsTheChosenMonth() {
        val income = Robolectric.buildActivity(IncomeActivity::class.java).setup().get()
        waitUntil { income.findViewById<TextView>(R.id.tv_incomeDate).text.isNotEmpty() }
        income.findViewById<View>(R.id.tv_queryHistoryIncome).performClick()
        val picker = shadowOf(app).latestPopupWindow.contentView
        layout(picker)
        val years = picker.findViewById<WheelView<*>>(R.id.wheelV_year)
        val months = picker.findViewById<WheelView<*>>(R.id.wheelV_month)
        // 先选年，再选月：滚到那一项，手指点一下选中
        for ((wheel, text) in listOf(years to "2026年", months to "11月")) {
            wheel.setSelectedItemPosition(wheel.data.indexOfFirst { it.wheelText == text })
            for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
                wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
            }
        }
        picker.findViewById<View>(R.id.bt_confirm).performClick()
        waitUntil { income.findViewById<TextView>(R.id.tv_incomeDate).text == "2026-11" }
        assertTrue(income.findViewById<TextView>(R.id.tv_incomeTotal).text.contains("300.0"))
        val orders = income.findViewById<RecyclerView>(R.id.rec_orderList)
        assertEquals(2, orders.adapter!!.itemCount)
    }

    @Test
    fun messagesAreListedReadOneByOneAndAllAtOnce() {
        val center = Robolectric.buildActivity(MessageCenterActivity::class.java).setup().get()
        val list = center.findViewById<RecyclerView>(R.id.rec_msgList)
        waitUntil { list.adapter!!.itemCount == 3 }
        waitUntil { center.findViewById<TextView>(R.id.tv_title).text == "消息中心(2)" }
        layout(list)
        list.getChildAt(0).performClick()
        val detail = next<MessageDetailActivity>(center)
        waitUntil { detail.findViewById<TextView>(R.id.tv_msgContent).text.toString().trim() == "明天 9:00 有一节私教课" }
        waitUntil { coach().getAsJsonArray("messages")[0].asJsonObject["read_status"].asString == "2" }
        center.findViewById<View>(R.id.imgBt_cleanAll).performClick()
        waitUntil { coach().getAsJsonArray("messages").all { it.asJsonObject["read_status"].asString == "2" } }
    }

    @Test
    fun feedbackWithAPictureReachesTheServer() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        feedback.findViewById<View>(R.id.rb_soft_system).performClick()
        feedback.findViewById<EditText>(R.id.et_question_description).setText("课表刷新慢")
        feedback.findViewById<EditText>(R.id.et_contact_way).setText("13800000001")
        feedback.findViewById<View>(R.id.ib_add_picture).performClick()
        // 相册：教练选了一张照片
        assertEquals(AlbumActivity::class.java.name, shadowOf(feedback).nextStartedActivity.component!!.className)
        val photo = File(app.cacheDir, "photo.jpg")
        val bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)
        photo.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        AlbumActivity.sResult.onAction(arrayListOf(AlbumFile().apply { path = photo.path; mimeType = "image/jpeg" }))
        feedback.findViewById<View>(R.id.tv_submit).performClick()
        waitUntil(15_000) { Backend.data.getAsJsonArray("feedback").size() == 1 }
        val sent = Backend.data.getAsJsonArray("feedback")[0].asJsonObject
        assertEquals("课表刷新慢", sent["description"].asString)
        assertEquals("SUGGEST_TYPE_SOFT_SYSTEM", sent["queCode"].asString)
        val key = sent["imageOne"].asString.substringAfterLast('/')
        assertNotNull(StorageEndpoints.file(key))
    }

    @Test
    fun logoutClearsTheStoredLoginAndOpensTheLoginScreen() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.bt_logout).performClick()
        waitUntil { shadowOf(setting).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertNull(Hawk.get<Any>("token"))
        assertNull(Hawk.get<Any>("ptUser"))
    }

    private fun photo(name: String): File {
        val file = File(app.cacheDir, name)
        val bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    @Test
    fun aNewAvatarIsPickedCroppedUploadedAndSentForReview() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.tv_userNickname).text == "王教练" }
        profile.findViewById<View>(R.id.view_modifyAvatar).performClick()
        assertEquals(AlbumActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        AlbumActivity.sResult.onAction(arrayListOf(AlbumFile().apply { path = photo("picked.jpg").path }))
        // 系统的裁剪页把裁好的图写到给它的地址
        val crop = shadowOf(profile).nextStartedActivityForResult
        assertEquals("com.android.camera.action.CROP", crop.intent.action)
        photo("cropped.jpg").copyTo(File(profile.externalCacheDir, "pt_avatar.png"), overwrite = true)
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, null)
        waitUntil { profile.findViewById<TextView>(R.id.tv_avatarAuditing).text == "审核中" }
        val headPhoto = coach().getAsJsonObject("audit").getAsJsonObject("headPhoto")
        assertEquals("COACH_APPLY_ITEM_DEALING", headPhoto["applyStatus"].asString)
        assertNotNull(StorageEndpoints.file(headPhoto["headPhoto"].asString.substringAfterLast('/')))
    }

    @Test
    fun anIntroductionEditIsSubmittedForReview() {
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.tv_userNickname).text == "王教练" }
        profile.findViewById<View>(R.id.view_modifyIntroduction).performClick()
        val request = shadowOf(profile).nextStartedActivityForResult
        val modify = Robolectric.buildActivity(com.calderio.user_impl.ui.modify_introduce.ModifyIntroduceActivity::class.java, request.intent).setup().get()
        modify.findViewById<EditText>(R.id.edit_introduce).setText("擅长产后修复")
        modify.findViewById<View>(R.id.bt_commit).performClick()
        waitUntil { modify.isFinishing }
        assertEquals("擅长产后修复", coach().getAsJsonObject("audit").getAsJsonObject("personalIntroduction")["personalIntroduction"].asString)
        shadowOf(profile).receiveResult(request.intent, shadowOf(modify).resultCode, shadowOf(modify).resultIntent)
        assertEquals("审核中", profile.findViewById<TextView>(R.id.tv_introductionAuditing).text.toString())
    }

    @Test
    fun personalPhotosAndGrowthAreUploadedAndSentForReview() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        waitUntil { profile.findViewById<TextView>(R.id.tv_userNickname).text == "王教练" }
        profile.findViewById<View>(R.id.view_modifyPersonal).performClick()
        val request = shadowOf(profile).nextStartedActivityForResult
        val modify = Robolectric.buildActivity(com.calderio.user_impl.ui.modify_personal.ModifyPersonalActivity::class.java, request.intent).setup().get()
        val commit = modify.findViewById<TextView>(R.id.bt_modifyOrUpdate)
        commit.performClick()
        assertEquals("提交", commit.text.toString())
        // 个人形象：加一张照片
        val images = modify.findViewById<RecyclerView>(R.id.rec_personImages)
        layout(images)
        images.getChildAt(images.childCount - 1).findViewById<View>(R.id.riv_personal_img).performClick()
        AlbumActivity.sResult.onAction(arrayListOf(AlbumFile().apply { path = photo("look.jpg").path }))
        modify.findViewById<View>(R.id.iconBt_modify_growth).performClick()
        modify.findViewById<EditText>(R.id.edit_growth_description).setText("十年训练经历")
        commit.performClick()
        waitUntil(15_000) { modify.isFinishing }
        val personal = coach().getAsJsonObject("audit").getAsJsonObject("personalImage")
        assertEquals("十年训练经历", personal.getAsJsonArray("growthExperience")[0].asJsonObject["desc"].asString)
        assertNotNull(StorageEndpoints.file(personal.getAsJsonArray("personImage")[0].asString.substringAfterLast('/')))
        shadowOf(profile).receiveResult(request.intent, shadowOf(modify).resultCode, shadowOf(modify).resultIntent)
        assertEquals("审核中", profile.findViewById<TextView>(R.id.tv_personalAuditing).text.toString())
    }

    @Test
    fun settingsShowTheVersionBadgeDialTheHotlineAndWriteOffTheAccount() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitUntil { setting.findViewById<TextView>(R.id.tv_upgrade_count).text == "1" }
        setting.findViewById<View>(R.id.tv_hotLine).performClick()
        waitUntil { setting.supportFragmentManager.findFragmentByTag("customService") != null }
        (setting.supportFragmentManager.findFragmentByTag("customService") as AlertDialog).requireView()
            .findViewById<View>(com.calderio.power.common.R.id.bt_dialog_confirm).performClick()
        assertEquals("tel:400-000-0000", shadowOf(setting).nextStartedActivity.dataString)
        // 注销：确认后账号被禁用并回到登录页
        waitUntil { setting.findViewById<View>(R.id.item_write_off).visibility == View.VISIBLE }
        // 每一项都有字
        assertEquals(emptyList<String>(), blankButtons(setting.window.decorView))
        setting.findViewById<View>(R.id.item_write_off).performClick()
        waitUntil { setting.supportFragmentManager.findFragmentByTag("writeOff") != null }
        (setting.supportFragmentManager.findFragmentByTag("writeOff") as AlertDialog).requireView()
            .findViewById<View>(com.calderio.power.common.R.id.bt_dialog_confirm).performClick()
        waitUntil { shadowOf(setting).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        assertTrue(coach()["disabled"].asBoolean)
    }

    @Test
    fun theHelpAndIncomeRulePagesLoadTheCoachsLinks() {
        val help = Robolectric.buildActivity(com.calderio.user_impl.ui.help_center.HelpCenterActivity::class.java).setup().get()
        val ruler = Robolectric.buildActivity(com.calderio.user_impl.ui.income_rule.IncomeRulerActivity::class.java).setup().get()
        for ((page, link) in listOf(help to "helpCenter", ruler to "incomeRule")) {
            val web = shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView))
            waitUntil { web.lastLoadedUrl?.endsWith("#/$link") == true }
        }
    }
}
