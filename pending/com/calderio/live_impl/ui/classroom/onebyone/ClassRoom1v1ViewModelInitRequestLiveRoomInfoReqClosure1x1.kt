/*
 * Suspend block that fetches live room info for the schedule and user ids given at construction.
 * It returns the string-keyed map result as is and never uses the scope.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.http.WebService
import com.calderio.power.http.HttpResult
import kotlinx.coroutines.CoroutineScope

class ClassRoom1v1ViewModelInitRequestLiveRoomInfoReqClosure1x1(
    private val scheduleId: String,
    private val lazyUid: String
) : suspend (CoroutineScope) -> HttpResult<Map<String, Any>> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<Map<String, Any>> =
        WebService.getInstance().getLiveRoomInfo(scheduleId, lazyUid)
}
