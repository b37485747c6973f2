package com.calderio.user_impl.ui.feedback

import androidx.lifecycle.LiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.QiniuResult
import unnamed.ca2
import unnamed.j3
import unnamed.p00
import unnamed.xn1
import unnamed.yz0

class FeedbackViewModel : ca2(), FeedbackContract.ViewModel {
    private var uploadSuggestionResult: yz0<HttpResult<Any>> = yz0()
    private var qiniuResult: yz0<HttpResult<QiniuResult>> = yz0()
    override fun getQiniuResult(): LiveData<HttpResult<QiniuResult>> {
        return qiniuResult
    }

    override fun requestQiniuResult() {
        WebService.getInstance().getQiniuToken()
            .r(xn1.b())
            .i(j3.c())
            .k(object : HttpObserver<QiniuResult>("qiniu_token") {
                override fun dOnCompleted() {}
                override fun dOnSubscribe(p: p00?) {}
                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable?,
                    result: HttpResult<QiniuResult>?
                ) {
                    qiniuResult.m(result)
                }

                override fun onSuccess(result: HttpResult<QiniuResult>?) {
                    qiniuResult.m(result)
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
        WebService.getInstance()
            .uploadSuggestion(uid, queCode, contactWay, description, list)
            .r(xn1.b()).i(
                j3.c()
            ).k(object : HttpObserver<Any>("lryj/v3/lazyUsers/insertSuggest") {
                override fun dOnCompleted() {}
                override fun dOnSubscribe(p: p00?) {}
                override fun onFail(
                    throwable: RetrofitException.ResponeThrowable?,
                    result: HttpResult<Any>?,
                ) {
                    uploadSuggestionResult.m(result)
                }

                override fun onSuccess(result: HttpResult<Any>?) {
                    uploadSuggestionResult.m(result)
                }
            })
    }

    override fun getUploadSuggestionResult(): LiveData<HttpResult<Any>> {
        return uploadSuggestionResult
    }
}
