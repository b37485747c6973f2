package com.calderio.user_impl.models

/**
 * 七牛上传凭证
 */
data class QiniuResult(
    var key: String
)
