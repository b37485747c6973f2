/*
 * Bottom popup with a questionnaire title, a button that opens the questionnaire page through
 * ARouter, and a close icon. onViewCreated binds the views. setQuestionnaireInfo must be called
 * before initTvTitle or any button tap, since both read the lateinit info.
 */
package com.calderio.basicres.popup.questionnaire

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calderio.basicres.R
import com.calderio.basicres.track.TrackUtils
import razerdp.basepopup.BasePopupWindow
import com.alibaba.android.arouter.launcher.ARouter

internal class QuestionnairePopup(context: Context?) : BasePopupWindow(context) {
    init {
        setContentView(R.layout.popup_questionnaire)
    }

    lateinit var tvTitle: TextView
    lateinit var info: QuestionnaireInfo

    fun initTvTitle() {
        // A null title shows a fixed fallback text instead.
        tvTitle.text = info.title ?: "未知问卷"
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tvTitle = contentView.findViewById(R.id.tv_questionnaire_title)
        val tvBt = contentView.findViewById<TextView>(R.id.tv_questionnaire_bt)
        val ivClose = contentView.findViewById<ImageView>(R.id.iv_icon_close)
        tvBt.setOnClickListener {
            dismiss()
            // Adds a submitRoute property built from the current pageId; this changes the
            // JsonObject held by info in place.
            info.params?.apply {
                addProperty("submitRoute","小问卷进入" + TrackUtils.currentEnv.get("pageId") +"触发")
            }
            // If params is null, the "param" extra is the string "null".
            ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl",info.url)
                .withString("param",info.params.toString())
                .navigation(context)
        }
        ivClose.setOnClickListener { dismiss() }

    }

    fun setQuestionnaireInfo(info: QuestionnaireInfo) {
        this.info = info
    }


}
