/*
 * Suspend callback taking a coroutine scope; its invoke has an empty body.
 */
package com.calderio.live_impl.ui.device_test

import kotlinx.coroutines.CoroutineScope

internal class DeviceTestViewModelSendWarnMessageClosure3 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
