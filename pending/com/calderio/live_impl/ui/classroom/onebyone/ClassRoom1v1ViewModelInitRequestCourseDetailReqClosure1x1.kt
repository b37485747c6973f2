/*
 * Suspend block that fetches the live detail for the course id given at construction. It returns
 * the web service's HTTP result unchanged, leaving any checks to the caller, and ignores the
 * scope.
 */
package com.calderio.live_impl.ui.classroom.onebyone

import com.calderio.live_impl.http.WebService
import com.calderio.live_impl.model.LiveCourseDetail
import com.calderio.power.http.HttpResult
import kotlinx.coroutines.CoroutineScope

class ClassRoom1v1ViewModelInitRequestCourseDetailReqClosure1x1(
    private val courseId: String
) : suspend (CoroutineScope) -> HttpResult<LiveCourseDetail> {

    override suspend fun invoke(scope: CoroutineScope): HttpResult<LiveCourseDetail> =
        WebService.getInstance().getLiveCourseDetail(courseId)
}
