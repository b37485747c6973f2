/*
 * Groups refund details: descriptions, rate and price are held as strings, and canRefund and the
 * ticket count as integers.
 */
package com.calderio.students_impl.models

data class OrderRefundData (
        var refundDesc:String,
        var couponRefundDesc:String,
        var refundRate:String,
        var canRefund:Int,
        var refundPrice:String,
        var refundTicketCount:Int
)
