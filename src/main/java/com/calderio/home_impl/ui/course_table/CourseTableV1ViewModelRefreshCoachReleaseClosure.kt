/*
 * Loads the coach schedule for `cid` and today's heat-map rate, then publishes them to
 * `viewModel.refreshDataSuccess` as one map. It derives two lists along the way: the release date
 * of each `coachInitData` entry, and the start time of every other point of the first entry.
 * Nothing is published when the schedule response is not OK.
 */
package com.calderio.home_impl.ui.course_table

import com.calderio.home_impl.http.WebService
import com.calderio.power.utils.TimeUtils
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat

internal class CourseTableV1ViewModelRefreshCoachReleaseClosure(
    private val cid: String,
    private val viewModel: CourseTableV1ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val tableV2Response = WebService.getInstance().pointPtList(cid)
        if (tableV2Response.isOK) {
            val mTimes = ArrayList<String>()
            for (coachInitData in tableV2Response.data!!.coachInitData) {
                mTimes.add(coachInitData.releaseDate)
            }
            val mTimeChunks = ArrayList<String>()
            val point = tableV2Response.data!!.coachInitData.firstOrNull()
            //每两个时间点只取第一个的开始时间
            var isAdd = true
            // Takes the points at even positions only. For example, points p0 to p4 give the start
            // times of p0, p2 and p4. When there are no `coachInitData` entries, `point` is null
            // and `mTimeChunks` stays empty.
            if (point != null) for (reserve2Point in point.points) {
                if (isAdd) {
                    mTimeChunks.add(reserve2Point.startTime)
                    isAdd = false
                } else {
                    isAdd = true
                }
            }
            // The date string is today in "yyyy-MM-dd". `heatMap` can be null through the safe
            // call and is stored as null in that case.
            val heatMap = WebService.getInstance().queryHeatMapRate(cid, TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))?.data
            // Observers of `refreshDataSuccess` read these four keys: "times", "timeChunks",
            // "data" and "heatMap".
            val data = mapOf("times" to mTimes, "timeChunks" to mTimeChunks, "data" to tableV2Response.data, "heatMap" to heatMap)
            viewModel.refreshDataSuccess.value = data
        }
    }
}
