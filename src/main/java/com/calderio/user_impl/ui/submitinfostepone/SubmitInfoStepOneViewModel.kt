/*
 * Backs one form step: it loads an interview application and a city list from the web service into
 * LiveData, and on save uploads each locally stored identity and certificate image before
 * submitting the application. A save first fetches an upload token and builds a shared
 * UploadConfig, then starts one compressed upload per local image. Each successful upload rewrites
 * its image entry in place and counts up, and the last one triggers the submit call. Token
 * failure, upload failure and the submit result all post to the same save LiveData; an upload
 * failure also raises a cancel flag and clears the config so no submit follows.
 */
package com.calderio.user_impl.ui.submitinfostepone

import android.content.Context

import androidx.lifecycle.LiveData

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.power.utils.FileUtils
import com.calderio.power.utils.LogUtils
import com.calderio.user_impl.UserLayer
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.InterviewApplyBean
import com.calderio.user_impl.models.QiniuResult
import com.calderio.user_impl.ui.modify_personal.UploadConfig

import java.io.File
import java.util.Date

import io.reactivex.android.schedulers.AndroidSchedulers
import androidx.lifecycle.ViewModel
import com.qiniu.android.storage.UpCancellationSignal
import io.reactivex.disposables.Disposable
import top.zibin.luban.Luban
import com.qiniu.android.storage.UploadOptions
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class SubmitInfoStepOneViewModel : ViewModel(), SubmitInfoStepOneContract.ViewModel {
    /**
     * Each LiveData receives both success results and error payloads, so observers must tell them
     * apart by the HttpResult contents.
     */
    private val cityBean = MutableLiveData<HttpResult<List<InterviewApplyBean.CitiesBean>>>()
    private val interviewApplyBean = MutableLiveData<HttpResult<InterviewApplyBean>>()
    private val saveInterviewApply = MutableLiveData<HttpResult<*>>()

    /**
     * Read by every upload's cancellation signal; once set, all pending uploads of the current
     * save are signalled to stop.
     */
    private var isCancelUpload = false

    override fun getInterviewApply(): LiveData<HttpResult<InterviewApplyBean>> {
        return interviewApplyBean
    }

    override fun getPtCities(): LiveData<HttpResult<List<InterviewApplyBean.CitiesBean>>> {
        return cityBean
    }

    /**
     * onFail posts errorData, which is nullable, so observers of this LiveData can receive null.
     */
    override fun requestInterviewApply(id: Int) {

        WebService.getInstance().getInterViewApply(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<InterviewApplyBean>("inter_apply") {
                    override fun onSuccess(t: HttpResult<InterviewApplyBean>?) {
                        interviewApplyBean.postValue(t)
                    }

                    override fun onFail(e: RetrofitException.ResponeThrowable?, errorData: HttpResult<InterviewApplyBean>?) {
                        interviewApplyBean.postValue(errorData)
                    }

                    override fun dOnSubscribe(d: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }
    override fun requestPtCities() {

        WebService.getInstance().getPtCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<List<InterviewApplyBean.CitiesBean>>("pt_cities") {
                    override fun onSuccess(t: HttpResult<List<InterviewApplyBean.CitiesBean>>?) {
                        cityBean.postValue(t)
                    }

                    override fun onFail(e: RetrofitException.ResponeThrowable?, errorData: HttpResult<List<InterviewApplyBean.CitiesBean>>?) {
                        cityBean.postValue(errorData)
                    }

                    override fun dOnSubscribe(d: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }
    override fun saveInterViewApply(): LiveData<HttpResult<*>> {
        return saveInterviewApply
    }

    /**
     * The result of this call arrives through saveInterViewApply(), not through a return value.
     */
    override fun requestSaveInterViewApply(context: Context, interviewApplyBean: InterviewApplyBean) {
        // Reset so a cancel raised by an earlier failed save does not cancel this save's uploads.
        isCancelUpload = false
        // A fresh config per save, so the upload count from an earlier save does not carry over.
        config = UploadConfig()
        config!!.context = context
        config!!.coachId = interviewApplyBean.cid.toString()

        WebService.getInstance().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(object : HttpObserver<QiniuResult>("qiniu_token") {
                    override fun onSuccess(t: HttpResult<QiniuResult>?) {
                        config!!.qiniuToken = t!!.data!!.key
                        // Only entries whose url is a local file are counted and uploaded; entries
                        // already holding a remote url pass through unchanged. Example: identity
                        // [file, file, remote] plus certificates [file] gives 2 + 1 = 3, so the
                        // submit fires on the third successful upload. A null list counts as 0.
                        config!!.uploadTotal = (interviewApplyBean.identityImages?.count { FileUtils.isFile(it.url) } ?: 0) +
                                (interviewApplyBean.certificateImages?.count { FileUtils.isFile(it.url) } ?: 0)
                        getIdCardUploadFile(interviewApplyBean)
                        getCertificateUploadFile(interviewApplyBean)
                        // With no local images no upload callback ever runs, so the submit has to
                        // be started here instead.
                        if (config?.uploadTotal == 0) {
                            requestSubmitApply(interviewApplyBean)
                        }
                    }

                    override fun onFail(e: RetrofitException.ResponeThrowable?, errorData: HttpResult<QiniuResult>?) {
                        saveInterviewApply.postValue(errorData)
                        // Clearing config makes later upload steps return early.
                        config = null
                    }


                    override fun dOnSubscribe(d: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }

    /**
     * Shared state for one save run; null means no run is active or the run has failed, and every
     * upload step returns early when it is null.
     */
    private var config: UploadConfig? = null


    private fun getIdCardUploadFile(interviewApplyBean: InterviewApplyBean) {
        val list = interviewApplyBean.identityImages ?: return
        val uploadConfig = config ?: return
        for (i in 0 until list.size) {
            if (FileUtils.isFile(list[i].url)) {
                val time = Date().time
                // The callback parses this key back, so the type prefix and list index must stay
                // the first two underscore-separated fields, e.g. id_2_<time>_42.jpg for index 2
                // and coachId 42.
                val key = "id_" + i + "_" + time + "_" + uploadConfig.coachId + ".jpg"
                val file = FileUtils.getFileByPath(list[i].url)
                uploadFile(interviewApplyBean, file, key)
            }
        }
    }

    /**
     * Same as the identity pass but with the c prefix, which the upload callback routes to
     * certificateImages.
     */
    private fun getCertificateUploadFile(interviewApplyBean: InterviewApplyBean) {
        val list = interviewApplyBean.certificateImages ?: return
        val uploadConfig = config ?: return
        for (i in 0 until list.size) {
            if (FileUtils.isFile(list[i].url)) {
                val time = Date().time
                val key = "c_" + i + "_" + time + "_" + uploadConfig.coachId + ".jpg"
                val file = FileUtils.getFileByPath(list[i].url)
                uploadFile(interviewApplyBean, file, key)
            }
        }
    }

    private fun uploadFile(interviewApplyBean: InterviewApplyBean, file: File, key: String) {
        val uploadConfig = config ?: return
        // Luban compresses synchronously on the calling thread and returns a list; only the first
        // file is uploaded. Files under the ignoreBy threshold of 100 KB are not compressed.
        val compressCacheFile = Luban.with(uploadConfig.context).load(file).ignoreBy(100).get()[0]
        val upload = UserLayer.uploadManager
        upload.put(
                compressCacheFile,
                key,
                uploadConfig.qiniuToken,
                { mKey, info, response ->
                    if (info.isOK) {
                        // The upload key is "<type>_<index>_<time>_<coachId>.jpg"
                        val strings = mKey.split("_")
                        // Splitting id_1_<time>_42.jpg gives [id, 1, <time>, 42.jpg]; strings[1]
                        // is the original list index, so the matching entry is updated in place.
                        when (strings[0]) {
                            "id" -> {
                                interviewApplyBean.identityImages[strings[1].toInt()].url = "https://files.example/" + mKey
                                // Position is derived from the list index alone, so the order of
                                // identityImages decides which photo is treated as front, back or
                                // hand-held.
                                interviewApplyBean.identityImages[strings[1].toInt()].position = when (strings[1]) {
                                    "0" -> "FRONT"
                                    "1" -> "BACK"
                                    "2" -> "HAND_ON"
                                    else -> ""
                                }

                                // The stored key and hash come from fields of the upload response
                                // JSON.
                                interviewApplyBean.identityImages[strings[1].toInt()].qiniuKey = response.getString("key")
                                interviewApplyBean.identityImages[strings[1].toInt()].qiniuHash = response.getString("hash")
                            }
                            "c" -> {
                                interviewApplyBean.certificateImages[strings[1].toInt()].url = "https://files.example/" + mKey
                                interviewApplyBean.certificateImages[strings[1].toInt()].qiniuKey = response.getString("key")
                                interviewApplyBean.certificateImages[strings[1].toInt()].qiniuHash = response.getString("hash")
                            }
                        }
                        // Because of short-circuit evaluation the count only rises while config is
                        // non-null, so after a failure clears config, later successes neither
                        // count nor submit. uploadConfig is the captured local, so it still points
                        // at this run's object.
                        if (config != null && uploadConfig.uploadTotal == ++uploadConfig.uploadCount) {
                            requestSubmitApply(interviewApplyBean)
                        }
                        LogUtils.log(6, LogUtils.TAG, "response === $response")
                    } else {
                        // Raises the shared flag so the other uploads of this save are signalled
                        // to cancel.
                        isCancelUpload = true

                        val result = HttpResult<Any>()
                        result.code = info.statusCode
                        result.msg = info.error
                        saveInterviewApply.postValue(result)
                        // Nulling config blocks the submit check in any success callback that
                        // arrives afterwards.
                        config = null
                    }
                },
                UploadOptions(
                        null,
                        null,
                        false,
                        null,
                        object : UpCancellationSignal {
                            // The upload manager checks this callback; it reads the live view
                            // model flag rather than a copied value, so a failure in one upload
                            // affects all others.
                            override fun isCancelled(): Boolean {
                                return this@SubmitInfoStepOneViewModel.isCancelUpload
                            }
                        }
                )
        )
    }

    /**
     * Sends the application with its image entries already rewritten to remote urls and upload
     * keys and hashes; both outcomes go to the save LiveData.
     */
    private fun requestSubmitApply(interviewApplyBean: InterviewApplyBean) {

        WebService.getInstance().saveInterViewApply(interviewApplyBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Any>("submit_apply") {
                    override fun onSuccess(t: HttpResult<Any>?) {
                        saveInterviewApply.postValue(t)
                    }

                    override fun onFail(e: RetrofitException.ResponeThrowable?, errorData: HttpResult<Any>?) {
                        saveInterviewApply.postValue(errorData)
                    }

                    override fun dOnSubscribe(d: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }
}
