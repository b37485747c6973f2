/*
 * Runs the income query and holds its latest result for the income screen. queryIncome fires a
 * request through WebService, and every response, success or failure, is pushed into one LiveData
 * that the presenter observes.
 */
package com.calderio.user_impl.ui.income

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.PtIncome

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 教练收入详情
 */
class IncomeViewModel : ViewModel(), IncomeContract.ViewModel {
    override fun getIncomeResult(): LiveData<HttpResult<PtIncome>> {
        return incomeResult
    }

    /**
     * The request runs on the IO scheduler and its callbacks on the main thread, which setValue
     * requires because it may only be called there.
     */
    override fun queryIncome(coachId: String, date: String?) {
        WebService.getInstance()
            .queryPtIncome(coachId, date)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HttpObserver<PtIncome>("GET_PERSON_INCOME") {
                override fun dOnSubscribe(d: Disposable) {

                }

                override fun dOnCompleted() {

                }

                override fun onSuccess(result: HttpResult<PtIncome>) {
                    incomeResult.setValue(result)
                }

                // A failed response is still published, so the observer tells the two cases apart
                // with isOK instead of receiving no update.
                override fun onFail(e: RetrofitException.ResponeThrowable, result: HttpResult<PtIncome>) {
                    incomeResult.setValue(result)
                }
            })
    }

    /**
     * A private mutable holder, exposed only as read-only LiveData through getIncomeResult.
     */
    private val incomeResult = MutableLiveData<HttpResult<PtIncome>>()

}
