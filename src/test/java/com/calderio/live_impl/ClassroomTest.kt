package com.calderio.live_impl

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.backend.Backend
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.home_impl.ui.live_course.LiveCourseActivity
import com.calderio.host.HostTestRunner
import com.calderio.live_impl.statics.LiveCourseHasTestCache
import com.calderio.live_impl.ui.classroom.onebyone.ClassRoom1v1Activity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.waitUntil
import com.google.gson.JsonObject
import com.tencent.trtc.TRTCCloud
import com.calderio.jointcore.AppJoint
import com.calderio.live_export.LiveService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(HostTestRunner::class)
class ClassroomTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        loginAs("189")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        LiveCourseHasTestCache.setScheduleId("7003", true)
    }

    private fun liveSchedule(): JsonObject = Backend.data.getAsJsonArray("coaches").map { it.asJsonObject }
        .first { it["cid"].asString == "189" }.getAsJsonArray("schedule").map { it.asJsonObject }
        .first { it.has("sid") && it["sid"].asInt == 303 }

    private fun classAt(startOffsetMinutes: Int) = liveSchedule().apply {
        val start = System.currentTimeMillis() + startOffsetMinutes * 60_000L
        addProperty("startTime", format.format(Date(start)))
        addProperty("endTime", format.format(Date(start + 60 * 60_000L)))
    }

    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    /** "去上课" on the live course screen, then the classroom once it has entered the room and plays the first action. */
    private fun enterClassroom(): ClassRoom1v1Activity {
        val live = Robolectric.buildActivity(LiveCourseActivity::class.java,
            Intent(app, LiveCourseActivity::class.java).putExtra(LiveCourseActivity.SID, 303).putExtra(LiveCourseActivity.COURSE_TYPE, "ZS_HOME_COURSE"))
            .setup().get()
        val start = live.findViewById<Button>(R.id.bt_startCourse)
        waitUntil { start.text.startsWith("去上课") }
        start.performClick()
        val next = shadowOf(live).nextStartedActivity
        assertEquals(ClassRoom1v1Activity::class.java.name, next.component!!.className)
        val room = Robolectric.buildActivity(ClassRoom1v1Activity::class.java, next).setup().get()
        waitUntil { pass(200); room.findViewById<TextView>(R.id.tv_course_title).text == "居家燃脂直播课" && (room.findViewById<View>(R.id.frame_main) as android.view.ViewGroup).childCount > 0 }
        return room
    }

    /** The msgType of each command sent to the room's other side. */
    private fun sentCommands(): List<Int> = TRTCCloud.sharedInstance(app).sentCommands()
        .map { org.json.JSONObject(String(it, Charsets.UTF_8)).getInt("msgType") }

    @Test
    fun theClassroomDownloadsTheCoursewareStartsTheClassAndSwapsAnActionForItsVariant() {
        classAt(-5)
        val room = enterClassroom()
        // 课件下载到本地：歌曲与每个动作视频
        assertTrue(File(app.filesDir, "liveSongs/C7003/beat.mp3").isFile)
        assertTrue(File(app.filesDir, "liveVideos/C7003/A211.mp4").isFile)

        room.findViewById<View>(R.id.bt_startCourse).performClick()
        waitUntil { liveSchedule().has("liveStartTime") }
        waitUntil { room.findViewById<Button>(R.id.bt_startCourse).text == "下课" }
        waitUntil { 9 in sentCommands() }

        // 课程内容里点"深蹲"的进阶动作，确认替换
        room.findViewById<View>(R.id.tv_showCourseContent).performClick()
        val list = room.findViewById<RecyclerView>(R.id.rv_actionList)
        layout(list)
        val upper = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_action_title)?.text?.toString() == "跳跃深蹲" }
        upper.performClick()
        waitUntil { room.supportFragmentManager.fragments.any { it is AlertDialog } }
        val confirm = room.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().last()
        confirm.requireView().findViewById<View>(R.id.bt_dialog_confirm).performClick()
        waitUntil { latestToast() == "替换动作同步服务器成功" }
        val training = Backend.data.getAsJsonObject("liveCourses").getAsJsonObject("C7003")
            .getAsJsonArray("actionCategoryList")[1].asJsonObject.getAsJsonArray("list")
        assertEquals("A211", training[0].asJsonObject["id"].asString)
        assertEquals("UA201", training[0].asJsonObject["userActionId"].asString)

        // 录 10 秒当前动作（替换后的跳跃深蹲），云端剪出这一段
        room.findViewById<View>(R.id.view_recordVideo).performClick()
        Thread.sleep(20)
        pass(11_000)
        waitUntil { latestToast() == "录制成功，视频已保存至云端" }
        val clip = liveSchedule().getAsJsonArray("clips").single().asJsonObject
        assertEquals("A211", clip["actionId"].asString)
        assertEquals(211, clip["seq"].asInt)

        // 下课时间未到，不能下课
        room.findViewById<View>(R.id.bt_startCourse).performClick()
        assertEquals("还未到下课时间", latestToast())
        assertFalse(liveSchedule().has("liveEndTime"))
    }

    @Test
    fun aStartedClassPastItsEndIsResumedAndEnded() {
        classAt(-65).addProperty("liveStartTime", System.currentTimeMillis() - 60 * 60_000L)
        // 课程页已显示"课程已结束"，由网页打开直播
        AppJoint.service(LiveService::class.java).routeLivePage("7003", "8003", "C7003", "5001", "189")
        val next = shadowOf(app).nextStartedActivity
        val room = Robolectric.buildActivity(ClassRoom1v1Activity::class.java, next).setup().get()
        waitUntil { room.findViewById<Button>(R.id.bt_startCourse).text == "下课" }
        room.findViewById<View>(R.id.bt_startCourse).performClick()
        waitUntil { liveSchedule().has("liveEndTime") }
        waitUntil { room.isFinishing }
    }
}
