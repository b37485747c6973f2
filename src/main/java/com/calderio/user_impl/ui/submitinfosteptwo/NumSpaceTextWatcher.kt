package com.calderio.user_impl.ui.submitinfosteptwo

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 银行卡号输入：每 4 位数字后空一格，并报告数字的位数
 */
class NumSpaceTextWatcher(private val editText: EditText) : TextWatcher {

    interface OnInputSizeListener {
        fun onInputSizeChange(size: Int)
    }

    var onInputSizeListener: OnInputSizeListener? = null
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val digits = s.toString().replace(" ", "")
        val formatted = digits.chunked(4).joinToString(" ")
        if (formatted != s.toString()) {
            formatting = true
            editText.setText(formatted)
            editText.setSelection(formatted.length)
            formatting = false
        }
        onInputSizeListener?.onInputSizeChange(digits.length)
    }
}
