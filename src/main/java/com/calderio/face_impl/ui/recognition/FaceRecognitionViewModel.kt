/*
 * Runs two WebService requests for the recognition screen. Each is subscribed on the IO scheduler
 * and delivered on the main thread, and it publishes its outcome into a private MutableLiveData
 * exposed read-only. Both success and failure reach observers as the same result type: errors pass
 * through RetrofitException and are copied into a fresh result object with its code and message.
 * The Disposable from onSubscribe is not kept, so the requests are not cancelled when the
 * ViewModel is cleared.
 */
package com.calderio.face_impl.ui.recognition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.face_impl.http.WebService
import com.calderio.face_impl.models.HttpResultV2
import com.calderio.user_impl.models.Pt
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FaceRecognitionViewModel : ViewModel(), FaceRecognitionContract.ViewModel {
    override val userInfoResult: LiveData<HttpResult<Pt>>
        get() = mutableUserInfoResult
    private val mutableUserInfoResult: MutableLiveData<HttpResult<Pt>> = MutableLiveData()

    private val mutableCreateFaceUserResultNew: MutableLiveData<HttpResultV2<Int>> = MutableLiveData()
    override val createFaceUserResultNew: LiveData<HttpResultV2<Int>>
        get() = mutableCreateFaceUserResultNew

    /**
     * Sends the face image bytes with the uid, name and file name. Each emitted response replaces
     * createFaceUserResultNew's value on the main thread.
     */
    override fun createFaceUserInfoNew(uid: String, name: String, file: ByteArray, fileName: String) {
        WebService.getInstance().createFaceUserInfo(uid, name, file, fileName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<HttpResultV2<Int>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: HttpResultV2<Int>) {
                mutableCreateFaceUserResultNew.value = t
            }

            // Converts the failure into an HttpResultV2 whose status is the mapped error code, so
            // the observer's status check handles it like a server reply.
            override fun onError(e: Throwable) {
                val throwable = RetrofitException.retrofitException(e)
                val result = HttpResultV2<Int>()
                result.status = throwable.code
                result.errorMsg = throwable.message
                mutableCreateFaceUserResultNew.value = result
            }
        })
    }

    /**
     * Fetches the user record for the given coach id. Each response replaces userInfoResult's
     * value.
     */
    override fun refreshUserInfo(coachId: String) {
        WebService.getInstance().refreshUserInfo(coachId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<HttpResult<Pt>> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: HttpResult<Pt>) {
                        mutableUserInfoResult.value = t
                    }

                    // Maps the error code and message into an HttpResult, so the observer's isOK
                    // check treats a network failure like an unsuccessful reply.
                    override fun onError(e: Throwable) {
                        val throwable = RetrofitException.retrofitException(e)
                        val result = HttpResult<Pt>()
                        result.code = throwable.code
                        result.msg = throwable.message
                        mutableUserInfoResult.value = result
                    }
                })
    }
}
