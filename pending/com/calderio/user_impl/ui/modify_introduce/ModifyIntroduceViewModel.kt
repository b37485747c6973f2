package com.calderio.user_impl.ui.modify_introduce

import androidx.lifecycle.LiveData

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService

import unnamed.ca2
import unnamed.j3
import unnamed.p00
import unnamed.tw0
import unnamed.xn1

class ModifyIntroduceViewModel: ca2(), ModifyIntroduceContract.ViewModel {
   private val modifyResult = tw0<HttpResult<Any>>()
   override fun modifyCoachInfo(coachId: String, introduce: String) {
      WebService.getInstance().modifyCoachInfo(coachId,"profile",introduce)
         .r(xn1.b())
         .i(j3.c())
         .k(object :HttpObserver<Any>("UPDATE_COACH"){
            override fun onSuccess(result: HttpResult<Any>) {
               modifyResult.m(result)
            }

            override fun onFail(
               throwable: RetrofitException.ResponeThrowable?,
               result: HttpResult<Any>
            ) {
               modifyResult.m(result)
            }

            override fun dOnSubscribe(d: p00?) {

            }

            override fun dOnCompleted() {

            }

         })
   }

   override fun getModifyResult(): LiveData<HttpResult<Any>> = modifyResult

}
