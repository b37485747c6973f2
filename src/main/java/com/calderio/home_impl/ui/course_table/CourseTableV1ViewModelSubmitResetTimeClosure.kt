/*
 * Gathers every changed time point across the days in `list2Item` and groups their `seqNo`s by
 * change status. The groups are sent as a single JSON string to `pointPtStatus`. Success sets
 * `submitRestSuccess` to true; failure posts the server message to `submitRestFail`.
 */
package com.calderio.home_impl.ui.course_table

import com.calderio.home_impl.http.WebService
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonObject

internal class CourseTableV1ViewModelSubmitResetTimeClosure(
    private val list2Item: List<List<CourseTableItem>>,
    private val viewModel: CourseTableV1ViewModel,
    private val cid: String,
    private val times: List<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val jsonArray = JSONArray()
        // Index `i` of `list2Item` pairs with `times[i]`, so `times` needs at least as many
        // entries as there are days.
        for ((i, tableItems) in list2Item.withIndex()) {
            // Seeded with each value in `viewModel.status`. A point whose change status is not one
            // of these finds no array and is dropped by the safe call.
            var seqNosMap = HashMap<Int, JSONArray>()
            for (status in viewModel.status) {
                seqNosMap[status] = JSONArray()

            }
            for (courseTableItem in tableItems) {
                for (point in courseTableItem.reserve2Point) {
                    // A change status of 0 means the point is unchanged and is not submitted.
                    if (point.changeStatus != 0) {
                        seqNosMap[point.getChangeStatus()]?.put(point.seqNo)
                    }
                }
            }
            // Emits one object per day and status that has seqNos. For example, seqNos 3 and 5
            // with status 1 on day 0 give cid, `times[0]`, [3,5] and 1.
            for ((key, value) in seqNosMap) {
                if (value.length() != 0) {
                    val jsonObject = JSONObject();
                    jsonObject.put("cid", cid);
                    jsonObject.put("releaseDate", times[i]);
                    jsonObject.put("seqNos", value);
                    jsonObject.put("status", key);
                    jsonArray.put(jsonObject);
                }
            }
        }
        val params = JsonObject()
        // The whole array is sent as one string under the key "json".
        params.addProperty("json", jsonArray.toString())
        val pointPairs = WebService.getInstance().pointPtStatus(params)
        if (pointPairs.isOK) {
            viewModel.submitRestSuccess.value = true
        } else {
            viewModel.submitRestFail.value = pointPairs.msg
        }
    }
}
