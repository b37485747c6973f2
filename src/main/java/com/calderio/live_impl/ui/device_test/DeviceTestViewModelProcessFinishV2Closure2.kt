package com.calderio.live_impl.ui.device_test

import kotlinx.coroutines.CoroutineScope

// Error handler for processFinishV2; the failure is ignored.
internal class DeviceTestViewModelProcessFinishV2Closure2 : suspend (CoroutineScope, Throwable) -> Unit {

    /**
     * Empty body: e is not rethrown, so the caller never sees it.
     */
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
    }
}
