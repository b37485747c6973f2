package com.calderio.home_impl.ui.group_dance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeActivityGroupDanceBinding
import com.calderio.home_impl.models.PtCourseSchedule
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.dialog.AlertDialog
import com.calderio.power.common.widget.rootview.RootView

/**
 * 团课详情：课程信息、座位上的学员、是否通知学员
 */
class GroupDanceActivity : BaseActivity<HomeActivityGroupDanceBinding>(), GroupDanceContract.View {

    private val mPresenter: GroupDanceContract.Presenter = bindPresenter(GroupDancePresenter(this))
    private val mAdapter = StudentListAdapter(mutableListOf())

    override fun getViewBinding() = HomeActivityGroupDanceBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rootView.setRootViewState(RootView.State.Loading)
        binding.rootView.setOnRefreshListener { mPresenter.initData() }
        binding.tvTitle.text = "课堂详情"
        addBackAction(binding.iconBtNavBack)
        binding.recSeatChart.layoutManager = GridLayoutManager(this, 4)
        binding.recSeatChart.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position -> mPresenter.onStudentItemClick(mAdapter.data[position].uid) }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ll_user_phone) {
                val mobile = mAdapter.data[position].mobile
                AlertDialog.Builder(this)
                    .setContent("联系用户\n$mobile")
                    .setConfirmButton("呼叫") { dialog ->
                        try {
                            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile")))
                        } catch (e: Exception) {
                            showToast("设备无通话功能，请手动拨号")
                        }
                        dialog.dismiss()
                    }
                    .setCancelButton("取消") { dialog -> dialog.dismiss() }
                    .show()
            }
        }
        binding.btLeave.setOnClickListener { mPresenter.onLeave() }
        binding.rslLayout.initStatus(intent.getIntExtra(SID, -1).toString(), intent.getStringExtra(COURSE_TYPE) ?: "")
    }

    override fun showCourseInfo(course: PtCourseSchedule.CourseScheduleListBean.ScheduleCourse) {
        binding.rootView.setRootViewState(RootView.State.Content)
        binding.courseInfo.tvCourseTitle.text = course.title
        binding.courseInfo.tvCourseTime.text = course.startTime.substring(0, 16) + "-" + course.endTime.substring(11, 16)
        binding.courseInfo.tvCourseStudio.text = course.studioName
        binding.courseInfo.tvCourseStudioAddress.text = course.address
        binding.tvShowReserveCount.text = "${course.attend}/${course.number}"
        mAdapter.setNewData(course.attendUserList)
    }

    override fun showRequestFail() {
        binding.rootView.setRootViewState(RootView.State.Error)
    }

    companion object {
        const val SID = "sid"
        const val COURSE_TYPE = "courseType"
    }
}
