/*
 * A no-op suspend closure that ignores its scope and finishes without side effects.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import kotlinx.coroutines.CoroutineScope

internal class ClassRoom1v1ViewModelStartCourseClosure3 : suspend (CoroutineScope) -> Unit {
    // Does nothing; completes immediately.
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
