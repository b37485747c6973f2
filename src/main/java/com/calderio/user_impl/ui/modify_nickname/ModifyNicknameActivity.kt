/*
 * Screen for editing a nickname, opened through the router path. It forwards every user action to
 * the presenter: back (from the toolbar icon and the hardware key), commit and the alert's save
 * button. The presenter decides whether to finish, prompt or submit. The activity only renders
 * what the presenter asks for, which is the starting nickname and the unsaved-changes alert.
 */
package com.calderio.user_impl.ui.modify_nickname

import android.os.Bundle
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityModifyNicknameBinding

@Route(path = "/user/modify/nickname")
class ModifyNicknameActivity : BaseActivity<UserActivityModifyNicknameBinding>(), ModifyNicknameContract.View {

    companion object {
        /**
         * Same key the presenter reads in initData, so callers put the current nickname under this
         * extra.
         */
        const val NAME: String = "name"
    }

    /**
     * The presenter is given this activity as its view and casts it to AppCompatActivity, so this
     * view must stay an AppCompatActivity.
     */
    private val mPresenter: ModifyNicknameContract.Presenter = bindPresenter(ModifyNicknamePresenter(this))

    private fun initView() {
        addBackAction(findViewById(R.id.iconBt_navBack))
        // Caps the field at 10 characters. The filter applies both to typing and to text set
        // through showNickname.
        binding.editNickname.filters = arrayOf(InputFilter.LengthFilter(10))
        // The clear button is visible only while the field has focus.
        binding.editNickname.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                binding.iconBtCleanInput.visibility = View.VISIBLE
            } else {
                binding.iconBtCleanInput.visibility = View.GONE
            }
        }
        binding.iconBtCleanInput.setOnClickListener {
            binding.editNickname.text.clear()
        }
        binding.btCommit.setOnClickListener {
            // Sends the raw text, even if empty; the presenter does the emptiness check and shows
            // the toast.
            mPresenter.onCommit(binding.editNickname.text.toString())
        }
    }

    override fun onBack() {
        // Passes the current text so the presenter can compare it with the original nickname
        // before leaving.
        mPresenter.onBack(binding.editNickname.text.toString())
    }

    override fun getViewBinding(): UserActivityModifyNicknameBinding {
        return UserActivityModifyNicknameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key and returns true, so the default finish does not run and the
        // presenter can show the alert instead.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            onBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showAlert() {
        // The confirm button submits the current text through the same path as the commit button.
        // The cancel button finishes without saving.
        val dialog = AlertDialog.Builder(this@ModifyNicknameActivity).setContent("是否保存已输入的昵称")
                .setConfirmButton("保存") { dialog ->
                    run {
                        mPresenter.onCommit(binding.editNickname.text.toString())
                        dialog.dismiss()
                    }
                }
                .setCancelButton("放弃") {
                    finish()
                }
        dialog.show("nickname")
    }

    /**
     * Called from the presenter's initData with the incoming nickname, or "" when none was passed.
     */
    override fun showNickname(nickname: String) {
        binding.editNickname.setText(nickname)
    }
}
