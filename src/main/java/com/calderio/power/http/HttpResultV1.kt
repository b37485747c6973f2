package com.calderio.power.http

/**
 * v1 接口返回数据的基类
 */
data class HttpResultV1<T>(
    var isSuccess: Int = 0,     //API执行结果
    var errorCode: Int = 0,     //错误码
    var errorMsg: String? = null, //错误信息
    var result: T? = null
)
