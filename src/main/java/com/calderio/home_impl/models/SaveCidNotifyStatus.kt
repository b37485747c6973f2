/*
 * Mutable holder for a single message string, with generated equality.
 */
package com.calderio.home_impl.models

data class SaveCidNotifyStatus (
    var msg:String
)
