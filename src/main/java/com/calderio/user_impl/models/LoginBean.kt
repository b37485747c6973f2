package com.calderio.user_impl.models

/**
 * 登录结果：登录凭证与教练 id
 */
data class LoginBean(
    var token: String,
    var cid: Int
)
