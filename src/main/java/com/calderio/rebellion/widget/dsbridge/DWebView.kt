package com.calderio.rebellion.widget.dsbridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.webclient.RebellionClientImp
import com.calderio.rebellion.webclient.RebellionWebChromeClient
import com.calderio.rebellion.webclient.RebellionWebViewClient
import com.calderio.rebellion.webclient.WebChromeClientImp
import com.calderio.rebellion.webclient.WebViewClientImp
import com.tencent.smtt.sdk.WebView
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException

/**
 * H5 与原生互调的 WebView（DSBridge 协议）：
 * - H5 调原生：window._dsbridge.call("命名空间.方法", JSON.stringify({data: 参数}))，
 *   原生找到该命名空间对象上带 @JavascriptInterface 的同名方法，返回 {"code":0,"data":返回值}；
 * - 原生调 H5：callHandler 经 window._handleMessageFromNative 调 H5 注册的方法，
 *   H5 以 _dsbridge.returnValue({id, data}) 把结果交回。
 */
class DWebView : WebView {

    private val javascriptObjects = HashMap<String, Any>()
    private val returnHandlers = HashMap<Int, (Any?) -> Unit>()
    private var callId = 0
    private val mainHandler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        settings.javaScriptEnabled = true
        super.addJavascriptInterface(Bridge(), BRIDGE_NAME)
    }

    fun addJavascriptObject(jsObject: Any?, namespace: String?) {
        if (jsObject != null) {
            javascriptObjects[namespace ?: ""] = jsObject
        }
    }

    fun removeJavascriptObject(namespace: String?) {
        javascriptObjects.remove(namespace ?: "")
    }

    /** 调 H5 注册的方法，结果由 handler 收到 */
    fun callHandler(method: String, args: Array<out Any?>?, handler: ((Any?) -> Unit)?) {
        val id = ++callId
        if (handler != null) {
            returnHandlers[id] = handler
        }
        val message = JSONObject()
        message.put("method", method)
        message.put("callbackId", id)
        message.put("data", JSONArray().apply { args?.forEach { put(it) } }.toString())
        runOnMain { evaluateJavascript("window._handleMessageFromNative($message)", null) }
    }

    /** H5 是否注册了该方法 */
    fun hasJavascriptMethod(method: String, handler: (Boolean) -> Unit) {
        callHandler("_hasJavascriptMethod", arrayOf(method)) { handler(it == true || it == "true") }
    }

    fun initWebViewClient(jsApi: BaseRebellionJsApi, clientImp: RebellionClientImp): WebViewClientImp {
        val client = RebellionWebViewClient(jsApi, clientImp)
        webViewClient = client
        return client
    }

    fun initWebChromeClient(clientImp: RebellionClientImp): WebChromeClientImp {
        val client = RebellionWebChromeClient(clientImp)
        webChromeClient = client
        return client
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    /** 注册在 H5 的 window._dsbridge 上 */
    inner class Bridge {
        @JavascriptInterface
        fun call(methodName: String, argStr: String?): String {
            val dot = methodName.lastIndexOf('.')
            val namespace = if (dot < 0) "" else methodName.substring(0, dot)
            val name = methodName.substring(dot + 1)
            val target = javascriptObjects[namespace] ?: return error("命名空间不存在: $namespace")
            val data = if (argStr.isNullOrEmpty()) null else JSONObject(argStr).opt("data")
            val method = target.javaClass.methods.firstOrNull {
                it.name == name && it.parameterTypes.size == 1 && it.isAnnotationPresent(JavascriptInterface::class.java)
            } ?: return error("方法不存在: $methodName")
            return try {
                val result = method.invoke(target, if (data == JSONObject.NULL) null else data)
                JSONObject().put("code", 0).put("data", result ?: JSONObject.NULL).toString()
            } catch (e: InvocationTargetException) {
                error("调用失败: $methodName ${e.targetException}")
            }
        }

        @JavascriptInterface
        fun returnValue(value: String) {
            val json = JSONObject(value)
            val id = json.getInt("id")
            val handler = returnHandlers.remove(id) ?: return
            val data = json.opt("data")
            runOnMain { handler(if (data == JSONObject.NULL) null else data) }
        }

        private fun error(message: String) = JSONObject().put("code", -1).put("data", message).toString()
    }

    companion object {
        const val BRIDGE_NAME = "_dsbridge"
    }
}
