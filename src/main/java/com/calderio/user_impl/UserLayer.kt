package com.calderio.user_impl

import com.calderio.basicres.utils.SharedPreferencesUtils
import com.calderio.jointcore.annotations.Module
import com.calderio.power.common.BaseApp
import com.qiniu.android.storage.UploadManager

@Module
class UserLayer : BaseApp() {

    companion object {
        //七牛上传，同意协议后由 UserService.initUploadManager() 创建
        lateinit var uploadManager: UploadManager
    }

    override fun onCreate() {
        super.onCreate()
        // 已同意过协议：应用启动时创建
        if (SharedPreferencesUtils.getInstances().isAgreeProtocol(this)) {
            uploadManager = UploadManager()
        }
    }
}
