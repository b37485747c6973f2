/*
 * Screen for editing the personal introduction, limited to 45 characters with a live counter.
 * Clicks and the back key forward the current text to the presenter. The presenter decides whether
 * to submit, exit or call showAlert, which offers to save or discard. The presenter also fills the
 * field through showIntroduce.
 */
package com.calderio.user_impl.ui.modify_introduce

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityModifyIntroduceBinding

@Route(path = "/user/modify/introduce")
class ModifyIntroduceActivity : BaseActivity<UserActivityModifyIntroduceBinding>() , ModifyIntroduceContract.View{
    private val mPresenter  = bindPresenter<ModifyIntroduceContract.Presenter>(ModifyIntroducePresenter(this))

    private fun initView() {
        val navBackBt = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(navBackBt)
        findViewById<TextView>(R.id.tv_title).setText("个人简介")
        binding.btCommit.setOnClickListener{mPresenter.onCommit(binding.editIntroduce.text.toString())}
        // The length filter stops input beyond 45 characters, matching the /45 shown by the
        // counter.
        binding.editIntroduce.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(45))
        binding.editIntroduce.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                  // The counter is recomputed on every change, so 12 characters give "12/45". A
                  // null sequence counts as 0.
                  binding.tvWordsNumber.setText(((s?.length ?: 0)).toString()+"/45")
            }

        })
    }

    override fun onBack() {
        mPresenter.onBack(binding.editIntroduce.text.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
       initView()
    }

    /**
     * The back key is consumed here so that unsaved edits pass through the presenter's check
     * instead of closing the screen directly.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
       if(event?.keyCode == KeyEvent.KEYCODE_BACK){
           onBack()
           return true
       }
        return super.onKeyDown(keyCode, event)
    }

    override fun showAlert() {
        AlertDialog.Builder(this)
            .setContent("是否保存已输入的个人简介")
            .setConfirmButton("保存"){
                mPresenter.onCommit(binding.editIntroduce.text.toString())
                it.dismiss()
            }
            .setCancelButton("放弃"){
                finish()
            }
            .show("introduce")

    }

    override fun showIntroduce(introduce: String) {
       binding.editIntroduce.setText(introduce)
    }

    override fun getViewBinding(): UserActivityModifyIntroduceBinding =UserActivityModifyIntroduceBinding.inflate(layoutInflater)

    companion object{
        const val INC = "introduce"
    }
}
