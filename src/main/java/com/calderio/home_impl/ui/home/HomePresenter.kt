/*
 * Drives the coach home screen: it asks HomeViewModel for the coach's schedule, turns each
 * returned day into a calendar cell plus date-keyed course and studio maps kept in HomeConfig, and
 * hands them to the view. onCreat must run first, since it sets userService and subscribes to the
 * LiveData that courseDataAssemble consumes. Clicks from the view open other screens, most with
 * request codes, and onActivityResult reloads the schedule when one of those returns RESULT_OK.
 * Location is requested by one listener at a time and written into LocationStatic. Most methods
 * cast mView to BaseFragment, so the view is expected to be one.
 */
package com.calderio.home_impl.ui.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.google.zxing.client.android.decode.CaptureActivity
import com.calderio.basicres.statics.BaseUrl
import com.calderio.basicres.statics.LocationStatic
import com.calderio.home_impl.R
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.home_impl.ui.addrest.AddRestActivity
import com.calderio.home_impl.ui.group_dance.GroupDanceActivity
import com.calderio.home_impl.ui.live_course.LiveCourseActivity
import com.calderio.home_impl.ui.private_course.PrivateCourseActivity
import com.calderio.home_impl.ui.report_qrcode.ReportQRCodeActivity
import com.calderio.home_impl.ui.rest_detail.RestDetailActivity
import com.calderio.home_impl.ui.sync_body_report.SyncBodyReportActivity
import com.calderio.jointcore.AppJoint
import com.calderio.live_export.LiveService
import com.calderio.power.common.base.BaseFragment
import com.calderio.power.common.base.BasePresenter
import com.calderio.power.common.widget.calendar.CalendarItemModel
import com.calderio.power.map.models.LocationObj
import com.calderio.power.map.models.OnLocationChangeListener
import com.calderio.power.map.utils.TencentLocationUtils
import com.calderio.power.utils.LogUtils
import com.calderio.power.utils.TimeUtils
import com.calderio.user_export.UserService

import java.text.SimpleDateFormat

import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter

class HomePresenter(private val mView: HomeContract.View) : BasePresenter(), HomeContract.Presenter {

    private lateinit var userService: UserService

    /**
     * Created lazily on first access and scoped to the view, taken as a Fragment or otherwise as
     * an AppCompatActivity, so the same ViewModel instance is returned for that owner.
     */
    private val mViewModel: HomeViewModel by lazy {
        val viewModel = if (mView is Fragment) {
            ViewModelProviders.of(this.mView as Fragment)
                    .get(HomeViewModel::class.java)
        } else {
            ViewModelProviders.of(this.mView as AppCompatActivity).get(HomeViewModel::class.java)
        }
        viewModel as HomeViewModel
    }
    /**
     * Holds state across reloads: the last schedule, the date-keyed course and studio maps and the
     * selected day, which is kept between refreshes.
     */
    private val config = HomeConfig()

    private val REQ_ADD_REST = 0x001
    private val REQ_CANCEL_REST = 0x004
    private val REQ_SCAN = 0x002
    private val REQ_COURSE_DETAIL = 0x003
    private val REQ_COURSE_EVE = 0x005

    /**
     * True while a location listener is registered; onLocation returns early while it is set, so
     * only one registration under the home_frag tag exists at a time.
     */
    private var hasPositioning = false
    private var isLocationSuccess = false

    override var startAgainRefresh: Boolean = false


    /**
     * The view is the lifecycle owner, so results arrive only while it is active; success and
     * failure both come through here, and a failed result makes the view show its error state.
     */
    private fun subCourseResult() {
        mViewModel.getCourseResult().observe(
                mView as BaseFragment<*>,
                Observer { result ->
                    if (result!!.isOK) {
                        config.ptCourseSchedule = result.data
                        courseDataAssemble(result.data!!)
                    } else {
                        this.mView.showDataError()
                    }
                });
    }

    /**
     * Rebuilds the calendar cells and both date maps from a fresh schedule, reusing and clearing
     * the maps from the previous load rather than replacing them.
     */
    private fun courseDataAssemble(schedule: PtCourseSchedule) {
        var courseMap: HashMap<String, List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse>>? = config.dateCourseMap
        if (courseMap == null) {
            courseMap = HashMap()
        } else {
            courseMap.clear()
        }

        var studioMap: HashMap<String, List<PtCourseSchedule.CourseScheduleListBean.StudioListBean>>? = config.workStudioMap
        if (studioMap == null) {
            studioMap = HashMap()
        } else {
            studioMap.clear()
        }

        val itemModels = ArrayList<CalendarItemModel>()

        val format = SimpleDateFormat("yyyy-MM-dd")
        val now = TimeUtils.getNowString(format)
        var selectedPosition = -1
        // Cells are built in the order the server returns days, one per day; a repeated date still
        // adds a cell but overwrites the earlier map entries.
        for (i in 0 until schedule.getCourseScheduleList().size) {
            val bean = schedule.getCourseScheduleList().get(i)
            val itemModel = CalendarItemModel()
            itemModel.dateString = bean.getDate()
            itemModel.chineseDay = if (bean.getDate() == now)
                "今天"
            else
                TimeUtils.getChineseWeek(bean.getDate(), format).substring(1)
            itemModel.dayNumber = TimeUtils.string2Date(bean.getDate(), format).getDate().toString()

            //是否需要显示小黑点  是否全是休息
            if (bean.getScheduleList().isEmpty()) {
                itemModel.isHavePlan = false
            } else {
                var havePlan = false
                // Removing CANCEL entries mutates the bean's list in place, so the list later
                // stored in courseMap and shown has no cancelled courses. A day has a plan if
                // anything but REST remains: [REST, CANCEL] gives false, [REST, PRIVATE_COURSE]
                // gives true.
                val iterator = bean.getScheduleList().iterator()
                while (iterator.hasNext()) {
                    val course = iterator.next()
                    if (course.getStatus() == "CANCEL") {
                        iterator.remove()
                    } else if (!havePlan && course.getStatus() != "REST") {
                        havePlan = true
                    }
                }
                itemModel.isHavePlan = havePlan
            }

            // On a first load selectedDay is empty only for the first day: that day sets it to
            // today and selectedPosition to 13, and later days take the else branch and are
            // selected only if dated today. On later loads the earlier selection is kept and
            // selectedPosition stays -1.
            if (config.selectedDay.isNullOrEmpty()) {
                itemModel.isSelected = bean.getDate() == now
                selectedPosition = 13
                config.selectedDay = now
            } else {
                itemModel.isSelected = bean.getDate() == config.selectedDay
            }
            itemModels.add(itemModel)

            courseMap.put(bean.getDate(), bean.getScheduleList())
            studioMap.put(bean.getDate(), bean.getStudioList())
        }

        config.dateCourseMap = courseMap
        config.workStudioMap = studioMap


        mView.showCalendarInfo(itemModels, selectedPosition)

        // A selected day missing from the new data shows an empty course list and a null studio
        // list.
        mView.showNowDatePtCoursePlan(courseMap[config.selectedDay] ?: ArrayList(), studioMap[config.selectedDay])


    }

    override fun initData() {
        // Needs onCreat to have run, since userService is lateinit.
        mViewModel.queryCourse(userService.getPtCoachId(), "", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.log(Log.DEBUG, LogUtils.TAG, "resultCode = $resultCode")
        // Only these four request codes, and only with RESULT_OK, reload the schedule; the
        // returned data is not read.
        if(requestCode == REQ_ADD_REST&&resultCode == Activity.RESULT_OK){
            initData()
        }
        if(requestCode == REQ_CANCEL_REST&&resultCode == Activity.RESULT_OK){
            initData()
        }
        if (requestCode == REQ_COURSE_DETAIL&&resultCode == Activity.RESULT_OK){
            initData()
        }
        if (requestCode == REQ_COURSE_EVE&&resultCode == Activity.RESULT_OK){
            initData()
        }
    }

    override fun onAddRest() {

        val it = Intent((mView as BaseFragment<*>).activity, AddRestActivity::class.java)
        (mView as BaseFragment<*>).startActivityForResult(it,REQ_ADD_REST)
    }

    override fun onBodyReport() {
        val it = Intent((mView as BaseFragment<*>).activity, ReportQRCodeActivity::class.java)
        (mView as BaseFragment<*>).startActivity(it)
    }

    override fun onCallUp(cellPhone: String) {

        // ACTION_DIAL only opens the dialer with the number filled in; if starting it throws, such
        // as when no app handles dialing, a toast is shown instead.
        val it = Intent(Intent.ACTION_DIAL)
        try {
            it.data = Uri.parse("tel:$cellPhone")
            (mView as BaseFragment<*>).startActivity(it)
        }catch (e:Exception){
            mView.showToast("设备无通话功能，请手动拨号")
        }
    }

    override fun onCourseChildClicked(i:Int,course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse){

        // Only the status view reacts. The device-test flag for this schedule decides whether the
        // live one-to-one room opens directly or the device test screen opens first; both receive
        // the same schedule, course, user and coach ids.
        if(i==R.id.tv_course_status){

            val userService = AppJoint.service(UserService::class.java)

            val ptUserId = userService.getPtUserId()
            val coachId = userService.getPtCoachId()
            val liveService = AppJoint.service(LiveService::class.java)
            if(liveService.getLivCourseHasTestedDevice(course.getScheduleId())){
                //直接进入直播
                liveService.routeLive1v1Room(
                        (mView as BaseFragment<*>).context,
                        course.getScheduleId(),
                        course.getCourseId(),
                        ptUserId,
                        coachId
                )
            }else{
                //进入设备调试页
                liveService.routeLiveDeviceTest((mView as BaseFragment<*>).context,
                        1,
                        course.getScheduleId(),
                        course.getCourseId(),
                        ptUserId,
                        coachId
                )
            }


        }

    }

    override fun onCourseItemClicked(course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse) {
        // ZS_HOME_COURSE and GROUP_COURSE return early; the listed types and any unmatched type
        // fall through to PrivateCourseActivity. Group courses are started without a request code,
        // so closing that screen does not reload the schedule.
        when(course.type){
            "ZS_HOME_COURSE" ->{
                val it = Intent((mView as BaseFragment<*>).context,LiveCourseActivity::class.java)
                it.putExtra("sid",course.sid)
                it.putExtra("course_type",course.type)
                (mView as BaseFragment<*>).activity!!.startActivityForResult(it,REQ_COURSE_DETAIL)
                return
            }
            "GROUP_COURSE" ->{
                val it=Intent((mView as BaseFragment<*>).context,GroupDanceActivity::class.java)
                it.putExtra("sid",course.sid)
                it.putExtra("courseType",course.type)
                (mView as BaseFragment<*>).activity!!.startActivity(it)
                return
            }
            "ZS_TS_SIMPLE_COURSE",
            "PRIVATE_COURSE",
            "ZS_SIMPLE_COURSE",
            "ZS_STRETCH_HALF_COURSE",
            "ZS_STRETCH_COURSE",
            "ZS_TS_EXPERIENCE_COURSE",
            "ZS_ENJOY_EXP_COURSE",
            "ZS_EXPERIENCE_COURSE",
            "ZS_SPECIAL_SIMPLE_COURSE" -> {
            }
        }

        val it = Intent((mView as BaseFragment<*>).context,PrivateCourseActivity::class.java)
        it.putExtra("sid",course.sid)
        it.putExtra("courseType",course.type)
        (mView as BaseFragment<*>).activity!!.startActivityForResult(it,REQ_COURSE_DETAIL)

    }

    override fun onCreat() {
        super.onCreat()
        // Must run before initData or onRefresh, as it sets userService; touching mViewModel below
        // forces its lazy creation before subscribing.
        userService = AppJoint.service(UserService::class.java)
        //初始化viewModel，并监听
        mViewModel
        subCourseResult()

    }

    override fun onEveRebellionClick(router: String, param: String) {

        // The page address is BaseUrl.PTQOS followed by /index.html#/ and router, so router "plan"
        // yields PTQOS/index.html#/plan; REQ_COURSE_EVE lets an OK return reload the schedule.
        ARouter.getInstance().build("/web/rebellion/activity")
                .withString("linkUrl",BaseUrl.PTQOS+"/index.html#/"+router)
                .withString("param",param)
                .navigation((mView as BaseFragment<*>).activity,REQ_COURSE_EVE)


    }

    override fun onLocation(context: Context) {
        if (hasPositioning) {
            return
        }
        // On the first update the listener stores the coordinates as strings, maps one city name
        // to the first entries of LocationStatic's city lists, then unregisters itself and clears
        // hasPositioning so a later onLocation can register again.
        val listener = object : OnLocationChangeListener {
            override fun onLocationChanged(locationObj: LocationObj) {
                LocationStatic.latitude = locationObj?.latitude.toString()
                LocationStatic.longitude = locationObj?.longitude.toString()
                if (locationObj?.city.equals("深圳市")) {
                    LocationStatic.city = LocationStatic.cityList[0]
                    LocationStatic.cityId = LocationStatic.cityIdList[0]
                }
                if (hasPositioning) {
                    hasPositioning = false
                    TencentLocationUtils.unRegisterLocation("home_frag")
                }
                isLocationSuccess = true
            }

            override fun onStatusUpdate(name: String?, status: Int) {

            }
        }
        // Set before registering, so a second call made before any update returns early.
        this.hasPositioning = true
        TencentLocationUtils.registerLocation("home_frag", (mView as BaseFragment<*>).context!!, listener)
    }

    override fun onRefresh() {
        mViewModel.queryCourse(userService.getPtCoachId(), "", "")
    }

    override fun onRestItemClicked(rest: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse) {

        // The rest detail screen gets only the start and end times; REQ_CANCEL_REST makes an OK
        // return reload the schedule.
        val it = Intent((mView as BaseFragment<*>).context,RestDetailActivity::class.java)

        it.putExtra("startTime",rest.startTime)
        it.putExtra("endTime",rest.endTime)

        (mView as BaseFragment<*>).activity!!.startActivityForResult(it,REQ_CANCEL_REST)
    }

    override fun onScanQRCode() {
        val it = Intent((mView as BaseFragment<*>).activity, CaptureActivity::class.java)
        (mView as BaseFragment<*>).startActivityForResult(it,REQ_SCAN)
    }

    override fun onSelectedDate(dateString: String) {
        // Ignores picks before any schedule has loaded. A known date becomes the selection; an
        // unknown one shows empty lists but leaves selectedDay unchanged.
        if (config.dateCourseMap == null) return

        if (config.dateCourseMap!!.containsKey(dateString)) {
            config.selectedDay = dateString
            mView.showNowDatePtCoursePlan(config.dateCourseMap!![dateString]!!, config.workStudioMap!![dateString])
        } else {
            mView.showNowDatePtCoursePlan(ArrayList<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse>(), ArrayList<PtCourseSchedule.CourseScheduleListBean.StudioListBean>())
        }

    }

    override fun onStart() {
        super.onStart()
        mView.showLightStatusBar()
    }

    override fun onSyncBodyReport() {
        val it = Intent((mView as BaseFragment<*>).activity, SyncBodyReportActivity::class.java)
        (mView as BaseFragment<*>).startActivity(it)
    }

}
