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
import com.calderio.jointcore.AppJoint
import com.calderio.lazycoach.ui.MainActivity
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.waitUntil
import com.calderio.user_export.UserService
import com.calderio.user_impl.ui.applyforcoach.ApplyForCoachActivity
import com.calderio.user_impl.ui.applyforcoach.ApplyForCoachViewModel
import com.calderio.user_impl.ui.joinlazyclubhint.JoinLazyClubHintActivity
import com.calderio.user_impl.ui.submitcoachinfostep.SubmitCoachInfoActivity
import com.calderio.user_impl.ui.submitcoachinfostep.widget.SubmitInputView
import com.calderio.user_impl.ui.submitinfostepone.SubmitInfoStepOneActivity
import com.calderio.user_impl.ui.submitinfostepone.choosecoachtype.ChooseCoachTypeActivity
import com.calderio.user_impl.ui.submitinfosteptwo.SubmitInfoStepTwoActivity
import com.google.gson.JsonObject
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.app.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(HostTestRunner::class)
class CoachApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        AppJoint.service(UserService::class.java).initUploadManager()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        loginAs("200")
    }

    private fun apply(): JsonObject = Backend.data.getAsJsonArray("coaches").map { it.asJsonObject }
        .first { it["cid"].asString == "200" }.getAsJsonObject("apply")

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private inline fun <reified A : Activity> open(intent: Intent): A {
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /** The apply-for-coach screen as a coach reaches it (a not-yet-coach by default); its button leads where the status says. */
    private fun applyButtonLeadsTo(cid: Int = 200): Intent {
        val screen = Robolectric.buildActivity(ApplyForCoachActivity::class.java,
            Intent(app, ApplyForCoachActivity::class.java).putExtra("COACH_ID", cid)).setup().get()
        // 状态到了之后再点
        val status = androidx.lifecycle.ViewModelProvider(screen)[ApplyForCoachViewModel::class.java].applyStatus
        waitUntil { status.value != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.tv_apply_for_coach).performClick()
        var next: Intent? = null
        waitUntil { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun aPublishedCoachWithNoApplicationRecordIsTakenToTheMainScreen() {
        loginAs("189")
        assertEquals(MainActivity::class.java.name, applyButtonLeadsTo(189).component!!.className)
    }

    /** Taps the "add" tile of an image grid and picks one photo in the album. */
    private fun addPhoto(screen: Activity, grid: Int, name: String) {
        layout(screen.window.decorView)
        val rv = screen.findViewById<RecyclerView>(grid)
        rv.getChildAt(rv.childCount - 1).findViewById<View>(R.id.riv_personal_img).performClick()
        assertEquals(AlbumActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val file = File(app.cacheDir, name)
        val bitmap = android.graphics.Bitmap.createBitmap(400, 300, android.graphics.Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        AlbumActivity.sResult.onAction(arrayListOf(AlbumFile().apply { path = file.path; mimeType = "image/jpeg" }))
    }

    @Test
    fun stepOneWithACityACoachTypeAndPhotosIsSavedAndTheHintPageShowsTheReview() {
        val one = open<SubmitInfoStepOneActivity>(applyButtonLeadsTo())
        one.findViewById<EditText>(R.id.et_input_name).setText("张三")
        one.findViewById<EditText>(R.id.et_input_id_num).setText("440301199001011234")
        waitUntil {
            one.findViewById<View>(R.id.cl_choose_city).performClick()
            shadowOf(app).latestPopupWindow?.isShowing == true
        }
        val cities = shadowOf(app).latestPopupWindow.contentView
        layout(cities)
        val rv = cities.findViewById<RecyclerView>(R.id.rv_choose_city_or_coach_type)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_city_title).text == "广州" }.performClick()
        assertEquals("广州", one.findViewById<TextView>(R.id.tv_choose_city).text.toString())

        // 教练类型页：选"瑜伽"后返回
        one.findViewById<View>(R.id.cl_choose_coach_type).performClick()
        val request = shadowOf(one).nextStartedActivityForResult
        val types = open<ChooseCoachTypeActivity>(request.intent)
        val list = types.findViewById<RecyclerView>(R.id.rv_coach_type)
        waitUntil { list.adapter?.itemCount == 3 }
        layout(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_city_title).text == "瑜伽" }.performClick()
        types.findViewById<View>(R.id.iv_choose_city_back).performClick()
        shadowOf(one).receiveResult(request.intent, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        assertEquals("瑜伽", one.findViewById<TextView>(R.id.tv_choose_coach_type).text.toString())

        val submit = one.findViewById<View>(R.id.tv_submit_info)
        for ((grid, name) in listOf(R.id.rec_casesImages to "cert.jpg", R.id.rec_idCard_front to "front.jpg",
                R.id.rec_idCard_behind to "back.jpg", R.id.rec_idCard_hold_on to "hand.jpg")) {
            assertEquals(false, submit.isEnabled)
            addPhoto(one, grid, name)
        }
        submit.performClick()
        waitUntil(15_000) { one.isFinishing }
        assertEquals("提交成功", latestToast())
        assertEquals("APPLY_DEALING", apply()["applyStatus"].asString)
        val saved = apply().getAsJsonObject("interview")
        assertEquals("广州", saved.getAsJsonArray("cities")[0].asJsonObject["name"].asString)
        assertEquals("YOGA", saved.getAsJsonArray("ptTypes")[0].asJsonObject["code"].asString)
        assertEquals(listOf("FRONT", "BACK", "HAND_ON"), saved.getAsJsonArray("identityImages").map { it.asJsonObject["position"].asString })
        assertNotNull(StorageEndpoints.file(saved.getAsJsonArray("certificateImages")[0].asJsonObject["url"].asString.substringAfterLast('/')))

        // 再进申请页：进入提示页，显示审核中
        val hint = open<JoinLazyClubHintActivity>(applyButtonLeadsTo())
        assertEquals(View.VISIBLE, hint.findViewById<View>(R.id.ll_reviewing).visibility)
    }

    @Test
    fun afterThePassedInterviewStepTwoRefusesAShortCardAndThenMovesTheApplicationToPublishReview() {
        apply().addProperty("applyStatus", "INTERVIEW_SUCCESS")
        apply().addProperty("applyMsg", "面试通过，请完善上架资料")
        val hint = open<JoinLazyClubHintActivity>(applyButtonLeadsTo())
        assertEquals("面试通过，请完善上架资料", hint.findViewById<TextView>(R.id.tv_prepare_info).text.toString())
        hint.findViewById<View>(R.id.tv_join_to_submit).performClick()
        val two = open<SubmitInfoStepTwoActivity>(shadowOf(hint).nextStartedActivity)
        two.findViewById<EditText>(R.id.et_card_num).setText("6222 0000 1111")
        two.findViewById<EditText>(R.id.et_bank_name).setText("招商银行深圳分行")
        two.findViewById<EditText>(R.id.et_nick_name).setText("三哥")
        two.findViewById<View>(R.id.iv_edit_person_intro).performClick()
        two.findViewById<EditText>(R.id.et_person_intro).setText("五年私教经验")
        addPhoto(two, R.id.rec_avatar, "avatar.jpg")
        val submit = two.findViewById<View>(R.id.tv_submit_put_away_info)
        submit.performClick()
        assertEquals("请输入正确的银行卡号", latestToast())

        two.findViewById<EditText>(R.id.et_card_num).setText("6222000011112222333")
        submit.performClick()
        waitUntil(15_000) { two.isFinishing }
        assertEquals("PUBLISH_DEALING", apply()["applyStatus"].asString)
        val saved = apply().getAsJsonObject("putaway")
        assertEquals("6222000011112222333", saved["coachBankCard"].asString.replace(" ", ""))
        assertEquals("三哥", saved["stageName"].asString)

        val again = open<JoinLazyClubHintActivity>(applyButtonLeadsTo())
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.ll_reviewing).visibility)
    }

    /** Taps a choice row of the one-page form and the item [text] in the list its popup shows. */
    private fun choose(form: Activity, row: Int, text: String) {
        var item: View? = null
        waitUntil {
            // A popup opened before its list came is empty: close it and tap the row again, as a user would.
            shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.dismiss()
            form.findViewById<View>(row).performClick()
            val popup = shadowOf(app).latestPopupWindow.contentView
            val rv = popup.findViewById<RecyclerView>(R.id.rv_choose_city_or_coach_type) ?: popup.findViewById(R.id.rv_choose_coach_type)
            layout(popup)
            item = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { item ->
                listOf(R.id.tv_city_title, R.id.tv_type_title).any { item.findViewById<TextView>(it)?.text == text }
            }
            item != null
        }
        item!!.performClick()
    }

    @Test
    fun theOnePageApplicationAsksForWhatIsMissingAndACertificateNameThenGoesToReview() {
        val form = Robolectric.buildActivity(SubmitCoachInfoActivity::class.java,
            Intent(app, SubmitCoachInfoActivity::class.java).putExtra("COACH_ID", 200)).setup().get()
        val submit = form.findViewById<View>(R.id.tv_submit_info)
        submit.performClick()
        assertEquals("请输入姓名", latestToast())
        for ((row, text) in listOf(R.id.et_input_name to "张三", R.id.et_input_nickname to "三哥", R.id.et_input_height to "180",
                R.id.et_input_weight to "75", R.id.et_input_birthplace to "广东", R.id.et_input_id_num to "440301199001011234",
                R.id.et_card_num to "6222000011112222333", R.id.et_bank_name to "招商银行", R.id.et_college_major to "体育教育")) {
            form.findViewById<SubmitInputView>(row).text = text
        }
        choose(form, R.id.cl_choose_sex, "男")
        choose(form, R.id.cl_choose_city, "深圳")
        choose(form, R.id.cl_choose_coach_type, "拉伸")
        choose(form, R.id.cl_choose_qualifications, "本科")
        submit.performClick()
        assertEquals("请上传身份证正面照", latestToast())
        for ((grid, name) in listOf(R.id.rec_idCard_front to "front.jpg", R.id.rec_idCard_behind to "back.jpg",
                R.id.rec_idCard_hold_on to "hand.jpg", R.id.rec_casesImages to "cert.jpg")) {
            addPhoto(form, grid, name)
        }
        form.findViewById<EditText>(R.id.et_person_intro).setText("五年私教，擅长拉伸")
        submit.performClick()
        assertEquals("请填写证书名称", latestToast())

        layout(form.window.decorView)
        form.findViewById<RecyclerView>(R.id.rec_casesImages).getChildAt(0).findViewById<EditText>(R.id.et_img_intro).setText("国家职业资格证")
        submit.performClick()
        waitUntil(15_000) { form.isFinishing }
        assertEquals("APPLY_DEALING", apply()["applyStatus"].asString)
        val saved = apply().getAsJsonObject("interview")
        assertEquals(2, saved["sex"].asInt)
        assertEquals("STRETCH", saved.getAsJsonArray("ptTypes")[0].asJsonObject["code"].asString)
        assertEquals("国家职业资格证", saved.getAsJsonArray("certificateImages")[0].asJsonObject["title"].asString)
    }
}
