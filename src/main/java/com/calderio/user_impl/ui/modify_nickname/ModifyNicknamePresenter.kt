/*
 * Drives the nickname screen. oldNickname is read from the launching intent for comparison on
 * back, and nickname keeps the last submitted value. onCreat must run first: it creates the view
 * model and subscribes to its result. After that, onCommit validates the input, shows loading and
 * requests the update. The observer hides loading; on success it returns RESULT_OK with a
 * "nickname" extra and finishes, and otherwise it toasts the server message.
 */
package com.calderio.user_impl.ui.modify_nickname

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_export.UserService

class ModifyNicknamePresenter constructor(val mView: ModifyNicknameContract.View)
    : BasePresenter(), ModifyNicknameContract.Presenter {
    /**
     * Obtained from ViewModelProviders scoped to the fragment or activity, so the same instance
     * survives configuration changes.
     */
    private val mViewModel: ModifyNicknameContract.ViewModel by lazy {
        (if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(ModifyNicknameViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(ModifyNicknameViewModel::class.java)
        }) as ModifyNicknameViewModel
    }

    /**
     * Stays null until initData runs or when the extra is absent. In the null case any non-empty
     * input counts as changed on back.
     */
    private var oldNickname: String? = null
    /**
     * Written only when a commit passes validation, so the result intent carries exactly the text
     * that was sent.
     */
    private var nickname = ""

    private fun subModifyResult() {
        // Bound to the activity lifecycle, so results are delivered only while it is at least
        // started.
        mViewModel.getUpdateResult().observe(mView as AppCompatActivity, Observer { result ->
            mView.hideLoading()
            if (result!!.isOK) {
                mView.showToast("提交修改成功，等待审核")
                val intent = Intent()
                intent.putExtra("nickname", nickname)
                (mView as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast(result.msg)
            }
        })
    }

    override var startAgainRefresh = false

    override fun initData() {
        oldNickname = (mView as AppCompatActivity).intent.getStringExtra("name")
        mView.showNickname(oldNickname ?: "")
    }

    override fun onBack(input: String) {
        // Empty or unchanged input leaves at once. For example, with oldNickname "Amy", input
        // "Amy" finishes, while "Amy2" shows the save/discard alert.
        if (input == "") {
            (mView as AppCompatActivity).finish()
        } else if (input == oldNickname) {
            (mView as AppCompatActivity).finish()
        } else {
            mView.showAlert()
        }
    }

    override fun onCommit(input: String) {
        if (input.isEmpty()) {
            mView.showToast("请输入昵称")
        } else {
            nickname = input
            mView.showLoading("正在提交")
            // The coach id is looked up from UserService on every commit rather than cached.
            val coachId = AppJoint.service(UserService::class.java).getPtCoachId()
            mViewModel.updateCoachInfo(coachId, input)
        }
    }

    override fun onCreat() {
        super.onCreat()
        // 触发 ViewModel 的延迟初始化
        mViewModel
        subModifyResult()
    }
}
