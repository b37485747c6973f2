/*
 * Uploads an application's locally picked images to Qiniu storage, points each field at the
 * resulting CDN URL, and then submits the application. It can also load an existing application
 * for display. requestSaveInterViewApply starts a submission: it fetches an upload token, and the
 * four field helpers queue one upload per local file. Each finished upload bumps a shared counter
 * in UploadConfig, and when the counter reaches the total, requestSubmitApply sends the bean. A
 * failed upload sets isCancelUpload and clears config, which stops pending uploads and blocks the
 * submit. Results and errors of both the submit and the load are posted to LiveData.
 */
package com.calderio.user_impl.ui.submitinfosteptwo

import android.content.Context
import androidx.lifecycle.LiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.power.utils.FileUtils
import com.calderio.user_impl.UserLayer
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.PutAwayApplyBean
import com.calderio.user_impl.models.QiniuResult
import com.calderio.user_impl.ui.modify_personal.UploadConfig
import java.io.File
import java.util.Date
import androidx.lifecycle.ViewModel
import com.qiniu.android.storage.UpCancellationSignal
import top.zibin.luban.Luban
import com.qiniu.android.storage.UploadOptions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class SubmitInfoStepTwoViewModel : ViewModel(), SubmitInfoStepTwoContract.ViewModel {

    /**
     * Carries both the success and the failure of requestPutAwayApply, and getPutAwayApply exposes
     * it.
     */
    private val putAwayApplyBean = MutableLiveData<HttpResult<PutAwayApplyBean>>()
    /**
     * Holds per-submission state: context, coach id, token, and the total and completed counts. It
     * is null before the first submission and after a failure, so every helper and completion
     * check returns early then.
     */
    private var config: UploadConfig? = null
    /**
     * Receives token errors, upload errors and the final submit result alike.
     */
    private val savePutAwayApply = MutableLiveData<HttpResult<*>>()
    /**
     * The Qiniu cancellation signal of every queued upload reads this flag.
     */
    private var isCancelUpload = false

    private fun getPersonAvatarUploadFile(putAwayApplyBean: PutAwayApplyBean) {
        val defaultAvatar = putAwayApplyBean.defaultAvatar ?: return
        val config = config ?: return
        // Only entries that FileUtils treats as local files are uploaded; anything else, such as
        // an existing remote URL, is left as it is.
        if (FileUtils.isFile(defaultAvatar)) {
            // Counted before the upload is queued, so the total grows ahead of any completion that
            // could compare against it.
            config.uploadTotal++
            val prefix = "pa"
            val time = Date().time
            // Keys follow prefix_index_time_coachId.jpg; for example, coach id 42 gives
            // pa_0_<millis>_42.jpg. The completion handler parses the prefix and index back out of
            // the key.
            val qnFileKey = prefix + "_0_" + time + "_" + config.coachId + ".jpg"
            val file = FileUtils.getFileByPath(defaultAvatar)
            uploadFile(putAwayApplyBean, file, qnFileKey)
        }
    }

    private fun getPersonCasePicsUploadFile(putAwayApplyBean: PutAwayApplyBean) {
        // Only the first successful case's image list is handled, and the list index goes into the
        // key so the URL lands back in the same slot.
        val personCasePics = putAwayApplyBean.successfulCase[0].imgUrl ?: return
        val config = config ?: return
        personCasePics.forEachIndexed { index, url ->
            if (FileUtils.isFile(url)) {
                config.uploadTotal++
                val prefix = "pc"
                val time = Date().time
                val qnFileKey = prefix + "_" + index + "_" + time + "_" + config.coachId + ".jpg"
                val file = FileUtils.getFileByPath(url)
                uploadFile(putAwayApplyBean, file, qnFileKey)
            }
        }
    }

    private fun getPersonExperiencePicsUploadFile(putAwayApplyBean: PutAwayApplyBean) {
        // Follows the same scheme as the case images, with prefix pe and the first growth
        // experience entry.
        val personExperiencePics =
            putAwayApplyBean.growthExperience[0].imgUrl ?: return
        val config = config ?: return
        personExperiencePics.forEachIndexed { index, url ->
            if (FileUtils.isFile(url)) {
                config.uploadTotal++
                val prefix = "pe"
                val time = Date().time
                val qnFileKey = prefix + "_" + index + "_" + time + "_" + config.coachId + ".jpg"
                val file = FileUtils.getFileByPath(url)
                uploadFile(putAwayApplyBean, file, qnFileKey)
            }
        }
    }

    private fun getPersonImagePicsUploadFile(putAwayApplyBean: PutAwayApplyBean) {
        // Person images sit directly on the bean, so the key's index maps straight into
        // personImage.
        val personImagePics = putAwayApplyBean.personImage ?: return
        val config = config ?: return
        personImagePics.forEachIndexed { index, url ->
            if (FileUtils.isFile(url)) {
                config.uploadTotal++
                val prefix = "pi"
                val time = Date().time
                val qnFileKey = prefix + "_" + index + "_" + time + "_" + config.coachId + ".jpg"
                val file = FileUtils.getFileByPath(url)
                uploadFile(putAwayApplyBean, file, qnFileKey)
            }
        }
    }

    private fun requestSubmitApply(putAwayApplyBean: PutAwayApplyBean) {
        // The request runs on the io scheduler and results arrive on the main thread; success and
        // failure both go to savePutAwayApply.
        WebService.getInstance().savePutAwayApply(putAwayApplyBean).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Any>("submit_apply_bank") {
                    override fun dOnSubscribe(d: Disposable) {}
                    override fun dOnCompleted() {}
                    override fun onFail(e: RetrofitException.ResponeThrowable, error: HttpResult<Any>) {
                        savePutAwayApply.postValue(error)
                    }

                    override fun onSuccess(t: HttpResult<Any>) {
                        savePutAwayApply.postValue(t)
                    }
                })
    }

    private fun uploadFile(putAwayApplyBean: PutAwayApplyBean, file: File, key: String) {
        val current = config ?: return
        // Luban compresses the image first, and ignoreBy(100) leaves files under 100 KB
        // uncompressed; get() returns a list, and its single entry is uploaded.
        val file1 = Luban.with(current.context).load(file).ignoreBy(100).get()[0]
        UserLayer.uploadManager.put(file1, key, current.qiniuToken, { key1, info, response ->
            if (info.isOK) {

                // The key prefix tells which field the uploaded file belongs to, the second part is its index
                val list = key1.split("_")
                // For example, the key pc_2_<millis>_42.jpg splits into pc and 2, so
                // successfulCase[0].imgUrl[2] becomes the CDN URL. The coach id part is never
                // read, so an underscore inside it does not shift the index.
                when (list[0]) {
                    "pa" -> {
                        putAwayApplyBean.defaultAvatar = "https://cdn.example/" + key1
                    }
                    "pc" -> {
                        putAwayApplyBean.successfulCase[0].imgUrl[list[1].toInt()] = "https://cdn.example/" + key1

                    }
                    "pe" -> {
                        putAwayApplyBean.growthExperience[0].imgUrl[list[1].toInt()] = "https://cdn.example/" + key1

                    }
                    "pi" -> {
                        putAwayApplyBean.personImage[list[1].toInt()] = "https://cdn.example/" + key1

                    }
                }
                // Config is read again because a failed upload may have cleared it meanwhile. Once
                // completed uploads plus the queuing sentinel reach the total, the updated bean is
                // submitted.
                val latest = config ?: return@put
                if (latest.uploadTotal == ++latest.uploadCount) {
                    requestSubmitApply(putAwayApplyBean)
                }
            } else {
                // The flag makes the cancellation signals of uploads still in flight report
                // cancelled, and clearing config below stops later completions from counting or
                // submitting.
                isCancelUpload = true
                val result = HttpResult<Any>()
                result.code = info.statusCode
                result.msg = info.error
                savePutAwayApply.postValue(result)
                config = null
            }
        }, UploadOptions(null, null, false, null, object : UpCancellationSignal {
            override fun isCancelled(): Boolean {
                return isCancelUpload
            }
        }))
    }


    override fun getPutAwayApply(): LiveData<HttpResult<PutAwayApplyBean>> {
        return putAwayApplyBean
    }

    /**
     * Loads an existing application by id, and both outcomes go to putAwayApplyBean.
     */
    override fun requestPutAwayApply(pt_id: Int) {
        WebService.getInstance().getPutAwayApply(pt_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<PutAwayApplyBean>("put_away_apply") {
                    override fun dOnSubscribe(d: Disposable) {}
                    override fun dOnCompleted() {}
                    override fun onFail(e: RetrofitException.ResponeThrowable, error: HttpResult<PutAwayApplyBean>) {
                        putAwayApplyBean.postValue(error)
                    }

                    override fun onSuccess(t: HttpResult<PutAwayApplyBean>) {
                        putAwayApplyBean.postValue(t)
                    }
                })
    }

    // 上传需要上传的文件
    //  1.如果不存在需要上传的文件，则获取七牛Token后直接进行提交数据
    //  2.如果需要上传的内容，首先获取七牛Token，然后遍历上传需要上传的文件，待上传成功后，再进行提交数据
    override fun requestSaveInterViewApply(context:Context,putAwayApplyBean: PutAwayApplyBean) {
        // The flag is reset before anything is queued; otherwise a cancellation left by an earlier
        // failed run would stop the new uploads at once.
        isCancelUpload=false
        config = UploadConfig()
        config!!.context = context
        config!!.coachId = putAwayApplyBean.cid.toString()
        WebService.getInstance().getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(object : HttpObserver<QiniuResult>("qiniu_token") {
                    override fun dOnSubscribe(d: Disposable?) {}
                    override fun dOnCompleted() {}
                    override fun onFail(e: RetrofitException.ResponeThrowable, error: HttpResult<QiniuResult>) {
                        savePutAwayApply.postValue(error)
                        // With config cleared, a retry has to call this method again to get a
                        // fresh token and counters.
                        config = null
                    }

                    override fun onSuccess(t: HttpResult<QiniuResult>) {
                        // The key field of the token response serves as the upload token for every
                        // file in this submission.
                        config!!.qiniuToken = t.data!!.key
                        // The queuing itself counts as one pending item until it has finished
                        config!!.uploadTotal++
                        getPersonAvatarUploadFile(putAwayApplyBean)
                        getPersonImagePicsUploadFile(putAwayApplyBean)
                        getPersonExperiencePicsUploadFile(putAwayApplyBean)
                        getPersonCasePicsUploadFile(putAwayApplyBean)
                        // The sentinel is released on the main thread after all four helpers have
                        // run. With one local avatar and two local person images the total is 4,
                        // and whichever of the three uploads or this step brings the count to 4
                        // triggers the submit. With no local files the total is 1, and this step
                        // submits directly.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            val latest = config ?: return@scheduleDirect
                            if (latest.uploadTotal == ++latest.uploadCount) {
                                requestSubmitApply(putAwayApplyBean)
                            }
                        }
                    }
                })
    }

    override fun savePutAwayApply(): LiveData<HttpResult<*>> {
        return savePutAwayApply
    }
}
