/*
 * Runs the remark-editing flow. initData reads the student uid and the old remark from the intent
 * extras and shows the old remark. onCreat creates the ViewModel and subscribes to save results. A
 * successful save returns the saved text under RESULT_REMARK with RESULT_OK and closes the screen.
 * A failed save only shows a toast. oldRemark is lateinit, so onBack before initData throws.
 */
package com.calderio.students_impl.ui.modify_student_remark

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.user_export.UserService

class ModifyStudentRemarkPresenter(val mView: ModifyStudentRemarkContract.View) : BasePresenter(), ModifyStudentRemarkContract.Presenter {


    private lateinit var studentUID: String //学员uid



    private lateinit var oldRemark: String
    /**
     * The text last sent to save; the observer returns this exact value to the caller.
     */
    private var input = ""


    override var startAgainRefresh = false


    private val mViewModel: ModifyStudentRemarkContract.ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment)
                    .get(ModifyStudentRemarkViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity)
                    .get(ModifyStudentRemarkViewModel::class.java)
        }
    }

    override fun initData() {
        this.studentUID = (mView as AppCompatActivity).intent.getStringExtra(ModifyStudentRemarkActivity.UID)?:""
        oldRemark = (mView as AppCompatActivity).intent.getStringExtra(ModifyStudentRemarkActivity.REMARK)?:""
        mView.showHistoryRemark(oldRemark)
    }

    override fun onCreat() {
        super.onCreat()
        // Reading the lazy property creates the ViewModel before the observer is attached.
        mViewModel
        subSaveRemarkResult()
    }

    override fun onCommit(input: String) {
        // Only an empty string is rejected; "   " has length 3 and is saved.
        if (input.length == 0) {
            mView.showToast("请输入备注内容")
            return
        }
        mView.showLoading("正在保存备注")
        this.input = input
        // The coach id comes from the shared UserService on each commit.
        var cid = AppJoint.service(UserService::class.java).ptCoachId
        mViewModel.saveRemark(cid, studentUID, input)

    }

    override fun onBack(input: String) {
        // With old remark "a", typing "a" or clearing the field exits without a prompt; any other
        // text shows the alert.
        if (input.length == 0 || input == oldRemark) {
            (mView as AppCompatActivity).finish()
            return
        }
        mView.showAlert()
    }

    private fun subSaveRemarkResult() {
        mViewModel.saveRemarkResult.observe(mView as AppCompatActivity, Observer {
            mView.hideLoading()
            // On success the screen finishes, so the result intent is delivered once.
            if (it!!.isOK) {
                mView.showToast("保存备注信息成功")
                var intent = Intent();
                intent.putExtra(ModifyStudentRemarkActivity.RESULT_REMARK, input);
                (mView as AppCompatActivity).setResult(Activity.RESULT_OK, intent);
                (mView as AppCompatActivity).finish()
            } else {
                mView.showToast("保存备注信息失败，请重试")
            }
        })
    }

}
