/*
 * Shows a page in a WebView under a toolbar with a title and a back button. The title and address
 * come from the "title" and "url" intent extras. The status bar is styled before setContentView:
 * dark icons on API 23 and up, and a different color resource on older versions. The WebView
 * settings allow JavaScript and turn off caching, local storage and file or content access.
 */
package com.calderio.lazycoach.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.calderio.lazycoach.R
import com.calderio.power.common.widget.iconbutton.IconButton

import androidx.core.content.ContextCompat

class RuleWebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏使用深色图标
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Assigning systemUiVisibility replaces any earlier flags with only the
            // light-status-bar flag.
            var window = window
            var decorView = window.decorView
            var option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
            window.statusBarColor = ContextCompat.getColor( this,R.color.white_colorPrimaryDark_v23)
        } else {
            var window = window
            // This flag must be set for statusBarColor to take effect. Without dark icons, this
            // branch uses a separate color resource.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = ContextCompat.getColor(this, R.color.white_colorPrimaryDark)
        }
        setContentView(R.layout.activity_rule_web)


        val backBtn = findViewById<IconButton>(R.id.bt_navBack)
        backBtn.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.webView)
        var webSettings = webView.settings
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        // Overview mode together with a wide viewport fits wide pages to the screen width on first
        // load.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.loadsImagesAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        webSettings.javaScriptEnabled = true// 设置支持javascript脚本
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE//设置不使用缓存

        // With DOM storage and databases off, pages cannot keep local data between visits.
        webSettings.domStorageEnabled = false

        webSettings.databaseEnabled = false
        webSettings.setSupportMultipleWindows(false)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        webSettings.setAllowFileAccessFromFileURLs(false)
        webSettings.setAllowContentAccess(false)
        webSettings.setAllowFileAccess(false)

        val url = intent.getStringExtra("url")
        // The url extra is required; the non-null assertion throws if the caller leaves it out.
        webView.loadUrl(url!!)
        "title = ${intent.getStringExtra("title")}"
        "url = ${intent.getStringExtra("url")}"
    }
}
