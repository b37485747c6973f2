/*
 * Declares the course table screen's contract as three nested interfaces. The Presenter takes user
 * actions such as refresh, search, cell taps, drag selection and reset submission. The View
 * receives table data, mode switches and status changes to render. The ViewModel issues coach- and
 * date-keyed release queries, time exchanges and reset submissions. Cells are addressed by a
 * column index plus a row or point index, and the table travels as column headers, row headers and
 * a list of item lists.
 */
package com.calderio.home_impl.ui.course_table

import android.content.Context
import com.calderio.home_impl.models.CourseTableV1
import com.calderio.home_impl.models.HeatMapRateOfPoint
import com.calderio.power.common.base.BPresenter
import com.calderio.power.common.base.BaseView

class CourseTableV1Contract {
    interface Presenter : BPresenter {
        fun refresh()
        fun toSearchCourse(keyword: String)
        fun onLocation(context: Context)
        fun selectMode(mode: Int, point: Int)
        fun onTableItemClick(column: Int, row: Int)
        val actionType: Int
        fun onTableItemTopClick(column: Int, row: Int)
        fun onTableItemBottomClick(column: Int, row: Int)
        fun onTableColumnHeaderClick(column: Int)
        /**
         * Selection spans from startPoint to endPoint within a single column, and isSelect states
         * whether that span is being selected.
         */
        fun onTableItemTouchSelect(column: Int, startPoint: Int, endPoint: Int, isSelect: Boolean)
        fun cleanSelectCache()
        fun startLeaveAbsense()
        fun selectResetAllDay()
        fun submitResetTimeChoice()
    }

    interface View : BaseView {
        fun initDataSuccess(
                isRefresh: Boolean,
                columnHeaderList: List<String>,
                rowHeaderList: List<String>,
                tableItemItemList: List<List<CourseTableItem>>,
                restTimeRate: Map<String, List<HeatMapRateOfPoint>>?)

        fun initDataFail()

        /**
         * Takes the same arguments as initDataSuccess. restTimeRate may be null, so
         * implementations must handle a missing heat-map map.
         */
        fun refreshData(
                isRefresh: Boolean,
                columnHeaderList: List<String>,
                rowHeaderList: List<String>,
                tableItemItemList: List<List<CourseTableItem>>,
                restTimeRate: Map<String, List<HeatMapRateOfPoint>>?)

        fun showTableModel()
        fun showExchangeModel()
        fun showResetModel()
        fun showSelectAction(type: Int)
        fun showSelectActionPoint(columnIndex: Int, point: Int, type: Int)
        fun showRightBtn(isShow: Boolean)
        fun showSelectColumn(columnIndex: Int)
        fun showLightStatusBar()
        fun cleanRestTimeRadioCheck()
        fun noneDataStatus()
        fun timeDataStatus()
        fun showSaveResetAlert(type: Int)
        fun updateResetView()
    }

    interface ViewModel {
        fun queryCoachRelease(coachId: String, nextDate: String)
        fun searchCoachRelease(coachId: String, nextDate: String)
        fun refreshCoachRelease(coachId: String, nextDate: String)
        fun exchangeCourseTime(
                coachId: String,
                originDateBean: CourseTableV1.CourseDateBean,
                targetDateBean: CourseTableV1.CourseDateBean)

        /**
         * Receives the entire item grid rather than single cells, together with the date and the
         * list of rest type ids.
         */
        fun submitResetTime(
                tableItemItemList: List<List<CourseTableItem>>,
                nextDate: String,
                restTypeIds: List<String>)
    }
}
