/*
 * Suspend function object that calls WebService's processFinishV2 with the captured task instance
 * id and coach id, on the IO dispatcher.
 */
package com.calderio.live_impl.ui.device_test

import com.calderio.live_impl.http.WebService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeviceTestViewModelProcessFinishV2Closure(
    private val taskInstanceId: Long,
    private val coachId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Typing withContext as Unit discards whatever the request returns.
        withContext<Unit>(Dispatchers.IO) {
            WebService.getInstance().processFinishV2(taskInstanceId, coachId)
        }
    }
}
