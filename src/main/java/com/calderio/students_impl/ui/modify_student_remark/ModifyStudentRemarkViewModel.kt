/*
 * Sends a save-remark request on the IO scheduler and stores the reply in saveRemarkResult on the
 * main thread. onFail and onSuccess both set the value, so the presenter's one observer tells
 * success from failure by isOK. The disposable is not kept.
 */
package com.calderio.students_impl.ui.modify_student_remark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ModifyStudentRemarkViewModel : ViewModel(), ModifyStudentRemarkContract.ViewModel {


    override val saveRemarkResult: MutableLiveData<HttpResult<Any>> =
            MutableLiveData()

    override fun saveRemark(cid: String, uid: String, input: String) {
        WebService.getInstance()
                .saveStudentRemark(cid, uid, input)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Any>("SAVE_REMARK_MEMBER_INFO") {
                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<Any>?) {
                        // Forwards the result HttpObserver gives on failure; the throwable is not
                        // stored.
                        saveRemarkResult.setValue(result)
                    }

                    override fun dOnSubscribe(p0: Disposable?) {
                    }

                    override fun onSuccess(coach_session_result: HttpResult<Any>?) {
                        // setValue is used because observeOn already moved this callback onto the
                        // main thread.
                        saveRemarkResult.setValue(coach_session_result)
                    }

                    override fun dOnCompleted() {
                    }

                })
    }
}
