package com.calderio.home_impl.ui.group_dance

import androidx.lifecycle.LiveData
import com.calderio.home_impl.http.WebService
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.common.base.BaseViewModel
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import unnamed.j3
import unnamed.p00
import unnamed.tw0
import unnamed.xn1

class GroupDanceViewModel : BaseViewModel(), GroupDanceContract.ViewModel {
    private val courseDetailResult = tw0<HttpResult<PtCourseSchedule>>()
    private val leaveResult = tw0<HttpResult<Any>>()

    override fun getCourseDetailResult(): LiveData<HttpResult<PtCourseSchedule>> {
        return courseDetailResult
    }

    override fun getLeaveResult(): LiveData<HttpResult<Any>> {
        return leaveResult
    }

    override fun queryCourseDetail(coachId: String, sid: String, courseType: String) {
        WebService.getInstance().queryCoourseDetail(coachId, sid, courseType)
            .r(xn1.b())
            .i(j3.c())
            .k(object : HttpObserver<PtCourseSchedule>("GET_COACH_SCHEDULE_LIST") {
                override fun dOnCompleted() {
                }

                override fun dOnSubscribe(d: p00?) {
                }

                override fun onSuccess(result: HttpResult<PtCourseSchedule>) {
                    courseDetailResult.m(result)
                }

                override fun onFail(throwable: RetrofitException.ResponeThrowable,
                                    result: HttpResult<PtCourseSchedule>) {
                    courseDetailResult.m(result)
                }
            })
    }

    override fun requestLeave() {
    }
}
