/*
 * Asks the web service to crop a video between startTime and endTime, then reports the response to
 * the view model as a success flag or a failure message.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.http.WebService
import kotlinx.coroutines.CoroutineScope

internal class ClassRoom1v1ViewModelVideoCropClosure(
    private val scheduleId: String,
    private val streamId: String,
    private val startTime: Long,
    private val endTime: Long,
    private val seq: Int,
    private val actionId: String,
    private val courseId: String,
    private val viewModel: ClassRoom1v1ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WebService.getInstance()
            .videoCrop(scheduleId, streamId, startTime, endTime, seq, actionId, courseId).run {
                if (isOK()) {
                    viewModel.videoCropSuccess.m(true)
                } else {
                    // Failures go to videoCropFail, not to the mExceptionMsg field that the
                    // replace and start-course closures use.
                    viewModel.videoCropFail.m(msg)
                }
            }
    }
}
