package com.calderio.live_impl.ui.device_test

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.calderio.live_impl.LiveServiceProvider
import com.calderio.live_impl.components.RecordAudioButton
import com.calderio.live_impl.databinding.LiveActivityDeviceTestBinding
import com.calderio.live_impl.statics.LiveCourseHasTestCache
import com.calderio.live_impl.utils.AudioTestHelper
import com.calderio.power.common.base.BaseActivity
import com.tencent.trtc.TRTCCloud
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/**
 * 直播课前设备调试：网络测速、录音回放、摄像头预览，全部通过后记下该课程已调试
 */
@Route(path = LiveServiceProvider.DEVICE_TEST)
class DeviceTestActivity : BaseActivity<LiveActivityDeviceTestBinding>(), DeviceTestContract.View {

    @Autowired(name = "liveNumber")
    @JvmField
    var liveNumber: Int = 1
    @Autowired(name = "scheduleId")
    @JvmField
    var scheduleId: String? = null
    @Autowired(name = "scheduleDetailId")
    @JvmField
    var scheduleDetailId: String? = null
    @Autowired(name = "courseId")
    @JvmField
    var courseId: String? = null
    @Autowired(name = "lazyUid")
    @JvmField
    var lazyUid: String? = null
    @Autowired(name = "lazyCid")
    @JvmField
    var lazyCid: String? = null

    private val mPresenter: DeviceTestContract.Presenter = bindPresenter(DeviceTestPresenter(this))
    private var liveInfo: Map<String, Any?>? = null
    private var mTRTCCloud: TRTCCloud? = null
    private var cameraProvider: ProcessCameraProvider? = null
    //网络检测失败次数，超过3次通知客服
    private var networkErrorCount = 0
    private val audioPath by lazy { File(cacheDir, "deviceTest/audioTest.amr").path }

    override fun getViewBinding() = LiveActivityDeviceTestBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        if (scheduleId == null || courseId == null || lazyUid == null || lazyCid == null) {
            showToast("入参错误")
            finish()
            return
        }
        mPresenter.bindArgs(scheduleId!!, courseId!!, lazyUid!!, lazyCid!!)
        initView()
    }

    private fun initView() = with(binding) {
        addBackAction(iconBtNavBack)
        includeTestView.root.visibility = View.GONE
        includeTestDone.root.visibility = View.GONE
        tvSkipNetworkTest.visibility = View.GONE
        deviceTest.btStartTest.setOnClickListener {
            deviceTest.root.visibility = View.GONE
            includeTestView.root.visibility = View.VISIBLE
            initNetworkTest()
        }
        with(includeTestView.networkTest) {
            btNetworkTryAgain.setOnClickListener { initNetworkTest() }
            btNetworkCustomerService.setOnClickListener { callCustomerService() }
            btNextTest.setOnClickListener { showAudioTest() }
        }
        tvSkipNetworkTest.setOnClickListener { showAudioTest() }
        with(includeTestView.audioTest) {
            recordBt.setRecordListener(object : RecordAudioButton.RecordListener {
                override fun onStart() {
                    tvAudioTestHint.text = "录音中，请说话"
                    AudioTestHelper.get().startRecord(audioPath, object : AudioTestHelper.OnAudioStatusUpdateListener {
                        override fun onUpdate(db: Double) {}

                        override fun onFinish() {}
                    })
                }

                override fun onCancel() {
                    AudioTestHelper.get().stopRecord()
                    tvAudioTestHint.text = "按住按钮录音，松开后播放"
                }

                override fun onEnd() {
                    AudioTestHelper.get().stopRecord()
                    AudioTestHelper.get().testPlayer(audioPath)
                    tvAudioTestHint.text = "正在播放录音，能听到声音吗？"
                    recordBt.visibility = View.GONE
                    viewRecordFinish.visibility = View.VISIBLE
                }
            })
            tvTestSuccess.setOnClickListener { showCameraTest() }
            tvTestError.setOnClickListener {
                AudioTestHelper.get().stopPlayer()
                viewRecordFinish.visibility = View.GONE
                viewRecordError.visibility = View.VISIBLE
            }
            btAudioTryAgain.setOnClickListener { showAudioTest() }
            btAudioCustomerService.setOnClickListener { callCustomerService() }
        }
        with(includeTestView.cameraTest) {
            btCameraTestDone.setOnClickListener {
                cameraProvider?.unbindAll()
                includeTestView.root.visibility = View.GONE
                includeTestDone.root.visibility = View.VISIBLE
            }
            btCameraCustomerService.setOnClickListener { callCustomerService() }
        }
        includeTestDone.btTestDone.setOnClickListener {
            LiveCourseHasTestCache.setScheduleId(scheduleId!!, true)
            mPresenter.processFinishV2()
            finish()
        }
    }

    private fun showStep(step: Int) = with(binding.includeTestView) {
        step1.setCheck(step >= 1)
        step2.setCheck(step >= 2)
        step3.setCheck(step >= 3)
        networkTest.root.visibility = if (step == 1) View.VISIBLE else View.GONE
        audioTest.root.visibility = if (step == 2) View.VISIBLE else View.GONE
        cameraTest.root.visibility = if (step == 3) View.VISIBLE else View.GONE
        binding.tvSkipNetworkTest.visibility = if (step == 1) View.VISIBLE else View.GONE
    }

    private fun initNetworkTest() {
        showStep(1)
        with(binding.includeTestView.networkTest) {
            viewNetworkError.visibility = View.GONE
            btNextTest.visibility = View.GONE
            networkTestView.visibility = View.VISIBLE
            tvNetworkTestMsg.text = "网络检测中…"
        }
        val info = liveInfo ?: return
        mTRTCCloud = TRTCCloud.sharedInstance(applicationContext)
        mTRTCCloud!!.setListener(DeviceTestActivityInitNetworkTestClosure(AtomicReference<Int?>(0), this))
        mTRTCCloud!!.startSpeedTest((info["sdkAppId"] as Double).toInt(), info["userId"] as String, info["userSig"] as String)
    }

    fun showNetworkTestFinish() = with(binding.includeTestView.networkTest) {
        networkTestView.visibility = View.GONE
        tvNetworkTestMsg.text = "网络状况良好"
        btNextTest.visibility = View.VISIBLE
    }

    fun showNetworkTestError() = with(binding.includeTestView.networkTest) {
        networkTestView.visibility = View.GONE
        tvNetworkTestMsg.text = "网络异常，请检查网络后重试"
        viewNetworkError.visibility = View.VISIBLE
        if (++networkErrorCount > 3) {
            mPresenter.sendWarnMessage()
        }
    }

    private fun showAudioTest() {
        showStep(2)
        with(binding.includeTestView.audioTest) {
            tvAudioTestHint.text = "按住按钮录音，松开后播放"
            recordBt.visibility = View.VISIBLE
            viewRecordFinish.visibility = View.GONE
            viewRecordError.visibility = View.GONE
        }
    }

    private fun showCameraTest() {
        AudioTestHelper.get().stopPlayer()
        showStep(3)
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.includeTestView.cameraTest.viewFinder.surfaceProvider)
            cameraProvider = future.get().apply {
                unbindAll()
                bindToLifecycle(this@DeviceTestActivity, CameraSelector.DEFAULT_FRONT_CAMERA, preview)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun callCustomerService() {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000")))
    }

    override fun initDataSuccess(result: Map<String, Any?>) {
        liveInfo = result
        if (binding.includeTestView.root.visibility == View.VISIBLE && binding.includeTestView.networkTest.root.visibility == View.VISIBLE) {
            initNetworkTest()
        }
    }

    override fun initDataFail() {
        showToast("获取直播信息失败")
    }

    override fun onDestroy() {
        mTRTCCloud?.stopSpeedTest()
        cameraProvider?.unbindAll()
        AudioTestHelper.get().stopPlayer()
        super.onDestroy()
    }
}
