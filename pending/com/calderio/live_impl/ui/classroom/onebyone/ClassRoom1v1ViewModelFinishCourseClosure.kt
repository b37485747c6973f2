/*
 * Asks the web service to end a live course for the given stream, schedule, user, channel, app and
 * room, then reports through the view model. On an OK result it posts true to finishCourseSuccess;
 * otherwise it posts the result's message to mExceptionMsg.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.http.WebService
import kotlinx.coroutines.CoroutineScope

class ClassRoom1v1ViewModelFinishCourseClosure(
    private val streamId: String,
    private val scheduleId: String,
    private val uid: String,
    private val cid: String,
    private val sdkAppId: String,
    private val roomId: Int,
    private val model: ClassRoom1v1ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val info = WebService.getInstance()
            .liveCourseEnd(streamId, scheduleId, uid, cid, sdkAppId, roomId)
        if (info.isOK()) {
            model.finishCourseSuccess.postValue(true)
        } else {
            model.mExceptionMsg.postValue(info.msg)
        }
    }
}
