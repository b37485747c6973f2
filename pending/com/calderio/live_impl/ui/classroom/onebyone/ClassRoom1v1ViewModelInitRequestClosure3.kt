/*
 * Suspend block over a coroutine scope whose invoke does nothing at all.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import kotlinx.coroutines.CoroutineScope

class ClassRoom1v1ViewModelInitRequestClosure3 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
