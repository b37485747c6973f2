/*
 * Declares the contract for the appointment history screen: the view receives list pages, the
 * presenter handles refresh, paging, item taps and navigation, and the view model exposes course
 * list results as LiveData after queryCourseList.
 */
package com.calderio.students_impl.ui.appoint_history

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.students_impl.models.CoachPreOrder

class AppointHistoryContract {
    interface View : BaseView {
        /**
         * isLoadMore chooses appending versus replacing the list; noMoreData ends paging.
         */
        fun showStudentList(
            isSuccess: Boolean,
            noMoreData: Boolean,
            isLoadMore: Boolean,
            vararg data: List<CoachPreOrder>
        )
    }

    interface Presenter : BPresenter {
        fun onRefresh()
        fun onLoadMore()
        fun onCourseItemClick(position: Int)
        fun routerAppointDetailActivity(position: Int)
        fun routerAppointActivity(activity: AppCompatActivity)
    }

    interface ViewModel {
        val courseListResult: LiveData<HttpResult<List<CoachPreOrder>>>

        fun queryCourseList(
            time: String,
            orderSource: Int,
            bizType: Int
        )
    }
}
