package com.calderio.face_impl.models

/**
 * 人脸服务返回的数据：status 为 1 表示成功
 */
class HttpResultV2<T> {
    var status: Int = 0
    var errorMsg: String? = null
    var data: T? = null
}
