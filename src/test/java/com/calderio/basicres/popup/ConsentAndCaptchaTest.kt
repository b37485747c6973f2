package com.calderio.basicres.popup

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calderio.basicres.R
import com.calderio.basicres.popup.piccode.PictureCodePopup
import com.calderio.basicres.popup.rule.ProtocolPopup
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.Index
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.calderio.host.HostTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(HostTestRunner::class)
class ConsentAndCaptchaTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun protocolPopupLinksAndButtonsReachTheirListeners() {
        val popup = ProtocolPopup(activity)
        val calls = mutableListOf<String>()
        popup.toUserRules = { calls += "rules" }
        popup.toUserPrivacyRules = { calls += "privacy" }
        popup.onCancelListener = { calls += "cancel" }
        popup.onSureListener = { calls += "sure" }
        val text = popup.contentView.findViewById<TextView>(R.id.tv_protocol_text)
        val spanned = text.text as Spanned
        val links = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).sortedBy { spanned.getSpanStart(it) }
        // 两个链接正好落在《用户协议》和《隐私政策》上
        assertEquals(listOf("《用户协议》", "《隐私政策》"), links.map {
            spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString()
        })
        links.forEach { it.onClick(text) }
        popup.contentView.findViewById<TextView>(R.id.tv_protocol_cancel).performClick()
        popup.contentView.findViewById<TextView>(R.id.tv_protocol_sure).performClick()
        assertEquals(listOf("rules", "privacy", "cancel", "sure"), calls)
    }

    @Test
    fun pictureCodePageResultReachesTheLoginScreenListeners() {
        BaseUrl.initUrl(Index.model())
        val popup = PictureCodePopup(activity)
        val results = mutableListOf<String>()
        popup.onSuccessListener = { param, scene -> results += "$param/$scene" }
        popup.onErrorListener = { results += "error" }
        val x5 = popup.contentView.findViewById<WebView>(R.id.wv_pic_code_web)
        val system = shadowOf(x5.view as android.webkit.WebView)
        assertEquals("https://ptqos-app.service.example/index.html#/pictureCode", system.lastLoadedUrl)

        // 页面调用 picCodeJsInterface.getVerifyResult(...)
        val js = system.getJavascriptInterface("picCodeJsInterface") as PictureCodePopup.PicCodeJsInterface
        js.getVerifyResult("""{"bizResult":true,"captchaVerifyParam":"cv-1","sceneId":"login"}""")
        js.getVerifyResult("""{"bizResult":false}""")
        js.getVerifyResult("not json")
        js.getVerifyResult(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("cv-1/login", "error", "error", "error"), results)
    }
}
