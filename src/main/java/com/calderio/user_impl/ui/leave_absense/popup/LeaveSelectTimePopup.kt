/*
 * Lets the user pick an hour and a quarter-hour minute for one stored day, then reports that
 * moment as epoch milliseconds. initView binds the views, fills both wheels and wires their
 * listeners. Each wheel change updates hourIndex or minuteIndex and rebuilds the time label, which
 * the Next button parses together with the stored date. The back view's visibility doubles as a
 * mode flag: visible means the end of a range, hidden means its start, and setSelectDate and
 * setBtnTime both read it. So setBackView belongs before those two calls, and initView must run
 * before any public setter touches the lateinit views.
 */
package com.calderio.user_impl.ui.leave_absense.popup

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.power.common.widget.wheelpicker.WheelView
import com.calderio.power.utils.TimeUtils
import com.calderio.user_impl.R
import com.calderio.user_impl.models.DataWheel
import com.calderio.user_impl.models.TimeDayData
import java.text.SimpleDateFormat

class LeaveSelectTimePopup(context: Context) : BasePopup(context) {

    private lateinit var rl_back_view: RelativeLayout
    private lateinit var tv_day_title: TextView
    private lateinit var tv_time_text: TextView
    private lateinit var tv_btn_time: TextView
    private lateinit var wheelV_hour: WheelView<DataWheel>
    private lateinit var wheelV_minute: WheelView<DataWheel>
    private lateinit var rl_change_btn: RelativeLayout
    private lateinit var tv_next_btn: TextView
    private lateinit var tv_select_time_desc: TextView
    /**
     * Day the time is picked for. Its date string is treated as yyyy-MM-dd, because setBtnTime
     * splits it on dashes and the Next button parses it with that pattern. It stays null until
     * setSelectDate is called.
     */
    private var date: TimeDayData? = null
    private lateinit var hourList: ArrayList<DataWheel>
    private lateinit var minuteList: ArrayList<DataWheel>
    /**
     * Wheel positions kept in step by the selection listeners; setTimeText uses them to index
     * hourList and minuteList.
     */
    private var hourIndex = 0
    private var minuteIndex = 0

    /**
     * The change callback fires after the popup dismisses itself. The next callback receives the
     * parsed time in milliseconds and leaves the popup open.
     */
    var onChangeClickListener: (() -> Unit)? = null
    var onNextClickListener: ((time: Long) -> Unit)? = null

    override fun getAnimStyle(): Int = R.style.popup_anim

    override fun getHideAnimResId(): Int = 0

    override fun getInitHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getInitWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getIsInitTouchable(): Boolean = true

    override fun getIsInternalMask(): Boolean = false

    override fun getIsShowAnim(): Boolean = true

    override fun getIsShowMask(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.popup_leave_select_time

    override fun getShowAnimResId(): Int = 0

    override fun initView(mPopupView: View) {
        mPopupView.findViewById<ImageView>(R.id.iv_popup_close).setOnClickListener {
            dismiss()
        }
        rl_back_view = mPopupView.findViewById(R.id.rl_back_view)
        tv_day_title = mPopupView.findViewById(R.id.tv_day_title)
        tv_time_text =
            mPopupView.findViewById<TextView>(R.id.tv_time_text)
        tv_btn_time =
            mPopupView.findViewById<TextView>(R.id.tv_btn_time)
        wheelV_hour =
            mPopupView.findViewById<WheelView<DataWheel>>(R.id.wheelV_hour)
        wheelV_minute =
            mPopupView.findViewById<WheelView<DataWheel>>(R.id.wheelV_minute)
        rl_change_btn =
            mPopupView.findViewById<RelativeLayout>(R.id.rl_change_btn)
        tv_next_btn =
            mPopupView.findViewById<TextView>(R.id.tv_next_btn)
        tv_select_time_desc =
            mPopupView.findViewById<TextView>(R.id.tv_select_time_desc)

        // Needs the wheel views found above. It also resets both wheels to index 0 and writes the
        // initial label.
        initWheelData()
        wheelV_hour.setOnItemSelectedListener { wheelData, data, index ->
            if(hourIndex==14){
                minuteList = ArrayList<DataWheel>()
                minuteList.add(DataWheel("00分"))
                minuteList.add(DataWheel("15分"))
                minuteList.add(DataWheel("30分"))
                minuteList.add(DataWheel("45分"))
                wheelV_minute.setData(minuteList)
            }

            hourIndex = index

            setTimeText()
        }
        wheelV_minute.setOnItemSelectedListener { wheelData, data, index ->
            minuteIndex = index

            setTimeText()
        }
        initWheelTouch()
        rl_change_btn.setOnClickListener {
            dismiss()
            onChangeClickListener?.invoke()
        }
        tv_next_btn.setOnClickListener {
            // Joins the date and the label, for example the date plus 08点15分, and parses the
            // result with a pattern whose 点 and 分 literals match the wheel item text.
            onNextClickListener?.invoke(TimeUtils.string2Millis("${date?.date} ${tv_time_text.text}",SimpleDateFormat("yyyy-MM-dd HH点mm分")))
        }
    }

    private fun initWheelData() {
        hourList = ArrayList<DataWheel>()
        // Hours below 10 get a leading zero so every label fills the two-digit HH field of the
        // Next button's pattern; for example, 8 becomes 08点.
        for (i in 0..23) {
            if (i < 10) {
                hourList.add(DataWheel("0${i}点"))
            } else {
                hourList.add(DataWheel("${i}点"))
            }
        }
        wheelV_hour.setData(hourList)
        minuteList = ArrayList<DataWheel>()
        minuteList.add(DataWheel("00分"))
        minuteList.add(DataWheel("15分"))
        minuteList.add(DataWheel("30分"))
        minuteList.add(DataWheel("45分"))
        wheelV_minute.setData(minuteList)

        setSelectIndex()
    }

    private fun initWheelTouch() {
        wheelV_hour.setOnTouchListener(TouchViewListener(wheelV_minute))
        wheelV_minute.setOnTouchListener(TouchViewListener(wheelV_hour))
    }

    /**
     * Both wheels share this listener. On touch-down the touched wheel is drawn with the
     * emphasised sizes and colour, while the wheel passed in here is faded.
     */
    inner class TouchViewListener(var wheelV: WheelView<*>) : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            if (event?.action == MotionEvent.ACTION_DOWN) {
                wheelV.set2DTextFadeRatio(
                    false,
                    16f,
                    16f,
                    Color.parseColor("#40303030")
                )
                (view as WheelView<*>).set2DTextFadeRatio(
                    true,
                    13.5f,
                    18f,
                    Color.parseColor("#ff303030")
                )
            }
            // Returning false leaves the event unconsumed, so the wheel's own scrolling still
            // receives it.
            return false
        }
    }

    private fun setTimeText() {
        // The label is the two item texts joined; for example, hourIndex 9 and minuteIndex 2 give
        // 09点30分.
        var hour = hourList[hourIndex].time
        var minute = minuteList[minuteIndex].time
        tv_time_text.text = hour + minute
    }

    /**
     * 设置返回按钮点击事件并显示
     */
    fun setBackView(o: (() -> Unit)?) {
        // Showing this view also switches setSelectDate and setBtnTime into end-of-range mode.
        rl_back_view.visibility = View.VISIBLE
        rl_back_view.setOnClickListener {
            dismiss()
            o?.invoke()
        }
    }

    /**
     * 设置请假时间按钮展示文案
     */
    fun setBtnTime(data: TimeDayData?) {
        // list1 becomes the range start and list2 the range end. In end mode the argument is the
        // start and the stored date is the end; otherwise it is the reverse.
        var list1: List<String>?
        var list2: List<String>?
        if (rl_back_view.visibility == View.VISIBLE) {
            list1 = data?.date?.split("-")
            list2 = date?.date?.split("-")
        } else {
            list1 = date?.date?.split("-")
            list2 = data?.date?.split("-")
        }
        // Equal dates print a single date. A shared year is printed once, as Y年M月D-M月D日. Different
        // years print both dates in full.
        if(data?.date==date?.date){
            tv_btn_time.text =
                "${list2?.get(0)}年${list2?.get(1)}月${list2?.get(2)}"
        }else{
            if(list1?.get(0)==list2?.get(0)){
                tv_btn_time.text =
                    "${list1?.get(0)}年${list1?.get(1)}月${list1?.get(2)}" +
                            "-${list2?.get(1)}月${list2?.get(2)}日"
            }else{
                tv_btn_time.text =
                    "${list1?.get(0)}年${list1?.get(1)}月${list1?.get(2)}" +
                            "日-${list2?.get(0)}年${list2?.get(1)}月${list2?.get(2)}日"
            }
        }
    }

    /**
     * Type 1 selects the leave-request note; any other value selects the training-request note.
     */
    fun setDescText(type: Int) {
        if (type == 1) {
            tv_select_time_desc.text = "* 注释文案：请假申请审批通过后，所选的时间的排班为请假状态，不能接单"
        } else {
            tv_select_time_desc.text = "* 注释文案：培训申请审批通过后，所选的时间的排班为培训状态，不能接单"
        }
    }

    /**
     * The title is prefixed with 结束 in back-view mode and with 开始 otherwise.
     */
    fun setSelectDate(date: TimeDayData?){
        this.date = date
        if (rl_back_view.visibility == View.VISIBLE) {
            tv_day_title.text = "结束${this.date?.date}"
        } else {
            tv_day_title.text = "开始${this.date?.date}"
        }
    }

    /**
     * Moves both wheels to their first items and refreshes the label to 00点00分.
     */
    fun setSelectIndex(){
        hourIndex = 0
        minuteIndex = 0
        wheelV_hour.setSelectedItemPosition(hourIndex)
        wheelV_minute.setSelectedItemPosition(minuteIndex)

        setTimeText()
    }

    /**
     * 时间选择标题
     */
    fun setTvDayTitle(day: String) {
        tv_day_title.text = day
    }
}
