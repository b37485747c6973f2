package com.calderio.home_impl.ui.home

import androidx.lifecycle.LiveData

import com.calderio.home_impl.http.WebService
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException

import unnamed.g62
import unnamed.i32
import unnamed.nm
import unnamed.tm
import unnamed.v32

class HomeViewModel : tm(),HomeContract.ViewModel{

    private val _courseResult = nm<HttpResult<PtCourseSchedule>>()
    override fun getCourseResult(): LiveData<HttpResult<PtCourseSchedule>> {
        return _courseResult
    }

    override fun queryCourse(coachId: String, startTimestamp: String, endTimestamp: String) {

        WebService.getInstance()
                .queryPtCourseManage(coachId, startTimestamp, endTimestamp)
                .r(g62.b())
                .i(i32.b())
                .k(object : HttpObserver<PtCourseSchedule>(
                        "GET_COACH_SCHEDULE_LIST"
                ) {

                    override fun dOnCompleted() {}

                    override fun dOnSubscribe(t: v32?) {}

                    override fun onSuccess(result: HttpResult<PtCourseSchedule>) {
                        _courseResult.m(result)
                    }

                    override fun onFail(
                            responeThrowable: RetrofitException.ResponeThrowable?,
                            result: HttpResult<PtCourseSchedule>
                    ) {
                        _courseResult.m(result)
                    }
                })
    }


}
