/*
 * Mutable per-cid, per-schedule notification status with a visibility flag.
 */
package com.calderio.home_impl.models

data class CidNotifyStatus(
    var cid:Long,
    var scheduleId:Long,
    var cidNotifyStatus:String,
    var isShow:Boolean
)
