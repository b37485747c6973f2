/*
 * One page of leave records, with page and total counts alongside.
 */
package com.calderio.user_impl.models

data class CoachLeaveList(var pages: Int, var total: Int, var data: ArrayList<CoachLeaveData>)
