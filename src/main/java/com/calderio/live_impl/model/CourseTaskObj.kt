/*
 * One task from the executeCourseProcessV2 result list, whose taskInstanceId may be null.
 */
package com.calderio.live_impl.model

data class CourseTaskObj(
        val taskInstanceId: Long?,
        val itemName: String,
        val type: Int
)
