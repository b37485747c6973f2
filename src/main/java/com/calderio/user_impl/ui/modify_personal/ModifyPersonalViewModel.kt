/*
 * Uploads a coach's local image files to Qiniu storage, then sends the edited personal profile to
 * the server and publishes each outcome through a LiveData. modifyPersonal fetches an upload
 * token, counts the local files, and starts one upload per local file across the person, growth
 * and case image lists. Each successful upload replaces its list slot with a remote URL and
 * increments a counter; when the counter reaches the total, requestModifyApi submits the whole
 * bean as JSON. The config object holds the context, coach id, token and counts for one run and is
 * set to null on failure or completion.
 */
package com.calderio.user_impl.ui.modify_personal

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.power.utils.FileUtils
import com.calderio.user_impl.UserLayer
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.PtAuditInfo
import com.calderio.user_impl.models.QiniuResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import androidx.lifecycle.ViewModel
import com.qiniu.android.storage.UpCancellationSignal
import top.zibin.luban.Luban
import com.google.gson.Gson
import com.qiniu.android.storage.UploadOptions

class ModifyPersonalViewModel : ViewModel(), ModifyPersonalContract.ViewModel {

  override fun getModifyResult(): LiveData<HttpResult<*>> = modifyResultData
  /**
   * Values are set with postValue because the token callback runs on the computation scheduler
   * rather than the main thread.
   */
  private val modifyResultData = MutableLiveData<HttpResult<*>>()

  private var config: UploadConfig? = null
  /**
   * The cancellation signal of every upload in a run reads this flag, so the first failed upload
   * stops the remaining ones; modifyPersonal resets it.
   */
  private var isCancelUpload = false

  /*
  * coach image
  * */
  private fun getImageUploadFile(bean: PtAuditInfo.PersonalBean) {
    // countUploadFiles applies the same null-or-empty check, so the upload total matches the
    // uploads started here.
    if (bean.personImage.isNullOrEmpty()) return
    val length = bean.personImage.size
    (0 until length).forEach {
      if (FileUtils.isFile(bean.personImage[it])) {
        // The key encodes list prefix, index, timestamp and coach id, for example
        // "i_2_<millis>_<coachId>.jpg"; the upload callback splits it on underscores and uses the
        // first two parts to find the slot.
        var key =
          "i_${it}_${Date().time}_${config!!.coachId}.jpg"
        val f = FileUtils.getFileByPath(bean.personImage[it])
        uploadFile(bean, f, key)
      }
    }

  }

  /*
  * growth image
  * */
  private fun getGrowthUploadFile(bean: PtAuditInfo.PersonalBean) {
    // Only the first growth entry's images are uploaded; a null first entry means nothing is sent
    // from this list.
    val gBean = bean.growthExperience[0] ?: return
    val length = gBean.imgUrl.size
    (0 until length).forEach {
      if (FileUtils.isFile(gBean.imgUrl[it])) {
        var key =
          "g_${it}_${Date().time}_${config!!.coachId}.jpg"
        val f = FileUtils.getFileByPath(gBean.imgUrl[it])
        uploadFile(bean, f, key)
      }
    }
  }

  /*
  * cases image
  * */
  private fun getCasesUploadFile(bean: PtAuditInfo.PersonalBean) {
    val cBean = bean.successfulCase[0] ?: return
    val length = cBean.imgUrl.size
    (0 until length).forEach {
      if (FileUtils.isFile(cBean.imgUrl[it])) {
        var key =
          "c_${it}_${Date().time}_${config!!.coachId}.jpg"
        val f = FileUtils.getFileByPath(cBean.imgUrl[it])
        uploadFile(bean, f, key)
      }
    }
  }

  /**
   * Counts the same files the three upload methods send. For example, two local person images, one
   * growth image and no case images give 3, so the profile is submitted after the third success.
   */
  private fun countUploadFiles(bean: PtAuditInfo.PersonalBean): Int {
    var n = 0
    if (!bean.personImage.isNullOrEmpty()) n += bean.personImage.count { FileUtils.isFile(it) }
    bean.growthExperience[0]?.let { g -> n += g.imgUrl.count { FileUtils.isFile(it) } }
    bean.successfulCase[0]?.let { c -> n += c.imgUrl.count { FileUtils.isFile(it) } }
    return n
  }

  @SuppressLint("CheckResult", "UseSparseArrays")
  override fun modifyPersonal(
    c: Context,
    coachId: String,
    personal: PtAuditInfo.PersonalBean
  ) {
    isCancelUpload = false
    config = UploadConfig()
    config!!.context = c
    config!!.coachId = coachId

    WebService.getInstance()
      .getQiniuToken()
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.computation())
      .subscribe(object :
        HttpObserver<QiniuResult>("qiniu_token") {
        override fun onFail(
          throwable: RetrofitException.ResponeThrowable?,
          hp: HttpResult<QiniuResult>?
        ) {
          modifyResultData.postValue(hp)
          config = null
        }

        override fun onSuccess(hp: HttpResult<QiniuResult>?) {
          config!!.qiniuToken = hp!!.data!!.key
          // The total is fixed before any upload starts, so each completion compares against the
          // final count.
          config!!.uploadTotal = countUploadFiles(personal)
          getImageUploadFile(personal)
          getGrowthUploadFile(personal)
          getCasesUploadFile(personal)

          // With no local files no upload callback would ever submit the profile, so it is
          // submitted directly.
          if (config!!.uploadTotal == 0) {
            requestModifyApi(personal)
          }
        }

        override fun dOnSubscribe(d: Disposable?) {
        }

        override fun dOnCompleted() {
        }
      })
  }

  /*
  * update coach info
  * */
  private fun requestModifyApi(bean: PtAuditInfo.PersonalBean) {

    // By now the uploaded local paths have been replaced with remote URLs, so the JSON carries the
    // URLs.
    val mn = Gson().toJsonTree(bean).asJsonObject
    WebService.getInstance()
      .modifyCoachInfo(config!!.coachId, "image", mn)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(object :
        HttpObserver<Any>("UPDATE_COACH") {
        override fun onFail(
          throwable: RetrofitException.ResponeThrowable?,
          hp: HttpResult<Any>?
        ) {
          // Ending the run here makes any late upload callback find config null and skip counting.
          config = null
          modifyResultData.postValue(hp)
        }

        override fun onSuccess(hp: HttpResult<Any>?) {
          config = null
          modifyResultData.postValue(hp)
        }

        override fun dOnSubscribe(d: Disposable?) {
        }

        override fun dOnCompleted() {
        }
      })

  }

  private fun uploadFile(bean: PtAuditInfo.PersonalBean, f: File, key: String) {
    // Luban compresses the image synchronously on the calling thread; files under 100 KB are left
    // as they are.
    val file = Luban.with(config!!.context)
      .load(f)
      .ignoreBy(100)
      .get()[0]
    UserLayer.uploadManager.put(file, key, config!!.qiniuToken,
        { key, info, _ ->
          if (info.isOK) {
            // the key's prefix and index tell which image list slot gets the uploaded url
            val ss = key!!.split("_")
            when (ss[0]) {
              "i" -> {
                val bb = ss[1].toInt()
                bean.personImage[bb] = "https://files.coach-app.example/$key"
              }
              "c" -> {
                val bb: Int = ss[1].toInt()
                (bean.successfulCase[0] as PtAuditInfo.PersonalBean.SuccessfulCaseBean).imgUrl[bb] =
                  "https://files.coach-app.example/$key"
              }
              "g" -> {
                val bb = ss[1].toInt()
                (bean.growthExperience[0] as PtAuditInfo.PersonalBean.GrowthExperienceBean).imgUrl[bb] =
                  "https://files.coach-app.example/$key"
              }
            }

            // If the run already ended through a failure, this success is not counted and nothing
            // is submitted.
            val cfg = config ?: return@put
            cfg.uploadCount += 1
            // Equality holds only once, at the last success, so the profile is submitted one time.
            if (cfg.uploadTotal == cfg.uploadCount) {
              requestModifyApi(bean)
            }
          } else {
            // A failed upload cancels the others, reports the Qiniu status code and error, and
            // ends the run.
            isCancelUpload = true
            val rp = HttpResult<Any>()
            rp.code = info.statusCode
            rp.msg = info.error
            modifyResultData.postValue(rp)
            config = null
          }
        },
        UploadOptions(null, null, false, null, object : UpCancellationSignal {
          override fun isCancelled(): Boolean {
            return isCancelUpload
          }
        })
      )
  }
}
