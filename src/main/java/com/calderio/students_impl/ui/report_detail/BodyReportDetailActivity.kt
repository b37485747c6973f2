/*
 * Shows an assessment web page in an X5 WebView, with a native title bar and a submit button
 * around it. initView decides whether the current user is the coach (isHealer) and loads the page.
 * That flag then controls whether the submit button is shown and what back navigation does. The
 * back icon and the hardware back key run the same logic: they step back through web history
 * first. At the root page a non-coach finishes the activity, while a coach hands control to the
 * page's "backInterception" handler. JsApi lets the page set the title and bar colours.
 */
package com.calderio.students_impl.ui.report_detail

import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.BaseUrl
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseJavaScriptMode
import com.calderio.power.common.base.TencentX5WebActivity
import com.calderio.rebellion.widget.dsbridge.DWebView
import com.calderio.power.common.widget.dsbridge.OnReturnValue
import com.calderio.power.utils.StatusBarUtil
import com.calderio.students_impl.R
import com.calderio.students_impl.databinding.StudentsActivityBodyReportDetailBinding
import com.calderio.user_export.UserService
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import org.json.JSONException
import org.json.JSONObject

@Route(path = "/students/body/report/detail")
class BodyReportDetailActivity : TencentX5WebActivity<StudentsActivityBodyReportDetailBinding>(){

    /**
     * True only when the intent's cid equals the logged-in user's coach id; it is set once in
     * initView.
     */
    private var isHealer: Boolean = false

    override fun getMWebViewId(): Int {
        return R.id.webView
    }

    override fun getMProgressBarId(): Int {
        return R.id.progressWeb
    }

    /**
     * Calls the page's "backInterception" handler with no arguments and ignores any reply. It is
     * used only when a coach presses back on the root page, so the page decides what happens
     * instead of the activity finishing.
     */
    private fun hasStorage() {
        binding.webView.callHandler("backInterception", emptyArray()) { }
    }

    private fun initView() {
        var assessId = intent.getStringExtra(ASSID)
        var cid = intent.getStringExtra(CID)
        val ptCoachId = AppJoint.service(UserService::class.java).getPtCoachId()
        // If the cid extra is missing, cid is null, so this is true only if getPtCoachId also
        // yields null.
        isHealer = ptCoachId == cid
        // Remote debugging of web contents is enabled only for debuggable builds.
        android.webkit.WebView.setWebContentsDebuggingEnabled(applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        // Registered under the empty namespace, so the page's calls to setTitle and
        // setStatusBarColor reach JsApi.
        binding.webView.addJavascriptObject(JsApi(),"")
        binding.webView.loadUrl("${BaseUrl.h5}assess/pt/home?assessId=${assessId}&cid=${ptCoachId}")

        addBackAction(findViewById(R.id.iconBt_navBack))
        // Whenever a resource loads while the view has back history, the submit button is hidden,
        // so it stays off on any page deeper than the first.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView, url: String) {
                super.onLoadResource(view, url)
                if (view.canGoBack()){
                    runOnUiThread {
                        binding.btSubmit.visibility = View.GONE
                    }
                }
            }
        }
        // Initial state: only the coach sees submit, and only while on the root page.
        binding.btSubmit.visibility =  if (isHealer){View.VISIBLE}else{View.GONE}
        binding.btSubmit.setOnClickListener {
            submit()
        }
    }


    /**
     * Asks the page's "assessSubmit" handler to submit; the callback result is discarded.
     */
    private fun submit(){
        binding.webView.callHandler("assessSubmit", emptyArray()) { }
    }

    /**
     * Mirrors onKeyDown. With history, it goes back and hides submit for a coach. At the root, a
     * coach triggers backInterception and gets submit shown again, without the activity finishing.
     * Otherwise it finishes.
     */
    override fun addBackAction(view: View) {
        view.setOnClickListener {
            if (mWebView!!.canGoBack()){
                mWebView!!.goBack() // goBack()表示返回WebView的上一页面
                if (isHealer){
                        binding.btSubmit.visibility = View.GONE
                }
            }else{
                if(isHealer){
                    hasStorage()
                    binding.btSubmit.visibility = View.VISIBLE
                }else {
                    finish()
                }
            }

        }
    }


    companion object {
        const val ASSID = "assessId"
        const val CID = "cid"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Checks the event's own keyCode rather than the keyCode parameter.
        if (event!!.keyCode == KeyEvent.KEYCODE_BACK) { //表示按返回键 时的操作
            if (mWebView!!.canGoBack()){
                mWebView!!.goBack() // goBack()表示返回WebView的上一页面
                if (isHealer){
                    binding.btSubmit.visibility = View.GONE
                }
            }else{
                if(isHealer){
                    hasStorage()
                    binding.btSubmit.visibility = View.VISIBLE
                }else {
                    finish()
                }
            }
            // Consuming the key stops the default handling from also finishing the activity.
            return true //已处理
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getViewBinding(): StudentsActivityBodyReportDetailBinding {
        return StudentsActivityBodyReportDetailBinding.inflate(layoutInflater)
    }

    /**
     * Methods called from page JavaScript; each posts its view changes with runOnUiThread so views
     * are only touched on the main thread.
     */
    inner class JsApi : BaseJavaScriptMode(this@BodyReportDetailActivity) {
        @JavascriptInterface
        fun setTitle(option: Any) {
            runOnUiThread {
                binding.tvTitle.text = option.toString()
            }
        }
        @JavascriptInterface
        fun setStatusBarColor(option: Any) {
            // Expects JSON with navigationColor, titleColor and theme, e.g.
            // {"navigationColor":"#FFFFFF","titleColor":"#000000","theme":"white"} gives a white
            // status bar and toolbar, a black title and a dark back icon. A missing key throws
            // JSONException and a bad colour throws IllegalArgumentException. Both are only
            // printed, and any changes made before the failing step stay applied.
            val param = option.toString()
            runOnUiThread {
                try {
                    val `object` = JSONObject(param.toString())
                    StatusBarUtil.setColor(this@BodyReportDetailActivity, Color.parseColor(`object`.getString("navigationColor")), 0)
                    binding.viewToolbar.setBackgroundColor(Color.parseColor(`object`.getString("navigationColor")))
                    binding.tvTitle.setTextColor(Color.parseColor(`object`.getString("titleColor")))
                    // Any theme other than "white" gives a white back icon.
                    if (`object`.getString("theme") == "white"){
                        binding.iconBtNavBack.setTextColor(Color.parseColor("#FF303030"))
                    }else{
                        binding.iconBtNavBack.setTextColor(Color.parseColor("#FFFFFFFF"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }

            }
        }


    }

}
