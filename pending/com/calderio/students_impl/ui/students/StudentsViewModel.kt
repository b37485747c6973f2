package com.calderio.students_impl.ui.students

import androidx.lifecycle.LiveData

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.students_impl.http.WebService
import com.calderio.students_impl.models.PtStudentListV2
import com.calderio.students_impl.models.ReplaceSchedule

import unnamed.BackgroundSchedulers
import unnamed.BaseViewModel2
import unnamed.ResultLiveData
import unnamed.SubscriptionHandle
import unnamed.UiSchedulers

class StudentsViewModel:BaseViewModel2(), StudentsContract.ViewModel {

    /**
     * isYJDZCoach 请求结果
     */
    private val isYJDZCoachResult: ResultLiveData<HttpResult<Boolean>> = ResultLiveData()

    /*
     * 学员列表请求结果
     * */
    private val userInfoListResult:  ResultLiveData<HttpResult<PtStudentListV2>> = ResultLiveData()

    /*
      * isShowReplaceSchedule 请求结果*/
    private val showReplaceScheduleResult:  ResultLiveData<HttpResult<ReplaceSchedule>> = ResultLiveData()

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
        WebService.instance.isShowReplaceSchedule().subscribeOn(BackgroundSchedulers.worker()).observeOn(UiSchedulers.mainThread())
                .subscribe(object : HttpObserver<ReplaceSchedule>("isShowReplaceSchedule") {
                    override fun onSuccess(result: HttpResult<ReplaceSchedule>) {
                        showReplaceScheduleResult.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<ReplaceSchedule>?) {
                        showReplaceScheduleResult.postValue(result)
                    }

                    override fun dOnSubscribe(subscription: SubscriptionHandle?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }

    override fun isYJDZCoach(coachId: Int) {
        WebService.instance.isYJDZCoach(coachId).subscribeOn(BackgroundSchedulers.worker()).observeOn(UiSchedulers.mainThread())
                .subscribe(object : HttpObserver<Boolean>("isYJDZCoach") {
                    override fun onSuccess(result: HttpResult<Boolean>) {
                        isYJDZCoachResult.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<Boolean>?) {
                        isYJDZCoachResult.postValue(result)
                    }

                    override fun dOnSubscribe(subscription: SubscriptionHandle?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }

    override fun getUserInfoList(coachId: Int, pageNum: Int, pageSize: Int) {
        WebService.instance.getUserInfoList(coachId, null, pageNum, pageSize).subscribeOn(BackgroundSchedulers.worker()).observeOn(UiSchedulers.mainThread())
                .subscribe(object : HttpObserver<PtStudentListV2>("getUserInfoList") {
                    override fun onSuccess(result: HttpResult<PtStudentListV2>) {
                        userInfoListResult.postValue(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable?, result: HttpResult<PtStudentListV2>?) {
                        userInfoListResult.postValue(result)
                    }

                    override fun dOnSubscribe(subscription: SubscriptionHandle?) {
                    }

                    override fun dOnCompleted() {
                    }
                })
    }

}
