/*
 * Shows a coach's schedule screen: a month calendar, a course list with pull-to-refresh and an
 * overflow menu. Every user action goes to the presenter through HomeContract.Presenter. The
 * presenter answers through the View methods showCalendarInfo, showNowDatePtCoursePlan and
 * showDataError, which fill the widgets or switch the RootView state. Permission results pass
 * through PermissionsUtils back into onPermissionsGranted or onPermissionsDenied, and a granted
 * camera request starts a QR scan. Bus events either refresh the list or raise the appeal dialog.
 */
package com.calderio.home_impl.ui.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.calderio.basicres.statics.BaseUrl
import com.calderio.home_export.event.PtOrderChangeEvent
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeFragmentHomeBinding
import com.calderio.home_impl.dialog.AppealTipDialog
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.jointcore.AppJoint
import com.calderio.power.common.base.BaseFragment
import com.calderio.power.common.widget.calendar.CalendarItemModel
import com.calderio.power.common.widget.calendar.MonthCalendar
import com.calderio.basicres.widget.decoration.LinearItemDivider
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.common.widget.iconbutton.IconButton
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.power.event.BaseEvent
import com.calderio.power.utils.BarUtils
import com.calderio.power.utils.LogUtils
import com.calderio.power.utils.PermissionsUtils
import com.calderio.power.utils.SizeUtils
import com.calderio.power.utils.StatusBarUtil
import com.calderio.power.utils.TimeUtils
import com.calderio.user_export.UserService
import com.calderio.user_export.event.PtUnreadAppealMsgEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.text.SimpleDateFormat

@Route(path = "/home/homeFragment")
class HomeFragment : BaseFragment<HomeFragmentHomeBinding>(), HomeContract.View, PermissionsUtils.PermissionCallbacks {
    /**
     * The hint methods and the permission callbacks match on this request code next to the
     * literals 256 and 259, so it must stay distinct from both.
     */
    private val RC_CAMERA_PERM = 257
    private val cameraPerms = arrayListOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Starts with an empty list so the adapter exists before any view does;
     * showNowDatePtCoursePlan later replaces the data.
     */
    private val mCourseListAdapter = CourseListAdapter(ArrayList())
    private lateinit var mListEmptyView: View
    private lateinit var mOverflowPopup: OverflowPopup
    /**
     * Built during field initialisation, before onCreate, with this fragment as the presenter's
     * view; the cast limits the fragment to the contract methods.
     */
    private val mPresenter = bindPresenter(HomePresenter(this)) as HomeContract.Presenter
    /**
     * Picks the explanation shown before a permission is requested, keyed by request code; an
     * unknown code gets the generic message.
     */
    override fun getRationalHint(requestCode: Int): String {
        return when (requestCode) {
            256 -> {
                "我们需要您的定位，获取您附近的场馆"
            }
            259 -> {
                "我们需要设备状态"
            }
            RC_CAMERA_PERM -> {
                "我们需要访问相机，以扫描二维码"
            }
            else -> "我们需要此权限"
        }
    }

    /**
     * Picks the text for a permission that was already denied, which sends the user to system
     * settings; an unknown code again gets the generic message.
     */
    override fun getDeniedAgainHint(requestCode: Int): String {
        return when (requestCode) {
            256 -> {
                "您已拒绝授予定位权限，请到设置中打开定位权限"
            }
            259 -> {
                "您已拒绝授予设备状态权限，请到设置中打开设备状态权限"
            }
            RC_CAMERA_PERM -> {
                "您已拒绝授予相机权限，为保证应用正常使用，请到设置中打开相机权限"
            }
            else -> "我们需要此权限"
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        HomeFragmentHomeBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects route parameters before the base onCreate runs.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * The popup goes first, then the views; both use view!!, so this must run only after the
     * fragment's view exists.
     */
    override fun init() {
        initOverflowPopup()
        initView()
    }

    override fun onLocation() {
        super.onLocation()
        // context!! throws if the fragment has been detached when the location callback arrives.
        mPresenter.onLocation(context!!)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: Array<out String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Only a camera denial gets an extra toast; other codes rely on the base handling alone.
        when (requestCode) {
            RC_CAMERA_PERM -> {
                showToast("请先打开相机权限")
            }
            else -> {
            }
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: Array<out String>) {
        super.onPermissionsGranted(requestCode, perms)
        when (requestCode) {
            RC_CAMERA_PERM -> {
                // A camera grant goes straight to QR scanning; other request codes are ignored
                // here.
                mPresenter.onScanQRCode()
            }
            else -> {
            }
        }
    }

    override fun showLightStatusBar() {
        // Skipped while hidden, so a hidden tab does not override the status bar style of the
        // visible one.
        if (!isHidden) {
            StatusBarUtil.setLightMode(activity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets PermissionsUtils handle returns from the settings screen.
        PermissionsUtils.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets PermissionsUtils turn the raw result into the granted or denied
        // callbacks above.
        PermissionsUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment becomes visible again, it restores its status bar style and
        // reloads the list.
        if (!hidden) {
            showLightStatusBar()
            mPresenter.onRefresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first.
        initLocation()
    }

    private fun initOverflowPopup() {
        // The spacer takes the real status bar height so the header sits below it. The popup's y
        // offset adds 29dp to that height: a 72px bar at 3x density gives 72 + 87 = 159px.
        val statusBarHeight = BarUtils.getStatusBarHeight(activity)
        view!!.findViewById<View>(R.id.view_statusBar).layoutParams.height = statusBarHeight
        mOverflowPopup = OverflowPopup(activity!!.getApplicationContext())
        val xOffset = SizeUtils.dp2px(4f)
        val yOffset = statusBarHeight + SizeUtils.dp2px(29f)
        view!!.findViewById<IconButton>(R.id.iconBt_more).setOnClickListener(View.OnClickListener {
            mOverflowPopup.showAtLocation(view!!.findViewById<LinearLayout>(R.id.fragment_home), Gravity.TOP or Gravity.END, xOffset, yOffset) })
        // Dispatches by the clicked view id, then dismisses the popup even for an id it does not
        // handle.
        mOverflowPopup.itemClickListener = {
            when(it.id) {
                R.id.bt_report -> {
                    mPresenter.onBodyReport()
                }
                R.id.bt_syncReport -> {
                    mPresenter.onSyncBodyReport()
                }
            }
            mOverflowPopup.dismiss()
        }
    }

    private fun initView() {
        // The screen starts in Loading; showNowDatePtCoursePlan or showDataError moves it to
        // Content or Error, and a refresh from the RootView reloads everything through initData.
        view!!.findViewById<RootView>(R.id.rootView).setRootViewState(RootView.State.Loading)
        view!!.findViewById<RootView>(R.id.rootView).setOnRefreshListener {
            mPresenter.initData() }
        view!!.findViewById<MonthCalendar>(R.id.monthCalendar).setOnCalenderSelectDayListener(onCalendarSelectDayListener)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableOverScrollBounce(false)//取消回弹
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnablePureScrollMode(true)//启用纯滚动模式
        // The refresh spinner stops only in showCalendarInfo, so it keeps spinning until calendar
        // data comes back.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
                mPresenter.onRefresh()
        }//刷新监听
        view!!.findViewById<RecyclerView>(R.id.rec_courseList).layoutManager = LinearLayoutManager(getActivity())
        // The RecyclerView is passed only for layout params and the view is not attached.
        // isUseEmpty(false) hides it while loading, and showNowDatePtCoursePlan turns it on once
        // real data arrives.
        mListEmptyView = LayoutInflater.from(context).inflate(R.layout.home_course_list_empty, view!!.findViewById<RecyclerView>(R.id.rec_courseList), false)
        mCourseListAdapter.emptyView = mListEmptyView
        mCourseListAdapter.isUseEmpty(false)
        view!!.findViewById<RecyclerView>(R.id.rec_courseList).adapter = mCourseListAdapter
        view!!.findViewById<RecyclerView>(R.id.rec_courseList).addItemDecoration(LinearItemDivider(context, 1, SizeUtils.dp2px(2f),0))
        mCourseListAdapter.setOnItemClickListener(onListItemClickListener)
        mCourseListAdapter.onItemChildClickListener = onListItemChildClickListener
        view!!.findViewById<RootView>(R.id.rootView).setOnRefreshListener {
            mPresenter.initData() }
    }

    /**
     * Selecting a new day loads its courses; tapping the day that is already selected does
     * nothing.
     */
    private val onCalendarSelectDayListener = object : MonthCalendar.OnCalendarSelectDayListener {
        override fun onSelected(dateString: String, i: Int) {
            mPresenter.onSelectedDate(dateString)
        }

        override fun onReselected(dateString: String, i: Int) {
        }

    }

    /**
     * View types 1 to 4 open a course and type 5 opens a rest entry; any other type is ignored.
     * Each branch assumes the item at i is a ScheduleCourse, and the cast throws otherwise.
     */
    private val onListItemClickListener = BaseQuickAdapter.OnItemClickListener { lm, _, i ->
        when (lm.getItemViewType(i)) {
            1 -> {
                mPresenter.onCourseItemClicked(lm.getData()[i] as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)
            }
            2 -> {
                mPresenter.onCourseItemClicked(lm.getData()[i] as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)
            }
            3 -> {
                mPresenter.onCourseItemClicked(lm.getData()[i] as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)
            }
            4 -> {
                mPresenter.onCourseItemClicked(lm.getData()[i] as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)
            }
            5 -> {
                mPresenter.onRestItemClicked(lm.getData()[i] as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)
            }
        }
    }
    /**
     * Routes by the child view's id: the status label goes to the presenter, the call icon asks
     * for confirmation before dialing the virtual phone, and the evaluation label sends a JSON
     * payload.
     */
    private val onListItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { lm, view, i ->
        val schedule: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse = lm.getData().get(i) as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse
        if (view.getId() == R.id.tv_course_status) {
            mPresenter.onCourseChildClicked(view.getId(), lm.data[i] as PtCourseSchedule.CourseScheduleListBean.ScheduleCourse)
        } else if (view.getId() == R.id.iv_course_call) {
            AlertDialog.Builder(context)
                    .setContent("联系用户\n" + schedule.getVirtualPhone().getPhone())
                    .setConfirmButton("呼叫") { dialog ->
                        mPresenter.onCallUp(schedule.getVirtualPhone().getPhone())
                        dialog.dismiss()
                    }
                    .setCancelButton("取消"){ dialog -> dialog.dismiss() }
                    .show()
        } else if (view.getId() == R.id.tv_eve_status) {
            // Produces an object with the keys scheduleId and evaluationStatus, sent as a string
            // together with the action name.
            var params = JsonObject()
            params.addProperty("scheduleId", schedule.getScheduleId())
            params.addProperty("evaluationStatus", schedule.getEvaluationStatus())
            mPresenter.onEveRebellionClick("afterclassEvaluation", params.toString())
        }
    }

    override fun showCalendarInfo(calendarItemList: List<CalendarItemModel>, index: Int) {
        // Ends the pull-to-refresh animation started from the refresh listener in initView.
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
        view!!.findViewById<MonthCalendar>(R.id.monthCalendar).setData(calendarItemList, index)
    }

    override fun showDataError() {
        view!!.findViewById<RootView>(R.id.rootView).setRootViewState(RootView.State.Error)
    }

    /**
     * Switches to content, enables the empty view and hands the adapter the list together with the
     * current time formatted as yyyy-MM-dd HH:mm.
     */
    override fun showNowDatePtCoursePlan(courseList: List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse>, list: List<PtCourseSchedule.CourseScheduleListBean.StudioListBean>?) {
        view!!.findViewById<RootView>(R.id.rootView).setRootViewState(RootView.State.Content)
        LogUtils.log(Log.DEBUG, LogUtils.TAG, list.toString())
        mCourseListAdapter.isUseEmpty(true)
        mCourseListAdapter.setNewData(courseList, TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd HH:mm")))
        if (courseList.isEmpty()) {
            // Joins the studio names with 、 and then drops the last separator: studios A and B
            // give A、B、 and then A、B. A null or empty list leaves only the prefix.
            var studioNames = ""
            list?.forEach{
                studioNames = studioNames + it.studioName + "、"}
            val textView: TextView = mListEmptyView.findViewById(R.id.tv_coach_workStudio)
            textView.text = "当前服务的门店为：" + if (studioNames.length > 0) (studioNames.substring(0,studioNames.length - 1)) else ""
            // With no courses the padding is removed so the empty view fills the list; otherwise
            // 7dp goes above and below.
            view!!.findViewById<RecyclerView>(R.id.rec_courseList).setPadding(0,0,0,0)
        } else {
            view!!.findViewById<RecyclerView>(R.id.rec_courseList).setPadding(0,SizeUtils.dp2px(7f),0,SizeUtils.dp2px(7f))
        }
    }

    override fun onEventStart(event: BaseEvent) {
        super.onEventStart(event)
        if (event is PtOrderChangeEvent) {
            // Only the order_detail_change status triggers a reload; other order statuses are
            // ignored.
            if (event.orderStatus.equals("order_detail_change")) {
                mPresenter.onRefresh()
            }
        } else if (event is PtUnreadAppealMsgEvent) {
            val appealMsgList = event.unreadAppealMsg
            showAppealTipDialog(appealMsgList)
        }
    }

    /**
     * The dialog cannot be dismissed by touch or back press. Only the positive button opens the
     * appeal centre page. The messages are marked read on the user service as soon as the dialog
     * shows, not when the button is pressed.
     */
    private fun showAppealTipDialog(appealMsgArray: List<String>) {
        val alert = AppealTipDialog.Builder(context)
                .setMsgList(appealMsgArray)
                .setPositiveButton("立即申诉") { dialogInterface: DialogInterface, which: Int ->
                    ARouter.getInstance().build("/web/rebellion/activity")
                            .withString("linkUrl",BaseUrl.PTQOS + "/index.html#/appealCenter")
                            .withBoolean("onlineOnly", false)
                            .withInt("minRebellionVersion", 1)
                            .navigation(this.context)

                }
                .create()
        alert.setCanceledOnTouchOutside(false)
        alert.setCancelable(false)
        alert.show()
        AppJoint.service(UserService::class.java).readPtAppealMessage()
    }

}
