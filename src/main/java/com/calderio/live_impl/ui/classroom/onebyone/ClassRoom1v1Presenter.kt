/*
 * Drives a one-to-one live class screen: it loads class data through a ViewModel and makes sure
 * the course's songs and action videos are cached on disk before handing that data to the view. It
 * also forwards start, finish, clip-recording and action-replace requests, and broadcasts control
 * messages to the other screens. Calls must come in order: onCreat subscribes to the ViewModel's
 * LiveData, bindArgs sets the IDs and cache folders, and initData starts the request whose result
 * fills initData and runs checkLocalSongEx. Every later action reads that same initData map, so
 * none may run before the result arrives. Control messages are small JSON objects keyed by
 * msgType, sent as TRTC custom commands and, when IM is logged in and a remote user is set, also
 * as IM one-to-one custom messages.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.calderio.live_impl.model.LiveCourseDetail
import com.calderio.live_impl.model.SongBean
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.utils.FileUtils
import com.calderio.power.utils.LogUtils
import com.calderio.power.utils.TimeUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.trtc.TRTCCloud
import org.json.JSONObject
import com.google.gson.JsonObject

class ClassRoom1v1Presenter constructor(val mView: ClassRoom1v1Contract.View) :
    BasePresenter(),
    ClassRoom1v1Contract.Presenter {

    /**
     * These lateinit IDs and folder paths are set only by bindArgs; reading any of them before
     * bindArgs runs throws UninitializedPropertyAccessException.
     */
    private lateinit var scheduleId: String
    private lateinit var scheduleDetailId: String
    private lateinit var lazyUid: String
    private lateinit var lazyCid: String
    private lateinit var videoListDirPath: String
    private lateinit var songListDirPath: String
    /**
     * Stays null until bindTxC is called, and every TRTC send uses a safe call, so control
     * commands are silently skipped before then.
     */
    private var mTRTCCloud: TRTCCloud? = null
    /**
     * Filled only by the initData observer; attendClass, finishClass, the crop methods and the
     * cache check all cast entries out of it and fail if it is not yet set.
     */
    private lateinit var initData: Map<String, Any>
    override var startAgainRefresh: Boolean = false
    private lateinit var courseId: String

    /**
     * Range of the last clip request, kept so onRetryCropView can resend the same range; both stay
     * 0 if a retry comes before any crop.
     */
    private var lastCropStatMills: Long = 0
    private var lastCropEndMills: Long = 0

    /**
     * Scopes the ViewModel to the Fragment when the view is one, otherwise to the view cast as
     * AppCompatActivity; a view that is neither throws ClassCastException on first access.
     */
    private val mViewModel: ClassRoom1v1ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView).get(ClassRoom1v1ViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity)
                .get(ClassRoom1v1ViewModel::class.java)
        }
    }

    private fun songLocalPath(url: String): String {
        val index = url.lastIndexOf('/')
        var path = ""
        if (index != -1) {
            val substring = url.substring(index)
            path = "${songListDirPath}${substring}"
        }
        return path
    }

    /**
     * Names the cached file after the action ID plus the URL's extension, e.g. id "12" and
     * ".../v.mp4" give videoListDirPath + "/12.mp4"; the URL must contain a '.' because
     * substring(-1) throws.
     */
    private fun videoLocalPath(id: String, url: String): String {
        val index = url.lastIndexOf(".")
        return "${videoListDirPath}/${id}${url.substring(index)}"
    }


    /**
     * Empty until setRemoteUserId is called; sendMsgToIM sends nothing while it is empty.
     */
    private var mRemoteUserId: String = ""

    private fun checkRealStartCourse() {
        // The map holds numbers as Double, so realStartTime is cast and truncated to milliseconds;
        // a null value means the class has not started and the view is not told.
        val courseStatus: Map<String, Any?> = initData["courseStatus"] as Map<String, Any?>
        //已经开始上课
        if (courseStatus["realStartTime"] != null) {
            mView.onStartCourse((courseStatus["realStartTime"] as Double).toLong())
        }
    }

    override fun initData() {
        // The loading state ends in the initData observer (either directly or after a download) or
        // in the initDataError observer.
        mView.showLoading("")
        mViewModel.initRequest(scheduleId, scheduleDetailId, courseId, lazyUid, lazyCid)
    }

    override fun bindArgs(
        scheduleId: String,
        scheduleDetailId: String,
        courseId: String,
        lazyUid: String,
        lazyCid: String
    ) {
        this.scheduleId = scheduleId
        this.scheduleDetailId = scheduleDetailId
        this.courseId = courseId
        this.lazyUid = lazyUid
        this.lazyCid = lazyCid
        // Both cache folders sit under the app's internal files directory, one per courseId, so
        // courses never share cached files; this cast needs the view to be an AppCompatActivity.
        songListDirPath = (mView as AppCompatActivity).applicationContext.filesDir.absolutePath + "/liveSongs/$courseId"
        videoListDirPath = (mView as AppCompatActivity).applicationContext.filesDir.absolutePath + "/liveVideos/$courseId"
    }

    override fun onCreat() {
        super.onCreat()
        // The observers must be registered here, before initData triggers the request, or the
        // first result could arrive without a handler.
        subViewModelResult()
    }

    override fun onDestroy() {
        // Download is stopped before the base teardown runs.
        mViewModel.stopDownload()
        super.onDestroy()
    }

    override fun bindTxC(tRTCCloud: TRTCCloud) {
        mTRTCCloud = tRTCCloud
    }


    /**
     * 检查课程关联的音频和视频本地缓存
     */
    override fun checkLocalSongEx(): Boolean {
        // Returns true when every song and action video is already cached, recording each found
        // file in its localPath or localVideoPath as it goes. Otherwise it wipes and recreates
        // only the folder of the missing kind and starts a download for just that kind, passing
        // null for the other. It then returns false, and the finish event of downloadResult
        // completes initialisation instead. For example, if all songs exist but one video is
        // missing, only the video folder is cleared and songList is passed as null.
        var needDownSong = false
        @Suppress("UNCHECKED_CAST")
        val songList = (initData["songList"] as? Map<String, List<SongBean>>)

        var needDownCW = false
        //课程视频集合
        val actionCategoryList: List<LiveCourseDetail.ActionCategoryListBean> =
            (initData["courseDetail"] as LiveCourseDetail).actionCategoryList


        // A missing song sets the flag and ends the scan of that entry's list; the remaining
        // entries are still scanned.
        songList?.let {
            for (entry in it) {
                for (song in entry.value) {
                    val url = song.url
                    val songLocalPath = songLocalPath(url)
                    if (FileUtils.isFileExists(songLocalPath)) {
                        song.localPath = songLocalPath
                    } else {
                        needDownSong = true
                        break
                    }
                }
            }
        }

        // An action counts as cached only if its own video and every lower and upper variant
        // exist; the first failure ends the scan of that category's list.
        for (category in actionCategoryList) {
            for (action in category.list) {
                val id = action.id
                val videoUrl = action.videoUrl
                val videoLocalPath = videoLocalPath(id, videoUrl)
                if (FileUtils.isFileExists(videoLocalPath)) {
                    action.localVideoPath = videoLocalPath
                    // 主动作视频已缓存时，再检查其降阶和进阶动作视频
                    val lowerReady = action.lowerList.all { lower ->
                        val lowerLocalPath = videoLocalPath(lower.id, lower.videoUrl)
                        if (FileUtils.isFileExists(lowerLocalPath)) {
                            lower.localVideoPath = lowerLocalPath
                            true
                        } else
                            false
                    }
                    // Upper variants are checked only when all lower ones are present, because &&
                    // short-circuits.
                    if (lowerReady && action.upperList.all { upper ->
                            val upperLocalPath = videoLocalPath(upper.id, upper.videoUrl)
                            if (FileUtils.isFileExists(upperLocalPath)) {
                                upper.localVideoPath = upperLocalPath
                                true
                            } else
                                false
                        }
                    ) {
                        continue
                    }
                }
                needDownCW = true
                break
            }
        }

        if (!needDownSong && !needDownCW)
            return true

        // The general loading indicator is swapped for the download indicator, which the
        // downloadResult observer hides.
        mView.hideLoading()
        //缺失某个文件
        if (needDownSong) {
            FileUtils.deleteDir(songListDirPath)
            FileUtils.createOrExistsDir(songListDirPath)
        }
        if (needDownCW) {
            FileUtils.deleteDir(videoListDirPath)
            FileUtils.createOrExistsDir(videoListDirPath)
        }

        mView.showDownLoadLoading()
        mViewModel.downCoursewareFiles(
            songListDirPath,
            videoListDirPath,
            if (needDownSong) songList else null,
            if (needDownCW) actionCategoryList else null
        )
        return false
    }

    private fun subViewModelResult() {
        mViewModel.initData.observe(mView as AppCompatActivity) {
            // Every emission replaces initData and reruns the cache check, so the view is told of
            // success only once all files are present.
            initData = it
            //检查是否缺少本地课件
            val checkLocalSongEx = checkLocalSongEx()
            if (checkLocalSongEx) {
                mView.hideLoading()
                mView.initDataSuccess(initData)
                checkRealStartCourse()
            }
        }

        mViewModel.initDataError.observe(mView as AppCompatActivity) {
            mView.hideLoading()
            mView.initDataFail(it)
        }


        mViewModel.downloadResult.observe(mView as AppCompatActivity) {
            // The Pair's first value selects the event; only "progress" reads the second value,
            // cast to String. Any other key is ignored.
            when (it.first as String) {
                "finish" -> {
                    mView.showToast("课件下载完成")
                    mView.hideDownLoadLoading()
                    // After a download the same success path runs as when the files were already
                    // cached.
                    mView.initDataSuccess(initData)
                    checkRealStartCourse()
                }
                "progress" -> {
                    mView.showDownloadProgress(it.second as String)
                }
                "err" -> {
                    mView.hideDownLoadLoading()
                    mView.showDownloadAgainAlert()
                }
            }
        }

        mViewModel.startCourseSuccess.observe(mView as AppCompatActivity) {
            mView.hideLoading()
            // null tells the view the start comes from this device, and msgType 9 with the current
            // time is then broadcast to the other screens.
            mView.onStartCourse(null)
            sendStartCourse()
        }

        mViewModel.finishCourseSuccess.observe(mView as AppCompatActivity) {
            mView.hideLoading()
            mView.onFinishCourse()
            // The view is updated before msgType 10 is broadcast.
            sendEndCourse()
        }

        mViewModel.videoCropSuccess.observe(mView as AppCompatActivity) {
            mView.hideLoading()
            mView.showCenterToast("录制成功，视频已保存至云端")
        }

        mViewModel.videoCropFail.observe(mView as AppCompatActivity) {
            mView.hideLoading()
            mView.showVideoCropFail()
        }

        mViewModel.replaceActionSuccess.observe(mView as AppCompatActivity) {
            mView.hideLoading()
            mView.showCenterToast("替换动作同步服务器成功")
        }

        mViewModel.mExceptionMsg.observe(mView as AppCompatActivity) {
            mView.hideLoading()
            mView.showToast("出错了：{$it}")
        }
    }

    override fun stopDownload() {
        mViewModel.stopDownload()
    }


    override fun attendClass() {
        val liveRoomInfo: Map<String, Any> = initData["liveRoomInfo"] as Map<String, Any>
        val streamId: String = liveRoomInfo["streamId"] as String
        // Numbers in the map are Doubles, so the app ID goes Double to Long to String and the room
        // ID Double to Int, e.g. 12345.0 becomes 12345.
        val liveAppID: String = (liveRoomInfo["sdkAppId"] as Double).toLong().toString()
        val roomId: Int = (liveRoomInfo["roomId"] as Double).toInt()
        mView.showLoading("")
        mViewModel.startCourse(
            streamId, scheduleId, lazyUid, lazyCid
            , liveAppID, roomId
        )
    }

    override fun finishClass() {
        val courseStatus = initData["courseStatus"] as Map<String, Any>
        val endTime = courseStatus["endTime"] as Double
        // A positive span from now to the scheduled endTime means the end has not been reached, so
        // the request is refused with a toast and nothing is sent.
        if (TimeUtils.getTimeSpanByNow(endTime.toLong(), 1) > 0) {
            mView.showToast("还未到下课时间")
            return
        }
        val liveRoomInfo: Map<String, Any> = initData["liveRoomInfo"] as Map<String, Any>
        val streamId: String = liveRoomInfo["streamId"] as String
        val liveAppID: String = (liveRoomInfo["sdkAppId"] as Double).toLong().toString()
        val roomId: Int = (liveRoomInfo["roomId"] as Double).toInt()
        mView.showLoading("")
        mViewModel.finishCourse(
            streamId, scheduleId, lazyUid, lazyCid
            , liveAppID, roomId
        )
    }

    /**
     * Resends the range stored by the last onCropVideo, but for the action passed in now.
     */
    override fun onRetryCropView(action: LiveCourseDetail.ActionCategoryListBean.ActionBean) {
        val liveRoomInfo: Map<String, Any> = initData["liveRoomInfo"] as Map<String, Any>
        val streamId: String = liveRoomInfo["streamId"] as String
        mView.showLoading("录制的视频正在上传中…")
        mViewModel.videoCrop(
            scheduleId,
            streamId,
            lastCropStatMills,
            lastCropEndMills,
            action.seq,
            action.id,
            courseId
        )
    }

    override fun onReplaceAction(oldActionId: String, newActionId: String) {
        mView.showLoading("")
        mViewModel.replaceAction(oldActionId, newActionId)
    }

    override fun onCropVideo(
        lastCropStatMills: Long,
        lastCropEndMills: Long,
        action: LiveCourseDetail.ActionCategoryListBean.ActionBean,
    ) {
        // The range is saved before the request so a failed upload can be retried with the same
        // times.
        this.lastCropStatMills = lastCropStatMills
        this.lastCropEndMills = lastCropEndMills
        val liveRoomInfo: Map<String, Any> = initData["liveRoomInfo"] as Map<String, Any>
        val streamId: String = liveRoomInfo["streamId"] as String
        mView.showLoading("录制的视频正在上传中…")
        mViewModel.videoCrop(
            scheduleId,
            streamId,
            lastCropStatMills,
            lastCropEndMills,
            action.seq,
            action.id,
            courseId
        )
    }

    //↘视频发给主屏
    private fun sendVideoToMain() {
        // Each send helper below builds a JSON object with only a msgType and sends it through
        // TRTC with cmdID 10, reliable and ordered both true, then through IM.
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 3)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    //↘手机推流发给主屏
    private fun sendStudentStreamToMain() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 7)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    //↘视频发给副屏
    private fun sendVideotoMinor() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 4)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    //↘手机推流发给副屏
    private fun sendStudentStreamToMinor() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 8)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    //↘发送课程开始时间
    override fun sendCurStartCourseTime2H5(mRealStartTime: Long) {
        // Sent through IM only, not as a TRTC command.
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 11)
        jsonObj.addProperty("realStartTime", mRealStartTime)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        sendMsgToIM(bytes)
    }

    //↘切换副屏显示的内容
    override fun onTransFormMinor(curTransFormFlag: Int) {
        // Flags 1, 2 and 3 send msgType 4, 6 and 8; any other value sends nothing.
        when (curTransFormFlag) {
            1 -> sendVideotoMinor() //课程视频
            2 -> sendCoachStreamToMinor() //教练推流
            3 -> sendStudentStreamToMinor() //学生推流，
        }
    }

    //↘切换主屏显示的内容
    override fun onTransformMain(curTransFormFlag: Int) {
        // Flags 1, 2 and 3 send msgType 3, 5 and 7; any other value sends nothing.
        when (curTransFormFlag) {
            1 -> sendVideoToMain()
            2 -> sendCoachStreamToMain()
            3 -> sendStudentStreamToMain()
        }
    }

    //↘发送课程开始指令
    private fun sendStartCourse() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 9)
        jsonObj.addProperty("realStartTime", System.currentTimeMillis())
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    //↘发送课程结束指令
    private fun sendEndCourse() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 10)
        jsonObj.addProperty("realStartTime", System.currentTimeMillis())
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    //↘恢复视频
    override fun sendVideoResume() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 2)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    //↘暂停视频
    override fun sendVideoPause() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 1)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    override fun sendVideoProgress(progress: Int) {
        // Progress goes out only as a TRTC command with cmdID 9, never through IM.
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 10)
        jsonObj.addProperty("progress", progress)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        "sendVideoProgress : $progress"
        mTRTCCloud?.sendCustomCmdMsg(
            9,
            bytes,
            true,
            true
        )
    }

    //↘教练推流发给主屏显示
    private fun sendCoachStreamToMain() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 5)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    //↘教练推流发给副屏显示
    private fun sendCoachStreamToMinor() {
        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 6)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    override fun sendPlayVideoMsg(url: String, actionId: String) {
        // An empty URL sends nothing on either channel.
        if (url == "")
            return

        val jsonObj = JsonObject()
        jsonObj.addProperty("msgType", 0)
        jsonObj.addProperty("url", url)
        jsonObj.addProperty("actionId", actionId)
        val str = jsonObj.toString()
        val bytes: ByteArray = str.toByteArray(Charsets.UTF_8)
        "sendPlayVideoMsg url : $url"
        mTRTCCloud?.sendCustomCmdMsg(
            10,
            bytes,
            true,
            true
        )
        sendMsgToIM(bytes)
    }

    override fun setRemoteUserId(userId: String) {
        mRemoteUserId = userId
    }

    private fun sendMsgToIM(bytes: ByteArray) {
        // Messages go out through IM only while the IM SDK reports a logged-in state and a remote
        // user ID has been set; otherwise they are dropped with no retry, and the TRTC send done
        // by the caller is unaffected.
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED && mRemoteUserId.isNotEmpty()
        ) {
            mView.showToast("Login success mRemoteUserId-->$mRemoteUserId")
            V2TIMManager.getInstance().sendC2CCustomMessage(bytes, mRemoteUserId,
                object : V2TIMValueCallback<V2TIMMessage> {
                    override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                        // The sent message's custom data is decoded back from UTF-8 into JSON only
                        // for logging and the toast.
                        val jsonObject = JSONObject(
                            String(
                                v2TIMMessage?.customElem?.data!!,
                                Charsets.UTF_8
                            )
                        )
                        LogUtils.d(
                            "imlog",
                            "V2TIMValueCallback：V2TIMMessage--->$jsonObject"
                        )
                        mView.showToast("send msg ---> $jsonObject")
                    }

                    override fun onError(code: Int, desc: String) {
                        // Failures are only logged; the caller is not told and nothing is resent.
                        LogUtils.d("imlog", "V2TIMValueCallback：code--->$code desc--->$desc")
                    }
                })
        }

    }
}
