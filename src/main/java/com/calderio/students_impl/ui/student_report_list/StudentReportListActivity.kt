/*
 * Screen routed at /students/report/list that lists one student's body assessment reports.
 * onCreate builds the list, its divider and its empty view, and hands item taps to the presenter
 * by position. The presenter loads the reports and calls showReportList, which adds a header with
 * the student's name and avatar taken from the intent extras. The companion keys are the extras
 * that callers such as the student detail screen must supply.
 */
package com.calderio.students_impl.ui.student_report_list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.calderio.power.common.base.BaseActivity
import com.calderio.basicres.widget.decoration.LinearItemDivider
import com.calderio.power.utils.SizeUtils
import com.calderio.students_impl.R
import com.calderio.students_impl.databinding.StudentsActivityStudentReportListBinding
import com.calderio.students_impl.models.ReportList

@Route(path = "/students/report/list")
class StudentReportListActivity : BaseActivity<StudentsActivityStudentReportListBinding>(),
    StudentReportListContract.View {

    /**
     * The cast exposes onReportListItemClick, which the click listener needs.
     */
    private val mPresenter = bindPresenter(StudentReportListPresenter(this)) as StudentReportListContract.Presenter
    /**
     * Starts empty so the adapter can be attached before data arrives; setNewData later replaces
     * the list.
     */
    private val mListAdapter = BodyReportListAdatper(ArrayList())

    private fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "体测报告"
        val iconBtNavBack = findViewById<View>(R.id.iconBt_navBack)
        addBackAction(iconBtNavBack)

        binding.recReportList.layoutManager = LinearLayoutManager(this)
        binding.recReportList.adapter = mListAdapter
        // Vertical divider whose 4dp size is converted to pixels for the current screen density.
        binding.recReportList
            .addItemDecoration(
                LinearItemDivider(
                    this,
                    LinearLayoutManager.VERTICAL,
                    SizeUtils.dp2px(4f),
                    0
                )
            )
        // Inflated with the RecyclerView as parent so its layout params resolve, but not attached;
        // the adapter shows it while the list is empty.
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.students_student_list_empty, binding.recReportList, false)
        emptyView.setBackgroundColor(Color.WHITE)
        mListAdapter.emptyView = emptyView
        // Only the position is forwarded; the presenter looks it up in its own copy of the loaded
        // list.
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            mPresenter.onReportListItemClick(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun showReportList(data: List<ReportList.AssessListBean>) {
        // A missing name or avatar extra falls back to an empty string, so the header still
        // inflates.
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.students_header_report_list, binding.recReportList, false)
        headerView.findViewById<TextView>(R.id.tv_studentName).text =
            intent.getStringExtra(STUDENT_NAME) ?: ""
        Glide.with(this).load(intent.getStringExtra(STUDENT_AVATAR) ?: "")
            .placeholder(R.drawable.bg_img_placeholder)
            .into(headerView.findViewById<ImageView>(R.id.riv_studentAvatar))
        // The header sits above the rows, and setNewData then replaces the rows with the loaded
        // reports.
        mListAdapter.addHeaderView(headerView)
        mListAdapter.setNewData(data)
    }

    companion object {
        /**
         * Extra keys shared with callers; the presenter reads STUDENT_UID, and this screen reads
         * the name and avatar.
         */
        const val STUDENT_UID = "student_uid"
        const val STUDENT_NAME = "student_name"
        const val STUDENT_AVATAR = "student_avatar"
    }

    override fun getViewBinding(): StudentsActivityStudentReportListBinding =
        StudentsActivityStudentReportListBinding.inflate(layoutInflater)
}
