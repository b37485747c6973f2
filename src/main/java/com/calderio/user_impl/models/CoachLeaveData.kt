/*
 * One leave request; times stay strings, and every field is required at construction.
 */
package com.calderio.user_impl.models

data class CoachLeaveData(
    var applyId: Long,
    var startTime: String,
    var endTime: String,
    var reason: String,
    var status: Int,
    var createTime: String,
    var isShowRevoke: Int, //0:不显示 1:显示 是否显示撤销申请按钮
    var type: Int
)
