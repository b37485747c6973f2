/*
 * Shows a paged, pull-to-refresh list of students and passes every user action to a presenter,
 * which answers through the StudentsContract.View callbacks. onCreate wires the views once;
 * refresh and load-more gestures call the presenter, and showStudentList later either replaces or
 * appends the adapter's data and stops the matching loading indicator. Row taps and child taps go
 * to the presenter by adapter position, except that a reserve tap on a student with a blacklist
 * message shows that message instead.
 */
package com.calderio.students_impl.ui.students

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.basicres.statics.ScreenUtils
import com.calderio.basicres.track.PageIds
import com.calderio.basicres.track.pageId
import com.calderio.power.common.base.BaseActivity
import com.calderio.students_impl.R
import com.calderio.students_impl.databinding.StudentsActivityStudentsBinding
import com.calderio.students_impl.models.PtStudentListV2

/**
 * ARouter registers the screen under this path so it can be opened by route string.
 */
@Route(path = "/students/studentsActivity")
class StudentsActivity : BaseActivity<StudentsActivityStudentsBinding>(),
        StudentsContract.View {
    private val mPresenter: StudentsContract.Presenter = bindPresenter(StudentsPresenter(this))
    /**
     * Starts empty and only gets rows from showStudentList.
     */
    private val mListAdapter = StudentListAdapter(mutableListOf())
    private lateinit var mListEmptyView: View

    /**
     * Called from onCreate after super.onCreate.
     */
    private fun initView() {
        addBackAction(findViewById(R.id.iconBt_navBack))
        binding.tvReserveHistory.setOnClickListener { mPresenter.onReserveCourseHistoryClick() }
        binding.recStudentList.layoutManager = LinearLayoutManager(this)
        mListEmptyView =
                LayoutInflater.from(this)
                        .inflate(R.layout.students_list_empty, binding.recStudentList, false)
        // The empty view is attached but kept off until the first refresh result turns it on, so
        // it does not show before any data has arrived.
        mListAdapter.emptyView =mListEmptyView
        mListAdapter.isUseEmpty(false)
        binding.recStudentList.adapter = mListAdapter
        mListAdapter.setOnItemClickListener { _, _, position ->
            mPresenter.onStudentItemClick(position)
        }
        // A reserve tap reaches the presenter only when blacklistToastStr is null or empty;
        // otherwise that string is shown as a toast.
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            val studentBean = adapter.getItem(position) as PtStudentListV2.StudentBean
            when (view.id) {
                R.id.rl_studentOrderHistory -> mPresenter.onStudentItemHistoryClick(position)
                R.id.tv_reserveCourse -> {
                    if(studentBean.blacklistToastStr.isNullOrEmpty())
                        mPresenter.onReserveCourseClick(position)
                    else showToast(studentBean.blacklistToastStr)
                }

            }
        }
        binding.drawBtToSearchStudent.setOnClickListener {
            mPresenter.onSearchButtonClick()
        }

        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setEnableLoadMore(true)
        // Clearing the no-more-data state lets load-more work again after an earlier page reported
        // the end.
        binding.smartRefresh.setOnRefreshListener {
            binding.smartRefresh.resetNoMoreData()
            mPresenter.onRefresh()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            mPresenter.onLoadMore()
        }
    }

    private fun resetTopTab() {
    }

    private fun setTopTab(textView: TextView) {
        textView.setBackgroundResource(R.drawable.student_top_tab_sel_bg)
        textView.setTextColor(Color.parseColor("#ffffff"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both run before super.onCreate, so the base class's onCreate already sees them.
        ScreenUtils.matchByDP(this)
        pageId = PageIds.member.id.toString()
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun showOrHighReserveStatus(isShow: Boolean) {
        if (isShow) {
            binding.tvReserveHistory.visibility = View.VISIBLE
        } else {
            binding.tvReserveHistory.visibility = View.GONE
        }
    }

    /**
     * Only the first vararg list is read, so success calls must pass at least one. On success a
     * load-more result is appended and a refresh result replaces the data. A failure only stops
     * both indicators and leaves the current rows as they are.
     */
    override fun showStudentList(
            success: Boolean,
            isNoMore: Boolean,
            isLoadMore: Boolean,
            vararg studentList: MutableList<out PtStudentListV2.StudentBean>
    ) {
        if (success) {
            if (isLoadMore) {
                binding.smartRefresh.finishLoadMore()
                mListAdapter.addData(studentList[0])
                mListAdapter.notifyDataSetChanged()
            } else {
                binding.smartRefresh.finishRefresh()
                mListAdapter.isUseEmpty(true)
                mListAdapter.setNewData(studentList[0])
            }
            // Checked after either branch, so a refresh that returns the last page also blocks
            // further load-more.
            if (isNoMore) binding.smartRefresh.finishLoadMoreWithNoMoreData()
        } else {
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    override fun setStudentTag(isStudent: Boolean, isTag: Boolean) {

    }

    /**
     * Supplies the binding object that the base activity exposes as binding.
     */
    override fun getViewBinding(): StudentsActivityStudentsBinding {
        return StudentsActivityStudentsBinding.inflate(layoutInflater)
    }
}
