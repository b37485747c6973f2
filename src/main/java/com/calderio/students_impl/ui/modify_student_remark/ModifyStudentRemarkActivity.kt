/*
 * Screen for editing a student's remark, capped at 50 characters with a live counter. The
 * presenter is bound when the object is built, and each user action goes through it with the
 * current text. The save button commits directly. A back press instead asks the presenter, which
 * either closes the screen or calls showAlert. There the user can confirm, which commits, or
 * discard, which finishes. The companion keys name the incoming student id, the incoming remark
 * and the result extra.
 */
package com.calderio.students_impl.ui.modify_student_remark

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.students_impl.databinding.StudentsActivityModifyRemarkBinding

@Route(path = "/students/modify/student/remark")
class ModifyStudentRemarkActivity : BaseActivity<StudentsActivityModifyRemarkBinding>(), ModifyStudentRemarkContract.View {


    /**
     * Created as a property initializer, so it exists before onCreate runs.
     */
    private val mPresenter = bindPresenter(ModifyStudentRemarkPresenter(this)) as ModifyStudentRemarkContract.Presenter
    override fun showHistoryRemark(remark: String) {
        binding.editRemark.setText(remark)
    }

    override fun showAlert() {
        AlertDialog.Builder(this)
                .setContent("是否保存已输入的备注信息")
                .setConfirmButton("保存") { dialog -> mPresenter.onCommit(binding.editRemark.text.toString()) }
                .setCancelButton("放弃") { dialog -> finish() }
                .show(REMARK)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    override fun getViewBinding(): StudentsActivityModifyRemarkBinding {
        return StudentsActivityModifyRemarkBinding.inflate(layoutInflater)
    }


    private fun initView() {
        var iconBtNavBack = binding.iconBtNavBack
        addBackAction(iconBtNavBack)
        binding.btCommit.setOnClickListener() {
            mPresenter.onCommit(binding.editRemark.text.toString())
        }
        // setFilters replaces any filters set in the layout; the limit of 50 matches the counter's
        // "/50".
        binding.editRemark.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(50)))
        binding.editRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // This also fires when showHistoryRemark sets the stored text, so a 12-character
            // remark shows "12/50" from the start.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val length: Int = s?.length ?: 0
                binding.tvWordsNumber.setText("$length/50")
            }

        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key on key-down, so the default finish never runs and the presenter
        // decides.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBack() {
        mPresenter.onBack(binding.editRemark.text.toString())
    }

    companion object {

        /**
         * Extra keys; REMARK is also the tag for the save/discard dialog.
         */
        const val UID = "studentUID"
        const val REMARK = "remark"
        const val RESULT_REMARK = "result_remark"
    }
}
