/*
 * Submits an introduction change for a coach and exposes the outcome as LiveData. The call runs on
 * the io scheduler and is observed on the main thread. Success and failure both publish the
 * HttpResult, leaving the isOK check to the observer.
 */
package com.calderio.user_impl.ui.modify_introduce

import androidx.lifecycle.LiveData

import com.calderio.power.http.HttpObserver
import com.calderio.power.http.HttpResult
import com.calderio.power.http.RetrofitException
import com.calderio.user_impl.http.WebService

import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import io.reactivex.schedulers.Schedulers

class ModifyIntroduceViewModel: ViewModel(), ModifyIntroduceContract.ViewModel {
   private val modifyResult = MutableLiveData<HttpResult<Any>>()
   override fun modifyCoachInfo(coachId: String, introduce: String) {
      WebService.getInstance().modifyCoachInfo(coachId,"profile",introduce)
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(object :HttpObserver<Any>("UPDATE_COACH"){
            override fun onSuccess(result: HttpResult<Any>) {
               // setValue works here only because observeOn moved delivery to the main thread,
               // since LiveData rejects setValue from other threads.
               modifyResult.setValue(result)
            }

            override fun onFail(
               throwable: RetrofitException.ResponeThrowable?,
               result: HttpResult<Any>
            ) {
               modifyResult.setValue(result)
            }

            override fun dOnSubscribe(d: Disposable?) {

            }

            override fun dOnCompleted() {

            }

         })
   }

   override fun getModifyResult(): LiveData<HttpResult<Any>> = modifyResult

}
