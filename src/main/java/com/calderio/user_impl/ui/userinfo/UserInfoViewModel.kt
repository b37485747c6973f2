/*
 * Holds two LiveData streams of HTTP results for the coach profile screen and fills them from
 * network calls that run on the IO scheduler and are observed on the main thread.
 * requestPtAuditInfo posts the audit record, whether it succeeded or failed, to ptAuditInfoResult.
 * modifyCoachAvatar chains three steps: it fetches an upload token, uploads the file under a new
 * key, then tells the server the new avatar address. Every outcome of that chain lands in
 * modifyAvatarResult.
 */
package com.calderio.user_impl.ui.userinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.power.utils.LogUtils
import com.calderio.user_impl.UserLayer
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.PtAuditInfo
import com.calderio.user_impl.models.QiniuResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date

class UserInfoViewModel : ViewModel(), UserInfoContract.ViewModel{
    /**
     * Only the read-only LiveData is exposed; values are posted solely from the callbacks below.
     */
    private val mutablePtAuditInfoResult = MutableLiveData<HttpResult<PtAuditInfo>>()
    override val ptAuditInfoResult: LiveData<HttpResult<PtAuditInfo>>
        get() = mutablePtAuditInfoResult


    /**
     * Uses a star-projected result because it carries both the profile-update reply and a result
     * built locally after an upload failure.
     */
    private val mutableModifyAvatarResult = MutableLiveData<HttpResult<*>>()
    override val modifyAvatarResult: LiveData<HttpResult<*>>
        get() = mutableModifyAvatarResult


    private fun modifyAvatar(coachId: String, avatarUrl: String) {
        // Final step of the avatar chain: it sends the uploaded image's address as the "avatar"
        // field of the coach's info.
        WebService.getInstance().modifyCoachInfo(coachId, "avatar", avatarUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Any>("UPDATE_COACH") {
                    override fun onSuccess(result: HttpResult<Any>?) {
                        // Success and failure both post to the same stream, so the observer must
                        // check isOK to tell them apart.
                        mutableModifyAvatarResult.value = result
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<Any>?) {
                        mutableModifyAvatarResult.value = result
                    }

                    override fun dOnSubscribe(disposable: Disposable?) {

                    }

                    override fun dOnCompleted() {

                    }
                })

    }

    /**
     * 上传图片
     */
    private fun upLoadFile(coachId:String,file: File,token:String){
        // Adding the current millisecond time keeps each upload's key distinct; for example, coach
        // "42" at time 1000 gives "421000.jpg".
        val key = "$coachId${Date().time}.jpg"
        // The null final argument passes no extra upload options.
        UserLayer.uploadManager.put(file, key, token, { key, info, response ->
            if(info.isOK()){//成功
                // The public address is a fixed base URL followed by the uploaded key.
                modifyAvatar(coachId,"https://portal.example/${key}")
            }else{//失败
                // No server reply exists here, so a result is built from the upload's status code
                // and error text for the observer to show.
                mutableModifyAvatarResult.value = HttpResult<Any>().apply {
                    code = info.statusCode
                    msg = info.error
                }
            }
        },null)
    }

    /**
     * 更改教练头像
     */
    override fun modifyCoachAvatar(coachId: String,file: File) {
        // First step: fetch the upload token, which the reply carries in its key field.
        WebService.getInstance().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<QiniuResult>("qiniu_token") {
                    override fun onSuccess(result: HttpResult<QiniuResult>?) {
                        val token = result!!.data!!.key
                        upLoadFile(coachId,file,token)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<QiniuResult>?) {
                        LogUtils.log(3,LogUtils.TAG,throwable.toString())
                        // A token failure ends the chain; the reply is posted as it is, so the
                        // observer shows its message.
                        mutableModifyAvatarResult.value = result
                    }

                    override fun dOnSubscribe(disposable: Disposable?) {

                    }

                    override fun dOnCompleted() {

                    }
                })
    }

    override fun requestPtAuditInfo(coachId: String) {
        WebService.getInstance().getPtAuditInfo(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<PtAuditInfo>("GET_COACH_APPLY_INFO") {
                    override fun onSuccess(result: HttpResult<PtAuditInfo>?) {
                        mutablePtAuditInfoResult.value = result
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<PtAuditInfo>?) {
                        mutablePtAuditInfoResult.value = result
                    }

                    override fun dOnSubscribe(disposable: Disposable?) {

                    }

                    override fun dOnCompleted() {

                    }
                })
    }
}
