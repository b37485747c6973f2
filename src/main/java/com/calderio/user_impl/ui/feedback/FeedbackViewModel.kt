/*
 * Holds the two network results of the feedback screen as LiveData that FeedbackPresenter
 * observes. Each request method calls WebService on the IO scheduler, switches back to the main
 * thread, and writes the HttpResult into its LiveData in both the success and the failure
 * callbacks. Observers therefore decide the outcome through isOK rather than through separate
 * error channels.
 */
package com.calderio.user_impl.ui.feedback

import androidx.lifecycle.LiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.QiniuResult
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import androidx.lifecycle.MutableLiveData

class FeedbackViewModel : ViewModel(), FeedbackContract.ViewModel {
    /**
     * Each LiveData keeps its last value, so an observer attached later still receives the most
     * recent result.
     */
    private var uploadSuggestionResult: MutableLiveData<HttpResult<Any>> = MutableLiveData()
    private var qiniuResult: MutableLiveData<HttpResult<QiniuResult>> = MutableLiveData()
    override fun getQiniuResult(): LiveData<HttpResult<QiniuResult>> {
        return qiniuResult
    }

    override fun requestQiniuResult() {
        WebService.getInstance().getQiniuToken()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<QiniuResult>("qiniu_token") {
                override fun dOnCompleted() {}
                override fun dOnSubscribe(p: Disposable?) {}
                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable?,
                    result: HttpResult<QiniuResult>?
                ) {
                    // setValue must run on the main thread, which the observeOn call above
                    // guarantees; the result may be null here.
                    qiniuResult.setValue(result)
                }

                override fun onSuccess(result: HttpResult<QiniuResult>?) {
                    qiniuResult.setValue(result)
                }
            })
    }

    override fun requestUploadSuggestion(
        uid: String,
        queCode: String,
        contactWay: String,
        description: String,
        list: List<String>?
    ) {
        // Sends the picture URL list, or null when no pictures were chosen, along with the user
        // id, question code, contact and description.
        WebService.getInstance()
            .uploadSuggestion(uid, queCode, contactWay, description, list)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : HttpObserver<Any>("lryj/v3/lazyUsers/insertSuggest") {
                override fun dOnCompleted() {}
                override fun dOnSubscribe(p: Disposable?) {}
                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable?,
                    result: HttpResult<Any>?,
                ) {
                    // Failure results carry the server message that the presenter shows as a
                    // toast.
                    uploadSuggestionResult.setValue(result)
                }

                override fun onSuccess(result: HttpResult<Any>?) {
                    uploadSuggestionResult.setValue(result)
                }
            })
    }

    override fun getUploadSuggestionResult(): LiveData<HttpResult<Any>> {
        return uploadSuggestionResult
    }
}
