/*
 * Shows a paged list of appointment records with pull-to-refresh and load-more. The activity only
 * wires views: refresh, load-more, item taps and the schedule button are forwarded to the
 * presenter, which reports back through showStudentList. The list starts with its empty view
 * disabled, so the no-records message appears only after a successful refresh. A result arriving
 * with REQUESTCODE and RESULT_OK scrolls to the top and reloads.
 */
package com.calderio.students_impl.ui.appoint_history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.power.common.base.BaseActivity
import com.calderio.students_impl.R
import com.calderio.students_impl.databinding.StudentsActivityAppointHistoryBinding
import com.calderio.students_impl.models.CoachPreOrder

@Route(path = "/students/appoint/history")
class AppointHistoryActivity : BaseActivity<StudentsActivityAppointHistoryBinding>(),
    AppointHistoryContract.View {

    private lateinit var mListEmptyView: View
    private val mPresenter: AppointHistoryContract.Presenter =
        bindPresenter(AppointHistoryPresenter(this))
    private val mListAdapter = AppointListAdapter(ArrayList())

    companion object {
        // Request code checked in onActivityResult; an OK result with it triggers a full refresh.
        const val REQUESTCODE = 1111
        const val STUDENT_UID = "uid"
    }

    override fun getViewBinding(): StudentsActivityAppointHistoryBinding {
        return StudentsActivityAppointHistoryBinding.inflate(layoutInflater)
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "帮约记录"
        addBackAction(findViewById(R.id.iconBt_navBack))
        binding.recAppointList.layoutManager = LinearLayoutManager(this)
        mListEmptyView = LayoutInflater.from(this)
            .inflate(R.layout.students_list_empty, binding.recAppointList, false)
        mListEmptyView.findViewById<TextView>(R.id.tv_empty_msg).text = "暂无帮约记录"
        mListAdapter.emptyView = mListEmptyView
        // Keeps the empty view hidden until the first refresh succeeds, so the list isn't shown as
        // empty before data has loaded.
        mListAdapter.isUseEmpty(false)
        binding.recAppointList.adapter = mListAdapter
        mListAdapter.setOnItemClickListener { _, _, position ->
            mPresenter.onCourseItemClick(position)
        }
        binding.smartRefresh.setEnableRefresh(true)
        binding.smartRefresh.setEnableLoadMore(true)
        binding.smartRefresh.setOnRefreshListener {
            // Clears any no-more-data state left by an earlier final page, so load-more works
            // again after refreshing.
            binding.smartRefresh.resetNoMoreData()
            mPresenter.onRefresh()
        }
        binding.smartRefresh.setOnLoadMoreListener {
            mPresenter.onLoadMore()
        }
        binding.tvScheduleClass.setOnClickListener {
            mPresenter.routerAppointActivity(this)
        }
    }

    /**
     * Only data[0] is read; a success call must pass at least one list or the index throws, while
     * the failure branch never reads data.
     */
    override fun showStudentList(
        isSuccess: Boolean,
        noMoreData: Boolean,
        isLoadMore: Boolean,
        vararg data: List<CoachPreOrder>
    ) {
        if (isSuccess) {
            if (isLoadMore) {
                binding.smartRefresh.finishLoadMore()
                mListAdapter.addData(data[0])
                mListAdapter.notifyDataSetChanged()
            } else {
                binding.smartRefresh.finishRefresh()
                mListAdapter.isUseEmpty(true)
                mListAdapter.setNewData(data[0])
            }
            // Checked after either mode, so a final page reached by refresh also stops further
            // load-more.
            if (noMoreData) {
                binding.smartRefresh.finishLoadMoreWithNoMoreData()
            }
        } else {
            // Failure stops both indicators, since this method isn't told which one was running;
            // list contents stay as they were.
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            binding.recAppointList.scrollToPosition(0)
            mPresenter.onRefresh()
        }
    }
}
