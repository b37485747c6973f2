package com.calderio.live_impl.ui.classroom.onebyone

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.live_impl.R
import com.calderio.live_impl.components.LiveView
import com.calderio.live_impl.components.player.LiveControlVideo
import com.calderio.live_impl.components.player.OnVideoControlLisenter
import com.calderio.live_impl.databinding.LiveActivityClassRoom1v1Binding
import com.calderio.live_impl.model.LiveCourseDetail
import com.calderio.live_impl.model.SongBean
import com.calderio.live_impl.statics.LiveConstant
import com.calderio.live_impl.statics.LiveCourseHasTestCache
import com.calderio.live_impl.ui.classroom.ActionExplanationView
import com.calderio.live_impl.ui.classroom.CourseContentView
import com.calderio.live_impl.ui.classroom.MainTransformPopup
import com.calderio.live_impl.ui.classroom.MinorEmptyTransformPopup
import com.calderio.live_impl.ui.classroom.MinorTransformPopup
import com.calderio.live_impl.ui.classroom.SettingMusicView
import com.calderio.live_impl.ui.classroom.onebyone.ClassRoom1v1Activity.Companion.EmbedPopupType.Action
import com.calderio.live_impl.ui.classroom.onebyone.ClassRoom1v1Activity.Companion.EmbedPopupType.Course
import com.calderio.live_impl.ui.classroom.onebyone.ClassRoom1v1Activity.Companion.EmbedPopupType.Music
import com.calderio.live_impl.ui.classroom.onebyone.ClassRoom1v1Activity.Companion.EmbedPopupType.Null
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.Itoast.IToast
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.utils.LogUtils
import com.calderio.power.utils.SizeUtils
import com.calderio.power.utils.TimeUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType

/**
 * Routed screen whose route arguments are injected by ARouter in onCreate and which acts as the
 * presenter's view, receiving data, download, course-state and crop callbacks from it.
 */
@Route(path = "/live/classroom1v1")
class ClassRoom1v1Activity : BaseActivity<LiveActivityClassRoom1v1Binding>(),
    ClassRoom1v1Contract.View {

    /**
     * Each of these five route arguments must be non-null or onCreate shows an error toast and
     * finishes; all five are passed together to the presenter through bindArgs.
     */
    @Autowired(name = "lazyCid")
    @JvmField
    var lazyCid: String? = null
    @Autowired(name = "lazyUid")
    @JvmField
    var lazyUid: String? = null
    @Autowired(name = "courseId")
    @JvmField
    var courseId: String? = null
    @Autowired(name = "scheduleId")
    @JvmField
    var scheduleId: String? = null
    @Autowired(name = "scheduleDetailId")
    @JvmField
    var scheduleDetailId: String? = null

    /**
     * The presenter is created with this activity as its view and registered through bindPresenter
     * when the activity object is constructed, so it exists before onCreate runs.
     */
    internal val mPresenter: ClassRoom1v1Contract.Presenter = bindPresenter(ClassRoom1v1Presenter(this))
    private val mRemoteUidList = mutableListOf<String>()//远端的支持多人
    /**
     * The two remote lists pair by index: the uid at index i is drawn into mRemoteViewList[i].
     * Only mStudentLiveView is ever added to the view list, so index 0 is the one pairing the
     * callbacks use.
     */
    private val mRemoteViewList = mutableListOf<LiveView>()// 远端视频数组
    private var mTRTCCloud: TRTCCloud? = null
    private lateinit var mLocalLiveView: LiveView
    private lateinit var mStudentLiveView: LiveView
    private lateinit var mVideoPlayer: LiveControlVideo
    private var videoProgressListener: GSYVideoProgressListener? = null

    private var mainTransformPopup: MainTransformPopup? = null
    private var minorTransformPopup: MinorTransformPopup? = null
    private var emptyTransformPopup: MinorEmptyTransformPopup? = null

    /**
     * Seconds elapsed in the current recording; startRecordView resets it to 0, and recording
     * stops on its own once it reaches 10.
     */
    private var recordCount = 0

    private val handler = Handler()

    private var isLocalMute = false
    private var isLocalPreview = true
    private var isRecording = false

    /**
     * Course data from the presenter, set in initDataSuccess. The code reads "courseDetail" (a
     * LiveCourseDetail), "liveRoomInfo" (a map of room and login values) and "songList"; most
     * readers use !!, so they rely on initDataSuccess having run first.
     */
    private var initData: Map<String, Any>? = null
    private var classRoomState = 0//0 未开始 1 已开始 2结束
    private var refreshAlert: AlertDialog? = null
    private var downloadAlert: AlertDialog? = null
    private var confirmReplaceAlert: AlertDialog? = null
    //录屏开始时间
    private var recordStartMills = 0L
    //上课开始时间
    private var courseStartMills = 0L
    //课程时长
    private var courseTimer: Timer? = null

    private var retryCropAlert: AlertDialog? = null
    private var retryDownloadAlert: AlertDialog? = null

    companion object {
        //当前展示弹出窗口
        enum class EmbedPopupType {
            Null, Music, Course, Action
        }
    }

    private var mIsFrontCamera = true
    /**
     * Tracks which embedded panel is open so that only one shows at a time and opening the same
     * one twice does nothing.
     */
    private var currentShowEmbedPopup = Null
    private var isVideoPlay = false
    //当前正在播放视频的Url
    private var currentPlayVideoUrl: String = ""
    private var currentPlayVideoOfActionId: String = ""
    /**
     * The local TRTC user id, saved in enterRoom so that onUserVoiceVolume can tell the local
     * speaker's entry from remote ones.
     */
    private var roomUid: String = ""
    //记录当前播放视频 pos
    private var currentPlayActionPos: IntArray = intArrayOf()
    //H5用户id
    private var mRemoteUserIdH5 = ""


    /**
     * Returns true on releases before M, where these permissions are granted at install time.
     * Otherwise it returns false if any of storage write, camera, audio record or storage read is
     * missing. It only checks and never requests, so onCreate closes the screen when this is
     * false.
     */
    private fun checkPermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val permissionList = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) { //检查是否有储存权限
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {//检查是否有相机权限
            permissionList.add(Manifest.permission.CAMERA)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {//检查是否有录音权限
            permissionList.add(Manifest.permission.RECORD_AUDIO)
        }

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {//检查读SD卡权限
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (permissionList.size != 0) { //有权限未授予
            false
        } else {
            true
        }
    } else {
        true
    }


    /**
     * Shared login result handler for every loginIM call. On success it enters the TRTC room and
     * registers the message listener; both rely on initData, which loginIM also needs.
     */
    private val v2TIMLoginCallback = object : V2TIMCallback {
        override fun onSuccess() {
            enterRoom()
            recMsgFromIM()
        }

        override fun onError(code: Int, desc: String?) {
            LogUtils.d("jdoe","v2TIMCallback：code--->$code desc--->$desc")
            showToast("登录失败，3秒后重试")
            // Retries every 3 seconds for as long as login keeps failing. onDestroy's
            // removeCallbacksAndMessages drops a pending retry.
            handler.postDelayed({ loginIM() }, 3000)
        }

    }

    /**
     * Drives the recording countdown, one tick per second. Trace: startRecordView shows "00:00:10"
     * with recordCount 0; the first tick makes the count 1 and shows "00:00:09"; the tenth tick
     * makes it 10 and shows "00:00:00"; the following call sees recordCount >= 10 and ends the
     * recording, so a clip is about ten seconds long.
     */
    private fun recordPostDelayed() {
        if (recordCount >= 10) {
            finishRecrodVideo()
            return
        }
        handler.postDelayed({
            //录制已结束则不再计时
            if (!isRecording) return@postDelayed
            // The isRecording check above stops a pending tick from counting once the user has
            // ended the recording by hand.
            recordCount += 1
            val time = "00:00:${if (recordCount == 0) "" else "0"}${10 - recordCount}"
            binding.tvRecordMsg.text = time
            recordPostDelayed()
        }, 1000)
    }

    /**
     * Reads the app id and an optional observer id from "liveRoomInfo" and starts the messaging
     * SDK. Login happens only when the connect-success callback fires, which calls loginIM.
     */
    private fun initIM() {
        //1.初始化
        val initData = this.initData!!
        val liveRoomInfo = initData["liveRoomInfo"] as Map<String, Any>
        // The room values arrive as Double in the map, so numeric ids are cast to Double and then
        // truncated to Int.
        val sdkAppId = (liveRoomInfo["sdkAppId"] as Double).toInt()
        var observerUserId = liveRoomInfo["observerUserId"] as? String?
        mPresenter.setRemoteUserId(observerUserId ?: "")
        //初始化IM SDK
        val config = V2TIMSDKConfig()
        config.logLevel = 4
        V2TIMManager.getInstance().initSDK(this, sdkAppId, config, object : V2TIMSDKListener() {
            override fun onConnecting() {

            }

            override fun onConnectSuccess() {
                // Login is started from here because it follows a successful SDK connection.
                loginIM()
            }

            override fun onConnectFailed(code: Int, error: String?) {
                LogUtils.d("jdoe","V2TIMSDKListener：code--->$code error--->$error")
            }

            override fun onKickedOffline() {
                super.onKickedOffline()
                // Being kicked offline triggers a new login with the same credentials.
                loginIM()
            }
        })
    }

    /**
     * The order matters: initTransFromLayout attaches listeners to mVideoPlayer, mLocalLiveView
     * and mStudentLiveView, so initLiveView and initViewPlayer must create those views first. The
     * second minor frame starts hidden.
     */
    private fun initView() {
        binding.frameMinor2.visibility = View.GONE
        initControlView()
        initLiveView()
        initViewPlayer()
        initEmbedPopups()
        initTransFromLayout()
    }

    /**
     * Builds the three layout-switch popups and makes each tile open the popup that matches the
     * frame it currently sits in: main, first minor or second minor.
     */
    private fun initTransFromLayout() {
        val popimgWidth = SizeUtils.dp2px(176.0f)
        val popimgHeight = SizeUtils.dp2px(102.0f)

        // One holder is shared by all three popup listeners and by the tile click handlers. A
        // click stores 1 (video player), 2 (local view) or 3 (student view), the same codes
        // getView maps back to a view, so each popup knows which tile it was opened for.
        val viewTypeHolder = AtomicReference<Int?>(0)
        minorTransformPopup = MinorTransformPopup(this)
        mainTransformPopup = MainTransformPopup(this)
        emptyTransformPopup = MinorEmptyTransformPopup(this)

        // Each listener object receives the shared holder and this activity.
        emptyTransformPopup?.setTransformListener(ClassRoom1v1ActivityInitTransFromLayoutClosure(viewTypeHolder, this))
        minorTransformPopup?.setTransformListener(ClassRoom1v1ActivityInitTransFromLayoutClosure2(viewTypeHolder, this))
        mainTransformPopup?.setTransformListener(ClassRoom1v1ActivityInitTransFromLayoutClosure3(viewTypeHolder, this))

        //视频控件点击事件
        mVideoPlayer.setOnPressListener {
            // The popup shown depends on the parent frame at click time, because switching moves
            // tiles between frames.
            viewTypeHolder.set(1)
            when {
                mVideoPlayer.parent as ViewGroup == binding.frameMain -> {
                    //一键变换
                    mainTransform(this, popimgWidth, popimgHeight)
                }
                mVideoPlayer.parent as ViewGroup == binding.frameMinor1 -> {
                    //一键变换
                    minorTransform(this, popimgWidth, popimgHeight, mVideoPlayer.parent as ViewGroup)
                }
                mVideoPlayer.parent as ViewGroup == binding.frameMinor2 -> {
                    //一键变换
                    emptyTransform(this, popimgWidth, popimgHeight, mVideoPlayer.parent as ViewGroup)
                }
            }
        }

        //本地控件点击事件
        mLocalLiveView.setOnClickListener {
            viewTypeHolder.set(2)
            when {
                mLocalLiveView.parent as ViewGroup == binding.frameMain -> {
                    //一键变换
                    mainTransform(this, popimgWidth, popimgHeight)
                }
                mLocalLiveView.parent as ViewGroup == binding.frameMinor1 -> {
                    //一键变换
                    minorTransform(this, popimgWidth, popimgHeight, mLocalLiveView.parent as ViewGroup)
                }
                mLocalLiveView.parent as ViewGroup == binding.frameMinor2 -> {
                    //一键变换
                    emptyTransform(this, popimgWidth, popimgHeight, mLocalLiveView.parent as ViewGroup)
                }
            }
        }

        //远端控件点击事件
        mStudentLiveView.setOnClickListener {
            viewTypeHolder.set(3)
            when {
                mStudentLiveView.parent as ViewGroup == binding.frameMain -> {
                    //一键变换
                    mainTransform(this, popimgWidth, popimgHeight)
                }
                mStudentLiveView.parent as ViewGroup == binding.frameMinor1 -> {
                    //一键变换
                    minorTransform(this, popimgWidth, popimgHeight, mStudentLiveView.parent as ViewGroup)
                }
                mStudentLiveView.parent as ViewGroup == binding.frameMinor2 -> {
                    //一键变换
                    emptyTransform(this, popimgWidth, popimgHeight, mStudentLiveView.parent as ViewGroup)
                }
            }
        }
    }

    /**
     * Maps the type code held in viewTypeHolder back to a tile: 1 is the video player, 2 the local
     * view, and any other value the student view.
     */
    @JvmName("getView")
    internal fun getView(c: ClassRoom1v1Activity, type: Int): View {
        return when (type) {
            1 -> {
                c.mVideoPlayer
            }
            2 -> {
                c.mLocalLiveView
            }
            else -> {
                c.mStudentLiveView
            }
        }
    }

    /**
     * Shows the popup horizontally centred over the target frame and just above its top edge.
     * Example: a frame at window x 100, 600 px wide, with a 528 px popup gives x = 100 + (600 -
     * 528) / 2 = 136 and y = frameTop - popupHeight.
     */
    @JvmName("emptyTransform")
    private fun emptyTransform(c: ClassRoom1v1Activity, popimgWidth: Int, popimgHeight: Int, aimVindow: ViewGroup) {
        val lobParent = intArrayOf(0, 0)
        aimVindow.getLocationInWindow(lobParent)
        c.emptyTransformPopup?.showAtLocation(
            aimVindow,
            Gravity.NO_GRAVITY,
            lobParent[0] + (aimVindow.width - popimgWidth) / 2,
            lobParent[1] - popimgHeight
        )

    }

    /**
     * Uses the same placement as emptyTransform (centred horizontally, directly above the frame)
     * for the first minor frame's popup.
     */
    @JvmName("minorTransform")
    private fun minorTransform(c: ClassRoom1v1Activity, popimgWidth: Int, popimgHeight: Int, aimVindow: ViewGroup) {
        val lobParent = intArrayOf(0, 0)
        aimVindow.getLocationInWindow(lobParent)
        c.minorTransformPopup?.showAtLocation(
            aimVindow,
            Gravity.NO_GRAVITY,
            lobParent[0] + (aimVindow.width - popimgWidth) / 2,
            lobParent[1] - popimgHeight
        )
    }

    /**
     * Centres the popup inside frameMain. x is half the frame width minus half the popup width and
     * does not add the frame's window x, while y adds the frame's window top to its half height
     * minus half the popup height.
     */
    @JvmName("mainTransform")
    private fun mainTransform(c: ClassRoom1v1Activity, popimgWidth: Int, popimgHeight: Int) {
        val lobParent = intArrayOf(0, 0)
        c.binding.frameMain.getLocationInWindow(lobParent)
        c.mainTransformPopup?.showAtLocation(
            c.binding.frameMain,
            Gravity.NO_GRAVITY,
            c.binding.frameMain.width / 2 - (popimgWidth / 2),
            lobParent[1] + c.binding.frameMain.height / 2 - popimgHeight / 2
        )
    }

    /**
     * Connects the three entry buttons to the embedded panels, the panels' hide and select
     * callbacks to the activity, and the music panel's controls to TRTC background-music calls.
     */
    private fun initEmbedPopups() {
        binding.viewSetMusic.setOnClickListener {
            showEmbedView(Music)
            // The song list is passed again on each click, even when the music panel is already
            // open.
            binding.settingMusicView.setSongList(initData!!["songList"] as Map<String, List<SongBean>>?)
        }
        binding.tvShowCourseContent.setOnClickListener {
            showEmbedView(Course)
            val courseDetail = initData!!["courseDetail"] as LiveCourseDetail
            binding.courseContentView.setCourseContent(courseDetail, currentPlayActionPos)
        }
        binding.tvShowActionExplanation.setOnClickListener {
            showEmbedView(Action)
            // currentAction indexes into currentPlayActionPos, so this needs an action to have
            // been played first.
            binding.actionExplanationView.setActionBean(currentAction)
        }

        //弹出窗口回调
        binding.settingMusicView.setOnViewHideListener {
            onHideEmbedView()
        }
        binding.courseContentView.setOnViewHideListener {
            onHideEmbedView()
        }
        binding.actionExplanationView.setOnViewHideListener {
            onHideEmbedView()
        }
        // Both top-level and child selections go through playActionOfPos, which tells them apart
        // by the length of the index array.
        binding.courseContentView.setOnActionSelectedListener(object : CourseContentView.OnActionSelectedListener {
            override fun action(dataIndex: IntArray) {
                playActionOfPos(dataIndex)
            }

            override fun childAction(dataIndex: IntArray) {
                playActionOfPos(dataIndex)
            }
        })

        binding.actionExplanationView.setOnChildActionClickListener(object : ActionExplanationView.OnChildActionClickListener {
            override fun onUpperAction(pos: Int) {
                // Builds the four-part index of the current category and action, 1 for the upper
                // list or 2 for the lower list, and the clicked child position. It needs
                // currentPlayActionPos to hold at least two entries.
                val dataIndex = intArrayOf(currentPlayActionPos[0], currentPlayActionPos[1], 1, pos)
                playActionOfPos(dataIndex)
            }

            override fun onLowerAction(pos: Int) {
                val dataIndex = intArrayOf(currentPlayActionPos[0], currentPlayActionPos[1], 2, pos)
                playActionOfPos(dataIndex)
            }
        })

        // Background-music status: a non-zero start or completion code marks the panel as failed
        // and shows the code in a toast, while a zero completion code marks the song as finished.
        val bgmNotify = object : TRTCCloud.BGMNotify {
            override fun onBGMStart(errCode: Int) {
                if (errCode != 0) {
                    binding.settingMusicView.playError()
                    showToast("播放背景乐失败，请重试{errCode == $errCode}")
                }
            }

            override fun onBGMComplete(errCode: Int) {
                if (errCode != 0) {
                    binding.settingMusicView.playError()
                    showToast("背景音乐意外关闭，请重试{errCode == $errCode}")
                } else {
                    binding.settingMusicView.playFinish()
                }
            }

            override fun onBGMProgress(progress: Long, duration: Long) {

            }
        }

        binding.settingMusicView.setOnSettingMusicEventListener(object : SettingMusicView.OnSettingMusicEventListener {
            override fun onPlay(bean: SongBean) {
                // Plays the song's local file, not a remote URL, and reports through bgmNotify.
                mTRTCCloud?.playBGM(bean.localPath, bgmNotify)
            }

            override fun onPause() {
                mTRTCCloud?.pauseBGM()
            }

            override fun onResume() {
                mTRTCCloud?.resumeBGM()
            }

            override fun onChangeVoiceSize(vollum: Int) {
                mTRTCCloud?.setBGMVolume(vollum)
            }
        })

    }

    /**
     * Binds the course, microphone, camera and recording buttons. Each one toggles from the
     * current flag or state.
     */
    private fun initControlView() {
        //开始/结束上课
        binding.btStartCourse.setOnClickListener {
            // State 0 asks the presenter to start the class and state 1 asks it to finish. State 2
            // (ended) matches no branch, so the button then does nothing.
            when (classRoomState) {
                0 -> mPresenter.attendClass()
                1 -> mPresenter.finishClass()
            }
        }
        //切换麦克风
        binding.viewSwitchMute.setOnClickListener {
            switchMute(!isLocalMute)
        }

        //切换摄像头
        binding.viewSwitchCamera.setOnClickListener {
            switchCameraPreview(!isLocalPreview)
        }

        //录制视频
        binding.viewRecordVideo.setOnClickListener {
            // The same button starts and stops recording depending on isRecording.
            if (isRecording) {
                finishRecrodVideo()
            } else {
                startRecordView()
            }
        }
    }

    /**
     * Ends a recording, whether by hand or when the countdown runs out. The button is disabled for
     * 500 ms while "录制完成" shows, then its icon and label are restored.
     */
    private fun finishRecrodVideo() {
        binding.viewRecordVideo.isEnabled = false
        binding.tvRecordMsg.text = "录制完成"
        // The button is enabled again on a delay, so a quick second tap cannot start a new
        // recording during the completion message.
        handler.postDelayed({
            binding.viewRecordVideo.isEnabled = true
            binding.ivRecordImg.setImageResource(R.drawable.live_ic_record_video)
            binding.tvRecordMsg.text = "录制视频"
        }, 500)
        val recordEndMills = System.currentTimeMillis()
        // The presenter gets the wall-clock start and end times and the action being played, and
        // cuts the clip from that range.
        mPresenter.onCropVideo(recordStartMills, recordEndMills, currentAction)
        recordStartMills = 0L
        isRecording = false
    }

    /**
     * Guarded so that a second start while recording cannot reset the start time or begin a second
     * countdown chain.
     */
    private fun startRecordView() {
        if (isRecording) return
        isRecording = true

        binding.ivRecordImg.setImageResource(R.drawable.live_ic_record_stop)
        binding.tvRecordMsg.text = "00:00:10"
        recordStartMills = System.currentTimeMillis()

        // The count must be reset before the first tick, because recordPostDelayed stops once it
        // reaches 10.
        recordCount = 0
        recordPostDelayed()
    }

    /**
     * Creates the demo-video player, which loops and ignores touch gestures, and forwards its
     * pause, resume, next, previous and progress events to the presenter and the action
     * navigation.
     */
    private fun initViewPlayer() {
        mVideoPlayer = LiveControlVideo(this)
        GSYVideoType.setShowType(0)

        // Selects GSYVideoPlayer's system MediaPlayer backend for playback.
        PlayerFactory.setPlayManager(SystemPlayerManager::class.java)


        mVideoPlayer.setIsTouchWiget(false)

        //设置循环播放
        mVideoPlayer.isLooping = true

        mVideoPlayer.setVideoAllCallBack(ClassRoom1v1ActivityInitViewPlayerVideoAllCallBackClosure())

        // Pause and resume update isVideoPlay, which decides what state is re-sent when a remote
        // user joins, and tell the presenter.
        mVideoPlayer.setOnVideoControlListenter(object : OnVideoControlLisenter {
            override fun onPause() {
                isVideoPlay = false
                mPresenter.sendVideoPause()
            }

            override fun onNext() {
                playNextAction()
            }

            override fun onResume() {
                isVideoPlay = true
                mPresenter.sendVideoResume()
            }

            override fun onLast() {
                playLastAction()
            }
        })
        // Each progress callback passes only the first value (progress) on to the presenter.
        videoProgressListener = GSYVideoProgressListener { progress, _, _, _ ->
            mPresenter.sendVideoProgress(progress)
        }
        mVideoPlayer.setGSYVideoProgressListener(videoProgressListener)
    }

    /**
     * Plays the action at an index of the form [category, action] or [category, action, 1 or 2,
     * child], where 1 selects upperList and 2 lowerList. Example: [2, 0, 1, 3] plays upperList[3]
     * of action 0 in category 2 and then asks whether to replace that action. It ends by
     * highlighting the index in the course panel.
     */
    private fun playActionOfPos(pos: IntArray) {
        // Selecting the index that is already playing does nothing, so the video restarts and the
        // replace prompt appears only for new selections.
        if (pos.contentEquals(currentPlayActionPos)) return
        // The index is stored before the range check, so even an out-of-range category becomes the
        // current position that the course panel is told to highlight.
        currentPlayActionPos = pos
        val superPos = pos[0]
        val actionPos = pos[1]

        val detailBean = initData!!["courseDetail"] as LiveCourseDetail
        // Only the category index is checked against the list; the action and child indices are
        // assumed to be in range.
        if (detailBean.actionCategoryList.size <= superPos) {
            //没有更多动作了
            showToast("当前没有更多动作")
            binding.courseContentView.playActionOfIndex(currentPlayActionPos)
            return
        }
        val actionList = detailBean.actionCategoryList[superPos].list
        // The replace prompt offers to swap the parent action's userActionId for the chosen
        // child's id.
        if (pos.size > 2) {
            if (pos[2] == 1) {
                //点的是上半身
                val upper = actionList[actionPos].upperList[pos[3]]
                playVideo(
                    upper.videoUrl,
                    upper.localVideoPath,
                    detailBean.actionCategoryList[superPos].title + "-" + upper.name,
                    upper.id
                )
                showConfirmReplaceActionAlert(actionList[actionPos].userActionId, upper.id)
            } else {
                //点的是下半身
                val lower = actionList[actionPos].lowerList[pos[3]]
                playVideo(
                    lower.videoUrl,
                    lower.localVideoPath,
                    detailBean.actionCategoryList[superPos].title + "-" + lower.name,
                    lower.id
                )
                showConfirmReplaceActionAlert(actionList[actionPos].userActionId, lower.id)
            }
        } else {
            //点的是动作
            val action = actionList[actionPos]
            LogUtils.log(6, "jdoe", "action--->${action.videoUrl}\n ${action.localVideoPath}")
            playVideo(
                action.videoUrl,
                action.localVideoPath,
                detailBean.actionCategoryList[superPos].title + "-" + actionList[actionPos].name,
                action.id
            )
        }

        // Keeps the course panel's highlight in step with whatever was just played.
        binding.courseContentView.playActionOfIndex(currentPlayActionPos)
    }

    //播放上一个动作
    private fun playLastAction() {
        // Switching is blocked while recording, so the clip being cut always matches one action.
        // Only the first two index entries are read, so from a child this moves relative to its
        // parent action.
        if (isRecording) {
            showToast("当前动作正在录屏，不能切换")
            return
        }
        val superPos = currentPlayActionPos[0]
        val actionPos = currentPlayActionPos[1]
        val detailBean = initData!!["courseDetail"] as LiveCourseDetail
        // Example: from [1, 3] this plays [1, 2]; from [1, 0] it plays the last action of category
        // 0; from [0, 0] it shows only a toast.
        if (actionPos > 0) {
            val action = detailBean.actionCategoryList[superPos].list[actionPos - 1]
            playVideo(
                action.videoUrl,
                action.localVideoPath,
                detailBean.actionCategoryList[superPos].title + "-" + action.name,
                action.id
            )
            currentPlayActionPos = intArrayOf(superPos, actionPos - 1)
            binding.courseContentView.playActionOfIndex(currentPlayActionPos)

        } else if (superPos > 0) {
            // Uses list.last(), so the previous category must not be empty.
            val list = detailBean.actionCategoryList[superPos - 1].list
            val action = list.last()
            playVideo(
                action.videoUrl,
                action.localVideoPath,
                detailBean.actionCategoryList[superPos - 1].title + "-" + action.name,
                action.id
            )
            currentPlayActionPos = intArrayOf(superPos - 1, list.size - 1)
            binding.courseContentView.playActionOfIndex(currentPlayActionPos)

        } else {
            showToast("第一个视频了")
        }
    }

    //播放下一个动作
    private fun playNextAction() {
        // Blocked while recording for the same reason as playLastAction; the category index is
        // checked before use.
        if (isRecording) {
            showToast("当前动作正在录屏，不能切换")
            return
        }
        val superPos = currentPlayActionPos[0]
        val actionPos = currentPlayActionPos[1]
        val detailBean = initData!!["courseDetail"] as LiveCourseDetail
        if (detailBean.actionCategoryList.size <= superPos) {
            //没有更多动作了
            showToast("当前没有更多动作")
            return
        }
        val actionList = detailBean.actionCategoryList[superPos].list
        // Example, with category 0 holding 4 actions: from [0, 1] this plays [0, 2]; from [0, 3]
        // it plays [1, 0] if category 1 exists; otherwise it shows a toast.
        if (actionPos < actionList.size - 1) {
            val action = actionList[actionPos + 1]
            playVideo(
                action.videoUrl,
                action.localVideoPath,
                detailBean.actionCategoryList[superPos].title + "-" + action.name,
                action.id
            )
            currentPlayActionPos = intArrayOf(superPos, actionPos + 1)
            binding.courseContentView.playActionOfIndex(currentPlayActionPos)
        } else if (superPos < detailBean.actionCategoryList.size - 1) {
            // Takes the first action of the next category, so that category must not be empty.
            val action = detailBean.actionCategoryList[superPos + 1].list[0]
            playVideo(
                action.videoUrl,
                action.localVideoPath,
                detailBean.actionCategoryList[superPos + 1].title + "-" + action.name,
                action.id
            )
            currentPlayActionPos = intArrayOf(superPos + 1, 0)
            binding.courseContentView.playActionOfIndex(currentPlayActionPos)
        } else {
            //播放完毕
            showToast("最后一个动作了")
        }
    }

    /**
     * Resolves currentPlayActionPos with the same rules as playActionOfPos: a two-part index gives
     * the action, and a four-part index gives its upper child (third entry 1) or lower child (any
     * other value). It is read when recording ends, when a crop is retried and when the
     * explanation panel opens.
     */
    private val currentAction: LiveCourseDetail.ActionCategoryListBean.ActionBean
        get() {
            val superPos = currentPlayActionPos[0]
            val actionPos = currentPlayActionPos[1]
            val detailBean = initData!!["courseDetail"] as LiveCourseDetail
            val actionList = detailBean.actionCategoryList[superPos].list
            return if (currentPlayActionPos.size > 2) {
                if (currentPlayActionPos[2] == 1) {
                    actionList[actionPos].upperList[currentPlayActionPos[3]]
                } else {
                    actionList[actionPos].lowerList[currentPlayActionPos[3]]
                }
            } else actionList[actionPos]
        }

    /**
     * Plays a demo video and tells the presenter about it. Nothing happens if either path is null.
     */
    private fun playVideo(
        videoUrl: String?,
        localVideoPath: String?,
        name: String,
        actionId: String
    ) {
        if (localVideoPath == null || videoUrl == null) return
        // These fields are what gets re-sent to a remote user who joins or asks for the current
        // state.
        currentPlayVideoUrl = videoUrl
        currentPlayVideoOfActionId = actionId
        isVideoPlay = true
        //增加title
        if (mVideoPlayer.isInPlayingState) mVideoPlayer.onVideoReset()
        mVideoPlayer.post {
            mVideoPlayer.setTitle(name)
            val playerVideoUrl =
                if (localVideoPath.isEmpty()) videoUrl else "file://$localVideoPath"
            mVideoPlayer.setUp(playerVideoUrl, false, "")
            mVideoPlayer.startPlayLogic()
        }
        // The remote URL is always sent, even when a local copy is playing.
        mPresenter.sendPlayVideoMsg(videoUrl, actionId)

    }

    /**
     * Stores the course data, shows the course title, then connects. It enters the room at once if
     * the messaging SDK is already logged in, or goes through initIM, then login, then the
     * callback otherwise.
     */
    override fun initDataSuccess(data: Map<String, Any>) {
        initData = data
        val detailBean = initData!!["courseDetail"] as LiveCourseDetail
        binding.tvCourseTitle.text = detailBean.title
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            enterRoom()
            recMsgFromIM()
        } else {
            initIM()
        }
    }

    /**
     * Creates the local and student camera tiles in their normal voice and video state with an
     * empty layout state. The student tile is the only entry in mRemoteViewList.
     */
    private fun initLiveView() {
        mLocalLiveView = LiveView(this)
        mStudentLiveView = LiveView(this)

        mLocalLiveView.setLiveUserName("我")
        mLocalLiveView.setVoiceState(LiveView.VoiceState.Noraml)
        mLocalLiveView.setVideoState(LiveView.VideoState.Normal)
        mLocalLiveView.setLayoutState(LiveView.LayoutState.Empty)

        mStudentLiveView.setVoiceState(LiveView.VoiceState.Noraml)
        mStudentLiveView.setVideoState(LiveView.VideoState.Normal)
        mStudentLiveView.setLayoutState(LiveView.LayoutState.Empty)
        mRemoteViewList.add(mStudentLiveView)
    }

    /**
     * Sets up the shared TRTC instance with its listener, beauty filter, encoder, network and
     * mirror settings. It runs in onCreate, before enterRoom can use mTRTCCloud.
     */
    private fun initLiveRoomParams() {
        mTRTCCloud = TRTCCloud.sharedInstance(applicationContext)
        mTRTCCloud!!.setListener(TRTCCloudImplListener(this))
        // The presenter gets the same TRTC instance the activity uses.
        mPresenter.bindTxC(mTRTCCloud!!)
        //设置美颜
        val mTXBeautyManager = mTRTCCloud!!.beautyManager
        mTXBeautyManager.setBeautyStyle(LiveConstant.BEAUTY_STYLE_NATURE)//磨皮

        mTXBeautyManager.setBeautyLevel(5.0f)//设置磨皮参数
        mTXBeautyManager.setWhitenessLevel(1.0f)//设置美白参数

        val videoEncParam = TRTCCloudDef.TRTCVideoEncParam()
        videoEncParam.videoResolution = 60 //分辩率
        videoEncParam.videoFps = LiveConstant.VIDEO_FPS //帧率
        videoEncParam.videoBitrate = LiveConstant.RTC_VIDEO_BITRATE ////码率
        videoEncParam.videoResolutionMode = 0
        videoEncParam.enableAdjustRes = true
        mTRTCCloud!!.setVideoEncoderParam(videoEncParam) //视频编码器参数设置

        val qosParam = TRTCCloudDef.TRTCNetworkQosParam()
        qosParam.preference = 1
        mTRTCCloud!!.setNetworkQosParam(qosParam)

        mTRTCCloud!!.setBGMVolume(50)

        // 设置编码画面的镜像
        mTRTCCloud!!.setVideoEncoderMirror(true)
        mTRTCCloud!!.setLocalViewFillMode(1)
    }

    /**
     * Handles custom one-to-one messages as UTF-8 JSON carrying "msgType" and "channel". Only
     * channel "H5" is acted on. Null data, bad JSON and wrong value types throw and are caught, so
     * such a message is only printed.
     */
    private val mSimpleMsgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvC2CCustomMessage(msgID: String?, sender: V2TIMUserInfo?, customData: ByteArray?) {
            super.onRecvC2CCustomMessage(msgID, sender, customData)
            try {
                // customData is forced non-null; a null payload throws and lands in the catch.
                val str = String(customData!!, Charsets.UTF_8)
                val json = JSONObject(str)
                val msgType = json["msgType"] as Int//0 是请求开始时间 1是断开
                val channel = json["channel"] as String
                // msgType 0 sends the course start time, re-lays out the tiles and re-sends the
                // current video, followed by a pause when nothing is playing; msgType 1 only
                // re-lays out the tiles.
                if (channel == "H5") {
                    when (msgType) {
                        0 -> {//收到h5登录的消息，需要把当前上课开始时间告诉给h5
                            mPresenter.sendCurStartCourseTime2H5(courseStartMills)
                            refreshRemoteVideoViews()
                            if (isVideoPlay) {
                                //通知h5播放视频
                                mPresenter.sendPlayVideoMsg(
                                    currentPlayVideoUrl,
                                    currentPlayVideoOfActionId
                                )
                            } else {
                                //通知h5播放视频
                                mPresenter.sendPlayVideoMsg(
                                    currentPlayVideoUrl,
                                    currentPlayVideoOfActionId
                                )
                                mPresenter.sendVideoPause()
                            }
                        }
                        1 -> {
                            refreshRemoteVideoViews()
                        }
                    }
                }
                LogUtils.d("jdoe", "mSimpleMsgListener--->$str")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun removeRecMsg() {
        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleMsgListener)
    }

    /**
     * The listener is added only when the SDK reports a logged-in state.
     */
    private fun recMsgFromIM() {
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener)
        }
    }

    /**
     * Logs in with "userId" and "userSigIm" from liveRoomInfo. The TRTC room uses the separate
     * "userSig".
     */
    private fun loginIM() {
        //3.用户UserId设置
        val initData = this.initData!!
        val liveRoomInfo = initData["liveRoomInfo"] as Map<String, Any>
        val userId = liveRoomInfo["userId"] as String
        val userSig = liveRoomInfo["userSigIm"] as String
        V2TIMManager.getInstance().login(userId, userSig,
            v2TIMLoginCallback
        )
    }

    private fun initARouter() {
        ARouter.getInstance().inject(this)
    }

    /**
     * Route arguments are injected before anything reads them. The permission and argument checks
     * each finish the activity and return before views or TRTC are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initARouter()
        if (!checkPermission()) {
            showToast("权限未开启，请再次检测设备")
            // When permission is missing, the schedule is recorded as not tested in
            // LiveCourseHasTestCache before the screen closes.
            LiveCourseHasTestCache.setScheduleId(scheduleId.orEmpty(), false)
            finish()
            return
        }
        if (scheduleId == null || scheduleDetailId == null || courseId == null || lazyUid == null || lazyCid == null) {
            showToast("入参错误")
            finish()
            return
        }
        mPresenter.bindArgs(scheduleId!!, scheduleDetailId!!, courseId!!, lazyUid!!, lazyCid!!)
        initView()
        // TRTC is configured here, before course data arrives, so that enterRoom can use
        // mTRTCCloud afterwards.
        initLiveRoomParams()
    }

    /**
     * Does nothing until initData is set. Otherwise it joins the TRTC room as anchor with the ids
     * and signatures from liveRoomInfo, then starts microphone capture and front-camera preview
     * into the local tile.
     */
    private fun enterRoom() {
        initData ?: return
        val liveRoomInfo = initData!!["liveRoomInfo"] as Map<String, Any>
        val sdkAppID = (liveRoomInfo["sdkAppId"] as Double).toInt()
        val mUserId = liveRoomInfo["userId"] as String
        val mRoomId = (liveRoomInfo["roomId"] as Double).toInt()
        val userSig = liveRoomInfo["userSig"] as String
        val privateMapKey = liveRoomInfo["privateMapKey"] as String

        roomUid = mUserId
        val params = TRTCCloudDef.TRTCParams().apply {
            this.sdkAppId = sdkAppID //应用
            this.userId = mUserId //用户Id
            this.roomId = mRoomId //roomId
            this.userSig = userSig //签名
            this.privateMapKey = privateMapKey //房间密码

            this.role = TRTCCloudDef.TRTCRoleAnchor ////角色
        }
        LogUtils.log(6, "jdoe", "roomId--->$mRoomId")
        mTRTCCloud!!.setGSensorMode(0) //重力感应模式
        mTRTCCloud!!.enterRoom(params, 0)
        // Asks for volume reports every 300 ms, which feed onUserVoiceVolume.
        mTRTCCloud!!.enableAudioVolumeEvaluation(300)//音量提示
        mTRTCCloud!!.startLocalAudio()//开始采集

        mTRTCCloud!!.startLocalPreview(mIsFrontCamera, mLocalLiveView.getLivePreView()) //开启本地视频采集
    }

    /**
     * Stops capture, leaves the room, detaches the listener and destroys the shared instance.
     * mTRTCCloud is null afterwards.
     */
    private fun exitRoom() {
        mTRTCCloud?.stopLocalAudio()
        mTRTCCloud?.stopLocalPreview()
        mTRTCCloud?.exitRoom()
        mTRTCCloud?.setListener(null)
        mTRTCCloud = null

        TRTCCloud.destroySharedInstance()
    }

    /**
     * Receives TRTC room events. Join, leave, audio, video and volume events update mRemoteUidList
     * and the paired tiles; errors and non-zero exit reasons close the activity.
     */
    inner class TRTCCloudImplListener(activity: ClassRoom1v1Activity) : TRTCCloudListener() {
        private val mContext: WeakReference<ClassRoom1v1Activity> = WeakReference(activity)

        override fun onEnterRoom(result: Long) {
            super.onEnterRoom(result)
            // A positive result counts as success; any other value shows a toast and retries
            // enterRoom after 3 seconds.
            if (result > 0) {
                switchMinor(mLocalLiveView)
                handler.postDelayed({
                    if (mRemoteUidList.size > 0) {
                        switchEmpty(mVideoPlayer)
                    } else {
                        switchMain(mVideoPlayer)
                    }
                    // One second after entering, the player goes to the second minor frame if a
                    // remote user is already present, or to the main frame otherwise, and the
                    // first action [0, 0] starts.
                    playActionOfPos(intArrayOf(0, 0))
                    hideLoading()
                }, 1000)
            } else {
                showToast("进入房间失败，3秒后重试")
                handler.postDelayed({ enterRoom() }, 3000)
            }
        }

        /**
         * Any SDK error shows a toast, leaves the room and closes the activity.
         */
        override fun onError(errCode: Int, errMsg: String?, arg: Bundle?) {
            val activity = mContext.get()
            if (activity != null) {
                StringBuilder().append("错误:code[").append(errCode).append(" 信息").append(errMsg)
                Toast.makeText(activity, "错误: $errMsg[$errCode]", Toast.LENGTH_SHORT).show()
                activity.exitRoom()
                activity.finish()
            }
        }

        /**
         * Reason 0 lets the activity stay open; any other reason closes it.
         */
        override fun onExitRoom(reason: Int) {
            super.onExitRoom(reason)
            if (reason != 0) {
                val activity = mContext.get()
                activity?.finish()
            }
        }

        override fun onWarning(warningCode: Int, warningMsg: String, extraInfo: Bundle?) {
            super.onWarning(warningCode, warningMsg, extraInfo)
            StringBuilder().append("错误:code[").append(warningCode).append(" 信息").append(warningMsg);
        }

        /**
         * Users whose id ends in "_Ob" (case-insensitive) are not added to mRemoteUidList. They
         * are stored in mRemoteUserIdH5, passed to the presenter and sent the course start time.
         */
        override fun onRemoteUserEnterRoom(userId: String) {
            super.onRemoteUserEnterRoom(userId)
            LogUtils.log(6, "jdoe", "用户'$userId'加入了")
            if (userId.endsWith("_Ob", true)) {
                mRemoteUserIdH5 = userId
                mPresenter.setRemoteUserId(userId)
                mPresenter.sendCurStartCourseTime2H5(courseStartMills)
            } else {
                // A user already in the list is ignored; the early return also skips the refresh
                // and the state re-send.
                if (mRemoteUidList.indexOf(userId) != -1) return
                this@ClassRoom1v1Activity.mRemoteUidList.add(userId)
            }
            refreshRemoteVideoViews()

            // Re-sends the current video to the new user, followed by a pause when the local
            // player is paused.
            if (isVideoPlay) {
                //通知h5播放视频
                mPresenter.sendPlayVideoMsg(currentPlayVideoUrl, currentPlayVideoOfActionId)
            } else {
                //通知h5播放视频
                mPresenter.sendPlayVideoMsg(currentPlayVideoUrl, currentPlayVideoOfActionId)
                mPresenter.sendVideoPause()
            }
        }

        override fun onRemoteUserLeaveRoom(userId: String, reason: Int) {
            super.onRemoteUserLeaveRoom(userId, reason)
            LogUtils.log(6, "jdoe", "用户'$userId'离开了")
            // For "_Ob" users only the layout is refreshed. Other users stop rendering and are
            // removed; unknown ids return early.
            if (!userId.endsWith("_Ob", true)) {
                val index = mRemoteUidList.indexOf(userId)
                if (index == -1) return
                mTRTCCloud!!.stopRemoteView(userId)
                mRemoteUidList.removeAt(index)
            }
            refreshRemoteVideoViews()

        }

        override fun onUserAudioAvailable(userId: String, available: Boolean) {
            super.onUserAudioAvailable(userId, available)
            StringBuilder().append("onUserAudioAvailable userId ").append(userId).append(",available ").append(available);
            // Only users in mRemoteUidList update a tile, and the list index picks the paired
            // view.
            val index = mRemoteUidList.indexOf(userId)
            if (index == -1) return
            if (available) {//播放

                mRemoteViewList[index].setVoiceState(LiveView.VoiceState.Noraml)
            } else {
                mRemoteViewList[index].setVoiceState(LiveView.VoiceState.NotVoice)
            }

        }

        override fun onUserVideoAvailable(userId: String, available: Boolean) {
            StringBuilder().append("onUserVideoAvailable userId ").append(userId).append(",available ").append(available);
            val index = mRemoteUidList.indexOf(userId)
            if (index == -1) return
            if (available) {//播放
                mRemoteViewList[index].setVideoState(LiveView.VideoState.Normal)
                // Remote video starts rendering into the paired tile only when the user's video
                // becomes available.
                mTRTCCloud!!.startRemoteView(mRemoteUidList[index], mRemoteViewList[index].getLivePreView())
                mTRTCCloud?.setRemoteViewFillMode(userId, 1)
            } else {
                mRemoteViewList[index].setVideoState(LiveView.VideoState.NotVideo)
            }
        }

        override fun onUserVoiceVolume(userVolumes: ArrayList<TRTCCloudDef.TRTCVolumeInfo>, totalVolume: Int) {
            super.onUserVoiceVolume(userVolumes, totalVolume)
            userVolumes.forEach {

                // The local user's entry is matched through roomUid and drives the local tile's
                // voice level.
                if (it.userId == roomUid) {
                    mLocalLiveView.setVoiceLevel(it.volume)
                    return@forEach
                }
                val index = mRemoteUidList.indexOf(it.userId)
                if (index == -1) return
                mRemoteViewList[index].setVoiceLevel(it.volume)

            }
        }
    }


    /**
     * With a remote user present, the student tile goes to the main frame and the local tile to
     * the first minor frame. With none, the player takes the main frame and the student tile is
     * moved to the second minor frame, which is then hidden.
     */
    fun refreshRemoteVideoViews() {
        if (mRemoteUidList.size > 0) {
            switchMain(mRemoteViewList[0])
            switchMinor(mLocalLiveView)
        } else {
            switchMain(mVideoPlayer)
            switchEmpty(mRemoteViewList[0])
            (mRemoteViewList[0].parent as ViewGroup).visibility = View.GONE
        }
    }

    /**
     * Moves a view into the first minor frame, swapping out whatever is there: the occupant goes
     * to the main frame if the view came from main, or to the second minor frame otherwise.
     * Example: local in minor1 and player in main; switchMinor(player) sends local to main.
     */
    internal fun switchMinor(view: View) {
        val oldParentView = view.parent as ViewGroup?
        if (oldParentView == binding.frameMinor1) {
            showToast("已经是次屏幕了")
        } else {
            if (view is LiveControlVideo) {
                view.setLayoutState(LiveControlVideo.LayoutState.Minor)
            } else if (view is LiveView) {
                view.setLayoutState(LiveView.LayoutState.Minor)
            }

            // The view is detached before the occupant moves, so the frame it left is empty when
            // the recursive switch puts the occupant there.
            oldParentView?.removeView(view)
            binding.frameMinor1.visibility = View.VISIBLE
            if (binding.frameMinor1.childCount > 0) {
                if (oldParentView === binding.frameMain) {
                    val existView = binding.frameMinor1.getChildAt(0)
                    switchMain(existView)
                } else {
                    val existView = binding.frameMinor1.getChildAt(0)
                    switchEmpty(existView)
                }
            }
            // Views are always inserted at index 0, which is why the occupant is read with
            // getChildAt(0).
            binding.frameMinor1.addView(view, 0)
        }
    }

    /**
     * Same swap as switchMinor but for the second minor frame: the occupant goes to main if the
     * view came from main, or to the first minor frame otherwise. A view already there is left as
     * is, without a toast.
     */
    private fun switchEmpty(view: View) {
        val oldParentView = view.parent as ViewGroup?
        if (oldParentView == binding.frameMinor2) {
            //已经在空屏幕了
        } else {
            if (view is LiveControlVideo) {
                view.setLayoutState(LiveControlVideo.LayoutState.Empty)
            } else if (view is LiveView) {
                view.setLayoutState(LiveView.LayoutState.Empty)
            }
            oldParentView?.removeView(view)
            binding.frameMinor2.visibility = View.VISIBLE
            if (binding.frameMinor2.childCount > 0) {
                if (oldParentView == binding.frameMain) {
                    val existView = binding.frameMinor2.getChildAt(0)
                    switchMain(existView)
                } else {
                    val existView = binding.frameMinor2.getChildAt(0)
                    switchMinor(existView)
                }
            }
            binding.frameMinor2.addView(view, 0)
        }
    }

    /**
     * Moves a view into the main frame. The occupant, read at index 0, goes to the first minor
     * frame if the view came from there, or to the second minor frame otherwise.
     */
    internal fun switchMain(view: View) {
        val oldParentView = view.parent as ViewGroup?
        if (oldParentView == binding.frameMain) {
            showToast("已经是主屏幕了")
        } else {
            if (view is LiveControlVideo) {
                view.setLayoutState(LiveControlVideo.LayoutState.Main)
            } else if (view is LiveView) {
                view.setLayoutState(LiveView.LayoutState.Main)
            }
            oldParentView?.removeView(view)
            // The main frame counts as occupied only when it has more than two children, so it is
            // expected to hold two other children besides the swapped tile.
            if (binding.frameMain.childCount > 2) {
                if (oldParentView === binding.frameMinor1) {
                    val existView = binding.frameMain.getChildAt(0)
                    switchMinor(existView)
                } else {
                    val existView = binding.frameMain.getChildAt(0)
                    switchEmpty(existView)
                }

            }
            binding.frameMain.addView(view, 0)
        }
    }


    /**
     * true turns local video on. The label then names the opposite action, and the local tile
     * shows the matching video state.
     */
    private fun switchCameraPreview(isOpen: Boolean) {
        isLocalPreview = isOpen
        if (isOpen) {
            binding.ivSwitchCamera.setImageResource(R.drawable.live_ic_video_open)
            binding.tvSwitchCamera.text = "关闭视频"
            mTRTCCloud!!.muteLocalVideo(false)
            mLocalLiveView.setVideoState(LiveView.VideoState.Normal)
        } else {
            binding.ivSwitchCamera.setImageResource(R.drawable.live_ic_video_close)
            binding.tvSwitchCamera.text = "开启视频"
            mTRTCCloud!!.muteLocalVideo(true)
            mLocalLiveView.setVideoState(LiveView.VideoState.NotVideo)
        }
    }

    /**
     * true mutes the microphone. isLocalMute therefore means muted, and the label offers to
     * unmute.
     */
    private fun switchMute(isOpen: Boolean) {
        isLocalMute = isOpen
        if (isOpen) {
            binding.ivIsMute.setImageResource(R.drawable.live_ic_micro_close)
            binding.tvIsMute.text = "解除静音"
            mTRTCCloud!!.muteLocalAudio(true)
            mLocalLiveView.setVoiceState(LiveView.VoiceState.NotVoice)
        } else {
            binding.ivIsMute.setImageResource(R.drawable.live_ic_micro_open)
            binding.tvIsMute.text = "静音"
            mTRTCCloud!!.muteLocalAudio(false)
            mLocalLiveView.setVoiceState(LiveView.VoiceState.Noraml)
        }
    }

    /**
     * Keeps one retry dialog: a second failure while it is open reuses it. Retrying clears the
     * reference and asks the presenter to load the data again.
     */
    override fun initDataFail(errorMsg: String) {
        if (refreshAlert == null) refreshAlert = AlertDialog.Builder(this).setContent("初始化数据失败,请重试\n 错误:{$errorMsg}").setConfirmButton(
            "重试"
        ) {
            it.dismissAllowingStateLoss()
            refreshAlert = null
            mPresenter.initData()
        }
        refreshAlert?.show(supportFragmentManager, "refreshDialog")
    }

    /**
     * Creates the progress dialog once and shows it only if it is not already added, so repeated
     * calls do not stack dialogs. Stopping clears the reference and cancels the download.
     */
    override fun showDownLoadLoading() {
        showToast("开始下载课件")
        if (downloadAlert == null) downloadAlert =
            AlertDialog.Builder(this).setContent("正在下载课件0%..").setCancelButton("停止下载") {
                it.dismissAllowingStateLoss()
                downloadAlert = null
                mPresenter.stopDownload()
            }
        if (downloadAlert?.isAdded == false) {
            downloadAlert?.show(supportFragmentManager, "downloadAlert")
        }
    }

    /**
     * Does nothing when no progress dialog exists.
     */
    override fun showDownloadProgress(progress: String) {
        downloadAlert?.updateContent("正在下载课件${progress}%..")
    }
    override fun hideDownLoadLoading() {
        downloadAlert?.dismissAllowingStateLoss()
        downloadAlert = null
    }

    /**
     * Offers to download again (through checkLocalSongEx) or to leave. Either choice clears the
     * reference, and isAdded stops the dialog being shown twice.
     */
    override fun showDownloadAgainAlert() {
        if (retryDownloadAlert == null) {
            retryDownloadAlert = AlertDialog.Builder(this).setContent("下载课件失败\n需要重新下载才能上课").setConfirmButton("重新下载") {
                it.dismissAllowingStateLoss()
                retryDownloadAlert = null
                mPresenter.checkLocalSongEx()
            }.setCancelButton("退出房间") {
                it.dismissAllowingStateLoss()
                retryDownloadAlert = null
                finish()
            }

        }
        if (retryDownloadAlert?.isAdded == false) {
            retryDownloadAlert?.show(supportFragmentManager, "retryDownloadAlert")
        }
    }

    /**
     * Marks the class as started and switches the button to finish. The start time from the
     * presenter is used when it is given, or the current time otherwise.
     */
    override fun onStartCourse(startTime: Long?) {
        showToast("开始上课")
        classRoomState = 1
        binding.btStartCourse.text = "下课"
        courseStartMills = startTime ?: System.currentTimeMillis()
        courseTimer = Timer()
        // Refreshes the elapsed-time label every second, starting immediately. The timer runs on
        // its own thread, so the view update is posted back to the UI thread.
        courseTimer?.schedule(object : TimerTask() {
            override fun run() {
                val tipFormatTime: String =
                    TimeUtils.simpleMillis2FitTimeSpan(System.currentTimeMillis() - courseStartMills, 3)
                runOnUiThread {
                    binding.tvCourseDuration.text = tipFormatTime
                }

            }
        }, 0, 1000)
    }

    /**
     * Stops the duration timer and closes the screen; onDestroy then leaves the room.
     */
    override fun onFinishCourse() {
        showToast("课程结束")
        classRoomState = 2
        courseTimer?.cancel()
        finish()
    }

    /**
     * The retry uses currentAction at the moment it is pressed, not the action that was recorded.
     */
    override fun showVideoCropFail() {
        retryCropAlert =
            AlertDialog.Builder(this).setContent("上传失败，是否重新上传？").setCancelButton("取消") {
                it.dismiss()
            }.setConfirmButton("重新上传") {
                it.dismiss()
                mPresenter.onRetryCropView(currentAction)
            }.show("retryCropAlert")
    }

    override fun getViewBinding(): LiveActivityClassRoom1v1Binding =
        LiveActivityClassRoom1v1Binding.inflate(layoutInflater)

    override fun showCenterToast(msg: String) {
        IToast.showCenter(this, msg)
    }

    /**
     * Tears down in this order: dialogs and popups are dismissed, pending handler work (countdown,
     * retries, delayed layout) is dropped, players are released, the timer is cancelled, and
     * finally the TRTC room is left and the shared instance destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        refreshAlert?.dismiss()
        downloadAlert?.dismiss()
        retryCropAlert?.dismiss()
        retryDownloadAlert?.dismiss()
        confirmReplaceAlert?.dismiss()
        mainTransformPopup?.dismiss()
        minorTransformPopup?.dismiss()
        emptyTransformPopup?.dismiss()
        handler.removeCallbacksAndMessages(null)
        GSYVideoManager.releaseAllVideos()
        courseTimer?.cancel()
        exitRoom()
    }

    //重置弹出窗口状态，显示按钮
    private fun onHideEmbedView() {
        // Called from each panel's hide callback, so the tracked state resets no matter how the
        // panel was closed.
        currentShowEmbedPopup = Null
        binding.tvShowCourseContent.visibility = View.VISIBLE
        binding.tvShowActionExplanation.visibility = View.VISIBLE
    }

    /**
     * Opening one panel first hides any other, then hides the course and explanation buttons until
     * onHideEmbedView restores them.
     */
    private fun showEmbedView(popupType: EmbedPopupType) {
        if (currentShowEmbedPopup == popupType) return
        //先隐藏原来显示弹框
        hideEmbedView(currentShowEmbedPopup)
        when (popupType) {
            Music -> binding.settingMusicView.show()
            Course -> binding.courseContentView.show()
            Action -> binding.actionExplanationView.show()
            else -> {}
        }
        currentShowEmbedPopup = popupType
        binding.tvShowCourseContent.visibility = View.GONE
        binding.tvShowActionExplanation.visibility = View.GONE
    }


    private fun hideEmbedView(type: EmbedPopupType) {
        when (type) {
            Music -> binding.settingMusicView.hide()
            Course -> binding.courseContentView.hide()
            Action -> binding.actionExplanationView.hide()
            else -> {}
        }
    }

    /**
     * The confirm button asks the presenter to replace oldActionId with newActionId; either button
     * dismisses the dialog and clears the reference.
     */
    private fun showConfirmReplaceActionAlert(oldActionId: String, newActionId: String) {
        confirmReplaceAlert = AlertDialog.Builder(this).setContent("是否切换此动作").setCancelButton("否") {
            it.dismiss()
            confirmReplaceAlert = null
        }.setConfirmButton("是") {
            it.dismiss()
            confirmReplaceAlert = null
            mPresenter.onReplaceAction(oldActionId, newActionId)
        }.show("confirmReplaceAlert")
    }
}
