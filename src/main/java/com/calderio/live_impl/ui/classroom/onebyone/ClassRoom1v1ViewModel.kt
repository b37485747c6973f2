/*
 * Downloads the songs and action videos a one-to-one live class needs, and runs the class's server
 * requests, publishing every result through LiveData fields. downCoursewareFiles flattens songs
 * and actions into one list and downloads them strictly one after another: each finished file
 * starts the next through downloadNext and downloadFile. The stopDownload flag and mCall are
 * shared by these download methods, and stopDownload() uses them to halt the chain. The other
 * request methods each run a single WebService call, or for initRequest four calls in a row, and
 * post either the data or the error message.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import androidx.lifecycle.MutableLiveData
import com.calderio.live_impl.http.WebService
import com.calderio.live_impl.model.LiveCourseDetail
import com.calderio.live_impl.model.SongBean
import com.calderio.live_impl.ui.classroom.OnDownloadListener
import com.calderio.power.common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File

class ClassRoom1v1ViewModel : BaseViewModel(), ClassRoom1v1Contract.ViewModel {

    /**
     * Holds the call of the download in progress so that stopDownload() can cancel it; each new
     * download replaces it.
     */
    var mCall: Call<ResponseBody>? = null

    /**
     * Starts as true, so downloadFile does nothing until downCoursewareFiles sets it to false.
     */
    private var stopDownload = true

    /**
     * Set only when all four initRequest calls succeed, keyed by "courseDetail", "courseStatus",
     * "liveRoomInfo" and "songList".
     */
    val initData = MutableLiveData<Map<String, Any>>()
    val initDataError = MutableLiveData<String>()

    /**
     * The first value is "progress", "err" or "finish"; the second is the overall percentage as
     * text, the error message, or empty.
     */
    val downloadResult = MutableLiveData<Pair<String, String>>()
    /**
     * 开始直播课接口返回数据
     */
    val startCourseSuccess = MutableLiveData<Any>()
    /**
     * 结束直播课接口成功返回数据
     */
    val finishCourseSuccess = MutableLiveData<Any>()

    /**
     * 生成视频接口返回数据
     */
    val videoCropSuccess = MutableLiveData<Any>()
    /**
     * 替换动作接口返回数据
     */
    val replaceActionSuccess = MutableLiveData<Any>()
    /**
     * 生成视频失败信息
     */
    val videoCropFail = MutableLiveData<Any>()

    /**
     * Receives failure messages from startCourse, finishCourse and replaceAction.
     */
    val mExceptionMsg = MutableLiveData<String>()


    private fun getSongPath(songDirPath:String, url:String):String{
        var songPath = ""
        val index = url.lastIndexOf('/')
        if (index != -1){
            val fileName = url.substring(index)
            songPath = songDirPath + fileName
        }
        return songPath
    }

    private fun getVideoPath(videoDirPath:String, id:String, videoUrl:String):String{
        val fileType = videoUrl.substring(videoUrl.lastIndexOf("."))
        return "${videoDirPath}/${id}${fileType}"
    }

    /**
     * Both paths are made canonical first, so "/d/../x.mp3" resolves to "/x.mp3". Its parents are
     * then walked up to the root looking for "/d", and the result is false. Any exception also
     * yields false.
     */
    private fun isInsideDir(dirPath: String, localPath: String): Boolean {
        return try {
            val base = File(dirPath).canonicalFile
            var parent = File(localPath).canonicalFile.parentFile
            while (parent != null) {
                if (parent == base) return true
                parent = parent.parentFile
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Songs were added to the list first, so any index below songCount is a song and every later
     * index is treated as an action video. A path that resolves outside its directory fails the
     * whole chain without downloading.
     */
    private fun downloadNext(index:Int, songCount:Int, list:ArrayList<Any>, songDirPath: String, videoDirPath: String, listener:OnDownloadListener){
        if (index < songCount){
            val song = list[index] as SongBean
            val localPath = getSongPath(songDirPath, song.url)
            if (!isInsideDir(songDirPath, localPath)) {
                listener.onFail("文件路径无效")
                return
            }
            downloadFile(localPath, song.url, listener)
        }else{
            val video = list[index] as LiveCourseDetail.ActionCategoryListBean.ActionBean
            val localPath = getVideoPath(videoDirPath, video.id, video.videoUrl)
            if (!isInsideDir(videoDirPath, localPath)) {
                listener.onFail("文件路径无效")
                return
            }
            downloadFile(localPath, video.videoUrl, listener)
        }
    }

    /**
     * Reports through the listener only; onFinish gets the absolute path of the stored file.
     */
    private fun downloadFile(localPath: String, url:String, listener:OnDownloadListener) {
        // Checked before the request and again after the response, so a stop in between writes
        // nothing.
        if(stopDownload){
            return
        }
        launch {
            try {
                val file = File(localPath)
                val hasFile = file.exists()
                // A file that already exists under the final name counts as downloaded, so it is
                // reported as 100% with no network request.
                if(hasFile){
                    val file = File(localPath)
                    listener.onProgress(100)
                    listener.onFinish(file.absolutePath)
                    return@launch
                }
                listener.onStart()

                val call = WebService.getInstance().downloadFile(url)
                // Stored before executing so that stopDownload() can cancel this request while it
                // runs.
                this@ClassRoom1v1ViewModel.mCall = call
                // The blocking execute and the stream copy below both run on the IO dispatcher.
                val response = withContext(Dispatchers.IO) { call.execute() }
                if (response.isSuccessful) {
                    val body = response.body()
                    if(body == null){
                        listener.onFail("文件不存在")
                        return@launch
                    }
                    if (stopDownload){
                        return@launch
                    }
                    val startTime = System.currentTimeMillis()
                    val file = File(localPath)
                    // Data is written to "<path>.tmp" and only renamed when complete, so an
                    // interrupted download never leaves a partial file that the exists check above
                    // would accept.
                    val tmpFile = File("$localPath.tmp")
                    var writtenLength:Long = 0
                    body.byteStream().use{ input ->
                        tmpFile.outputStream().use { output ->
                            val contentLength = body.contentLength()
                            withContext(Dispatchers.IO) { input.copyTo(output) }.let {
                                val elapsedTime = System.currentTimeMillis() - startTime
                                println("elapsedTime = $elapsedTime")
                                output.flush()
                                writtenLength = tmpFile.length()
                                // Progress is reported once, after the whole body has been copied;
                                // for example, 2048 written of 2048 bytes gives 100.
                                val progress = (writtenLength.toFloat() / contentLength * 100).toInt()
                                listener.onProgress(progress)
                            }
                        }
                    }
                    // renameTo returns false instead of throwing, so failure is turned into an
                    // explicit onFail.
                    if (!tmpFile.renameTo(file)) {
                        listener.onFail("文件保存失败")
                        return@launch
                    }
                    listener.onFinish(file.absolutePath)
                }else{
                    listener.onFail(response.message())
                }
            } catch (e: Exception) {
                listener.onFail(e.toString())
            }
        }
    }


    /**
     * Starts the sequential download of all courseware; results arrive through downloadResult.
     */
    override fun downCoursewareFiles(songDirPath: String, videoDirPath: String, recommendSongList: Map<String, List<SongBean>>?, actionList: List<LiveCourseDetail.ActionCategoryListBean>?) {
        // Re-enables downloading, which stopDownload() or the initial state disables.
        stopDownload = false
        var songCount = 0
        val list = arrayListOf<Any>()
        var index = 0
        var totalCount = 0
        // songCount marks where the songs end and the action videos begin in the flat list.
        recommendSongList?.forEach{
            songCount += it.value.size
            totalCount +=it.value.size
            it.value.forEach {song ->
                list.add(song)
            }
        }
        // Each action is added, followed by the entries of its upperList and lowerList. totalCount
        // grows by the same counts.
        actionList?.forEach{ actionTypeBean: LiveCourseDetail.ActionCategoryListBean ->
            totalCount = totalCount + actionTypeBean.list.size
            actionTypeBean.list.forEach{ actionBean: LiveCourseDetail.ActionCategoryListBean.ActionBean ->
                list.add(actionBean)
                totalCount = totalCount + actionBean.upperList.size + actionBean.lowerList.size
                actionBean.upperList.forEach { list.add(it) }
                actionBean.lowerList.forEach { list.add(it) }
            }
        }

        // With nothing to download, the result is reported as finished at once.
        if (list.isEmpty()) {
            downloadResult.value = Pair("finish", "")
            return
        }
        // This single listener is passed on through every step; index is captured and advanced
        // only in onFinish.
        downloadNext(index, songCount, list, songDirPath, videoDirPath, object : OnDownloadListener {
            override fun onStart() {}

            override fun onProgress(progress: Int) {
                // Combines the finished items with the current item's share. For example, index 2
                // of totalCount 4 at 100% gives 2*100/4 + 100/4 = 50 + 25 = 75.
                val total = index * 100 / totalCount + progress / totalCount
                downloadResult.value = Pair("progress", total.toString())
            }

            // Clearing the list ends the chain; a later downCoursewareFiles call builds a new
            // list.
            override fun onFail(msg: String) {
                downloadResult.value = Pair("err", msg)
                list.clear()
            }

            override fun onFinish(path: String) {
                // Stores the local path on the bean itself so that the caller's song and action
                // objects point to the downloaded files.
                when (val next = list[index]) {
                    is SongBean -> {
                        next.localPath = path
                    }
                    is LiveCourseDetail.ActionCategoryListBean.ActionBean -> {
                        next.localVideoPath = path
                    }
                }
                // Stops after the last item by publishing "finish"; otherwise it moves on to the
                // next item.
                if (++index >= totalCount){
                    downloadResult.value = Pair("finish", "")
                    list.clear()
                    return
                }
                downloadNext(index, songCount, list, songDirPath, videoDirPath, this)
            }
        })
    }

    /**
     * 依次请求课程详情、课程状态、直播间信息和歌曲列表，任一失败即停止
     */
    override fun initRequest(scheduleId: String, scheduleDetailId: String, courseId: String, lazyUid: String, lazyCid: String) {
        // Each request waits for the one before it. The first one that is not OK publishes its msg
        // to initDataError and skips the rest.
        launchOnUITryCatch(
                {
                    val courseDetailReq = withContext(Dispatchers.IO) {
                        WebService.getInstance().getLiveCourseDetail(courseId)
                    }
                    if (!courseDetailReq.isOK()) {
                        initDataError.value = courseDetailReq.msg
                        return@launchOnUITryCatch
                    }
                    val courseStatusReq = withContext(Dispatchers.IO) {
                        WebService.getInstance().getLiveCourseStatus(lazyCid, scheduleDetailId)
                    }
                    if (!courseStatusReq.isOK()) {
                        initDataError.value = courseStatusReq.msg
                        return@launchOnUITryCatch
                    }
                    val liveRoomInfoReq = withContext(Dispatchers.IO) {
                        WebService.getInstance().getLiveRoomInfo(scheduleId, lazyUid)
                    }
                    if (!liveRoomInfoReq.isOK()) {
                        initDataError.value = liveRoomInfoReq.msg
                        return@launchOnUITryCatch
                    }
                    val songListReq = withContext(Dispatchers.IO) {
                        WebService.getInstance().getLiveCourseSongList()
                    }
                    if (!songListReq.isOK()) {
                        initDataError.value = songListReq.msg
                        return@launchOnUITryCatch
                    }
                    // Reached only after every isOK() check passed. A null data field here throws,
                    // and the error lambda below receives it.
                    initData.value = mapOf(
                            "courseDetail" to courseDetailReq.data!!,
                            "courseStatus" to courseStatusReq.data!!,
                            "liveRoomInfo" to liveRoomInfoReq.data!!,
                            "songList" to songListReq.data!!
                    )
                },
                {
                    // Receives any exception thrown in the block above, including network
                    // failures.
                    initDataError.value = it.message
                },
                {
                },
                true
        )
    }

    /**
     * * 开始直播课
     */
    override fun startCourse(streamId: String, scheduleId: String, uid: String, cid: String, sdkAppId: String, liveType: Int) {
        // Posts the server data to startCourseSuccess. A not-OK result or an exception goes to
        // mExceptionMsg instead.
        launchOnUITryCatch(
                {
                    val result = withContext(Dispatchers.IO) {
                        WebService.getInstance().liveCourseStart(streamId, scheduleId, uid, cid, sdkAppId, liveType)
                    }
                    if (result.isOK()) {
                        startCourseSuccess.value = result.data
                    } else {
                        mExceptionMsg.value = result.msg
                    }
                },
                {
                    mExceptionMsg.value = it.message.toString()
                },
                {
                },
                true
        )
    }

    /**
     * 结束直播课
     */
    override fun finishCourse(streamId: String, scheduleId: String, uid: String, cid: String, sdkAppId: String, liveType: Int) {
        launchOnUITryCatch(
                {
                    val result = withContext(Dispatchers.IO) {
                        WebService.getInstance().liveCourseEnd(streamId, scheduleId, uid, cid, sdkAppId, liveType)
                    }
                    if (result.isOK()) {
                        finishCourseSuccess.value = result.data
                    } else {
                        mExceptionMsg.value = result.msg
                    }
                },
                {
                    mExceptionMsg.value = it.message.toString()
                },
                {
                },
                true
        )
    }


    /**
     * 视频裁剪
     */
    override fun videoCrop(scheduleId: String, streamId: String, startTime: Long, endTime: Long, clipType: Int, actionId: String, courseId: String) {
        // Unlike the other calls, both a not-OK result and an exception are reported through
        // videoCropFail rather than mExceptionMsg.
        launchOnUITryCatch(
                {
                    val result = withContext(Dispatchers.IO) {
                        WebService.getInstance().videoCrop(scheduleId, streamId, startTime, endTime, clipType, actionId, courseId)
                    }
                    if (result.isOK()) {
                        videoCropSuccess.value = result.data
                    } else {
                        videoCropFail.value = result.msg
                    }
                },
                {
                    videoCropFail.value = it.message.toString()
                },
                {
                },
                true
        )
    }

    /**
     * 替换动作
     */
    override fun replaceAction(oldActionId: String, newActionId: String) {
        // Posts the server data to replaceActionSuccess, or the message or exception text to
        // mExceptionMsg.
        launchOnUITryCatch(
                {
                    val result = withContext(Dispatchers.IO) {
                        WebService.getInstance().replaceAction(oldActionId, newActionId)
                    }
                    if (result.isOK()) {
                        replaceActionSuccess.value = result.data
                    } else {
                        mExceptionMsg.value = result.msg
                    }
                },
                {
                    mExceptionMsg.value = it.message.toString()
                },
                {
                },
                true
        )
    }

    /**
     * 停止下载
     */
    override fun stopDownload() {
        // Setting the flag makes any pending downloadFile return before writing, and stops later
        // items from starting.
        stopDownload = true
        // Cancels the request currently in flight, if there is one; a cancelled call ends in the
        // catch block, which reports it through onFail.
        mCall?.cancel()
    }

}
