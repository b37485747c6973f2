/*
 * Supplies the callbacks for a com.tencent.smtt WebView. Custom-scheme navigations become
 * reflective calls on the JS API object, a mini-program launch, or a hand-off to the host.
 * Requests under two URL prefixes are answered from local files. A list of started URLs backs
 * webViewCanGoBack: setOverLoadUrl(true) marks the next onPageStarted as following a redirect, so
 * the previous entry becomes USELESS, and back navigation later skips it. onReceivedError sets the
 * error flag that loadError exposes.
 */
package com.calderio.rebellion.webclient

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import com.calderio.rebellion.js.BaseRebellionJsApi
import com.calderio.rebellion.utils.RebellionUtils
import com.calderio.rebellion.widget.dsbridge.DWebView
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.MimeTypeMap
import com.tencent.smtt.sdk.WebViewClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.net.URLEncoder
import java.util.LinkedList

class RebellionWebViewClient(
  private val jsApi: BaseRebellionJsApi,
  private val rebellionClientImp: RebellionClientImp
) :WebViewClient(), WebViewClientImp {

  companion object {
    private const val TAG_SHOULD = "RebellionShouldLoad"
    private val TAG = RebellionWebViewClient::class.java.simpleName
    /**
     * Marker written over a history entry that was redirected away from, so back navigation skips
     * it.
     */
    private const val USELESS = "USELESS"
  }

  /**
   * 是否时http的重定向
   */
  private var isOverLoadUrl = false
  /**
   * 是否加载出错
   */
  private var isLoadError = false

  /**
   * webView 加载url的集合
   */
  private val urlCacheList = LinkedList<String>()

  override var loadError: Boolean
    get() = isLoadError
    set(value) { isLoadError = value }

  /**
   * The scheme prefix makes index 0 impossible for the host string, so the check only needs it to
   * appear somewhere; a null url yields false.
   */
  override fun isLazyHttp(url: String?): Boolean {
    return url?.let {
      (it.startsWith("http://") && it.indexOf("company.example") > 0) || (it.startsWith("https://") && it.indexOf("company.example") > 0)
    } ?: false
  }

  override fun onPageFinished(p0: com.tencent.smtt.sdk.WebView?, p1: String?) {
    rebellionClientImp.pageStatusOnCreate()
    super.onPageFinished(p0, p1)
  }

  override fun onPageStarted(view: com.tencent.smtt.sdk.WebView, url: String, p2: Bitmap?) {
    // With the flag set, the last entry was a redirect source: for [A, B] with C starting, B
    // becomes USELESS and the list ends as [A, USELESS, C].
    if (isOverLoadUrl && urlCacheList.size >= 1) {
      urlCacheList[urlCacheList.size - 1] = USELESS
      isOverLoadUrl = false
    }

    // Appends only when the URL differs from the last entry, so starting the same URL again adds
    // no duplicate entry.
    if (urlCacheList.size < 1 || urlCacheList[urlCacheList.size - 1] != url) {
      urlCacheList.add(url)
    }
    super.onPageStarted(view, url, p2)
  }

  override fun onReceivedError(
    view: com.tencent.smtt.sdk.WebView?,
    request: WebResourceRequest?,
    error: WebResourceError
  ) {
    // Nothing in this class clears the flag; only the loadError setter can reset it.
    isLoadError = true

    super.onReceivedError(view, request, error)
  }


  /**
   * Reads method, parameterNum (default "1") and parameterValue (default "{}") from the query. For
   * "1" the value is one JSONObject argument; otherwise it must be a JSONArray whose elements
   * become the arguments. Example: method=foo&parameterNum=2&parameterValue=[1,"a"] calls
   * jsApi.foo(Object, Object) with 1 and "a". Lookup or invocation failures are logged through
   * consoleLog, not thrown.
   */
  @Throws(JSONException::class)
  override fun resolutionUrl(url: String) {
    Uri.parse(url).apply {
      val method = getQueryParameter("method")
      if (method.isNullOrEmpty()) {
        jsApi.consoleLog("url缺少方法名称参数method")
        return
      }
      val  parameterNum = getQueryParameter("parameterNum") ?: "1"
      val  parameterValues = getQueryParameter("parameterValue") ?: "{}"
      try {
      val realParams = when (parameterNum) {
        "1" -> {
          arrayOf(JSONObject(parameterValues))
        }
        else -> {
          val jsonArray = JSONArray(parameterValues)
          Array(jsonArray.length()) {
            jsonArray.get(it)
          }
        }
      }
      // getMethod matches only public methods whose parameter count equals parameterNum, all typed
      // Object; a non-numeric count throws here and lands in the generic catch.
      val parameterTypes = Array(parameterNum.toInt()) {Object::class.java}

        jsApi.javaClass.getMethod(method, *parameterTypes).apply {
          isAccessible = true
          invoke(jsApi, *realParams)
        }
      } catch (e: NoSuchMethodException) {
        jsApi.consoleLog("本地未实现改方法 = $method")
      } catch (e:Exception) {
        jsApi.consoleLog("本地方法解析异常 = ${e.message}")
      }
    }
  }

  override fun setOverLoadUrl(isOverLoadUrl: Boolean) {
    this.isOverLoadUrl = isOverLoadUrl
  }

  override fun shouldInterceptRequest(
    view: com.tencent.smtt.sdk.WebView?,
    request: WebResourceRequest?
  ): WebResourceResponse? {
    val url = request?.url?.toString()
    return when {
      // Serves the path after the scheme only if its canonical form lies under the external
      // storage root, which blocks "../" escapes; the MIME type comes from the file extension.
      url != null && url.startsWith("lrclubimage://") && File(url.substring("lrclubimage://".length)).canonicalPath
        .startsWith(Environment.getExternalStorageDirectory().canonicalPath + "/") -> {
        val localImgFilePathTemp = url.substring("lrclubimage://".length)
        val fileName = localImgFilePathTemp.substring(localImgFilePathTemp.lastIndexOf("/") + 1)
        val localImgFile = File(localImgFilePathTemp)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        val suffix = fileName.substring(fileName.lastIndexOf(".") + 1)
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(suffix)
        WebResourceResponse(mimeType, "UTF-8", FileInputStream(localImgFile))
      }
      url != null && url.startsWith("https://webapp.example/") -> {
        val realPathUrl = url.substring("https://webapp.example/".length )
        val realUrlArray = realPathUrl.split("?")[0].split("#")[0].split("/")
        var (fileName , dirStr) = "" to "local_h5"
        realUrlArray.indices.forEach {
          if (it == realUrlArray.size - 1) {
            fileName = realUrlArray[it]
          } else {
            dirStr += "/" + realUrlArray[it]
          }
        }
        val dirFile = RebellionUtils.appContext?.getExternalFilesDir(dirStr)
        val file = File(dirFile, fileName)
        if (fileName.isNotEmpty() && fileName != "null" && file.exists()) {
          // Names containing ".js" get text/javascript directly; the rest use the extension
          // lookup.
          val mimeType = if (fileName.contains(".js")) {
            "text/javascript"
          } else {
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val suffix = fileName.substring(fileName.lastIndexOf(".") + 1)
            mimeTypeMap.getMimeTypeFromExtension(suffix)
          }
          WebResourceResponse(mimeType, "UTF-8", FileInputStream(file))
        } else {
          // Returning null lets the WebView fetch the resource itself.
          null
        }
      }
      else -> {
        super.shouldInterceptRequest(view, request)
      }
    }
  }


  override fun shouldOverrideUrlLoading(
    p0: com.tencent.smtt.sdk.WebView?,
    request: WebResourceRequest?
  ): Boolean {
    "${request?.url}".apply {
      when {
        this.startsWith("lryj://") -> {
          resolutionUrl(this)
          return true
        }
        this.startsWith("weixin://") -> {
          JSONObject().apply {
            put("appId", "YOUR_MINI_PROGRAM_ID")
            put(
              "appPath",
              "/subpackages/h5/indexPage/indexPage?url=" + URLEncoder.encode(p0?.url)
            )
          }.apply {
            jsApi.openAssistant(this)
          }
          return true
        }
        isLazyHttp(this) -> {
          rebellionClientImp.overrideUrlLoading(this)
          return true
        }
      }
    }

    return super.shouldOverrideUrlLoading(p0, request)
  }

  /**
   * Steps back and trims the list; it returns false when no step is possible. [A, USELESS, C]
   * drops two entries and moves back two pages, leaving [A]; [USELESS, C] returns false, since
   * only the skipped entry lies behind.
   */
  override fun webViewCanGoBack(dWebView: DWebView): Boolean {
    return when {
      urlCacheList.isEmpty() ||  urlCacheList.size <= 1-> {
        false
      }
      urlCacheList.size == 2 && urlCacheList[0] == USELESS -> {
        false
      }
      urlCacheList[urlCacheList.size - 2] == USELESS -> {
        urlCacheList.removeLast()
        urlCacheList.removeLast()
        dWebView.goBackOrForward(-2)
        true
      }
      else -> {
        urlCacheList.removeLast()
        dWebView.goBack()
        true
      }
    }
  }


}
