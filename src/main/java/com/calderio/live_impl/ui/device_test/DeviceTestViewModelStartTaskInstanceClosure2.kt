package com.calderio.live_impl.ui.device_test

import kotlinx.coroutines.CoroutineScope

// Error handler for startTaskInstance; the failure is ignored.
internal class DeviceTestViewModelStartTaskInstanceClosure2 : suspend (CoroutineScope, Throwable) -> Unit {

    /**
     * Empty body: e is not rethrown, so the caller never sees it.
     */
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
    }
}
