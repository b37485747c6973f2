/*
 * Builds WeChat requests for sharing images, web pages and mini programs, and for opening mini
 * programs. Each request is sent through WxPartyLayer.wxApi. Every thumbnail goes through
 * scale2Bytes first. That step uses the default launcher icon when no bytes are given, and
 * recompresses anything of 128 KB or more as JPEG. WxPartyLayer must already be initialized.
 */
package com.calderio.lazycoach.wxapi

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.calderio.power.third.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import java.io.ByteArrayOutputStream

object WxShareUtils {
    private const val TITLE = "FitSpace"
    private const val CONTENT = "健身，也要享乐主义"

    /**
     * The transaction id is the type prefix followed by the current epoch milliseconds, for
     * example "img" plus the millis. A null type gives the millis alone.
     */
    private fun buildTransaction(type: String?): String? {
        return if (type == null) System.currentTimeMillis().toString()
        else (type + System.currentTimeMillis())
    }

    private fun createWechatMediaMessage(url: String, title: String?, description: String?, thumbBytes: ByteArray?): WXMediaMessage {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = url
        val message = WXMediaMessage(webpage)
        // A null or empty title or description falls back to the fixed TITLE and CONTENT.
        message.title = if (title == null || title.isEmpty()) TITLE else title
        message.description = if (description == null || description.isEmpty()) CONTENT else description
        // Callers pass bytes that have already been scaled. A second pass leaves anything under
        // 128 KB as it is.
        message.thumbData = scale2Bytes(thumbBytes)
        return message
    }

    private fun scale2Bytes(thumbBytes: ByteArray?): ByteArray {
        return scaleImage(checkBytes(thumbBytes))
    }

    private fun checkBytes(thumbData: ByteArray?): ByteArray {
        var thumb = thumbData
        // Null or empty input is replaced by the default launcher drawable, encoded as PNG at full
        // quality.
        if (thumb == null || thumb.isEmpty()) {
            val output = ByteArrayOutputStream()
            val bm = BitmapFactory.decodeResource(WxPartyLayer.application.resources, R.drawable.default_launcher)
            bm.compress(Bitmap.CompressFormat.PNG, 100, output)
            bm.recycle()
            thumb = output.toByteArray()
        }
        return thumb
    }

    private fun scaleImage(thumbData: ByteArray): ByteArray {
        var thumb = thumbData
        "scaleImage bytes size = ${thumb.size/1024}"
        // Sizes are compared in whole kilobytes. 131071 bytes counts as 127 and passes through,
        // while 131072 counts as 128 and is recompressed.
        if (thumb.size/1024 >= 128) {
            val output = ByteArrayOutputStream()
            val bmp = BitmapFactory.decodeByteArray(thumb, 0, thumb.size)
            var i = 100
            bmp.compress(Bitmap.CompressFormat.JPEG, i, output)
            // Quality drops in steps of 10, from 100 down to as low as 0. The loop stops once the
            // size is at most 128 whole KB or quality reaches 0. An output of 128 KB stops after
            // the first pass at 100.
            while (output.toByteArray().size/1024 > 128 && i >= 10) {
                i -= 10
                output.reset()
                bmp.compress(Bitmap.CompressFormat.JPEG, i, output)
            }
            bmp.recycle()
            thumb = output.toByteArray()
        }
        "scaleImage scaleByte size = ${thumb.size/1024}"
        return  thumb
    }

    /**
     * Always returns the release type, for both the share and the launch requests.
     */
    private fun getMiniProgramType(): Int {
        val miniProgramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        return miniProgramType
    }

    /**
     * A null bitmap falls back to the default icon by way of checkBytes.
     */
    private fun bitmap2Bytes(image: Bitmap?): ByteArray {
        return if (image != null) {
            val os = ByteArrayOutputStream()
            image.compress(Bitmap.CompressFormat.PNG, 100, os)
            scale2Bytes(os.toByteArray())
        } else {
            scale2Bytes(null)
        }
    }

    /**
     * Sends the bitmap to a chat session, using a scaled copy of the same bitmap as the thumbnail.
     */
    fun shareImg2WxFriend(imageData: Bitmap) {
        val imgObj = WXImageObject(imageData)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        msg.thumbData = bitmap2Bytes(imageData)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession

        WxPartyLayer.wxApi.sendReq(req)
    }

    /**
     * Same as shareImg2WxFriend, but the target scene is the timeline.
     */
    fun shareImg2WxCricle(imageData: Bitmap) {
        val imgObj = WXImageObject(imageData)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        msg.thumbData = bitmap2Bytes(imageData)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline

        WxPartyLayer.wxApi.sendReq(req)
    }

    fun shareMedia2WeFriend(url: String, title: String?, description: String?, thumbBytes: ByteArray?) {
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = createWechatMediaMessage(url, title, description, scale2Bytes(thumbBytes))
        req.scene = SendMessageToWX.Req.WXSceneSession

        WxPartyLayer.wxApi.sendReq(req)
    }

    fun shareMedia2WeCircle(url: String, title: String?, description: String?, thumbBytes: ByteArray?) {
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = createWechatMediaMessage(url, title, description, scale2Bytes(thumbBytes))
        req.scene = SendMessageToWX.Req.WXSceneTimeline

        WxPartyLayer.wxApi.sendReq(req)
    }

    fun share2MiniProgram(title: String, thumb: ByteArray, originId: String?, miniPath: String) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "https://www.fitspace.example/"
        miniProgramObj.miniprogramType = getMiniProgramType()
        // A null originId falls back to the fixed default user name.
        miniProgramObj.userName = originId ?: "YOUR_MINI_PROGRAM_ID"
        miniProgramObj.path = miniPath
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title

        msg.thumbData = scale2Bytes(thumb)

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession

        WxPartyLayer.wxApi.sendReq(req)
    }

    fun openWxMiniProgram(appId: String, pathUrl: String?) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = appId
        // The path is set only when it is non-empty; otherwise the request leaves it unset.
        if (pathUrl != null && !pathUrl.isEmpty())  {
            req.path = pathUrl
        }
        req.miniprogramType = getMiniProgramType()

        WxPartyLayer.wxApi.sendReq(req)
    }
}
