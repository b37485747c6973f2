/*
 * Shows a help page in a web view. The screen reuses WebActivity, supplies the ids of its progress
 * bar and web view, wires the back icon, sets a fixed title and loads a path under BaseUrl.h5.
 */
package com.calderio.face_impl.ui.rules

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.BaseUrl
import com.calderio.face_impl.R
import com.calderio.face_impl.databinding.FaceActivityRulesBinding
import com.calderio.power.common.base.WebActivity

/**
 * ARouter registers this screen under this path, so navigation code reaches it by the string
 * rather than by the class.
 */
@Route(path = "/face/rules/activity")
class FaceRulesActivity : WebActivity<FaceActivityRulesBinding>() {

    /**
     * These ids are handed to WebActivity, so they must exist in the layout that getViewBinding
     * inflates.
     */
    override fun getMProgressBarId() = R.id.progressBar
    override fun getMWebViewId() = R.id.webView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val iconBtn_navBack = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(iconBtn_navBack)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "人脸帮助中心"
        // The page path is concatenated directly, so BaseUrl.h5 must end with a separator for the
        // URL to be well formed.
        loadHostUrl(BaseUrl.h5 + "face-helper-center")
    }

    override fun getViewBinding(): FaceActivityRulesBinding {
        return FaceActivityRulesBinding.inflate(layoutInflater)
    }
}
