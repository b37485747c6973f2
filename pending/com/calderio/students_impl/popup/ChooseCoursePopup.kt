package com.calderio.students_impl.popup

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calderio.power.common.widget.basewindow.BasePopup
import com.calderio.students_impl.R
import com.calderio.students_impl.models.ScheduleObj

class ChooseCoursePopup(context: Context) : BasePopup(context) {
    private var closeIcon: ImageView? = null
    private var mListAdapter: CourseListAdapter? = null
    private var rec_courseList: RecyclerView? = null
    var onItemClickListener: ((Int, Int) -> Unit)? = null

    override val layoutResId: Int
        get() = R.layout.popup_choose_course
    override val initHeight: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT
    override val initWidth: Int
        get() = WindowManager.LayoutParams.MATCH_PARENT
    override val isInternalMask: Boolean
        get() = false
    override val isShowMask: Boolean
        get() = true
    override val isShowAnim: Boolean
        get() = true
    override val showAnimResId: Int
        get() = 0
    override val hideAnimResId: Int
        get() = 0
    override val animStyle: Int
        get() = R.style.PopupAnimation
    override val isInitTouchable: Boolean
        get() = true

    override fun initView(mPopupView: View) {
        closeIcon = mPopupView.findViewById(R.id.iv_course_close)
        rec_courseList = mPopupView.findViewById(R.id.rec_courseList)
        closeIcon?.setOnClickListener { dismiss() }
        rec_courseList?.layoutManager = LinearLayoutManager(mContext)
        mListAdapter = CourseListAdapter(arrayListOf())
        rec_courseList?.adapter = mListAdapter
        mListAdapter?.setOnItemClickListener { adapter, view, position ->
            if (onItemClickListener != null) {
                val classType = if ((adapter.getItem(position) as ScheduleObj).classMinute == 30) 1 else if ((adapter.getItem(position) as ScheduleObj).classMinute == 45) 4 else 0
                onItemClickListener?.invoke(position, classType)
            }
            mListAdapter?.setSelectIndex(position)
            dismiss()
        }
    }

    fun setNewData(data: List<ScheduleObj>) {
        mListAdapter?.setNewData(data)
        mListAdapter?.notifyDataSetChanged()
    }
}
