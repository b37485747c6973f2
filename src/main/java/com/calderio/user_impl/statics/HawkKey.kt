package com.calderio.user_impl.statics

/**
 * Hawk 中保存登录状态的键，其它模块按同样的键读取和清除
 */
object HawkKey {
    //登录凭证
    const val token = "token"
    //当前教练信息 Pt
    const val pt_user = "ptUser"
}
