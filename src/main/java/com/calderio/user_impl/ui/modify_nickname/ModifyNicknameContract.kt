/*
 * Declares the roles of the nickname screen. The view shows the initial nickname and the leave
 * alert. The presenter receives back and commit with the current input. The view model sends the
 * update and exposes each response as LiveData.
 */
package com.calderio.user_impl.ui.modify_nickname

import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult

class ModifyNicknameContract {
    interface View : BaseView {
        /**
         * 显示退出弹窗
         */
        fun showAlert()

        /**
         * 初始化显示昵称
         */
        fun showNickname(nickname: String)
    }

    interface Presenter : BPresenter {
        /**
         * 返回，退出时使用，输入框的内容与原始昵称不同时需要显示退出弹窗
         */
        fun onBack(input: String)

        /**
         * 提交昵称，需要判空
         */
        fun onCommit(input: String)
    }

    interface ViewModel {
        /**
         * 提交修改的结果
         */
        fun getUpdateResult(): LiveData<HttpResult<Any>>

        fun updateCoachInfo(coachId: String, input: String)
    }
}
