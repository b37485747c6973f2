/*
 * Shows a web page on a titled screen and gives that page's JavaScript two native calls. onCreate
 * picks the URL in this order: an explicit "urlPath" extra comes first. Without it, a logged-in
 * user gets the about-us link stored in the cached user profile, or the fixed address if that link
 * is null. A logged-out user gets the fixed address.
 */
package com.calderio.user_impl.ui.aboutus

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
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

@Route(path = "/user/aboutUsActivity")
class AboutUsActivity : WebActivity<UserActivityWebBinding>() {

    override fun getViewBinding() = UserActivityWebBinding.inflate(layoutInflater)

    override fun getMProgressBarId() = R.id.progressBar
    override fun getMWebViewId() = R.id.webView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        // A missing "title" extra falls back to the built-in heading.
        findViewById<TextView>(R.id.tv_title).text = title ?: "关于我们"
        addBackAction(findViewById(R.id.iconBt_navBack))
        // Page scripts reach JsObject through the global name LazyHtml5; it is registered before
        // any URL is loaded.
        mWebView!!.addJavascriptInterface(JsObject(), "LazyHtml5")

        val urlPath = intent.getStringExtra("urlPath");
        if (urlPath != null) {
            loadHostUrl(urlPath)
        } else {
            if (AppJoint.service(UserService::class.java).isLogin()) {
                var defaultUrl = "https://web.example/#/aboutus"
                // Requires a Pt to be stored under pt_user while the user is logged in, because
                // the cast does not accept a missing entry.
                loadHostUrl((Hawk.get<Pt>(HawkKey.pt_user) as Pt).setting.about_us_link ?: defaultUrl)
            } else {
                loadHostUrl("https://web.example/#/aboutus")
            }
        }
    }

    inner class JsObject {
        @JavascriptInterface
        fun callUs(telePhone: String) {
            // ACTION_DIAL only opens the dialer with the number filled in; if starting it throws,
            // a toast asks the user to dial by hand.
            var intent = Intent(Intent.ACTION_DIAL)
            try {
                intent.setData(Uri.parse("tel:" + telePhone));
                startActivity(intent);
            } catch (e: Exception) {
                showToast("设备无通话功能，请手动拨号")
            }
        }

        @JavascriptInterface
        @Throws(PackageManager.NameNotFoundException::class)
        fun getVersion(): String {
            // Returns the versionName from the app's own package info.
            return packageManager.getPackageInfo(packageName, 0).versionName
        }
    }
}
