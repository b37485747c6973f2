/*
 * Runs the student screen's three network requests and exposes each latest result as LiveData.
 * Each request subscribes on the IO scheduler and observes on the main thread. Success and failure
 * outcomes are both posted to the same MutableLiveData, so observers tell them apart by the
 * result's isOK flag rather than through a separate error stream. Because LiveData keeps only its
 * latest value, a newer response replaces an earlier one that has not yet been delivered.
 */
package com.calderio.students_impl.ui.students

import androidx.lifecycle.LiveData

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import com.calderio.students_impl.models.PtStudentListV2
import com.calderio.students_impl.models.ReplaceSchedule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class StudentsViewModel:ViewModel(), StudentsContract.ViewModel {

    /**
     * isYJDZCoach 请求结果
     */
    private val isYJDZCoachResult: MutableLiveData<HttpResult<Boolean>> = MutableLiveData()

    /*
     * 学员列表请求结果
     * */
    private val userInfoListResult:  MutableLiveData<HttpResult<PtStudentListV2>> = MutableLiveData()

    /*
      * isShowReplaceSchedule 请求结果*/
    private val showReplaceScheduleResult:  MutableLiveData<HttpResult<ReplaceSchedule>> = MutableLiveData()

    /**
     * The getters hand out the mutable holders typed as LiveData, so only this class can post
     * values into them.
     */
    override fun getIsYJDZCoach(): LiveData<HttpResult<Boolean>> {
        return isYJDZCoachResult
    }

    override fun getShowReplaceSchedule(): LiveData<HttpResult<ReplaceSchedule>> {
        return showReplaceScheduleResult
    }

    override fun getUserInfoList(): LiveData<HttpResult<PtStudentListV2>> {
        return userInfoListResult
    }

    override fun isShowReplaceSchedule() {
        // postValue queues the value onto the main looper rather than setting it at once, even
        // though these callbacks already run on the main thread.
        WebService.instance.isShowReplaceSchedule().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<ReplaceSchedule>("isShowReplaceSchedule") {
                    override fun onSuccess(result: HttpResult<ReplaceSchedule>) {
                        showReplaceScheduleResult.postValue(result)
                    }

                    // On failure the result may be null, and it is posted unchanged.
                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<ReplaceSchedule>?) {
                        showReplaceScheduleResult.postValue(result)
                    }

                    override fun dOnSubscribe(subscription: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }

    /**
     * coachId is the integer coach id that the presenter parses from UserService.
     */
    override fun isYJDZCoach(coachId: Int) {
        WebService.instance.isYJDZCoach(coachId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<Boolean>("isYJDZCoach") {
                    override fun onSuccess(result: HttpResult<Boolean>) {
                        isYJDZCoachResult.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<Boolean>?) {
                        isYJDZCoachResult.postValue(result)
                    }

                    override fun dOnSubscribe(subscription: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }

    override fun getUserInfoList(coachId: Int, pageNum: Int, pageSize: Int) {
        // The second argument is always null here. pageNum and pageSize are passed through
        // unchanged from the presenter's StudentConfig.
        WebService.instance.getUserInfoList(coachId, null, pageNum, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : HttpObserver<PtStudentListV2>("getUserInfoList") {
                    override fun onSuccess(result: HttpResult<PtStudentListV2>) {
                        userInfoListResult.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<PtStudentListV2>?) {
                        userInfoListResult.postValue(result)
                    }

                    override fun dOnSubscribe(subscription: Disposable?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }

}
