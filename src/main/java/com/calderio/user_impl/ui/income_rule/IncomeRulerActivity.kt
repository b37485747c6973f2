/*
 * Web page showing the income rules, reached through the /user/income/ruler route. It sets a fixed
 * title, wires the back button and loads the rule link taken from the user record cached in Hawk.
 */
package com.calderio.user_impl.ui.income_rule

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.WebActivity
import com.calderio.user_impl.R
import com.calderio.user_impl.databinding.ActivityIncommeRulerBinding
import com.calderio.user_impl.models.Pt
import com.calderio.user_impl.statics.HawkKey
import com.orhanobut.hawk.Hawk

@Route(path = "/user/income/ruler")
class IncomeRulerActivity : WebActivity<ActivityIncommeRulerBinding>() {

    override fun getMWebViewId(): Int = R.id.webView

    override fun getMProgressBarId(): Int = R.id.webProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val iconBt_navBack = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(iconBt_navBack)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.setText("规则")
        val pt = Hawk.get<Pt?>(HawkKey.pt_user)
        // The !! throws if no Pt is stored under HawkKey.pt_user.
        val income_rule_link = pt!!.setting.income_rule_link
        // A null link falls back to an empty string.
        loadHostUrl(income_rule_link?:"")
    }

    override fun getViewBinding(): ActivityIncommeRulerBinding {
        return ActivityIncommeRulerBinding.inflate(layoutInflater)
    }

}
