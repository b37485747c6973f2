/*
 * Shows a weekly course schedule as a table with an optional heat map overlay, and lets the user
 * search courses or pick a status to edit time slots in bulk. The fragment is the passive view:
 * every click, search and table touch is forwarded to the presenter, which calls back through the
 * contract methods (initDataSuccess, refreshData, showResetModel, showSelectActionPoint and so on)
 * to update the screen. Edit mode is marked by the cancel button being visible; while it is, the
 * course-choice dropdown and heat map toggle ignore taps. Login state is captured in onCreate and
 * re-checked on resume or unhide, which triggers either a full reload or a plain refresh, and a
 * two-minute timer refreshes the data only while the fragment is resumed and visible.
 */
package com.calderio.home_impl.ui.course_table

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.track.PageIds
import com.calderio.basicres.track.pageId
import com.calderio.home_export.event.PtOrderChangeEvent
import com.calderio.home_impl.R
import com.calderio.home_impl.components.table.AdaptiveTableVisibleAreaObserver
import com.calderio.home_impl.components.table.OnItemChildClickListener
import com.calderio.home_impl.components.table.OnItemClickListener
import com.calderio.home_impl.databinding.HomeFragmentCourseTableV1Binding
import com.calderio.home_impl.models.HeatMapRateOfPoint
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseFragment
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.common.widget.dialog.NotificationDialog
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.power.common.widget.tip.ViewTooltip
import com.calderio.power.event.BaseEvent
import com.calderio.power.utils.BarUtils
import com.calderio.power.utils.KeyboardUtils
import com.calderio.power.utils.SizeUtils
import com.calderio.power.utils.StatusBarUtil
import com.calderio.user_export.UserService
import com.orhanobut.hawk.Hawk
import java.util.Timer
import java.util.TimerTask

@Route(path = "/home/courseTableFragment")
class CourseTableV1Fragment : BaseFragment<HomeFragmentCourseTableV1Binding>(),
    CourseTableV1Contract.View {

    /**
     * Stays null until the first initDataSuccess builds it, so every use goes through a safe call.
     */
    private var mAdapter: CourseTableAdapter? = null // 课表Adapter
    /**
     * Login snapshot used to detect a change on resume or unhide; a mismatch triggers a full
     * reload instead of a refresh.
     */
    private var isPtLogin = false
    /**
     * The presenter is given this fragment as its view and is the target of every user action
     * below.
     */
    private val mPresenter: CourseTableV1Contract.Presenter =
        bindPresenter(CourseTableV1Presenter(this))
    /**
     * Last value passed to showRightBtn; decides whether the leave button comes back after edit
     * mode ends.
     */
    private var isShowRight = false
    /**
     * Cleared on the first onResume.
     */
    private var isFirstLoad = true
    /**
     * The three dialogs are built lazily once, reused on later shows, and dismissed in onDestroy.
     */
    private var heatMapUpdateAlert: NotificationDialog? = null
    private var heatMapHelpAlert: NotificationDialog? = null
    private var saveResetAlert: AlertDialog? = null
    /**
     * A cancelled Timer cannot be scheduled again, so a new instance is created on every start.
     */
    private var mRefreshTimer: Timer? = null

    //showHeatMap and hide it will change the status
    private fun hideHeatMap(showRightBtn: Boolean) {
        // With showRightBtn true (reset mode) the heat map stays visible but leaves window mode;
        // with false (exchange mode) both the adapter's heat map layer and the overlay view are
        // hidden. In both cases the toggle button stops taking taps until showHeatMap re-enables
        // it.
        binding.imgBtHeatMap.isClickable = false
        binding.imgBtHeatMap.setBackgroundResource(R.drawable.home_ic_heatmap_unvisiable)
        if (!showRightBtn) mAdapter?.setHeatMapVisible(false)
        if (showRightBtn) binding.heatMap.setWindowsMode(false) else {
            binding.heatMap.visibility = View.INVISIBLE
        }
    }

    /**
     * 初始化课表视图
     */
    private fun initAdapter(timePoint: Array<String>) {
        // Built once with the time points of the first successful load; later loads only replace
        // weeks and cells through setNewData.
        mAdapter = CourseTableAdapter(context, timePoint)
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onLeftTopHeaderClick() {
            }

            override fun onRowHeaderClick(row: Int) {
            }

            override fun onColumnHeaderClick(column: Int) {
                // Only column header taps are forwarded; header, row and plain item clicks are
                // ignored.
                mPresenter.onTableColumnHeaderClick(column)
            }

            override fun onItemClick(row: Int, column: Int) {
            }
        })
        mAdapter?.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemTouchClick(column: Int, row: Int, v: View, pressed: Boolean) {
                when (v.id) {
                    // Top and bottom halves of a cell are passed to the presenter as slot 1 and
                    // slot 2, together with the pressed state, so it can track touch selection.
                    R.id.tv_Top -> {
                        mPresenter.onTableItemTouchSelect(column, row, 1, pressed)
                    }
                    R.id.tv_Bottom -> {
                        mPresenter.onTableItemTouchSelect(column, row, 2, pressed)
                    }
                }
            }

            override fun onItemChildClick(column: Int, row: Int, v: View) {
                when (v.id) {
                    // tv_all is the whole cell; the top and bottom halves have their own click
                    // handlers.
                    R.id.tv_all -> mPresenter.onTableItemClick(column, row)
                    R.id.tv_Top -> mPresenter.onTableItemTopClick(column, row)
                    R.id.tv_Bottom -> mPresenter.onTableItemBottomClick(column, row)
                }
            }
        })
        binding.tableLayout.setAdapter(mAdapter)
        binding.tableLayout.setVisibleAreaObserver(object :
            AdaptiveTableVisibleAreaObserver {
            override fun tempAreaChange(left: Float, top: Float, right: Float, bottom: Float) {
                // Keeps the heat map's visible window in step with the part of the table currently
                // on screen.
                binding.heatMap.setVisualAreaRect(left, right, top, bottom)
            }

            override fun fillAreaChange(left: Float, top: Float, right: Float, bottom: Float) {
            }
        })
        // Drag and drop is turned off, so cells can only be tapped, not moved.
        binding.tableLayout.setDragAndDropEnabled(false)
    }


    private fun initHeatMap() {
        binding.imgBtHeatMap.setOnClickListener { v ->
            if (binding.btCancel.visibility == View.VISIBLE) {
                // The heat map cannot be toggled while a status edit is in progress, which the
                // visible cancel button signals.
                return@setOnClickListener
            }
            // The icon is chosen from the state before the toggle: if the heat map is hidden (or
            // there is no adapter yet) it shows the open icon, because the next line makes it
            // visible.
            v.setBackgroundResource(if (mAdapter == null || !mAdapter!!.isHeatMapVisible) R.drawable.home_ic_heatmap_open else R.drawable.home_ic_heatmap_unvisiable)
            // switchHeatMapVisible flips the adapter flag and its return value drives the overlay;
            // without an adapter the overlay is simply shown.
            binding.heatMap.setVisible(mAdapter?.switchHeatMapVisible() ?: true)
        }
        binding.heatMap.setOnHelperClick {
            if (heatMapHelpAlert == null) {
                heatMapHelpAlert = NotificationDialog.Builder(activity)
                    .setTitle("优动定制热力图")
                    .setContent("支持查看你个人近7天的各时段接单概率，颜色越深概率越大哦~")
                    .setSecondaryMsg("你的接单概率：根据预测的约课量、开放时间的助手数量，你的个人情况（排班时间、是否全职等）等因素动态计算")
                    .setCancelButton { dialog ->
                        mPresenter.cleanSelectCache()
                        // Closing the help dialog also clears the presenter's selection cache.
                        dialog.dismiss()
                    }
            }
            heatMapHelpAlert?.show()
        }
        // Throws if the fragment is not attached, so this must run from init, after attachment.
        val columnWidth = context!!.resources.getDimensionPixelSize(R.dimen.column_width)
        // Dragging the heat map scrolls the table by the same amount plus two column widths; for
        // example, with a column width of 100 px a drag x of 50 scrolls the table to 250 px.
        binding.heatMap.setOnHeatMapDragListener { x, y ->
            binding.tableLayout.scrollTo(x.toInt() + columnWidth * 2, y.toInt())
        }
    }

    /**
     * 根据登录状态初始化页面
     */
    private fun initPtStatus() {
        // Shows either the enabled table or the empty placeholder, based on the login snapshot.
        if (isPtLogin) {
            timeDataStatus()
        } else {
            noneDataStatus()
        }
    }

    /**
     * 搜索监听
     */
    private fun initSearch() {
        // Clears any previous keyword before the listeners are attached.
        binding.etCourseSearch.setText("")
        binding.etCourseSearch
            .setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                    || actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    // Fires on the search key and on editors that report no specific action; it
                    // hides the keyboard and sends the trimmed keyword, and returning true keeps
                    // the default action from also running.
                    val manager = activity
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    manager.toggleSoftInput(
                        0,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                    val keyWord = binding.etCourseSearch.text.toString().trim()
                    mPresenter.toSearchCourse(keyWord)
                    return@setOnEditorActionListener true
                }
                false
            }
        // Focusing or tapping the search box closes both dropdown popups and their dimmed
        // backdrop.
        binding.etCourseSearch.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.viewPopupBg.visibility = View.GONE
                binding.tableStatusPopup.visibility = View.GONE
                binding.tableOperationPopup.visibility = View.GONE
            }
        }
        binding.etCourseSearch.setOnClickListener {
            binding.viewPopupBg.visibility = View.GONE
            binding.tableStatusPopup.visibility = View.GONE
            binding.tableOperationPopup.visibility = View.GONE
        }
    }


    /**
     * 初始化选择下拉框
     */
    private fun initSpinner() {
        // The submit button starts dimmed until the presenter reports at least one selected cell.
        setBtSubmitStyle(false)
        // Tapping the backdrop closes both popups and the keyboard.
        binding.viewPopupBg.setOnClickListener {
            KeyboardUtils.hideSoftInput(context, binding.etCourseSearch)
            binding.viewPopupBg.visibility = View.GONE
            binding.tableStatusPopup.visibility = View.GONE
            binding.tableOperationPopup.visibility = View.GONE
        }
        binding.rlCourseChoice.setOnClickListener {
            KeyboardUtils.hideSoftInput(context, binding.etCourseSearch)
            // The mode dropdown is locked during a status edit.
            if (binding.btCancel.visibility == View.VISIBLE) {
                return@setOnClickListener
            }
            // Toggles the operation popup; opening it always closes the status popup, so at most
            // one is open.
            if (binding.tableOperationPopup.visibility == View.VISIBLE) {
                binding.viewPopupBg.visibility = View.GONE
                binding.tableOperationPopup.visibility = View.GONE
            } else {
                binding.viewPopupBg.visibility = View.VISIBLE
                binding.tableOperationPopup.visibility = View.VISIBLE
                binding.tableStatusPopup.visibility = View.GONE
            }
        }
        binding.tableOperationPopup
            .setItemSelectListener { view: TextView?, position: Int ->
                KeyboardUtils.hideSoftInput(context, binding.etCourseSearch)
                binding.viewPopupBg.visibility = View.GONE
                // Position -1 means the popup was dismissed without a choice, so only the backdrop
                // is hidden.
                if (position == -1) {
                    return@setItemSelectListener
                }
                binding.tvCourseChoice.text = view!!.text
                when (position) {
                    // Position 0 is the course search mode and position 1 is the status mode,
                    // which resets the status chooser to its unselected text and state.
                    0 -> {
                        binding.etCourseSearch.visibility = View.VISIBLE
                        binding.rlTableChange.visibility = View.GONE
                    }
                    1 -> {
                        binding.etCourseSearch.visibility = View.GONE
                        binding.tvTableStatusText.text = "请选择状态"
                        binding.rlTableChange.visibility = View.VISIBLE
                        binding.tableStatusPopup.setTextStatus(-1)
                    }
                }
            }
        binding.rlTableChange.setOnClickListener {
            // Toggles the status popup the same way the mode dropdown does, closing the other
            // popup when it opens.
            if (binding.tableStatusPopup.visibility == View.VISIBLE) {
                binding.viewPopupBg.visibility = View.GONE
                binding.tableStatusPopup.visibility = View.GONE
            } else {
                binding.viewPopupBg.visibility = View.VISIBLE
                binding.tableStatusPopup.visibility = View.VISIBLE
                binding.tableOperationPopup.visibility = View.GONE
            }
        }
        binding.tableStatusPopup.setItemSelectListener { position: Int, source: String ->
            binding.etCourseSearch.setText("")
            // Any status pick first clears the search text and the presenter's search results,
            // even if the popup was dismissed.
            mPresenter.toSearchCourse("")
            binding.viewPopupBg.visibility = View.GONE
            if (position == -1) {
                return@setItemSelectListener
            }
            binding.tvTableStatusText.text = source
            // Enters edit mode: the presenter is told mode 1 with the chosen status, controls are
            // dimmed and the cancel and submit buttons appear, which also locks the dropdown and
            // heat map toggle.
            mPresenter.selectMode(1, position)
            if (isShowRight) {
                binding.tvLeaveAbsense.visibility = View.GONE
            }
            binding.rlCourseChoice.alpha = 0.4f
            binding.imgBtHeatMap.alpha = 0.4f
            binding.btCancel.visibility = View.VISIBLE
            binding.btSubmit.visibility = View.VISIBLE
            // The adapter is given the chosen status and fully redrawn so every cell reflects it.
            mAdapter?.setCurrentPosition(position)
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun initTimeChoice() {
        // Undoes everything the status pick did, resets the chooser text and state, and returns
        // the presenter to mode 0 with no status.
        binding.btCancel.setOnClickListener {
            binding.viewPopupBg.visibility = View.GONE
            binding.tableStatusPopup.visibility = View.GONE
            if (isShowRight) {
                binding.tvLeaveAbsense.visibility = View.VISIBLE
            }
            binding.rlCourseChoice.alpha = 1f
            binding.imgBtHeatMap.alpha = 1f
            binding.btCancel.visibility = View.GONE
            binding.btSubmit.visibility = View.GONE
            setBtSubmitStyle(false)
            binding.tvTableStatusText.text = "请选择状态"
            binding.tableStatusPopup.setTextStatus(-1)
            mPresenter.selectMode(0, -1)
        }
        binding.btSubmit.setOnClickListener {
            binding.viewPopupBg.visibility = View.GONE
            binding.tableStatusPopup.visibility = View.GONE
            // Closes the popups and hands the selection to the presenter; the screen stays in edit
            // mode until updateResetView or the cancel button restores it.
            mPresenter.submitResetTimeChoice()
        }
    }

    private fun isShowHeatMap(mTempResultData: Map<String, List<HeatMapRateOfPoint>>?) {
        // Null or empty data removes the toggle and overlay entirely and sets the operation
        // popup's right margin to 10 dp; with data it is 50 dp, the data is loaded and the
        // one-time update notice may appear.
        if (mTempResultData == null || mTempResultData.isEmpty()) {
            binding.imgBtHeatMap.visibility = View.GONE
            binding.heatMap.visibility = View.GONE
            var params =
                binding.tableOperationPopup.layoutParams as FrameLayout.LayoutParams
            params.rightMargin = SizeUtils.dp2px(10f)
            binding.tableOperationPopup.layoutParams = params
        } else {
            binding.imgBtHeatMap.visibility = View.VISIBLE
            binding.heatMap.visibility = View.VISIBLE
            var params =
                binding.tableOperationPopup.layoutParams as FrameLayout.LayoutParams
            params.rightMargin = SizeUtils.dp2px(50f)
            binding.tableOperationPopup.layoutParams = params
            binding.heatMap.setData(mTempResultData)
            showHeatMapUpdateAlert()
        }
    }

    private fun setBtSubmitStyle(isShow: Boolean) {
        // Submit is never disabled, only drawn at 30% opacity when nothing is selected.
        binding.btSubmit.alpha = if (isShow) 1f else 0.3f
    }

    private fun showHeatMap() {
        // Does nothing when the toggle button is hidden, which isShowHeatMap does when there is no
        // heat map data.
        if (binding.imgBtHeatMap.visibility != View.VISIBLE) return
        binding.imgBtHeatMap.isClickable = true
        binding.imgBtHeatMap.setBackgroundResource(R.drawable.home_ic_heatmap_open)
        mAdapter?.setHeatMapVisible(true)
        binding.heatMap.visibility = View.VISIBLE
    }

    private fun showHeatMapBtTip() {
        // The tooltip hides after 5000 ms or on tap and is anchored below the heat map button,
        // aligned to its end.
        ViewTooltip
            .on(this, binding.imgBtHeatMap)
            .autoHide(true, 5000)
            .clickToHide(true)
            .align(ViewTooltip.ALIGN.END)
            .position(ViewTooltip.Position.BOTTOM)
            .text("点击此处可关闭/开启热力图 \u03a7")
            .textColor(Color.WHITE)
            .color(Color.parseColor("#383838"))
            .corner(10)
            .arrowWidth(15)
            .arrowHeight(15)
            .distanceWithView(0)
            .show()
    }

    private fun showHeatMapUpdateAlert() {
        // The persisted flag defaults to true, and the null check limits the notice to one per
        // fragment instance; confirming stores false so later instances skip it, then shows the
        // button tooltip.
        val showHeatMapUpdate = Hawk.get<Boolean>("heatMapUpdate", true)
        if (showHeatMapUpdate && heatMapUpdateAlert == null) {
            heatMapUpdateAlert = NotificationDialog.Builder(activity)
                .setTitle("优动定制热力图上线了~")
                .setContent("支持查看你个人近7天的各时段接单概率，颜色越深概率越大哦~")
                .setSecondaryMsg("你的接单概率：根据预测的约课量、开放时间的助手数量，你的个人情况（排班时间、是否全职等）等因素动态计算")
                .setConfirmButton("我知道了") { dialog ->
                    Hawk.put("heatMapUpdate", false)
                    dialog.dismiss()
                    showHeatMapBtTip()
                }
                .show()
        }
    }

    /**
     * 开启刷新timer
     */
    private fun startRefreshTimer() {
        // Cancelling first keeps at most one timer alive when start is called again from onResume
        // and onHiddenChanged.
        mRefreshTimer?.cancel()
        mRefreshTimer = Timer()
        // The task runs on the Timer's own background thread every 120000 ms, with the first run
        // one period after scheduling.
        mRefreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                mPresenter.refresh()
            }
        }, 120000, 120000) //120秒刷新一次
    }

    /**
     * 取消refreshTimer
     */
    private fun stopRefreshTimer() {
        mRefreshTimer?.cancel()
    }


    /**
     * The presenter calls this when a rest-time action needs a date that has not been chosen yet.
     */
    override fun cleanRestTimeRadioCheck() {
        showToast("请先选择一个日期")
    }

    override fun init() {
        //设置tittleBar高度
        val statusBarHeight = BarUtils.getStatusBarHeight(activity)
        // Sizes the spacer view to the real status bar height so content starts below it.
        binding.viewStatusBar.layoutParams.height = statusBarHeight
        // Sets the logged-in or empty layout before the loading state is shown; the root view's
        // retry reloads through initData.
        initPtStatus()
        binding.rootView.setRootViewState(RootView.State.Loading)
        binding.rootView.setOnRefreshListener { mPresenter.initData() }

        //搜索初始化
        initSearch()
        //spinner 初始化
        initSpinner()
        //修改休息时间生命周期
        initTimeChoice()
        //热力图初始化
        initHeatMap()

        binding.tvLeaveAbsense.setOnClickListener {
            mPresenter.startLeaveAbsense()
        }
        // Reached after every listener is attached; onLocation forwards the result to the
        // presenter.
        initLocation()
        // back
        binding.iconBtNavBack.setOnClickListener { getActivity()?.finish() }
    }

    override fun initDataFail() {
        binding.rootView.setRootViewState(RootView.State.Error)
    }

    override fun initDataSuccess(
        showRightBtn: Boolean,
        timePoints: List<String>,
        weeks: List<String>,
        data: List<List<CourseTableItem>>,
        heatMap: Map<String, List<HeatMapRateOfPoint>>?
    ) {
        // The adapter is only created here, on the first successful load; later calls reuse it and
        // only swap in new weeks and cells.
        binding.rootView.setRootViewState(RootView.State.Content)
        isShowHeatMap(heatMap)
        if (mAdapter == null) {
            initAdapter(timePoints.toTypedArray())
        }
        mAdapter?.setNewData(weeks, data)
    }

    override fun noneDataStatus() {
        // Logged-out state: the leave button is greyed out and disabled, and the table is swapped
        // for the empty placeholder.
        binding.tvLeaveAbsense.setTextColor(Color.parseColor("#B4B4B4"))
        binding.tvLeaveAbsense.isEnabled = false
        binding.tvLeaveAbsense.visibility = View.VISIBLE
        binding.rootView.visibility = View.GONE
        binding.llTableEmpty.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page id is assigned before super.onCreate, and the login snapshot is taken once here
        // for later comparison.
        pageId = PageIds.schedule.id.toString()
        super.onCreate(savedInstanceState)
        isPtLogin = AppJoint.service(UserService::class.java).isPtLogin
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the background refresh and closes any dialog still open.
        stopRefreshTimer()
        heatMapUpdateAlert?.dismiss()
        heatMapHelpAlert?.dismiss()
        saveResetAlert?.dismiss()
    }

    override fun onEventStart(event: BaseEvent) {
        super.onEventStart(event)
        if (event is PtOrderChangeEvent) {

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible restarts the timer and either reloads everything (login state changed)
        // or just refreshes; becoming hidden stops the timer.
        if (!hidden) {
            showLightStatusBar()
            startRefreshTimer()
            if (AppJoint.service(UserService::class.java).isPtLogin != isPtLogin) {
                isPtLogin = AppJoint.service(UserService::class.java).isPtLogin
                initPtStatus()
                mPresenter.initData()
            } else {
                mPresenter.refresh()
            }
        } else {
            stopRefreshTimer()
        }
    }

    override fun onLocation() {
        super.onLocation()
        // Throws if called while the fragment is detached.
        mPresenter.onLocation(context!!)
    }

    override fun onPause() {
        super.onPause()
        stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
        }
        // The timer only runs while the fragment is both resumed and visible; onPause and hiding
        // stop it.
        if (!isHidden) {
            startRefreshTimer()
        }
        // Same login check as onHiddenChanged: a change resets the snapshot and layout and does a
        // full initData.
        if (AppJoint.service(UserService::class.java).isPtLogin != isPtLogin) {
            isPtLogin = AppJoint.service(UserService::class.java).isPtLogin
            initPtStatus()
            mPresenter.initData()
        } else {
            if (!isHidden) {
                if (!isFirstLoad) {
                    mPresenter.refresh()
                }
            }
        }
    }

    override fun refreshData(
        showRightBtn: Boolean,
        timePoints: List<String>,
        weeks: List<String>,
        data: List<List<CourseTableItem>>,
        heatMap: Map<String, List<HeatMapRateOfPoint>>?
    ) {
        // Unlike initDataSuccess this never builds the adapter, so cell updates are dropped until
        // the first full load succeeds.
        if (heatMap != null && !heatMap.isEmpty()) {
            binding.heatMap.setData(heatMap)
        }
        isShowHeatMap(heatMap)
        mAdapter?.setNewData(weeks, data)
    }

    override fun showExchangeModel() {
        // Exchange mode is action type 2 and hides the heat map completely.
        mAdapter?.actionType = 2
        hideHeatMap(false)
    }

    override fun showLightStatusBar() {
        // The light status bar is only applied while this fragment is the one on screen.
        if (!isHidden) StatusBarUtil.setLightMode(activity)
    }

    override fun showResetModel() {
        // Reset mode is action type 1 and keeps the heat map visible but out of window mode.
        mAdapter?.actionType = 1
        hideHeatMap(true)
    }

    override fun showRightBtn(show: Boolean) {
        // The leave button is shown only when the presenter allows it and the presenter is in
        // table mode (action type 0).
        isShowRight = show
        binding.tvLeaveAbsense.visibility =
            if (!isShowRight || mPresenter.actionType != 0) View.GONE else View.VISIBLE
    }

    override fun showSaveResetAlert(start: Int) {
        // The dialog is built once; the start argument does not change its text.
        if (saveResetAlert == null) {
            saveResetAlert = AlertDialog.Builder(activity)
                .setContent("请先提交当天的休息时间")
                .setConfirmButton("确定") { dialog -> dialog.dismiss() }
        }
        saveResetAlert?.show()
    }

    override fun showSelectAction(count: Int) {
        // Resets the adapter's selection count to 0 and redraws the whole table, while the submit
        // style follows the presenter's count.
        setBtSubmitStyle(count > 0)
        mAdapter?.setSelectCount(0)
        mAdapter?.notifyDataSetChanged()
    }

    override fun showSelectActionPoint(count: Int, column: Int, row: Int) {
        // Redraws only the touched cell rather than the whole table, and updates the submit style
        // from the new count.
        setBtSubmitStyle(count > 0)
        mAdapter?.setSelectCount(count)
        mAdapter?.notifyItemChanged(column, row)
    }

    override fun showSelectColumn(column: Int) {
        // Highlights the chosen column and redraws the whole table.
        mAdapter?.setSelectColumn(column)
        mAdapter?.notifyDataSetChanged()
    }

    override fun showTableModel() {
        // Table mode is action type 0 and brings the heat map back if there is data for it.
        mAdapter?.actionType = 0
        showHeatMap()
    }

    override fun timeDataStatus() {
        // Logged-in state: the leave button is enabled in teal, and its visibility is rechecked
        // against the current action type.
        binding.tvLeaveAbsense.setTextColor(Color.parseColor("#00C3AA"))
        binding.tvLeaveAbsense.isEnabled = true
        showRightBtn(isShowRight)
        binding.rootView.visibility = View.VISIBLE
        binding.llTableEmpty.visibility = View.GONE
    }

    //更新排班成功
    override fun updateResetView() {
        // Leaves edit mode the same way the cancel button does, except it does not call
        // selectMode; it also restores the heat map and sets the adapter back to action type 0.
        showToast("更新排班成功")
        if (isShowRight) {
            binding.tvLeaveAbsense.visibility = View.VISIBLE
        }
        binding.rlCourseChoice.alpha = 1f
        binding.imgBtHeatMap.alpha = 1f
        binding.btCancel.visibility = View.GONE
        binding.btSubmit.visibility = View.GONE
        setBtSubmitStyle(false)
        binding.tvTableStatusText.text = "请选择状态"
        binding.tableStatusPopup.setTextStatus(-1)
        showHeatMap()
        mAdapter?.setActionType(0)
    }

    /**
     * The layout is inflated without attaching it to the container; the fragment adds it itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): HomeFragmentCourseTableV1Binding = HomeFragmentCourseTableV1Binding.inflate(inflater, container, false)
}
