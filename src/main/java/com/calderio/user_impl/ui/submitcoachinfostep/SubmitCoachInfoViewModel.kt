/*
 * Loads the option lists and a saved application for a coach interview form, and submits the
 * filled-in application, publishing each server reply through its own LiveData. Each WebService
 * call subscribes on the io scheduler and posts its HttpResult to one LiveData whether it succeeds
 * or fails, so observers must read the result itself to tell the two apart. Submitting first
 * fetches an upload token, then compresses and uploads each local image named in the bean and
 * rewrites those entries with the uploaded addresses. The bean is sent only once the count of
 * finished uploads equals the count started; config and isCancelUpload carry that progress and
 * halt it on the first failed upload.
 */
package com.calderio.user_impl.ui.submitcoachinfostep

import android.content.Context
import androidx.lifecycle.LiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.power.utils.FileUtils
import com.calderio.power.utils.LogUtils
import com.calderio.user_impl.UserLayer
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.CoachTypeBean
import com.calderio.user_impl.models.InterviewApplyBean
import com.calderio.user_impl.models.InterviewApplyBean.CitiesBean
import com.calderio.user_impl.models.QiniuResult
import com.calderio.user_impl.ui.modify_personal.UploadConfig
import java.io.File
import java.util.Date
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import top.zibin.luban.Luban
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import androidx.lifecycle.ViewModel

class SubmitCoachInfoViewModel : ViewModel(), SubmitCoachInfoContract.ViewModel {
    /**
     * Each LiveData here receives both success and failure results of its request, and may receive
     * null because the callbacks accept a nullable result.
     */
    private val cityBeanData = MutableLiveData<HttpResult<List<CitiesBean>>>()
    private val ptTypesData = MutableLiveData<HttpResult<List<CoachTypeBean>>>()
    private val ptEducationsData = MutableLiveData<HttpResult<List<String>>>()
    private val interviewApplyData = MutableLiveData<HttpResult<InterviewApplyBean>>()
    /**
     * Star-projected because it carries the save reply, a failed token reply and locally built
     * upload-failure results, which have different payload types.
     */
    private val saveInterviewApplyData = MutableLiveData<HttpResult<*>>()
    /**
     * Set on the first failed upload: later completion callbacks return early, and the
     * UploadOptions cancellation signal reads it, so uploads still running are cancelled. Cleared
     * at the start of each submission.
     */
    private var isCancelUpload = false
    /**
     * Per-submission state: context, coachId, token and the uploadTotal/uploadCount pair whose
     * equality triggers the save. Null before the first submission and after a failure, which
     * makes the scan, upload and guard steps return early.
     */
    private var config: UploadConfig? = null

    override fun getEducationList(): LiveData<HttpResult<List<String>>> = ptEducationsData
    override fun getInterviewApply(): LiveData<HttpResult<InterviewApplyBean>> = interviewApplyData

    override fun getPtCities(): LiveData<HttpResult<List<CitiesBean>>> = cityBeanData

    override fun getPtTypes(): LiveData<HttpResult<List<CoachTypeBean>>> = ptTypesData

    /**
     * Results are observed on the main thread, yet postValue is used, so observers get the value
     * on a later main-thread pass rather than inline.
     */
    override fun requestEducationList() {
        WebService.instance.getEducationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<List<String>>("requestEducationList") {
                    override fun onSuccess(result: HttpResult<List<String>>?) {
                        ptEducationsData.postValue(result)
                    }

                    // The throwable is dropped, so any error detail an observer sees must come
                    // from result.
                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<List<String>>?) {
                        ptEducationsData.postValue(result)
                    }

                    override fun dOnSubscribe(disposable: Disposable?) {

                    }

                    override fun dOnCompleted() {

                    }

                })
    }

    override fun requestInterviewApply(cid: Int) {
        WebService.instance.getInterViewApplyNew(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<InterviewApplyBean>("requestInterviewApply") {

                    override fun onSuccess(result: HttpResult<InterviewApplyBean>?) {
                        interviewApplyData.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<InterviewApplyBean>?) {
                        interviewApplyData.postValue(result)
                    }

                    override fun dOnSubscribe(disposable: Disposable?) {

                    }

                    override fun dOnCompleted() {

                    }

                })
    }

    override fun requestPtCities() {
        WebService.instance.getPtCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<List<CitiesBean>>("requestPtCities") {
                    override fun dOnSubscribe(disposable: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }

                    override fun onSuccess(result: HttpResult<List<CitiesBean>>?) {
                        cityBeanData.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<List<CitiesBean>>?) {
                        cityBeanData.postValue(result)
                    }


                })
    }

    override fun requestPtTypes() {
        WebService.instance.getPtTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<List<CoachTypeBean>>("requestPtTypes") {
                    override fun onSuccess(result: HttpResult<List<CoachTypeBean>>?) {
                        ptTypesData.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<List<CoachTypeBean>>?) {
                        ptTypesData.postValue(result)
                    }

                    override fun dOnSubscribe(disposable: Disposable?) {

                    }

                    override fun dOnCompleted() {

                    }

                })
    }

    /**
     * Creates fresh upload state for this submission; coachId comes from the bean's cid and
     * becomes the last segment of every upload key.
     */
    override fun requestSaveInterViewApply(context: Context, interviewApplyBean: InterviewApplyBean) {
        isCancelUpload = false
        config = UploadConfig()
        config!!.context = context
        config!!.coachId = interviewApplyBean.cid.toString()
        // The token reply is observed on the computation scheduler rather than the main thread,
        // because the scans below compress images synchronously through Luban.
        WebService.instance.getQiniuToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(object : HttpObserver<QiniuResult>("qiniu_token_new") {
                    override fun onSuccess(result: HttpResult<QiniuResult>?) {
                        config!!.qiniuToken = result!!.data!!.key
                        // Extra count acting as a guard: while the scans start uploads,
                        // uploadTotal stays one above the number of uploads, so an upload that
                        // finishes early cannot find total equal to count and submit before every
                        // file has been counted.
                        config!!.uploadTotal++

                        // upload file validate
                        getIdCardUploadFile(interviewApplyBean)
                        getCertificateUploadFile(interviewApplyBean)
                        getPersonImagePicsUploadFile(interviewApplyBean)
                        getPersonExperiencePicsUploadFile(interviewApplyBean)
                        getPersonCasePicsUploadFile(interviewApplyBean)

                        // Drops the guard on the main thread. Example: three local images raise
                        // total from 1 to 4; if all three have finished, count is 3 and total
                        // drops to 3, so the bean is sent here, otherwise the last upload callback
                        // sends it. With no local images total goes from 1 to 0, equals count 0,
                        // and the bean is sent at once.
                        AndroidSchedulers.mainThread().scheduleDirect {
                            // A failed upload clears config, in which case nothing is submitted.
                            val c = config ?: return@scheduleDirect
                            c.uploadTotal--
                            if (c.uploadTotal == c.uploadCount)
                                requestSubmitApply(interviewApplyBean)
                        }
                    }

                    // No uploads were started; the failure result goes to the save LiveData and
                    // config is cleared.
                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<QiniuResult>?) {
                        saveInterviewApplyData.postValue(result)
                        config = null
                    }

                    override fun dOnSubscribe(disposable: Disposable?) {

                    }

                    override fun dOnCompleted() {
                    }

                })
    }

    /**
     * 身份证上传文件校验
     */
    private fun getIdCardUploadFile(bean: InterviewApplyBean) {
        val config = config ?: return
        bean.identityImages ?: return
        // Only entries that FileUtils.isFile accepts are counted and uploaded; the others keep
        // their url. The index i goes into the key so the callback can find the same entry again,
        // and it also fixes the side of the identity image.
        for (i: Int in 0 until bean.identityImages!!.size) {
            val file = bean.identityImages!![i].url
            if (FileUtils.isFile(file)) {
                config.uploadTotal++
                val key = "id_${i}_${Date().time}_${config.coachId}.jpg"
                val picFile = FileUtils.getFileByPath(bean.identityImages!![i].url)
                uploadFile(bean, picFile, key)
            }
        }
    }

    /**
     * 资质证书文件校验
     */
    private fun getCertificateUploadFile(bean: InterviewApplyBean) {
        val config = config ?: return
        bean.certificateImages ?: return
        // Prefix c marks certificates; on success the callback also stores the server's key and
        // hash on the entry.
        for (i: Int in 0 until bean.certificateImages!!.size) {
            val file = bean.certificateImages!![i].url
            if (FileUtils.isFile(file)) {
                config.uploadTotal++
                val key = "c_${i}_${Date().time}_${config.coachId}.jpg"
                val picFile = FileUtils.getFileByPath(bean.certificateImages!![i].url)
                uploadFile(bean, picFile, key)
            }
        }
    }

    /**
     * 个人图片文件校验
     */
    private fun getPersonImagePicsUploadFile(bean: InterviewApplyBean) {
        val config = config ?: return
        bean.personImage ?: return
        // personImage holds plain path strings, so the callback replaces the string itself at
        // index i.
        for (i: Int in 0 until bean.personImage!!.size) {
            val file = bean.personImage!![i]
            if (FileUtils.isFile(file)) {
                config.uploadTotal++
                val key = "pi_${i}_${Date().time}_${config.coachId}.jpg"
                val picFile = FileUtils.getFileByPath(bean.personImage!![i])
                uploadFile(bean, picFile, key)
            }
        }
    }

    /**
     * 个人成长经历文件查验
     */
    private fun getPersonExperiencePicsUploadFile(bean: InterviewApplyBean) {
        val config = config ?: return
        // Only the first growth-experience entry is scanned, and the list must hold at least one
        // element or indexing [0] throws.
        bean.growthExperience[0].imgUrl ?: return
        for (i: Int in 0 until bean.growthExperience[0].imgUrl!!.size) {
            val file = bean.growthExperience[0].imgUrl!![i]
            if (FileUtils.isFile(file)) {
                config.uploadTotal++
                val key = "pe_${i}_${Date().time}_${config.coachId}.jpg"
                val picFile = FileUtils.getFileByPath(bean.growthExperience[0].imgUrl!![i])
                uploadFile(bean, picFile, key)
            }
        }
    }

    /**
     * 降体成功案例文件校验
     */
    private fun getPersonCasePicsUploadFile(bean: InterviewApplyBean) {
        val config = config ?: return
        // As with growth experience, only successfulCase[0] is used and it must exist.
        bean.successfulCase[0].imgUrl ?: return
        for (i: Int in 0 until bean.successfulCase[0].imgUrl!!.size) {
            val file = bean.successfulCase[0].imgUrl!![i]
            if (FileUtils.isFile(file)) {
                config.uploadTotal++
                val key = "pc_${i}_${Date().time}_${config.coachId}.jpg"
                val picFile = FileUtils.getFileByPath(bean.successfulCase[0].imgUrl!![i])
                uploadFile(bean, picFile, key)
            }
        }
    }

    /**
     * Sends the bean after its local paths have been replaced; called from the guard block or from
     * the last upload callback, whichever sees uploadTotal equal to uploadCount.
     */
    private fun requestSubmitApply(bean: InterviewApplyBean) {
        WebService.instance.saveInterViewApplyNew(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Any>("requestSubmitApply") {
                    override fun onSuccess(result: HttpResult<Any>?) {
                        saveInterviewApplyData.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<Any>?) {
                        saveInterviewApplyData.postValue(result)
                    }

                    override fun dOnSubscribe(disposable: Disposable?) {

                    }

                    override fun dOnCompleted() {

                    }
                })
    }

    override fun saveInterViewApply(): LiveData<HttpResult<*>> {
        return saveInterviewApplyData
    }

    /**
     * 文件上传
     */
    private fun uploadFile(bean: InterviewApplyBean, file: File, key: String) {
        val cfg = config ?: return
        // Runs synchronously on the calling thread; ignoreBy(100) is Luban's size threshold in
        // kilobytes below which the image is left uncompressed, and newFile[0] is the single
        // result for the one loaded file.
        val newFile = Luban.with(cfg.context).load(file).ignoreBy(100).get()
        val manager: UploadManager = UserLayer.uploadManager
        // The last UploadOptions argument is a cancellation signal polled by the upload manager;
        // it returns isCancelUpload, so setting that flag aborts uploads still running. The other
        // options are null and CRC checking is off.
        manager.put(
                newFile[0],
                key,
                cfg.qiniuToken,
                { key, info, response ->
                    if (isCancelUpload) return@put
                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                    if (info.isOK) {
                        // The key is parsed back into its parts: "pi_1_<millis>_42.jpg" splits
                        // into [pi, 1, <millis>, 42.jpg], so prefix pi routes to personImage and 1
                        // picks the entry to overwrite.
                        val keySplit = key.split("_")

                        // The index comes from the key, so it matches the entry the scan used even
                        // when uploads finish out of order.
                        when (keySplit[0]) {
                            "pc" -> {
                                bean.successfulCase[0].imgUrl!![keySplit[1].toInt()] = "https://media.example/$key"
                            }
                            "pe" -> {
                                bean.growthExperience[0].imgUrl!![keySplit[1].toInt()] = "https://media.example/$key"
                            }
                            "pi" -> {
                                bean.personImage!![keySplit[1].toInt()] = "https://media.example/$key"
                            }
                            "c" -> {
                                bean.certificateImages!![keySplit[1].toInt()].url = "https://media.example/$key"
                                // response is the upload's JSON reply; getString throws if key or
                                // hash is absent.
                                bean.certificateImages!![keySplit[1].toInt()].qiniuKey = response.getString("key")
                                bean.certificateImages!![keySplit[1].toInt()].qiniuHash = response.getString("hash")
                            }
                            "id" -> {
                                val identityImage = bean.identityImages!![keySplit[1].toInt()]
                                identityImage.url = "https://media.example/$key"
                                // Side is derived from the index string: 0 is FRONT, 1 BACK, 2
                                // HAND_ON, and any further identity image gets an empty position.
                                identityImage.position = when (keySplit[1]) {
                                    "0" -> "FRONT"
                                    "1" -> "BACK"
                                    "2" -> "HAND_ON"
                                    else -> ""
                                }
                                bean.identityImages!![keySplit[1].toInt()].qiniuKey = response.getString("key")
                                bean.identityImages!![keySplit[1].toInt()].qiniuHash = response.getString("hash")
                            }
                        }
                        // Counted only on success; when it reaches uploadTotal, which still
                        // includes the guard until the main-thread block drops it, this callback
                        // submits.
                        config!!.uploadCount++

                        if (config!!.uploadTotal == config!!.uploadCount) {
                            //save interview apply
                            requestSubmitApply(bean)
                        }
                        LogUtils.log(6, LogUtils.TAG, "response === $response")
                    } else {
                        // The first failure stops the whole submission: the flag makes later
                        // callbacks return and cancels running uploads through the signal below, a
                        // result carrying the upload's status code and error goes to the save
                        // LiveData, and clearing config keeps the guard block from submitting.
                        isCancelUpload = true
                        val result = HttpResult<Any>()
                        result.code = info.statusCode
                        result.msg = info.error
                        saveInterviewApplyData.postValue(result)
                        config = null
                    }
                },
                UploadOptions(null, null, false, null,
                        { isCancelUpload })
        )
    }
}
