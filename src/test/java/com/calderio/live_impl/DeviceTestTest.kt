package com.calderio.live_impl

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.calderio.backend.Backend
import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.home_impl.ui.live_course.LiveCourseActivity
import com.calderio.host.HostTestRunner
import com.calderio.live_impl.statics.LiveCourseHasTestCache
import com.calderio.live_impl.ui.device_test.DeviceTestActivity
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.waitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(HostTestRunner::class)
class DeviceTestTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.start()
        SharedPreferencesUtils.getInstances().setAgreeProtocol(app, true)
        loginAs("189")
    }

    private fun liveSchedule(): JsonObject = Backend.data.getAsJsonArray("coaches").map { it.asJsonObject }
        .first { it["cid"].asString == "189" }.getAsJsonArray("schedule").map { it.asJsonObject }
        .first { it.has("sid") && it["sid"].asInt == 303 }

    private fun task(name: String): JsonObject = liveSchedule().getAsJsonArray("process").map { it.asJsonObject }
        .first { it["itemName"].asString == name }

    /** Time passes on the main looper, as the speed test and a held finger take it. */
    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun <T : View> DeviceTestActivity.view(id: Int) = findViewById<T>(id)

    private fun startNetworkTest(test: DeviceTestActivity) {
        waitUntil { liveSchedule().has("process") && task("课前调试")["status"].asString == "STARTED" }
        test.view<View>(R.id.bt_startTest).performClick()
        pass(2000)
    }

    @Test
    fun goingToAnUntestedClassRunsTheDeviceTestWhosePassMarksTheScheduleTested() {
        val inFiveMinutes = Date(System.currentTimeMillis() + 5 * 60_000)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        liveSchedule().apply {
            addProperty("startTime", format.format(inFiveMinutes))
            addProperty("endTime", format.format(Date(inFiveMinutes.time + 3600_000)))
        }
        val live = Robolectric.buildActivity(LiveCourseActivity::class.java,
            Intent(app, LiveCourseActivity::class.java).putExtra(LiveCourseActivity.SID, 303).putExtra(LiveCourseActivity.COURSE_TYPE, "ZS_HOME_COURSE"))
            .setup().get()
        val start = live.findViewById<Button>(R.id.bt_startCourse)
        waitUntil { start.text.startsWith("前往课前调试（") }
        start.performClick()
        val next = shadowOf(live).nextStartedActivity
        assertEquals(DeviceTestActivity::class.java.name, next.component!!.className)
        val test = Robolectric.buildActivity(DeviceTestActivity::class.java, next).setup().get()

        startNetworkTest(test)
        assertEquals("网络状况良好", test.view<android.widget.TextView>(R.id.tv_network_test_msg).text.toString())
        test.view<View>(R.id.bt_nextTest).performClick()

        // 按住录音一秒多，松开后回放
        File(test.cacheDir, "deviceTest").mkdirs()
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(test.cacheDir, "deviceTest/audioTest.amr").path), ShadowMediaPlayer.MediaInfo(1500, 0))
        val record = test.view<View>(R.id.recordBt)
        val down = SystemClock.uptimeMillis()
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pass(1500)
        Thread.sleep(1100) // 按住时长按墙上时钟计
        record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals(View.VISIBLE, test.view<View>(R.id.view_recordFinish).visibility)
        test.view<View>(R.id.tv_test_success).performClick()
        assertEquals(View.VISIBLE, test.view<View>(R.id.camera_test).visibility)
        // 前置摄像头的预览进到取景框，调试完成时释放
        val camera = ProcessCameraProvider.getInstance(app).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(CameraSelector.DEFAULT_FRONT_CAMERA, camera.boundCamera())
        assertSame(test.view<PreviewView>(R.id.view_finder).surfaceProvider, (camera.boundUseCases().single() as Preview).surfaceProvider)
        test.view<View>(R.id.bt_cameraTest_done).performClick()
        assertTrue(camera.boundUseCases().isEmpty())
        test.view<View>(R.id.bt_test_done).performClick()

        assertTrue(test.isFinishing)
        assertTrue(LiveCourseHasTestCache.getScheduleId("7003"))
        waitUntil { task("课前调试")["status"].asString == "FINISHED" }
        waitUntil { start.text == "去上课" }
    }

    @Test
    fun aNetworkTestFailingMoreThanThreeTimesWarnsCustomerService() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val test = Robolectric.buildActivity(DeviceTestActivity::class.java, Intent(app, DeviceTestActivity::class.java)
            .putExtra("liveNumber", 1).putExtra("scheduleId", "7003").putExtra("scheduleDetailId", "8003")
            .putExtra("courseId", "C7003").putExtra("lazyUid", "5001").putExtra("lazyCid", "189")).setup().get()
        startNetworkTest(test)
        for (retry in 1..3) {
            assertEquals(View.VISIBLE, test.view<View>(R.id.view_networkError).visibility)
            assertFalse(Backend.data.has("liveWarnings"))
            test.view<View>(R.id.bt_network_tryAgain).performClick()
            pass(2000)
        }
        waitUntil { latestToast() == "检测网络异常已超过3次，已发送短信到客服" }
        assertEquals("189", Backend.data.getAsJsonArray("liveWarnings").single().asJsonObject["cid"].asString)
        // 跳过网络检测，仍可继续调试
        test.view<View>(R.id.tv_skip_network_test).performClick()
        assertEquals(View.VISIBLE, test.view<View>(R.id.audio_test).visibility)
        assertFalse(LiveCourseHasTestCache.getScheduleId("7003"))
    }
}
