/*
 * Searches the course table for `searchStr` within `cid`. A result flag of exactly 1 posts the
 * result to `searchSuccess`. Any other value wraps the server's error code and message in a
 * `RetrofitException`, which is posted to `mException`.
 */
package com.calderio.home_impl.ui.course_table

import androidx.lifecycle.MutableLiveData
import com.calderio.home_impl.http.WebServiceV1
import com.calderio.power.http.RetrofitException
import com.calderio.power.http.ServerException
import kotlinx.coroutines.CoroutineScope

internal class CourseTableV1ViewModelSearchCoachReleaseClosure(
    private val searchStr: String,
    private val cid: String,
    private val viewModel: CourseTableV1ViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = WebServiceV1.getInstance().searchCourseTable(searchStr, cid)
        if (response.isSuccess == 1) {
            // `searchSuccess` is cast so that any result type can be set. The cast throws at
            // runtime if the object is not a `MutableLiveData`.
            @Suppress("UNCHECKED_CAST")
            (viewModel.searchSuccess as MutableLiveData<Any?>).value = response.result
        } else {
            viewModel.mException.value =
                RetrofitException.retrofitException(
                    ServerException(
                        response.errorCode,
                        response.errorMsg
                    )
                )
        }
    }
}
