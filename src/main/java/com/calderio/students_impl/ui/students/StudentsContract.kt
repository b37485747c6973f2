/*
 * Defines the contract for the student list screen: the presenter takes user events and list
 * positions from the view, the view model triggers requests and exposes their results as LiveData,
 * and the view renders results back.
 */
package com.calderio.students_impl.ui.students

import android.content.Context
import androidx.lifecycle.LiveData
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.students_impl.models.PtStudentListV2
import com.calderio.students_impl.models.ReplaceSchedule

class StudentsContract {
    interface Presenter {
        fun onRefresh()
        fun onLoadMore()
        /**
         * Each position is the adapter position the activity gets from its click listeners.
         */
        fun onReserveCourseClick(position: Int)
        fun onStudentItemHistoryClick(position: Int)
        fun onReserveCourseHistoryClick()
        fun setTagValue(tagValue: Int)
        fun getTagValue():Int
        fun onStudentItemClick(position: Int)
        fun onSearchButtonClick()
        fun onLocation(context: Context)
        fun requestOaid()
        fun clickRefresh()
    }

    interface ViewModel {
        fun getUserInfoList(): LiveData<HttpResult<PtStudentListV2>>
        fun getShowReplaceSchedule(): LiveData<HttpResult<ReplaceSchedule>>
        fun getIsYJDZCoach(): LiveData<HttpResult<Boolean>>
        fun isYJDZCoach(qrCode:Int)
        /**
         * Triggers a page request; its result type matches the no-argument getUserInfoList
         * LiveData.
         */
        fun getUserInfoList(pageNo: Int, pageSize: Int, loadMore: Int)
        fun isShowReplaceSchedule()

    }

    interface View : BaseView {
        /**
         * isLoadMore selects append versus replace, and isNoMore marks the last page.
         */
        fun showStudentList(
            success: Boolean, isNoMore: Boolean,
            isLoadMore: Boolean,
            vararg studentList: MutableList<out PtStudentListV2.StudentBean>
        )

        /**
         * StudentsActivity implements this with an empty body.
         */
        fun setStudentTag(isStudent: Boolean, isTag: Boolean)
        fun showOrHighReserveStatus(isShow: Boolean)
    }
}
