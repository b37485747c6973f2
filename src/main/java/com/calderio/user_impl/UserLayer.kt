package com.calderio.user_impl

import com.calderio.jointcore.annotations.Module
import com.calderio.power.common.BaseApp
import com.qiniu.android.storage.UploadManager

@Module
class UserLayer : BaseApp() {

    companion object {
        //七牛上传，同意协议后由 UserService.initUploadManager() 创建
        lateinit var uploadManager: UploadManager
    }
}
