/*
 * Shows a list of schedule options in a popup and reports the one tapped. initView builds the
 * RecyclerView with an empty CourseListAdapter, and setNewData swaps in the items. A tap passes
 * the position and a class type code to onItemClickListener, marks that row selected and closes
 * the popup. setNewData does nothing before initView has created the adapter.
 */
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
    /**
     * Receives the tapped position and a class type code derived from that item's classMinute.
     */
    var onItemClickListener: ((Int, Int) -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.popup_choose_course
    override fun getInitHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getInitWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun getIsInternalMask(): Boolean = false
    override fun getIsShowMask(): Boolean = true
    override fun getIsShowAnim(): Boolean = true
    override fun getShowAnimResId(): Int = 0
    override fun getHideAnimResId(): Int = 0
    override fun getAnimStyle(): Int = R.style.PopupAnimation
    override fun getIsInitTouchable(): Boolean = true

    override fun initView(mPopupView: View) {
        closeIcon = mPopupView.findViewById(R.id.iv_course_close)
        rec_courseList = mPopupView.findViewById(R.id.rec_courseList)
        closeIcon?.setOnClickListener { dismiss() }
        rec_courseList?.layoutManager = LinearLayoutManager(mContext)
        mListAdapter = CourseListAdapter(arrayListOf())
        rec_courseList?.adapter = mListAdapter
        mListAdapter?.setOnItemClickListener { adapter, view, position ->
            if (onItemClickListener != null) {
                // Maps lesson length to a code: 30 minutes gives 1, 45 gives 4, and any other
                // length gives 0.
                val classType = if ((adapter.getItem(position) as ScheduleObj).classMinute == 30) 1 else if ((adapter.getItem(position) as ScheduleObj).classMinute == 45) 4 else 0
                onItemClickListener?.invoke(position, classType)
            }
            // The selection is stored even without a listener, so the adapter keeps this row
            // highlighted.
            mListAdapter?.setSelectIndex(position)
            dismiss()
        }
    }

    fun setNewData(data: List<ScheduleObj>) {
        mListAdapter?.setNewData(data)
        mListAdapter?.notifyDataSetChanged()
    }
}
