/*
 * Bridges X5 WebView chrome callbacks to a RebellionClientImp host and runs the page's file-upload
 * flow. Title, progress, alert and custom-view events are passed to the host. A file request
 * stores the page's ValueCallback and asks the host to open a chooser. The host then calls
 * openFileChooserImpl, which checks camera permission and launches a chooser offering the gallery,
 * the camera and, when the page gives no accept type, a document picker. Results come back through
 * setSystemPhotoChoose or setThirdPhotoChoose, which hand URIs to the stored callback and drop it;
 * clearUploadMessage answers with null instead.
 */
package com.calderio.rebellion.webclient

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Message
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.AppUtils
import com.calderio.rebellion.widget.popup.AlertDialog
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.blankj.utilcode.util.FileUtils
import java.io.File

class RebellionWebChromeClient(private val rebellionClientImp: RebellionClientImp):WebChromeClient(), WebChromeClientImp {

  companion object {
    private val TAG = RebellionWebChromeClient::class.java.simpleName
  }

  /**
   * 文件上传的回调
   */
  private var mUploadMessageForAndroid5: ValueCallback<Array<Uri>>? = null
  /**
   * Content or file URI the camera app was told to write to. It is set only by openFileChooserImpl
   * and read by setSystemPhotoChoose when the result carries no data URI.
   */
  private var photoOutputUri: Uri? = null

  /**
   * Single-URI callback from the older openFileChooser path. Only clearUploadMessage answers it;
   * the result methods never deliver a URI to it.
   */
  private var mUploadMessage: ValueCallback<Uri>? = null

  /**
   * 是否以文件选择形式进入
   */
  private var isChoosesFile = false

  /**
   * 待权限请求
   */
  private fun requestCameraPermission(activity:FragmentActivity){
    // Shows an explanatory dialog. Only the confirm button requests CAMERA, under request code 20.
    AlertDialog.Builder(activity).setContent("我们需要您的拍照、相册权限，来获取您的照片信息，是否授予权限，禁止会无法提交信息")
      .setConfirmButton("确定") {
        it.dismiss()
        // 申请权限
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 20)
      }.setCancelButton("取消") {
        it.dismiss()
      }.show("no_enabled_camera")
    // Runs right after show() without waiting for the user, so the pending page callback is
    // answered with null. The page has to make a new file request after permission is granted.
    clearUploadMessage()
  }

  /**
   * Answers each pending callback with null and drops it. Passing null tells the page the
   * selection was cancelled.
   */
  override fun clearUploadMessage() {
    if (mUploadMessageForAndroid5 != null) {
      mUploadMessageForAndroid5?.onReceiveValue(null)
      mUploadMessageForAndroid5 = null
    }
    if (mUploadMessage != null) {
      mUploadMessage?.onReceiveValue(null)
      mUploadMessage = null
    }
  }

  /**
   * Handles new-window requests by giving the transport a throwaway WebView. That view's client
   * loads any URL it is sent to into the original view p0, so popups open in place.
   */
  override fun onCreateWindow(p0: WebView?, p1: Boolean, p2: Boolean, p3: Message?): Boolean {
    val transport = p3?.obj as WebView.WebViewTransport
    // 为新window设置WebView
    val newWebView = WebView(p0?.context)
    newWebView.webViewClient = object : WebViewClient() {
      override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null) p0?.loadUrl(url)
        return true
      }
    }
    transport.webView = newWebView
    // 发送消息给新window
    p3?.sendToTarget()
    return true
  }

  override fun onHideCustomView() {
    rebellionClientImp.onHideCustomView()
    super.onHideCustomView()
  }

  override fun onJsAlert(
    view: WebView?,
    url: String,
    message: String,
    result: JsResult
  ): Boolean {
    rebellionClientImp.onJsAlert(message, result)
    // Returning true means the host owns the dialog and must confirm or cancel result itself.
    return true
  }

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    rebellionClientImp.onProgressChanged(newProgress)
    super.onProgressChanged(view, newProgress)
  }

  override fun onReceivedTitle(view: WebView?, title: String?) {
    super.onReceivedTitle(view, title)
    if (null != title){
      if (!title.startsWith("https://") && !title.startsWith("http://") && !title.contains("webapp.example")){
        rebellionClientImp.setTitleText(title)
      }
    }
  }

  override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback?) {
    rebellionClientImp.onShowCustomView(view)
    super.onShowCustomView(view, callback)
  }

  override fun onShowFileChooser(
    webView: WebView?,
    filePathCallback: ValueCallback<Array<Uri>>,
    fileChooserParams: FileChooserParams?
  ): Boolean {
    // Stored before the host is asked, so the result methods can answer it later.
    mUploadMessageForAndroid5 = filePathCallback
    isChoosesFile = false
    fileChooserParams?.acceptTypes?.apply {
      isChoosesFile = isEmpty() || this[0].isEmpty()
    }
    // The host gets true for MODE_OPEN_MULTIPLE, and its return value goes straight back to the
    // WebView.
    return rebellionClientImp.onShowFileChooser(fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE)
  }

  override fun openFileChooser(valueCallback: ValueCallback<Uri>, acceptType: String, capture: String ) {
    super.openFileChooser(valueCallback, acceptType, capture)
    // Only the callback is kept; acceptType and capture are not used here.
    mUploadMessage = valueCallback
    rebellionClientImp.openFileChooser()
  }



  override fun openFileChooserImpl(activity: FragmentActivity, isRadio:Boolean) {

    // On API 23+ without camera permission, nothing is launched and the pending callback is
    // cleared through requestCameraPermission.
    if (Build.VERSION.SDK_INT >= 23 &&
      ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
    ) {
      requestCameraPermission(activity)
      return
    }
    //系统相册
    val imageIntent= Intent(Intent.ACTION_PICK,null)
    imageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*")
    imageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isRadio)

    //系统拍照
    val imageCamera= Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    //自定义存储路径
    val targetPath = rebellionClientImp.createNewPath()
    // Timestamp-based name prefix. On API 24+ createTempFile adds a random part to it; below 24 it
    // is used as is, giving lryj_H5_<millis>.jpg.
    val cameraFilePath = "lryj_H5_${System.currentTimeMillis()}"
    // 图片输出的Uri，因为拍照本身要一个传入的目标uri，本身会向该目标保存拍照所得图片
    photoOutputUri = if (Build.VERSION.SDK_INT >= 24) {
      // API 24+ needs a FileProvider content URI, because file URIs cannot be passed to another
      // app there. The authority is the package name plus .fileProvider, which must match a
      // provider declared in the manifest.
      val targetFullPath = File(targetPath)
      FileUtils.createOrExistsDir(targetFullPath)
      val imageFileFullPath = File.createTempFile(cameraFilePath, ".jpg", targetFullPath)
      FileProvider.getUriForFile(activity, "${AppUtils.getAppPackageName()}.fileProvider", imageFileFullPath)
    } else {
      // The path is concatenated directly here, so targetPath needs a trailing separator.
      Uri.fromFile(File("${targetPath}${cameraFilePath}.jpg"))
    }
    imageCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri)
    //文件管理器获取系统资源
    val  intentFromGallery2=Intent(Intent.ACTION_OPEN_DOCUMENT)
    // 仅选择可用文件
    intentFromGallery2.addCategory(Intent.CATEGORY_OPENABLE)
    //多选
    intentFromGallery2.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    intentFromGallery2.type = "*/*"
    //弹出框
    val intentFromGallery= Intent(Intent.ACTION_CHOOSER)
    intentFromGallery.putExtra(Intent.EXTRA_TITLE, "File Chooser")
    intentFromGallery.putExtra(Intent.EXTRA_INTENT, imageIntent)
    // The camera is always offered beside the gallery. The document picker is added only when
    // onShowFileChooser set isChoosesFile.
    if (!isChoosesFile) {
      intentFromGallery.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(imageCamera))
    } else {
      intentFromGallery.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(imageCamera, intentFromGallery2))
    }

    // setSystemPhotoChoose depends on the photoOutputUri set above to find a camera capture.
    activity.startActivityForResult(intentFromGallery, 259)
  }

  /**
   * Picks the first URI found from three places, in order: an OK data URI, then the camera target,
   * then dataString. When clip data exists, its full list is delivered instead of that single URI.
   */
  override fun setSystemPhotoChoose(activity: FragmentActivity, resultCode: Int, data: Intent?){
    //本身对于原生选择器返回的uri有两种形式，
    //1，一种是拍照所得的图片由于指定了目标目录，所以返回的data为null，所以这里从本地变量中获取
    //2，一种是相册多选所得的图片，此时毎个图片对应的uri被放在返回data的ClipData中
    //3，一种是相册单选所得的图片，此时这个图片对应的uri直接放在返回的data中
    //不管哪种，都优先考虑clip，而非data
    var results: Uri? = null
    val clipUris: Array<Uri>?
    var clipDataArray:Array<Uri>? = null
    // Only a good response carries a data uri
    if (data != null && resultCode == Activity.RESULT_OK) {
      results = data.data
    }
    // A camera capture returns no data URI because EXTRA_OUTPUT was set. photoOutputUri is never
    // reset, so any OK result without a data URI falls back to the last camera target.
    if (results == null && resultCode == Activity.RESULT_OK) {
      // If there is not data, then we may have taken a photo
      val photoa = photoOutputUri
      if (photoa != null) {
        // Asks the media scanner to index the new photo.
        activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoa))
        results = photoa
      }
    }
    // Clip data is read whatever the resultCode is.
    data?.clipData?.let {
      clipDataArray = Array<Uri>(it.itemCount) {i ->
        it.getItemAt(i).uri
      }
    }
    clipUris = clipDataArray
    val dataString = data?.dataString
    // dataString is read even when resultCode is not OK, so a non-OK result that carries a data
    // URI is still delivered.
    if (results == null && dataString != null) {
      results = Uri.parse(dataString)
    }
    // For example, picking two images delivers a two-element array even when data.data is also
    // set.
    results?.let {
      if (mUploadMessageForAndroid5 != null) {
        mUploadMessageForAndroid5!!.onReceiveValue(clipUris ?: arrayOf(it))
      }
      mUploadMessageForAndroid5 = null
      return
    }
    // No URI was found, so both callbacks are answered with null.
    clearUploadMessage()
  }

  /**
   * Each path from a third-party picker is wrapped as a file URI. An empty list delivers an empty
   * array, not null.
   */
  override fun setThirdPhotoChoose(imgFilePaths: ArrayList<String>) {
    val results: Array<Uri> = Array(imgFilePaths.size) {
      Uri.fromFile(File(imgFilePaths[it]))
    }
    if (mUploadMessageForAndroid5 != null) {
      mUploadMessageForAndroid5!!.onReceiveValue(results)
    }
    mUploadMessageForAndroid5 = null
  }

}
