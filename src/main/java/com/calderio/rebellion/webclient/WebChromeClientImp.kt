/*
 * Defines the upload-flow calls a host makes on the chrome client: open the chooser, deliver
 * system or third-party picker results, or cancel the pending callback.
 */
package com.calderio.rebellion.webclient

import android.content.Intent
import androidx.fragment.app.FragmentActivity

interface WebChromeClientImp {
  /** 清除上传消息*/
  fun clearUploadMessage()
  /** 开启文件选择，带有弹框*/
  fun openFileChooserImpl(activity: FragmentActivity, isRadio:Boolean)
  /** 在文件选择完成后设置照片选择*/
  fun setSystemPhotoChoose(activity: FragmentActivity, resultCode: Int, data: Intent?)

  /** 在文件选择完成后设置照片选择 -- 三方依赖*/
  fun setThirdPhotoChoose(imgFilePaths: ArrayList<String>)
}
