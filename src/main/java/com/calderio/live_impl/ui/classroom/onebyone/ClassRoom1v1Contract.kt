/*
 * Declares the three roles of the one-to-one classroom. The View shows data loading, course start
 * and finish, courseware download and video-crop results. The Presenter is driven by the view and
 * the transform listeners. The ViewModel issues the course requests, downloads and crops. A course
 * is identified by five string ids, which pass through bindArgs, initRequest, startCourse and
 * finishCourse in the same order.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.model.LiveCourseDetail
import com.calderio.live_impl.model.SongBean
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.tencent.trtc.TRTCCloud

class ClassRoom1v1Contract {
    interface View : BaseView {
        fun initDataSuccess(data: Map<String, Any>)
        fun initDataFail(msg: String)
        /**
         * The start time is nullable, so the view must handle a course that starts with no known
         * time.
         */
        fun onStartCourse(courseStartTime: Long?)
        fun onFinishCourse()
        fun showVideoCropFail()

        fun showDownloadAgainAlert()
        fun showDownLoadLoading()
        /**
         * Progress reaches the view already formatted as text, unlike the Int passed to
         * OnDownloadListener.onProgress.
         */
        fun showDownloadProgress(progress: String)
        fun hideDownLoadLoading()
        fun showCenterToast(msg: String)
    }

    interface Presenter : BPresenter {
        fun attendClass()

        fun finishClass()

        fun stopDownload()

        fun bindArgs(courseId: String, actionId: String, coachId: String, musicId: String, teachMuiscId: String)

        fun setRemoteUserId(userId: String)

        /**
         * Hands the presenter the TRTCCloud instance from Tencent's real-time audio/video SDK.
         */
        fun bindTxC(pTrtcCloud: TRTCCloud)

        fun sendCurStartCourseTime2H5(startTime: Long)

        fun sendVideoProgress(progress: Int)

        fun sendVideoPause()

        fun sendVideoResume()

        fun checkLocalSongEx():Boolean

        fun sendPlayVideoMsg(type: String, msg: String)

        fun onReplaceAction(oldActionId: String, actionId: String)

        /**
         * The viewType values are the same ones the transform listeners read from their shared
         * reference.
         */
        fun onTransFormMinor(viewType: Int)

        fun onTransformMain(viewType: Int)

        fun onCropVideo(startTime: Long, endTime: Long, action: LiveCourseDetail.ActionCategoryListBean.ActionBean)

        fun onRetryCropView(action: LiveCourseDetail.ActionCategoryListBean.ActionBean)
    }

    interface ViewModel {
        fun initRequest(courseId: String, actionId: String, coachId: String, musicId: String, teachMuiscId: String)

        /**
         * Start and finish take a numeric userId, while setRemoteUserId takes a String.
         */
        fun startCourse(courseId: String, actionId: String, coachId: String, musicId: String, teachMuiscId: String, userId: Int)

        fun finishCourse(courseId: String, actionId: String, coachId: String, musicId: String, teachMuiscId: String, userId: Int)

        /**
         * songList and actionList are nullable, so a caller may pass null when there are none.
         */
        fun downCoursewareFiles(scheduleId: String, actionId: String, songList: Map<String, List<SongBean>>?, actionList: List<LiveCourseDetail.ActionCategoryListBean>?)

        fun stopDownload()


        fun videoCrop(scheduleId: String, actionId: String, startTime: Long, endTime: Long, type: Int, videoUrl: String, path: String)

        fun replaceAction(oldActionId: String, actionId: String)

    }
}
