/*
 * Wraps one API reply: success flag, error code and message, execute type and a CoachTimeResult
 * payload.
 */
package com.calderio.students_impl.models

data class CoachTimeData(var isSuccess: Int,//API执行结果
                         var errorCode: Int,//错误码
                         var errorMsg: String,//错误信息
                         var executeType: Int,
                         var result: CoachTimeResult)
