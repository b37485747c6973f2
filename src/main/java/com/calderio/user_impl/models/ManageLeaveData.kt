/*
 * Holds one leave application as mutable fields: the coach and studio, start, end and creation
 * times, reason, and integer status, type and flag codes.
 */
package com.calderio.user_impl.models

data class ManageLeaveData(
    var applyId: Long,
    var coachName: String,
    var coachPhone: String,
    var endTime: String,
    var reason: String,
    var startTime: String,
    var status: Int,
    var studioName: String,
    var createTime: String,
    var recordOpenDurationFlag: Int,
    var type: Int
)
