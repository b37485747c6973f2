/*
 * Loads, refreshes, searches and edits a coach's course table by running network calls through
 * launchOnUITryCatch and posting each outcome to a MutableLiveData field for the UI to observe.
 * The initial load turns the release response into date labels and alternating time chunks, adds
 * heat-map data and publishes one map. An empty response and a failed one go to separate fields.
 * Refresh, search and rest submission hand their work to closure objects that receive this view
 * model, and their errors go to mException, while course exchange reports through its own success
 * and failure fields.
 */
package com.calderio.home_impl.ui.course_table

import androidx.lifecycle.MutableLiveData
import com.calderio.home_impl.http.WebService
import com.calderio.home_impl.http.WebServiceV1
import com.calderio.home_impl.models.CourseTableV1.CourseDateBean
import com.calderio.power.common.base.BaseViewModel
import com.calderio.power.utils.LogUtils
import com.calderio.power.utils.TimeUtils
import java.text.SimpleDateFormat

class CourseTableV1ViewModel : BaseViewModel(), CourseTableV1Contract.ViewModel {

    /**
     * Receives the map built in queryCoachRelease, keyed "times", "timeChunks", "data" and
     * "heatMap".
     */
    val initDataSuccess = MutableLiveData<Map<String, Any?>>()
    val initDataFail = MutableLiveData<String>()
    val emptyData = MutableLiveData<String>()

    val refreshDataSuccess = MutableLiveData<Map<String, Any?>>()
    val searchSuccess = MutableLiveData<List<CourseDateBean>>()

    val submitRestSuccess = MutableLiveData<Boolean>()
    val submitRestFail = MutableLiveData<String>()

    val exchangeTimeSuccess = MutableLiveData<Boolean>()
    val exchangeTimeFail = MutableLiveData<String>()

    val status = arrayListOf(1, 2, 3, 4, 7, 0)

    override fun queryCoachRelease(cid: String, uid: String) {
        launchOnUITryCatch(
                {
                    val result = WebService.getInstance().pointPtList(cid)
                    if (result.isOK()) {
                        // If data or coachInitData is null, !! throws, and the error lambda below
                        // posts the exception message to initDataFail.
                        if (result.data?.coachInitData?.size!! > 0) {
                            // Holds one release date per coach init item, in response order;
                            // entries may be null.
                            val times = arrayListOf<String?>()
                            for (item in result.data!!.coachInitData) {
                                times.add(item.releaseDate)
                            }
                            val timeChunks = arrayListOf<String?>()
                            // keep the start time of every other point
                            var takeNext = true
                            // Only the first item's points are read, on the assumption that every
                            // item shares the same slots. Points with start times a, b, c, d, e
                            // yield a, c, e, which are indices 0, 2 and 4.
                            for (item in result.data!!.coachInitData[0].points) {
                                if (takeNext) {
                                    timeChunks.add(item.startTime)
                                    takeNext = false
                                } else {
                                    takeNext = true
                                }
                            }

                            // 热力图：今天起各时段的接单概率
                            val heatMap = WebService.getInstance().queryHeatMapRate(cid, TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))?.data
                            // The heat-map query uses today's date formatted as yyyy-MM-dd.
                            // heatMap is null when the response or its data is null, so observers
                            // must handle a null value.
                            val data = mapOf(
                                    "times" to times,
                                    "timeChunks" to timeChunks,
                                    "data" to result.data,
                                    "heatMap" to heatMap
                            )
                            initDataSuccess.value = data
                        } else {
                            // A successful response with zero release items is reported as empty,
                            // with the server message, instead of as a failure.
                            emptyData.value = result.msg
                        }
                    } else {
                        initDataFail.value = result.msg
                    }
                },
                { e ->
                    LogUtils.log(2, LogUtils.TAG, e.message.toString())
                    // The exception message can be null, so initDataFail observers may receive
                    // null.
                    initDataFail.value = e.message
                },
                {

                },
                true
        )
    }

    override fun refreshCoachRelease(cid: String, uid: String) {
        launchOnUITryCatch(
                CourseTableV1ViewModelRefreshCoachReleaseClosure(cid, this),
                { e ->
                    val s = e.message.toString()
                    LogUtils.log(2, LogUtils.TAG, s)
                    // Unlike the initial load, refresh errors are not posted to a dedicated fail
                    // field but go to the shared mException.
                    mException.value = e
                },
                CourseTableV1ViewModelRefreshCoachReleaseClosure3(),
                true
        )
    }

    override fun searchCoachRelease(cid: String, searchStr: String) {
        launchOnUITryCatch(
                CourseTableV1ViewModelSearchCoachReleaseClosure(searchStr, cid, this),
                { e ->
                    val s = e.message.toString()
                    LogUtils.log(2, LogUtils.TAG, s)
                    mException.value = e
                },
                CourseTableV1ViewModelSearchCoachReleaseClosure3(),
                true
        )
    }

    override fun submitResetTime(
        list2Item: List<List<CourseTableItem>>,
        cid: String,
        times: List<String>
    ) {
        // The nested list of table items and the times list are passed unchanged to the closure
        // along with cid.
        launchOnUITryCatch(
                CourseTableV1ViewModelSubmitResetTimeClosure(list2Item, this, cid, times),
                { e ->
                    mException.value = e
                },
                CourseTableV1ViewModelSubmitResetTimeClosure3(),
                true
        )
    }

    override fun exchangeCourseTime(cid: String, courseA: CourseDateBean, courseB: CourseDateBean) {
        launchOnUITryCatch(
                {
                    // The arguments are all of course A's fields, then the same fields for course
                    // B in the same order, and cid last. Swapping A and B changes which booking is
                    // sent first.
                    val result = WebServiceV1.getInstance().exchangeCourseTime(
                            courseA.uid,
                            courseA.scheduleId,
                            courseA.startTime,
                            courseA.endTime,
                            courseA.userMobile,
                            courseA.courseOrderName,
                            courseB.uid,
                            courseB.scheduleId,
                            courseB.startTime,
                            courseB.endTime,
                            courseB.userMobile,
                            courseB.courseOrderName,
                            cid
                    )
                    // Only an isSuccess value of exactly 1 counts as success; any other value
                    // posts errorMsg, which observers may receive as null.
                    if (result.isSuccess == 1) {
                        exchangeTimeSuccess.value = true
                    } else {
                        exchangeTimeFail.value = result.errorMsg
                    }
                },
                { e ->
                    mException.value = e
                },
                {

                },
                true
        )
    }
}
