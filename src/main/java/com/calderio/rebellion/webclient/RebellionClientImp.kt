package com.calderio.rebellion.webclient

import android.view.View
import com.tencent.smtt.export.external.interfaces.JsResult

interface RebellionClientImp {

  /**
   * Receives http or https links whose URL contains company.example after the first character; the
   * web view does not load these itself.
   */
  fun overrideUrlLoading(url: String)
  /** 启动 关闭 loading 动画*/
  fun pageStatusOnCreate()
  /** 上传文件文件存储路径*/
  fun createNewPath():String?
  /** 设置活动标题*/
  fun setTitleText(title:String)
  /** 显示文件选择*/
  fun onShowFileChooser(isRadio: Boolean): Boolean
  /** 打开文件选择*/
  fun openFileChooser()
  /** 加载进度变化*/
  fun onProgressChanged(progress: Int)
  /** js 警告*/
  fun onJsAlert(message: String?, result: JsResult?)
  /** 显示定制视图*/
  fun onShowCustomView(view: View?)
  /** 隐藏定制视图*/
  fun onHideCustomView()
}
