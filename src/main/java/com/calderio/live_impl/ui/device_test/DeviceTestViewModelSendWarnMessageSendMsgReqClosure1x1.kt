/*
 * Suspend function object returning WebService's sendWarnMessage HttpResult for the captured
 * strings.
 */
package com.calderio.live_impl.ui.device_test

import com.calderio.live_impl.http.WebService
import com.calderio.power.http.HttpResult
import kotlinx.coroutines.CoroutineScope

internal class DeviceTestViewModelSendWarnMessageSendMsgReqClosure1x1(
    private val lazyUid: String,
    private val lazyCid: String
) : suspend (CoroutineScope) -> HttpResult<Any> {

    /**
     * There is no withContext here, so the call starts on whatever dispatcher invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope): HttpResult<Any> =
        WebService.getInstance().sendWarnMessage(lazyUid, lazyCid)
}
