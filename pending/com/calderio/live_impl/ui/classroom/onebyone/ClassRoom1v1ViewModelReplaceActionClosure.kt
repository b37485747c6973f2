/*
 * Asks the web service to replace oldActionId with newActionId, then reports the response to the
 * view model as a success flag or an error message.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.http.WebService
import kotlinx.coroutines.CoroutineScope

internal class ClassRoom1v1ViewModelReplaceActionClosure(
    private val oldActionId: String,
    private val newActionId: String,
    private val viewModel: ClassRoom1v1ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WebService.getInstance().replaceAction(oldActionId, newActionId).run {
            if (isOK()) {
                viewModel.replaceActionSuccess.m(true)
            } else {
                // Failures go to mExceptionMsg, the same field the start-course closure uses.
                viewModel.mExceptionMsg.m(msg)
            }
        }
    }
}
