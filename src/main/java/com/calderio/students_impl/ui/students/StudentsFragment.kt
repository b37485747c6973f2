/*
 * Shows a student list that forwards user actions to a StudentsPresenter and renders what the
 * presenter sends back through showStudentList and setStudentTag. Four top tabs map to tag values
 * 3, 1, 2 and 6, which the presenter holds. Picking a different tab restyles every tab, stores the
 * new value and asks for a refresh. Pull-to-refresh and load-more also go through the presenter,
 * and the empty view stays off until the first successful refresh.
 */
package com.calderio.students_impl.ui.students

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseFragment
import com.calderio.power.utils.BarUtils
import com.calderio.power.utils.StatusBarUtil
import com.calderio.students_impl.R
import com.calderio.students_impl.models.PtStudentListV2


@Route(path = "/students/studentsFragment")
class StudentsFragment: BaseFragment<ViewBinding>(), StudentsContract.View{
    private val mListAdapter = StudentListAdapter(arrayListOf())
    private lateinit var mListEmptyView: View
    /**
     * The presenter is created with this view when the fragment is constructed, registered through
     * bindPresenter and cast to the contract type.
     */
    private val mPresenter: StudentsContract.Presenter = bindPresenter(StudentsPresenter(this)) as StudentsContract.Presenter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewBinding { inflater.inflate(R.layout.students_fragment_students, container, false) }

    override fun init() {
        initLocation()
        initView()
    }

    private fun initView(){
        view_statusBar.layoutParams.height = BarUtils.getStatusBarHeight(activity)
        rec_studentList.layoutManager = LinearLayoutManager(activity)
        mListEmptyView = LayoutInflater.from(context).inflate(R.layout.students_list_empty,rec_studentList,false)
        mListAdapter.setEmptyView(mListEmptyView)
        // With the empty view disabled, the list shows no empty message before data arrives;
        // showStudentList turns it on after the first successful refresh.
        mListAdapter.isUseEmpty(false)
        rec_studentList.adapter = mListAdapter
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            mPresenter.onStudentItemClick(position)
        }
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.rl_studentOrderHistory -> mPresenter.onStudentItemHistoryClick(position)
                R.id.tv_reserveCourse -> {
                    // A nonempty blacklistToastStr blocks the reservation and is shown as a toast
                    // instead.
                    val studentBean = adapter.getItem(position) as PtStudentListV2.StudentBean
                    if (studentBean.blacklistToastStr.isNullOrEmpty()) mPresenter.onReserveCourseClick(position)
                    else showToast(studentBean.blacklistToastStr)
                }
            }
        }
        drawBt_toSearchStudent.setOnClickListener { mPresenter.onSearchButtonClick() }
        //添加刷新和加载更多
        smartRefresh.setEnableRefresh(true)
        smartRefresh.setEnableLoadMore(true)
        smartRefresh.setOnRefreshListener {//下拉刷新
            // Clears an earlier no-more-data state so that load-more works again on the refreshed
            // list.
            smartRefresh.resetNoMoreData()
            mPresenter.onRefresh()
        }
        smartRefresh.setOnLoadMoreListener {//上拉加载更多
            mPresenter.onLoadMore()
        }

        tv_student_top_tab01.setOnClickListener {
            // Tapping the tab that is already selected does nothing. Otherwise all tabs are
            // restyled, 3 is stored, this tab is highlighted and a refresh is requested. The other
            // three tabs follow the same steps with 1, 2 and 6.
            if (mPresenter.getTagValue() == 3) {
                return@setOnClickListener
            }
            resetTopTab()
            mPresenter.setTagValue(3)
            setTopTab(tv_student_top_tab01)
            mPresenter.clickRefresh()
        }

        tv_student_top_tab02.setOnClickListener {
            if (mPresenter.getTagValue() == 1) {
                return@setOnClickListener
            }
            resetTopTab()
            mPresenter.setTagValue(1)
            setTopTab(tv_student_top_tab02)
            mPresenter.clickRefresh()
        }

        tv_student_top_tab03.setOnClickListener {
            if (mPresenter.getTagValue() == 2) {
                return@setOnClickListener
            }
            resetTopTab()
            mPresenter.setTagValue(2)
            setTopTab(tv_student_top_tab03)
            mPresenter.clickRefresh()
        }

        tv_student_top_tab04.setOnClickListener {
            if (mPresenter.getTagValue() == 6) {
                return@setOnClickListener
            }
            resetTopTab()
            mPresenter.setTagValue(6)
            setTopTab(tv_student_top_tab04)
            mPresenter.clickRefresh()
        }
    }

    /**
     * Only data[0] is read, so a successful call must pass at least one list. Load-more appends
     * and notifies the adapter, refresh replaces the whole list, and noMoreData is applied after
     * either.
     */
    override fun showStudentList(isSuccess: Boolean, noMoreData: Boolean,
                                 isLoadMore: Boolean, vararg data: MutableList<out PtStudentListV2.StudentBean>) {
        if (isSuccess){
            if (isLoadMore){//加载更多
                smartRefresh.finishLoadMore()
                mListAdapter.addData(data[0])
                mListAdapter.notifyDataSetChanged()
            }else{//刷新
                smartRefresh.finishRefresh()
                mListAdapter.isUseEmpty(true)
                mListAdapter.setNewData(data[0])
            }
            //无更多数据的状态处理
            if (noMoreData) smartRefresh.finishLoadMoreWithNoMoreData()
        }else{//请求失败
            // The result does not say which request failed, so both the refresh and the load-more
            // indicators are finished.
            smartRefresh.finishRefresh()
            smartRefresh.finishLoadMore()
        }
    }

    fun showLightStatusBar() {
        // The light status bar is set only while the fragment is visible; onHiddenChanged calls
        // this again when the fragment is shown.
        if (!isHidden) StatusBarUtil.setLightMode(activity)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) showLightStatusBar()
    }

    /**
     * show toggles only tabs 1 to 3, and tab 4 stays as it is. With reset, tab 1 and value 3 are
     * selected when the tabs are shown, or tab 4 and value 6 when they are hidden, without
     * requesting a refresh.
     */
    override fun setStudentTag(show: Boolean, reset: Boolean) {
        if (show) {
            tv_student_top_tab01.visibility = View.VISIBLE
            tv_student_top_tab02.visibility = View.VISIBLE
            tv_student_top_tab03.visibility = View.VISIBLE
        } else {
            tv_student_top_tab01.visibility = View.GONE
            tv_student_top_tab02.visibility = View.GONE
            tv_student_top_tab03.visibility = View.GONE
        }
        if (reset) {
            resetTopTab()
            if (show) {
                mPresenter.setTagValue(3)
                setTopTab(tv_student_top_tab01)
            } else {
                mPresenter.setTagValue(6)
                setTopTab(tv_student_top_tab04)
            }
        }
    }

    private fun resetTopTab() {
        tv_student_top_tab01.setBackgroundResource(R.drawable.student_top_tab_nor_bg)
        tv_student_top_tab01.setTextColor(Color.parseColor("#666666"))
        tv_student_top_tab02.setBackgroundResource(R.drawable.student_top_tab_nor_bg)
        tv_student_top_tab02.setTextColor(Color.parseColor("#666666"))
        tv_student_top_tab03.setBackgroundResource(R.drawable.student_top_tab_nor_bg)
        tv_student_top_tab03.setTextColor(Color.parseColor("#666666"))
        tv_student_top_tab04.setBackgroundResource(R.drawable.student_top_tab_nor_bg)
        tv_student_top_tab04.setTextColor(Color.parseColor("#666666"))
    }

    private fun setTopTab(textView: TextView) {
        textView.setBackgroundResource(R.drawable.student_top_tab_sel_bg)
        textView.setTextColor(Color.parseColor("#ffffff"))
    }

    override fun showOrHighReserveStatus(isShow: Boolean) {
    }

    override fun onLocation() {
        super.onLocation()
        // context!! throws if the fragment is not attached when the location callback arrives.
        mPresenter.onLocation(context!!)
    }

    override fun requestOaid() {
        super.requestOaid()
        mPresenter.requestOaid()
    }
}
