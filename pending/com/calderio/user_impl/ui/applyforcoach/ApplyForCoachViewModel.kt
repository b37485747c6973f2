package com.calderio.user_impl.ui.applyforcoach

import androidx.lifecycle.LiveData
import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService
import com.calderio.user_impl.models.ApplyStatusBean
import com.calderio.user_impl.models.Pt
import unnamed.ca2
import unnamed.j3
import unnamed.p00
import unnamed.xn1
import unnamed.yz0

class ApplyForCoachViewModel : ca2(), ApplyForCoachContract.ViewModel {

    private val applyStatusData = yz0<HttpResult<ApplyStatusBean>>()
    override val applyStatus: LiveData<HttpResult<ApplyStatusBean>> = applyStatusData

    private val ptInfo = yz0<HttpResult<Pt>>()
    override fun findCoachDetailInfo(): LiveData<HttpResult<Pt>> = ptInfo


    /**
     * 申请入驻、再次申请的信息
     * @param cid Int
     */
    override fun requestApplyStatus(cid: Int) {
        WebService
                .getInstance()
                .getApplyStatus(cid)
                .r(xn1.b())
                .i(j3.c())
                .k(object : HttpObserver<ApplyStatusBean>("") {
                    override fun onSuccess(result: HttpResult<ApplyStatusBean>?) {
                        applyStatusData.m(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<ApplyStatusBean>) {
                        applyStatusData.m(result)
                    }

                    override fun dOnCompleted() {

                    }

                    override fun dOnSubscribe(d: p00) {

                    }
                })
    }

    override fun requestFindCoachDetailInfo(cid: Int) {
        WebService
                .getInstance()
                .findCoachDetailInfo(cid)
                .r(xn1.b())
                .i(j3.c())
                .k(object : HttpObserver<Pt>("") {
                    override fun onSuccess(result: HttpResult<Pt>?) {
                        ptInfo.m(result)
                    }

                    override fun onFail(throwable: RetrofitException.ResponeThrowable, result: HttpResult<Pt>) {
                        ptInfo.m(result)
                    }

                    override fun dOnCompleted() {

                    }

                    override fun dOnSubscribe(d: p00) {

                    }
                })
    }
}
