/*
 * Calls liveCourseStart on the web service with the six stored values, then reports the response
 * to the view model: true on startCourseSuccess when it is OK, otherwise its msg on mExceptionMsg.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.http.WebService
import kotlinx.coroutines.CoroutineScope

internal class ClassRoom1v1ViewModelStartCourseClosure(
    private val streamId: String,
    private val scheduleId: String,
    private val uid: String,
    private val cid: String,
    private val sdkAppId: String,
    private val roomId: Int,
    private val viewModel: ClassRoom1v1ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The arguments go in the constructor's order, and roomId is the only Int among them.
        WebService.getInstance().liveCourseStart(streamId, scheduleId, uid, cid, sdkAppId, roomId)
            .run {
                if (isOK()) {
                    viewModel.startCourseSuccess.m(true)
                } else {
                    viewModel.mExceptionMsg.m(msg)
                }
            }
    }
}
