package com.calderio.face_impl

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.backend.Backend
import com.calderio.backend.UserEndpointsAccess
import com.calderio.basicres.statics.BaseUrl
import com.calderio.face_impl.ui.recognition.FaceRecognitionActivity
import com.calderio.face_impl.ui.rules.FaceRulesActivity
import com.calderio.host.HostTestRunner
import com.calderio.lazycoach.ui.LaunchActivity
import com.calderio.power.face.facetrack.FaceTracker
import com.calderio.power.face.facetrack.camera.MVCameraPreview
import com.calderio.testkit.latestToast
import com.calderio.testkit.loginAs
import com.calderio.testkit.waitUntil
import com.calderio.user_impl.models.Pt
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(HostTestRunner::class)
class FaceRecognitionTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: FaceRecognitionActivity

    @Before
    fun setUp() {
        Backend.start()
        loginAs("189")
        // 首次启动同意协议后才加载人脸质量模型
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(com.calderio.basicres.R.id.tv_protocol_sure).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 0 })
        ARouter.getInstance().build("/face/recognition").navigation()
        activity = Robolectric.buildActivity(FaceRecognitionActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** 640x480 的 NV21 帧：暗背景，居中一张有纹理的亮脸和两只暗的（睁开的）眼睛 */
    private fun frame(withFace: Boolean, eyesOpen: Boolean = true): ByteArray {
        val w = 640
        val h = 480
        val data = ByteArray(w * h * 3 / 2) { 128.toByte() }
        for (y in 0 until h) for (x in 0 until w) {
            var v = 30
            if (withFace && x in 220 until 420 && y in 120 until 360) {
                v = if ((x / 8 + y / 8) % 2 == 0) 200 else 120
                if (eyesOpen && (x - 280) * (x - 280) + (y - 216) * (y - 216) < 256 || (x - 360) * (x - 360) + (y - 216) * (y - 216) < 256) v = 20
            }
            data[y * w + x] = v.toByte()
        }
        return data
    }

    /** 跟踪器打开的摄像头；拍完照后关闭，为 null */
    private fun camera(): Camera? {
        val presenter = activity.javaClass.getDeclaredField("mPresenter").apply { isAccessible = true }.get(activity)
        val tracker = presenter.javaClass.getDeclaredField("faceTracker").apply { isAccessible = true }.get(presenter) as FaceTracker
        return FaceTracker::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(tracker) as Camera?
    }

    private fun hint(): String {
        val preview = activity.findViewById<MVCameraPreview>(R.id.cameraPreview)
        return (0 until preview.childCount).map { preview.getChildAt(it) }.filterIsInstance<TextView>().single()
            .let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
    }

    @Test
    fun aTrackedFaceIsPhotographedUploadedAndTheCoachRefreshed() {
        val camera = camera()!!
        shadowOf(camera).invokePreviewCallback(frame(withFace = false))
        waitUntil { hint() == "未检测到人脸" }

        shadowOf(camera).invokePreviewCallback(frame(withFace = true))
        waitUntil { hint() == "" }
        activity.findViewById<View>(R.id.btn_take_photo).performClick()
        shadowOf(camera).invokePreviewCallback(frame(withFace = true))
        waitUntil { camera() == null }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_bottom).visibility)

        activity.findViewById<View>(R.id.btn_face_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.last().requireView()
        dialog.findViewById<View>(com.calderio.power.common.R.id.bt_dialog_confirm).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("上传人脸图片成功！", latestToast())
        val jpeg = UserEndpointsAccess.face("5001")!!
        assertEquals(0xff, jpeg[0].toInt() and 0xff)
        assertEquals(0xd8, jpeg[1].toInt() and 0xff)
        assertEquals("Success", Hawk.get<Pt>("ptUser").face_auth[0].auth)
    }

    @Test
    fun aFaceWithClosedEyesIsNotSavedAndCanBeRetaken() {
        val camera = camera()!!
        shadowOf(camera).invokePreviewCallback(frame(withFace = true, eyesOpen = false))
        waitUntil { hint() == "请睁开眼睛，不要遮挡" }
        activity.findViewById<View>(R.id.btn_take_photo).performClick()
        shadowOf(camera).invokePreviewCallback(frame(withFace = true, eyesOpen = false))
        waitUntil { camera() == null }

        activity.findViewById<View>(R.id.btn_face_confirm).performClick()
        assertEquals("拍照角度不对：请睁开眼睛，不要遮挡\n 请点击取消重新拍照", latestToast())
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())

        activity.findViewById<View>(R.id.btn_face_cancel).performClick()
        assertTrue(camera() != null)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_bottom1).visibility)
    }

    @Test
    fun theHelpButtonOpensTheFaceHelpCentre() {
        activity.findViewById<View>(R.id.imgBt_face_detail).performClick()
        val rules = Robolectric.buildActivity(FaceRulesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals(BaseUrl.h5 + "face-helper-center", shadowOf(rules.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
