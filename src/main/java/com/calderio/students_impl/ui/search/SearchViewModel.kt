/*
 * Runs the paged student-search request on the IO scheduler and delivers its outcome on the main
 * thread. Successes and failures are both posted into one MutableLiveData, exposed read-only
 * through the no-argument getUserInfoList. Because every page and every error arrive through that
 * same stream, the observer must tell them apart with isOK and its own page counters.
 */
package com.calderio.students_impl.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import com.calderio.students_impl.models.PtStudentListV2
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SearchViewModel : ViewModel(), SearchContract.ViewModel {

    private val userInfoListResult = MutableLiveData<HttpResult<PtStudentListV2>>()

    override fun getUserInfoList(): LiveData<HttpResult<PtStudentListV2>> {
        return userInfoListResult
    }

    override fun getUserInfoList(ptCoachId: Int, input: String, pageNum: Int, pageSize: Int) {

        WebService.getInstance().getUserInfoList(ptCoachId, input, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<PtStudentListV2>("search.getUserInfoList") {
                    override fun dOnSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(ptStudentListV2: HttpResult<PtStudentListV2>) {
                        // Assigning value is valid here because observeOn moved delivery to the
                        // main thread, and LiveData.setValue must be called on the main thread.
                        userInfoListResult.value = ptStudentListV2
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, ptStudentListV2: HttpResult<PtStudentListV2>) {
                        // The failed result is posted too, so the observer still hides loading and
                        // reports the failure.
                        userInfoListResult.value = ptStudentListV2

                    }

                    override fun dOnCompleted() {

                    }
                })
    }

}
