/*
 * Decides whether an H5 page opens from its remote link or from a zip unpacked locally under a
 * directory named by an md5, and runs that zip's download and unpack. getHtmlMd5Status is the
 * entry point: it fetches {host}/app.json and checks SharedPreferences flags plus files on disk.
 * When the local copy is not ready, it registers the caller's callback in urlMap and starts
 * DownloadIntentService with the same md5Dir and url values that initZipData takes. initZipData
 * attaches a per-url listener, then downloads, unzips and reports back through that callback.
 * urlMap, listenerMap and md5Map are shared by all of these steps, and mContext must be set before
 * a download can start.
 */
package com.calderio.rebellion.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import com.calderio.rebellion.http.AppJson
import com.calderio.rebellion.http.H5AppFileLoad
import com.calderio.rebellion.http.LinkUrlData
import com.calderio.rebellion.service.DownloadIntentService
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils

/**
 * The object keeps a Context in mContext for its whole lifetime, which is what this lint
 * suppression covers.
 */
@SuppressLint("StaticFieldLeak")
object DownloadUtils {

    private const val TAG = "DownloadUtils"

    /**
     * One preferences file holds the "download_<md5>" and "unzip_<md5>" flags and the host-to-md5
     * entries written by setMd5DirName.
     */
    private const val PREFS_DOWNLOAD_STATUS = "prefs_download_status"

    private const val SUFFIX = ".zip"

    private const val sBufferSize = 8192

    /**
     * An entry here means a download for that zip url is in flight, so a second request for the
     * same url gets onError at once and falls back to the remote link.
     */
    private val urlMap: HashMap<String, OnDownloadCallBack> = HashMap()

    /**
     * Maps a new md5 to the md5 it replaced, so the old zip and the old unpacked directory can be
     * removed once the new one is in place.
     */
    private val md5Map: HashMap<String, String> = HashMap()

    /**
     * Created lazily by initPrefs and then used with !!, so if the app context is null every
     * status read or write throws.
     */
    private var downLoadPrefs: SharedPreferences? = null

    /**
     * Holds the listener most recently built by initDownloadListener, and initZipData copies it
     * into listenerMap under its url.
     */
    private var downloadListener: OnDownloadListener? = null

    /**
     * Every download and unzip step reports through listenerMap[url]?., so a url with no entry
     * runs silently; entries are removed on failure and on unzip success.
     */
    private val listenerMap: HashMap<String, OnDownloadListener> = HashMap()

    /**
     * Assigned only in getHtmlMd5Status; getHtmlFileStatus reads it to start the service, so
     * reaching that path first throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * False until setUseLocalHtml(true) is called, and while false every request goes straight to
     * the remote link.
     */
    private var useLocalHtml: Boolean = false

    interface OnDownloadCallBack {
        fun onProgress(progress: Int)
        fun onError()
        fun onSuccess()
    }

    interface OnDownloadListener {
        fun onStart()

        fun onProgress(currentLength: Int)

        fun onFinish(localPath: String, url: String)

        fun onFail(errorInfo: String, url: String)

        fun unZipError(msg: String, url: String)

        fun unZipSuccess(url: String)
    }

    interface OnHtmlH5Status {
        fun onLinkUrl(linkUrl: String, md5: String?)

        fun onProgressChange(progress: Int)
        fun overLoadUrl()
    }

    /**
     * Removes any old file of the same name before fetching, so a partial earlier download is
     * never appended to; fetch errors go to the url's listener.
     */
    private fun downZipFile(url: String, fileName: String) {
        val unZipPath = getZipLocalPath()

        File(unZipPath, fileName).apply { FileUtils.delete(this) }.let { file ->
            H5AppFileLoad.getZipResponseBody(url, successCallBack = { writeFileFromStream(file, it, url) }) {
                listenerMap[url]?.onFail(it, url)
            }
        }
    }

    private fun getZipLocalPath(): String? {
        return RebellionUtils.getAppContext()?.getExternalFilesDir("")?.absolutePath
    }

    private fun getDirLocalH5(): String? {
        return RebellionUtils.getAppContext()?.getExternalFilesDir("local_h5")?.absolutePath
    }

    /**
     * The flag alone is not enough: if the zip file was deleted, this returns false and the zip is
     * fetched again.
     */
    private fun getZipDownloadStatus(md5: String): Boolean {
        initPrefs()
        val exists = File(getZipLocalPath(), md5 + SUFFIX).exists()
        return downLoadPrefs!!.getBoolean("download_$md5", false) && exists
    }

    /**
     * Uses the same rule as the zip check, requiring both the unzip flag and the md5 directory to
     * exist.
     */
    private fun getUnZipFolderStatus(md5: String): Boolean {
        initPrefs()
        val exists = File(getDirLocalH5(), md5).exists()
        return downLoadPrefs!!.getBoolean("unzip_$md5", false) && exists
    }

    /**
     * There are three outcomes: already unpacked gives onSuccess and true; a url already in flight
     * gives onError and false; otherwise the callback is registered, the service is started, and
     * the result arrives later through back.
     */
    private fun getHtmlFileStatus(md5: String, url: String, back: OnDownloadCallBack): Boolean {
        val dirLocalH5 = getDirLocalH5()!!
        File(dirLocalH5).apply {
            if (!this.exists()) this.mkdir()
        }.let { file ->

            val htmlPath = file.absolutePath + File.separator + md5 + File.separator + "index.html"
            val htmlis = File(htmlPath).exists()
            if (getZipDownloadStatus(md5) && getUnZipFolderStatus(md5) && htmlis) {
                back.onSuccess()
                return true
            }

            if (urlMap.containsKey(url)) {
                back.onError()
                return false
            }

            // The registration must come before the service starts, because initZipData finds the
            // callback by looking up urlMap[url].
            urlMap[url] = back
            mContext.let {
                Intent(it, DownloadIntentService::class.java).apply {
                    putExtra("md5Dir", md5)
                    putExtra("url", url)
                    it.startService(this)
                }
            }
            return false
        }
    }

    /**
     * When this md5 replaced another, the older md5's zip is deleted; for example,
     * md5Map["new"]="old" removes old.zip.
     */
    private fun setZipDownloadStatus(md5: String) {
        initPrefs()
        downLoadPrefs!!.edit().putBoolean("download_$md5", true).apply()
        md5Map[md5]?.apply {
            File(getZipLocalPath(), "${this}.zip").let {
                if (it.exists()) it.delete()
            }
        }
    }

    private fun setUnZipFolderStatus(md5: String) {
        initPrefs()
        downLoadPrefs!!.edit().putBoolean("unzip_$md5", true).apply()
    }

    private fun setHtmlFileStatus(urlData: LinkUrlData, status: OnHtmlH5Status) {
        val md5 = urlData.md5Dir!!
        getHtmlFileStatus(md5, urlData.zipUrl, object : OnDownloadCallBack {
            override fun onProgress(progress: Int) {
                status.onProgressChange(progress)
            }

            override fun onError() {
                status.onLinkUrl(urlData.linkUrl, urlData.md5Dir)
            }

            override fun onSuccess() {
                status.onLinkUrl(getFileSchemePath() + md5 + File.separator + urlData.localPage, urlData.md5Dir)
                status.overLoadUrl()
            }
        })
    }

    /**
     * SharedPreferences treats a null value as removing the host's entry.
     */
    private fun setMd5DirName(host: String, md5Dir: String?) {
        initPrefs()
        downLoadPrefs!!.edit().putString(host, md5Dir).apply()
    }

    fun getMd5DirName(host: String): String? {
        initPrefs()
        return downLoadPrefs!!.getString(host, null)
    }

    private fun initPrefs() {
        if (downLoadPrefs == null)
            downLoadPrefs = RebellionUtils.getAppContext()?.getSharedPreferences(PREFS_DOWNLOAD_STATUS, Context.MODE_PRIVATE)
    }

    /**
     * The md5 is fileName with ".zip" removed, so "abc.zip" gives "abc". The failure branches
     * clear both maps so a later request for the url can retry.
     */
    private fun initDownloadListener(unZipPath: String, fileName: String, back: OnDownloadCallBack) {
        downloadListener = object : OnDownloadListener {

            override fun onStart() {
            }

            override fun onProgress(currentLength: Int) {
                "文件下载进度 progress = $currentLength".loge(TAG)
                back.onProgress(currentLength)
            }

            override fun onFinish(localPath: String, url: String) {
                "文件下载成功 path = $localPath".loge(TAG)
                // The download flag is set before unzipping, so a failed unzip later resumes from
                // the existing zip instead of downloading again.
                setZipDownloadStatus(fileName.replace(SUFFIX, ""))
                unZipAssetsFolder(localPath, unZipPath, fileName.replace(SUFFIX, ""), url)
            }

            override fun onFail(errorInfo: String, url: String) {
                "文件下载失败 msg = $errorInfo".loge(TAG)
                urlMap.remove(url)
                listenerMap.remove(url)
                back.onError()
            }

            override fun unZipError(msg: String, url: String) {
                "文件解压失败 = $msg".loge(TAG)
                urlMap.remove(url)
                listenerMap.remove(url)
                back.onError()
            }

            override fun unZipSuccess(url: String) {
                setUnZipFolderStatus(fileName.replace(SUFFIX, ""))
                urlMap.remove(url)
                listenerMap.remove(url)
                back.onSuccess()
            }
        }
    }

    /**
     * A listener is attached only when the url has a registered callback and the local directory
     * is available; otherwise the steps still run but report to no one.
     */
    fun initZipData(md5Dir: String, url: String) {
        val dirLocalH5 = getDirLocalH5()
        val back = urlMap[url]
        if (dirLocalH5 != null && back != null) {
            initDownloadListener(dirLocalH5, "${md5Dir}.zip", back)
            downloadListener?.let { listenerMap[url] = it }
        }
        if (!getZipDownloadStatus(md5Dir)) {
            downZipFile(url, "${md5Dir}.zip")
        } else if (!getUnZipFolderStatus(md5Dir)) {
            val zipPath = "${getZipLocalPath()}${File.separator}${md5Dir}.zip"
            unZipAssetsFolder(zipPath, getDirLocalH5()!!, md5Dir, url)
        } else {
            downZipFile(url, "${md5Dir}.zip")
        }
    }

    fun getHtmlMd5Status(context: Context, urlData: LinkUrlData, onHtmlH5Status: OnHtmlH5Status) {
        mContext = context
        if (!useLocalHtml) {
            onHtmlH5Status.onLinkUrl(urlData.linkUrl, urlData.md5Dir)
            return
        }
        // A known md5 starts the local check right away and sets loadLocalHtml, while app.json is
        // still fetched to detect a newer md5.
        if (!urlData.md5Dir.isNullOrEmpty()) {
            urlData.loadLocalHtml = true
            setHtmlFileStatus(urlData, onHtmlH5Status)
        }
        getAppJson(urlData.host) { result ->
            if (result == null) {
                // If app.json fails, the remote link is sent only when no local attempt is already
                // answering the caller.
                if (!urlData.loadLocalHtml)
                    onHtmlH5Status.onLinkUrl(urlData.linkUrl, urlData.md5Dir)
                return@getAppJson
            }
            setMd5DirName(urlData.host, result.md5)
            if (urlData.md5Dir.isNullOrEmpty()) {
                if (!result.md5.isNullOrEmpty()) {
                    urlData.md5Dir = result.md5!!
                    setHtmlFileStatus(urlData, onHtmlH5Status)
                } else {
                    onHtmlH5Status.onLinkUrl(urlData.linkUrl, urlData.md5Dir)
                }
            } else if (!result.md5.isNullOrEmpty() && urlData.md5Dir != result.md5) {
                md5Map[result.md5!!] = urlData.md5Dir!!
                onHtmlH5Status.overLoadUrl()
                urlData.md5Dir = result.md5!!
                setHtmlFileStatus(urlData, onHtmlH5Status)
            }
        }
    }

    /**
     * 服务器获取 {host}/app.json 数据
     * @param host host
     */
    fun getAppJson(host: String, callBack: (AppJson?) -> Unit) {
        val url = "$host/app.json"
        H5AppFileLoad.getAppJson(url) { result, code ->
            "host app.json = $result".loge(TAG)
            // Any nonzero code counts as failure and yields null.
            if (code != 0) {
                callBack(null)
                return@getAppJson
            }
            try {
                val jsonObject = JSONObject(result)
                // Missing keys fall back to online_only false, minRebellionVersion 1, and null for
                // the rest; a value of the wrong type throws JSONException and yields null.
                val entity = AppJson(
                        online_only = if (jsonObject.has("online-only")) jsonObject.getBoolean("online-only") else false,
                        minRebellionVersion = if (jsonObject.has("minRebellionVersion")) jsonObject.getInt("minRebellionVersion") else 1,
                        name = if (jsonObject.has("name")) jsonObject.getString("name") else null,
                        md5 = if (jsonObject.has("md5")) jsonObject.getString("md5") else null,
                        version = if (jsonObject.has("version")) jsonObject.getString("version") else null)
                callBack(entity)
            } catch (e: JSONException) {
                callBack(null)
            }
        }
    }

    private fun writeFileFromStream(file: File, body: ResponseBody, url: String) {
        listenerMap[url]?.onStart()

        if (!file.exists()) {
            try {
                if (!file.parentFile!!.exists()) {
                    file.parentFile!!.mkdir()
                }
                file.createNewFile()
            } catch (e: Exception) {
                listenerMap[url]?.onFail("createNewFile IOException = $e", url)
            }
        }
        val `is` = body.byteStream()
        val totalLength = body.contentLength()

        try {
            var curLength = 0L
            val bis = BufferedOutputStream(FileOutputStream(file))
            val data = ByteArray(sBufferSize)
            var len: Int
            while ((`is`.read(data, 0, sBufferSize)).also { len = it } != -1) {
                bis.write(data, 0, len)
                curLength += len
                // The percent is computed in Long before toInt; for example, 4096 of 16384 bytes
                // gives 25.
                listenerMap[url]?.onProgress((curLength * 100 / totalLength).toInt())
            }
            try {
                `is`.close()
            } catch (e: IOException) {
                "InputStream close error = $e".loge(TAG)
            }
            try {
                bis.close()
            } catch (e: IOException) {
                "OutputStream close error = $e".loge(TAG)
            }
            // onFinish fires only after both streams are closed, so the unzip that follows reads a
            // complete file.
            listenerMap[url]?.onFinish(file.absolutePath, url)
        } catch (e: Exception) {
            listenerMap[url]?.onFail("Exception + $e", url)
        }
    }

    /**
     * The target md5 directory is cleared first so files from an earlier unpack cannot linger; the
     * replaced md5's directory is deleted only after success is reported.
     */
    private fun unZipAssetsFolder(sourceFilePath: String, destFilePath: String, md5Dir: String, url: String) {
        try {
            //删除当前md5目录
            this.deleteMd5Dir(md5Dir)
            ZipUtils.unzipFile(sourceFilePath, destFilePath + File.separator + md5Dir)
            listenerMap[url]?.unZipSuccess(url)
            md5Map[md5Dir]?.let { deleteMd5Dir(it) }
        } catch (e: Exception) {
            "ZipUtils.unzipFile = $e".loge(TAG)
            listenerMap[url]?.unZipError("Exception + $e", url)
        }
    }

    private fun deleteMd5Dir(md5: String) {
        val dirLocalH5 = getDirLocalH5()
        File(dirLocalH5, md5).apply {
            if (this.exists()) {
                FileUtils.delete(this)
                this.delete()
            }
        }
    }

    /**
     * 解压zip
     */
    private fun unZipAssetsFolder2(sourceFilePath: String, destFilePath: String, md5Dir: String, url: String) {
        // This is a manual ZipInputStream variant that writes every entry under
        // destFilePath/md5Dir.
        var inZip: ZipInputStream? = null
        try {
            val file = File(getDirLocalH5(), md5Dir)
            if (file.exists()) FileUtils.delete(file)
            inZip = ZipInputStream(FileInputStream(sourceFilePath))
            var zipEntry: ZipEntry?
            var szName = ""
            while (((inZip.nextEntry).also { zipEntry = it } != null)) {
                szName = zipEntry!!.name
                if (zipEntry!!.isDirectory) {
                    //获取部件的文件夹名
                    szName = szName.substring(0, szName.length - 1)
                    val folder = File("$destFilePath${File.separator}$md5Dir${File.separator}$szName")
                    folder.mkdirs()
                } else {
                    val file = File(destFilePath + File.separator + md5Dir + File.separator + szName)
                    // Parent directories are created here too, because a file entry can come
                    // before the entry for its folder.
                    if (!file.exists()) {
                        val dir = file.parentFile
                        if (dir != null) {
                            dir.mkdirs()
                        }
                        file.createNewFile()
                    }
                    // 获取文件的输出流
                    val out = FileOutputStream(file)
                    var len: Int
                    val buffer = ByteArray(1024)
                    // 读取（字节）字节到缓冲区
                    while ((inZip.read(buffer).also { len = it }) != -1) {
                        out.write(buffer, 0, len)
                        out.flush()
                    }
                    out.close()
                }
            }
            try {
                inZip.close()
            } catch (e: Exception) {
                "流关闭错误 = $e".loge(TAG)
            }
            listenerMap[url]?.unZipSuccess(url)
        } catch (e: Exception) {
            listenerMap[url]?.unZipError("Exception + $e", url)
        }
    }

    fun getFileSchemePath(): String {
        return "file://" + getDirLocalH5() + File.separator
    }

    @SuppressLint("DefaultLocale")
    fun getUrlHost(uri: Uri): String {
        var host: String? = ""
        if (uri.scheme != null) {
            host += uri.scheme + "://"
        } else {
            host += "https://"
        }
        host += uri.host
        if (uri.port != -1) {
            host += ":" + uri.port
        }
        return host
    }

    /**
     * This must be called with true before getHtmlMd5Status for local pages to be considered.
     */
    fun setUseLocalHtml(useLocalHtml: Boolean) {
        this.useLocalHtml = useLocalHtml
    }
}
