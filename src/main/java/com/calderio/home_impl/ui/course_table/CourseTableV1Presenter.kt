/*
 * Drives a weekly course table screen in two modes: browsing, where taps open a course detail
 * page, and rest-time selection, where taps mark half-slots that are later submitted. The view
 * model's LiveData results are observed in onCreat, and each data result rebuilds the table grid
 * through MapDataUtils before handing it to the view. The grid list2Item, the day strings in times
 * and the select* counters are shared state that every tap handler reads and changes. onCreat must
 * run before the other calls, because it sets userService and registers the observers.
 */
package com.calderio.home_impl.ui.course_table

import android.content.Context
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.LocationStatic
import com.calderio.home_impl.models.HeatMapRateOfPoint
import com.calderio.home_impl.models.tablev2.CoachCourseData
import com.calderio.home_impl.models.tablev2.CourseTableV2
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.map.models.LocationObj
import com.calderio.power.map.models.OnLocationChangeListener
import com.calderio.power.map.utils.TencentLocationUtils
import com.calderio.power.utils.TimeUtils
import com.calderio.user_export.UserService

import org.json.JSONObject

import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.ViewModelProviders

class CourseTableV1Presenter(private val mView: CourseTableV1Contract.View) : BasePresenter(),
    CourseTableV1Contract.Presenter {
    private lateinit var userService: UserService
    /**
     * 0 means browse mode, where taps open details; 1 means rest-selection mode, where taps toggle
     * half-slots. This follows how the handlers branch on it.
     */
    override var actionType: Int = 0
    override var startAgainRefresh: Boolean = false
    /**
     * Resolved lazily against whichever host the view is, so the view model is scoped to that
     * Fragment or Activity.
     */
    private val mViewModel: CourseTableV1ViewModel by lazy {
        if (mView is Fragment) {
            ViewModelProviders.of(mView as Fragment).get(CourseTableV1ViewModel::class.java)
        } else {
            ViewModelProviders.of(mView as AppCompatActivity).get(CourseTableV1ViewModel::class.java)
        }
    }
    private var isLocationSuccess = false
    private var hasPositioning = false
    /**
     * Set on the first successful load and cleared on failure or empty data, so refresh() knows
     * whether to re-query from scratch or only refresh.
     */
    private var dataInitStatus = false

    private var times: List<String>? = null
    private var timeChunks: List<String>? = null
    /**
     * Table grid indexed [column - 1][row - 1] with 1-based view coordinates; it shares its column
     * indexing with times.
     */
    private var list2Item: List<List<CourseTableItem>>? = null
    private var heatMap: Map<String, List<HeatMapRateOfPoint>>? = null

    private var tableColumnClickTime = 0L
    private var selectColumn = 0
    private var selectCount = 0
    private var selectPosition = -1
    private var selectAllItemChange = false
    /**
     * Moment rest mode was entered; half-slots starting at or before it cannot be selected.
     */
    private var thisTime = 0L

    //展示的数据
    private var courseTableV2: CourseTableV2? = null


    /*-----------------------state end----------------------------*/
    /*-----------------------private start------------------------*/
    private fun clearSelect() {
        // Resets only the pending changeStatus of both half-slots; the committed statusCode values
        // are kept.
        list2Item?.forEach { column ->
            column.forEach { item ->
                item.reserve2Point[0].changeStatus = 0
                item.reserve2Point[1].changeStatus = 0
            }
        }
    }

    // whether the given start time on the selected day is not later than the moment rest mode was entered
    @Suppress("SameParameterValue")
    private fun getTimeSpaceIsOver(time: String): Boolean {
        // Builds "<day> <time>" from the selected column's day string. For example, with
        // selectColumn 3 the day is times[2], and the result is true when that moment is not after
        // thisTime.
        return TimeUtils.toMillisIntoSecond(times!![selectColumn - 1] + " " + time) <= thisTime
    }

    /**
     * Keeps only courses whose phone or nickName equals the search text exactly, then rebuilds the
     * grid from those courses alone, so that later taps index into the filtered grid.
     */
    private fun searchCourseList(searchStr: String) {
        val searchList = ArrayList<CoachCourseData>()
        for (item in courseTableV2?.coachCourseData!!) {
            if (!item.phone.isNullOrEmpty() && searchStr == item.phone) searchList.add(item)
            else if (!item.nickName.isNullOrEmpty() && searchStr == item.nickName) searchList.add(item)
        }
        if (searchList.size == 0) {
            mView.showToast("查询不到该用户")
            return
        }
        val triple = MapDataUtils.mapTimePoint2Item(
            times!!,
            courseTableV2!!.coachInitData,
            searchList,
            heatMap
        )
        // The second value of the triple is the grid itself; the first is passed to the view as
        // the table's first argument.
        list2Item = triple.second
        mView.refreshData(triple.first, timeChunks!!, MapDataUtils.mapTimeToDays(times!!), triple.second, heatMap)
    }

    private fun selectRestItem(column: Int, row: Int, someClick: Int) {
        // Columns 1 and 2 are never day columns, so taps there are ignored.
        if (column <= 2) return
        // On a new column, the day background is redrawn as well as the tapped half-slot; on the
        // same column, only the half-slot is redrawn.
        if(column != selectColumn){
            selectColumn = column
            setSelectCacheReset(row, column, someClick)
            //展示选中的列（选中天的背景）
            mView.showSelectColumn(selectColumn)
            //展示选中的item（选中item的背景）
            mView.showSelectActionPoint(selectCount, row, column)
        } else {
            setSelectCacheReset(row, column, someClick)
            mView.showSelectActionPoint(selectCount, row, column)
        }
    }

    /**
     * someClick 1 or 2 picks reserve2Point[0] (top half) or reserve2Point[1] (bottom half). Past
     * slots and slots whose status isUseStatus rejects for the current selectPosition are skipped,
     * and otherwise the slot's own toggle result is added to selectCount.
     */
    private fun setSelectCacheReset(row: Int, column: Int, someClick: Int) {
        val courseTableItem = list2Item!![column - 1][row - 1]
        if (getTimeSpaceIsOver(courseTableItem.reserve2Point[someClick - 1].startTime)) return
        if (!courseTableItem.isUseStatus(
                selectPosition,
                courseTableItem.reserve2Point[someClick - 1].statusCode
            )
        ) return
        selectCount += courseTableItem.reserve2Point[someClick - 1].setChangeStatus(selectPosition)
    }

    /**
     * Same checks as setSelectCacheReset, but `add` fixes the direction of the change. It also
     * records in selectAllItemChange whether any slot's changeStatus actually moved, which
     * selectResetAllDay relies on.
     */
    private fun setTouchSelect(row: Int, column: Int, someClick: Int, add: Boolean) {
        val courseTableItem = list2Item!![column - 1][row - 1]
        if (getTimeSpaceIsOver(courseTableItem.reserve2Point[someClick - 1].startTime)) return
        if (!courseTableItem.isUseStatus(
                selectPosition,
                courseTableItem.reserve2Point[someClick - 1].statusCode
            )
        ) return
        val changeStatus = courseTableItem.reserve2Point[someClick - 1].changeStatus
        selectCount += courseTableItem.reserve2Point[someClick - 1].setChangeStatus(
            selectPosition,
            add
        )
        if (!selectAllItemChange)
            selectAllItemChange = changeStatus != courseTableItem.reserve2Point[someClick - 1].changeStatus
    }

    private fun subViewModelResult() {
        // First success tells the view that time data exists once; later successes skip that call.
        mViewModel.initDataSuccess.observe(mView as Fragment, { data ->
            if (!dataInitStatus) {
                dataInitStatus = true
                mView.timeDataStatus()
            }
            // The payload map carries "data", "heatMap", "times" and "timeChunks"; times and
            // timeChunks are copied element by element as strings.
            courseTableV2 = data["data"] as CourseTableV2
            @Suppress("UNCHECKED_CAST")
            heatMap = data["heatMap"] as Map<String, List<HeatMapRateOfPoint>>?
            times = (data["times"] as List<*>).map { it as String }
            timeChunks = (data["timeChunks"] as List<*>).map { it as String }
            val triple = MapDataUtils.mapTimePoint2Item(
                times!!,
                courseTableV2!!.coachInitData,
                courseTableV2!!.coachCourseData,
                heatMap
            )
            list2Item = triple.second
            mView.initDataSuccess(triple.first, timeChunks!!, MapDataUtils.mapTimeToDays(times!!), list2Item!!, heatMap)
            mView.showRightBtn(courseTableV2!!.canLeave)
        })
        mViewModel.initDataFail.observe(mView as Fragment, {
            // Clearing the flag makes the next refresh() run the full query again.
            dataInitStatus = false
            mView.showToast("初始化数据失败")
            mView.initDataFail()
        })
        mViewModel.emptyData.observe(mView as Fragment, {
            dataInitStatus = false
            mView.noneDataStatus()
        })
        mViewModel.refreshDataSuccess.observe(mView as Fragment, { data ->
            courseTableV2 = data["data"] as CourseTableV2
            @Suppress("UNCHECKED_CAST")
            heatMap = data["heatMap"] as Map<String, List<HeatMapRateOfPoint>>?
            times = (data["times"] as List<*>).map { it as String }
            timeChunks = (data["timeChunks"] as List<*>).map { it as String }
            val triple = MapDataUtils.mapTimePoint2Item(
                times!!,
                courseTableV2!!.coachInitData,
                courseTableV2!!.coachCourseData,
                heatMap
            )
            list2Item = triple.second
            mView.refreshData(triple.first, timeChunks!!, MapDataUtils.mapTimeToDays(times!!), list2Item!!, heatMap)
            mView.showRightBtn(courseTableV2!!.canLeave)
        })
        mViewModel.submitRestSuccess.observe(mView as Fragment, {
            // A successful submit is applied locally instead of reloading the table.
            updateLocalRestData()
        })
        mViewModel.submitRestFail.observe(mView as Fragment, {
            mView.showToast("出错了：$it")
        })
        mViewModel.mException.observe(mView as Fragment, {
            mView.showToast("出错了：${it.message}")
        })
    }


    /**
     * Opens the detail page for the half-slot picked by point: null or 1 uses index 0, anything
     * else uses index 1. Only item types 4, 5 and 7 navigate; all other types do nothing.
     */
    private fun toCourseDetail(column: Int, row: Int, point: Int?) {
        val item = list2Item!![column - 1][row - 1]
        fun toGroupCourse(data: CoachCourseData?, type: String) {
            if (data == null) {
                mView.showToast("课程数据异常")
                return
            }
            val params = JSONObject()
            // sid, courseType and the numeric coach id form the JSON passed as the "param" extra.
            params.put("sid", data.detailId)
            params.put("courseType", type)
            params.put("cid", userService.ptCoachId.toLong())
            ARouter.getInstance().build("/rebellion/courseDetail")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/courseDetail")
                .withString("param", params.toString())
                .navigation()
        }

        fun toOtherCourse(data: CoachCourseData?) {
            if (data == null) {
                mView.showToast("课程数据异常")
                return
            }
            val params = JSONObject()
            params.put("sid", data.detailId)
            params.put("cid", userService.ptCoachId.toLong())
            // map the course type code to the detail page's course type
            when (data.courseType) {
                101 -> params.put("courseType", "ZS_SIMPLE_COURSE")
                102 -> params.put("courseType", "ZS_EXPERIENCE_COURSE")
                103 -> params.put("courseType", "ZS_HOME_COURSE")
                104 -> params.put("courseType", "ZS_EXPERIENCE_COURSE")
                105 -> params.put("courseType", "ZS_ENJOY_EXP_COURSE")
                130 -> params.put("courseType", "ZS_STRETCH_HALF_COURSE")
                131 -> params.put("courseType", "ZS_STRETCH_COURSE")
                151 -> params.put("courseType", "ZS_SPECIAL_SIMPLE_COURSE")
                152 -> params.put("courseType", "ZS_SPECIAL_EXPERIENCE_COURSE")
                else -> params.put("courseType", "PRIVATE_COURSE")
            }
            ARouter.getInstance().build("/rebellion/courseDetail")
                .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/courseDetail")
                .withString("param", params.toString())
                .navigation()
        }

        if (point == null || point == 1) {
            when (item.type[0]) {
                4 -> toOtherCourse(item.course[0])
                5 -> toGroupCourse(item.course[0], "GROUP_COURSE")
                7 -> toGroupCourse(item.course[0], "CAMP_COURSE")
            }
        } else {
            when (item.type[1]) {
                4 -> toOtherCourse(item.course[1])
                5 -> toGroupCourse(item.course[1], "GROUP_COURSE")
                7 -> toGroupCourse(item.course[1], "CAMP_COURSE")
            }
        }
    }

    /**
     * Commits each pending changeStatus into statusCode, then leaves selection completely:
     * selectPosition -1, no count, browse mode and no selected column.
     */
    private fun updateLocalRestData() {
        list2Item?.forEach { column ->
            column.forEach { item ->
                item.reserve2Point.forEach { point ->
                    if (point.changeStatus != 0) {
                        point.statusCode = point.changeStatus
                        point.changeStatus = 0
                    }
                }
            }
        }
        selectPosition = -1
        clearSelect()
        selectCount = 0
        actionType = 0
        selectColumn = 0
        mView.updateResetView()
    }
    /*-----------------------private end------------------------*/
    override fun cleanSelectCache() {
        clearSelect()
        selectCount = 0
        mView.showSelectAction(selectCount)
    }

    override fun initData() {
        // Without a logged-in session nothing is queried and the table stays empty.
        if (!userService.isPtLogin()) {
            return
        }
        mViewModel.queryCoachRelease(userService.ptCoachId, userService.ptUserId)
    }

    override fun onCreat() {
        super.onCreat()
        userService = AppJoint.service(UserService::class.java)
        subViewModelResult()
    }

    override fun onLocation(context: Context) {
        // Guards against registering the same listener key twice while a request is pending.
        if (hasPositioning) return
        val listener = object : OnLocationChangeListener {
            override fun onLocationChanged(obj: LocationObj) {
                LocationStatic.latitude = obj?.latitude.toString()
                LocationStatic.longitude = obj?.longitude.toString()
                // A match on this city name sets the first entry of the city and city-id lists.
                if (obj?.city.equals("深圳市")){
                    LocationStatic.city = LocationStatic.cityList[0]
                    LocationStatic.cityId = LocationStatic.cityIdList[0]
                }
                // On the first fix the listener is unregistered and the guard reopened, so a later
                // onLocation call can locate again.
                if (!isLocationSuccess) {
                    hasPositioning = false
                    TencentLocationUtils.unRegisterLocation("course_frag")
                }
                isLocationSuccess = true
            }

            override fun onStatusUpdate(status: String?, code: Int) {
            }
        }
        hasPositioning = true
        TencentLocationUtils.registerLocation("course_frag", (mView as Fragment).context!!, listener)
    }

    override fun onStart() {
        super.onStart()
        mView.showLightStatusBar()
    }

    override fun onTableColumnHeaderClick(column: Int) {
        // Header taps matter only in selection mode. A second tap on the already-selected column
        // within 500 ms toggles the whole day. For example, taps at t=1000 and t=1300 differ by
        // 300, so the day is toggled and the timestamp is reset, which makes a third tap start a
        // new pair.
        if (actionType != 1) return
        if (column > 2) {
            if (selectColumn == column) {
                if (System.currentTimeMillis() - tableColumnClickTime < 500L) {
                    tableColumnClickTime = 0L
                    selectResetAllDay()
                } else {
                    tableColumnClickTime = System.currentTimeMillis()
                }
            } else {
                tableColumnClickTime = System.currentTimeMillis()
                selectColumn = column
                mView.showSelectColumn(column)
            }
        }
    }

    /**
     * Bottom half: in browse mode it opens that half's course; in selection mode it toggles it.
     */
    override fun onTableItemBottomClick(row: Int, column: Int) {
        when (actionType) {
            0 -> {
                toCourseDetail(column, row, 2)
            }
            1 -> {
                selectRestItem(column, row, 2)
            }
        }
    }

    /**
     * Whole-cell taps only open details, using the top half's course.
     */
    override fun onTableItemClick(row: Int, column: Int) {
        if (actionType == 0) {
            toCourseDetail(column, row, null)
        }
    }

    override fun onTableItemTopClick(row: Int, column: Int) {
        when (actionType) {
            0 -> {
                toCourseDetail(column, row, 1)
            }
            1 -> {
                selectRestItem(column, row, 1)
            }
        }
    }

    /**
     * Drag selection: detailTypes is the 1-based half-slot index, and add fixes whether the drag
     * selects or deselects.
     */
    override fun onTableItemTouchSelect(row: Int, column: Int, detailTypes: Int, add: Boolean) {
        if (column <= 2) return
        if(column != selectColumn){
            selectColumn = column
            setTouchSelect(row, column, detailTypes, add)
            mView.showSelectColumn(selectColumn)
            mView.showSelectActionPoint(selectCount, row, column)
        } else {
            setTouchSelect(row, column, detailTypes, add)
            mView.showSelectActionPoint(selectCount, row, column)
        }
    }

    override fun refresh() {
        if (!userService.isPtLogin()) return
        // Reloading is skipped while a selection session is open (selectPosition != -1), so
        // pending picks are not replaced by a new grid.
        if(selectPosition == -1){
            if(dataInitStatus){
                mViewModel.refreshCoachRelease(userService.ptCoachId, userService.ptUserId)
            }else{
                mViewModel.queryCoachRelease(userService.ptCoachId, userService.ptUserId)
            }
        }
    }

    override fun selectMode(actionType: Int, selectPosition: Int) {
        this.actionType = actionType
        when (actionType) {
            // Browse mode stores the given position and drops all pending picks.
            0 -> {
                this.selectPosition = selectPosition
                clearSelect()
                selectCount = 0
                mView.showTableModel()
            }
            1 -> {
                // Only the first entry into selection mode (selectPosition still -1) stamps
                // thisTime and clears picks; switching position inside the session keeps the
                // existing picks.
                if (this.selectPosition == -1) {
                    thisTime = System.currentTimeMillis()
                    clearSelect()
                    selectCount = 0
                    mView.showResetModel()
                }
                this.selectPosition = selectPosition
            }
        }
    }

    /**
     * Toggles every half-slot of the selected day. It first tries to add all of them; if none
     * changed, because all were already selected or unselectable, it removes all of them instead.
     */
    override fun selectResetAllDay() {
        if (selectColumn == 0) {
            mView.cleanRestTimeRadioCheck()
            return
        }
        selectAllItemChange = false
        // Rows run from 1 to the day's size, because setTouchSelect subtracts 1 from the row.
        for (row in 1..list2Item!![selectColumn - 1].size) {
            setTouchSelect(row, selectColumn, 1, true)
            setTouchSelect(row, selectColumn, 2, true)
        }
        if (!selectAllItemChange) {
            for (row in 1..list2Item!![selectColumn - 1].size) {
                setTouchSelect(row, selectColumn, 1, false)
                setTouchSelect(row, selectColumn, 2, false)
            }
        }
        mView.showSelectAction(selectCount)
    }

    override fun startLeaveAbsense() {
        ARouter.getInstance().build("/web/rebellion/activity")
            .withString("linkUrl", BaseUrl.PTQOS + "/index.html#/askForLeave")
            .navigation((mView as Fragment).context)
    }

    override fun submitResetTimeChoice() {
        // Both a chosen day and at least one pending pick are required before the whole grid and
        // day strings are sent.
        if (selectColumn == 0) {
            mView.showToast("请选择时间之后再发布")
            return
        }
        if (selectCount > 0) {
            mViewModel.submitResetTime(
                list2Item!!,
                userService.ptCoachId, times!!
            )
        } else {
            mView.showToast("请选择时间之后再发布")
        }

    }

    override fun toSearchCourse(searchStr: String) {
        // Empty search text restores the grid built from all courses.
        if (TextUtils.isEmpty(searchStr)) {
            val triple = MapDataUtils.mapTimePoint2Item(
                times!!,
                courseTableV2?.coachInitData!!,
                courseTableV2?.coachCourseData!!,
                heatMap
            )
            list2Item = triple.second
            mView.refreshData(triple.first, timeChunks!!, MapDataUtils.mapTimeToDays(times!!), list2Item!!, heatMap)
            return
        }
        searchCourseList(searchStr)
    }
}
