/*
 * Runs network calls for a device test flow and publishes their results as LiveData. Each method
 * fetches through WebService on Dispatchers.IO inside launchOnUITryCatch, then sets one of the
 * MutableLiveData fields. The task instance id that executeCourseProcessV2 writes to
 * executeCourseSuccess can then be passed to startTaskInstance or processFinishV2, which both drop
 * ids of zero or below.
 */
package com.calderio.live_impl.ui.device_test

import com.calderio.live_impl.http.WebService
import com.calderio.power.common.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeviceTestViewModel : BaseViewModel(), DeviceTestContract.ViewModel {
    val initData = MutableLiveData<Map<String, Any>>()
    val initDataError = MutableLiveData<String?>()
    val sendWarnMsgSuccess = MutableLiveData<Boolean>()
    val mExpectation = MutableLiveData<String?>()
    val executeCourseSuccess = MutableLiveData<Long>()

    override fun executeCourseProcessV2(scheduleId: Int, coachId: String) {
        launchOnUITryCatch({ 
            val result = withContext(Dispatchers.IO) {
                WebService.getInstance().executeCourseProcessV2(scheduleId,coachId)
            }
            if (result.isOK()) {
                result.data?.forEach {
                    // Only items whose name equals this literal are used; if several match, each
                    // one overwrites the value, so the last match wins.
                    if(it.itemName=="课前调试"){
                        // A null id becomes 0L, which startTaskInstance and processFinishV2 then
                        // ignore.
                        executeCourseSuccess.value=it.taskInstanceId ?: 0L
                    }
                }
            }
        }, {}, {}, true)
    }

    override fun getLiveInfo(scheduleId: String, courseId: String, lazyUid: String,lazyCid: String) {
        launchOnUITryCatch({ 
            val result = withContext(Dispatchers.IO) {
                WebService.getInstance().getLiveRoomInfo(scheduleId,lazyUid)
            }
            // A failed result sends its msg to initDataError, and a thrown error sends its message
            // there too, so observers see both cases on one field.
            if (result.isOK()) {
                initData.value = result.data
            } else {
                initDataError.value=result.msg
            }
        }, {
            initDataError.value=it.message
        }, {}, true)
    }

    override fun processFinishV2(taskInstanceId: Long, coachId: String) {
        // Ids of zero or below, such as the 0L fallback from executeCourseProcessV2, send no
        // request.
        if(taskInstanceId<=0){
            return
        } 
        launchOnUITryCatch(
            DeviceTestViewModelProcessFinishV2Closure(taskInstanceId,coachId),
            DeviceTestViewModelProcessFinishV2Closure2(),
            DeviceTestViewModelProcessFinishV2Closure3(), true)
    }

    override fun sendWarnMessage(lazyUid: String,lazyCid: String) {
        launchOnUITryCatch({ 
            // The request closure runs on Dispatchers.IO, and only its result is read back here.
            val result = withContext(Dispatchers.IO,
                DeviceTestViewModelSendWarnMessageSendMsgReqClosure1x1(lazyUid,lazyCid))
            if (result.isOK()) {
                sendWarnMsgSuccess.value=true
            } else {
                mExpectation.value=result.msg
            }
        }, {
            mExpectation.value=it.message
        }, DeviceTestViewModelSendWarnMessageClosure3(), true)
    }

    override fun startTaskInstance(taskInstanceId: Long, coachId: String) {
        // The same zero-or-below guard as processFinishV2 applies.
        if(taskInstanceId<=0){
            return
        }
        launchOnUITryCatch(
            DeviceTestViewModelStartTaskInstanceClosure(taskInstanceId,coachId),
            DeviceTestViewModelStartTaskInstanceClosure2(),
            DeviceTestViewModelStartTaskInstanceClosure3(), true)
    }
}
