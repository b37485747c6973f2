/*
 * Shows the help center in a web page: once the base web screen is created, it sets the title,
 * wires the back button, and loads either the logged-in user's own help link or a fixed default
 * page.
 */
package com.calderio.user_impl.ui.help_center

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.WebActivity
import com.calderio.user_export.UserService
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.UserActivityWebBinding
import com.calderio.user_impl.models.Pt
import com.calderio.user_impl.statics.HawkKey
import com.orhanobut.hawk.Hawk

@Route(path = "/user/help/center")
class HelpCenterActivity : WebActivity<UserActivityWebBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = findViewById<TextView>(R.id.tv_title)
        title.text = "帮助中心"
        val btNavBack = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(btNavBack)
        // Login state picks the page. A logged-in user has a stored profile under HawkKey.pt_user
        // whose setting may carry a help_center_link. When that link is null, the same default
        // page used for guests is loaded.
        val isLogin = AppJoint.service(UserService::class.java).isLogin()
        if (isLogin) {
            var url = Hawk.get<Pt>(HawkKey.pt_user).setting.help_center_link
            if (url == null) url = "https://webapp.example/#/chelpcenter"
            loadHostUrl(url)
        } else {
            loadHostUrl("https://webapp.example/#/chelpcenter")
        }
    }

    /**
     * These ids tell the WebActivity base which views in the inflated layout are the web view and
     * its progress bar.
     */
    override fun getMWebViewId(): Int = R.id.webView

    override fun getMProgressBarId(): Int = R.id.progressBar

    override fun getViewBinding(): UserActivityWebBinding {
        return UserActivityWebBinding.inflate(layoutInflater)
    }
}
