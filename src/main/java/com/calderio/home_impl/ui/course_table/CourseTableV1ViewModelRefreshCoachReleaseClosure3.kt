/*
 * Empty suspend block: invoking it does nothing and simply returns.
 */
package com.calderio.home_impl.ui.course_table

import kotlinx.coroutines.CoroutineScope

internal class CourseTableV1ViewModelRefreshCoachReleaseClosure3 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //无需处理
    }
}
