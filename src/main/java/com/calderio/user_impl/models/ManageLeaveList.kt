/*
 * Wraps one page of leave records together with the page count and total count.
 */
package com.calderio.user_impl.models

import java.util.ArrayList

data class ManageLeaveList(
    var pages:Int,
    var total:Int,
    var data: ArrayList<ManageLeaveData>
)
