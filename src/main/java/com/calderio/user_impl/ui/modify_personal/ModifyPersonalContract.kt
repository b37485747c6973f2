/*
 * Declares the roles of the personal-info edit screen. The view switches between normal and modify
 * states, shows the leave alert and the empty-field alert, and receives album picks. The presenter
 * handles button events, with picture actions keyed by a type string and a position or size. The
 * view model sends a PersonalBean and exposes the response code as LiveData.
 */
package com.calderio.user_impl.ui.modify_personal

import android.content.Context
import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.user_impl.models.PtAuditInfo
import com.yanzhenjie.album.AlbumFile

class ModifyPersonalContract {
    interface View : BaseView {
        /**
         * 显示初始化数据
         */
        fun showPersonal(personal: PtAuditInfo.PersonalBean)

        /**
         * 显示可修改的UI状态
         */
        fun showModifyUI()

        /**
         * 显示普通UI状态
         */
        fun showNormalUI()

        /**
         * 退出弹窗
         */
        fun showBackAlert()

        /**
         * 提交前需要判空的提示
         */
        fun showCommitEmptyAlert()

        /**
         * 添加证照图片后的回调
         */
        fun showSelectedPictureResult(type: String, result: List<AlbumFile>)
    }

    interface Presenter : BPresenter {
        /**
         * 退出
         */
        fun onBack()

        /**
         * 是否是可修改状态
         */
        fun isModify(): Boolean

        /**
         * 修改或更新按钮点击事件
         */
        fun onModifyOrUpdateClick(introduce: String, addresses: String)

        /**
         * 添加证照按钮点击事件
         */
        fun onAddPictureClick(type: String, size: Int)

        /**
         * 删除图片
         */
        fun onDelPicture(type: String, position: Int)

        /**
         * 加载图片
         */
        fun onShowPictures(type: String, position: Int)

        /**
         * 提交修改
         */
        fun onCommited()
    }

    interface ViewModel {
        /**
         * 修改请求结果，包含信息：请求结果码
         */
        fun getModifyResult(): LiveData<HttpResult<*>>

        /**
         * 发送修改请求
         */
        fun modifyPersonal(context: Context, coachId: String, personal: PtAuditInfo.PersonalBean)
    }
}
