/*
 * Declares the search screen's MVP contracts. The View gets paged results with flags for success,
 * end of data and append mode. The Presenter gets typed input, load-more requests and item clicks
 * by adapter position. The ViewModel exposes the student list as LiveData, plus a request taking
 * page, search text, page size and order type.
 */
package com.calderio.students_impl.ui.search

import androidx.lifecycle.LiveData

import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView
import com.calderio.power.http.HttpResult
import com.calderio.students_impl.models.PtStudentListV2

class SearchContract {
    interface View : BaseView {
        fun showQueryResult(success: Boolean, noMoreData: Boolean, isLoadMore: Boolean, vararg data: List<PtStudentListV2.StudentBean>)
    }

    interface Presenter : BPresenter {
        fun onInputting(input: String)
        fun onLoadMore(keyWord: String)
        fun onStudentItemHeadClick(position: Int)
        fun onStudentItemClick(position: Int)
        fun onReserveCourseClick(position: Int)
    }

    interface ViewModel {
        fun getUserInfoList(): LiveData<HttpResult<PtStudentListV2>>

        fun getUserInfoList(currentPage: Int, search: String, pageSize: Int, orderType: Int)
    }
}
