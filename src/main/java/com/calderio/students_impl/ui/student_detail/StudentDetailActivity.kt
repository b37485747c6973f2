/*
 * Shows a member's profile page: avatar, name, remark, course-package counts and a list of booked
 * lessons. The presenter is created and bound at construction; it receives taps for the body
 * report, remark editing, phone call and pull-to-refresh. It answers through showStudentDetail,
 * showRemark or showRequestFail. initView makes the status bar and toolbar transparent, turns them
 * white once the page scrolls past a point near the avatar, and turns them back when scrolled
 * above it. Refresh and error handling also reset those colours.
 */
package com.calderio.students_impl.ui.student_detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.common.widget.rootview.RootView
import com.calderio.power.utils.BarUtils
import com.calderio.power.utils.SizeUtils
import com.calderio.power.utils.StatusBarUtil
import com.calderio.students_impl.R
import com.calderio.students_impl.databinding.StudentsActivityStudentDetailBinding
import com.calderio.students_impl.models.StudentDetial
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/students/detail")
class StudentDetailActivity : BaseActivity<StudentsActivityStudentDetailBinding>(), StudentDetailContract.View {

    /**
     * Assigned in initView, so showRequestFail or refresh handling must not run before onCreate
     * has called initView.
     */
    private lateinit var viewToolbar: View

    companion object {
        const val STUDENT_UID = "uid"

    }

    override fun getViewBinding(): StudentsActivityStudentDetailBinding {
        return StudentsActivityStudentDetailBinding.inflate(layoutInflater)
    }

    /**
     * The presenter is built during field initialisation, before onCreate, with this activity as
     * its view.
     */
    private val mPresenter: StudentDetailContract.Presenter = bindPresenter(StudentDetailPresenter(this))

    /**
     * The adapter starts empty; showStudentDetail later replaces its rows.
     */
    private val mLearnRecordAdapter = LearnRecordAdapter(ArrayList())

    private fun initView() {

        viewToolbar = findViewById(R.id.view_toolbar)

        // This spacer is sized to the real status bar height, so content starts below the
        // translucent bar set further down.
        binding.viewStatusBar.getLayoutParams().height = BarUtils.getStatusBarHeight(this)

        findViewById<TextView>(R.id.tv_title).text = "会员主页"
        findViewById<View>(R.id.view_toolbar).setBackgroundColor(Color.TRANSPARENT)

        addBackAction(findViewById(R.id.iconBt_navBack))
        // The call button is hidden, although its click listener is still wired below.
        binding.studentDetailHeader.btCallPhone.visibility = View.GONE
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)
        var isTransparent = true
        // The threshold is computed once, when initView runs. For example, avatar y 300 px minus a
        // 60 px status bar plus 45 dp (135 px at density 3) gives 375 px of scroll.
        var crashPoint = binding.studentDetailHeader.rivStudentAvatar.y - BarUtils.getStatusBarHeight(this) + SizeUtils.dp2px(45f)
        binding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > crashPoint) {
                if (isTransparent) {
                    binding.viewStatusBar.setBackgroundColor(Color.WHITE)
                    findViewById<View>(R.id.view_toolbar).setBackgroundColor(Color.WHITE)
                    isTransparent = false
                }
            } else {
                if (!isTransparent) {
                    binding.viewStatusBar.setBackgroundColor(Color.TRANSPARENT)
                    findViewById<View>(R.id.view_toolbar).setBackgroundColor(Color.TRANSPARENT)
                    isTransparent = true
                }
            }

        })

        binding.tvToBodyReport.setOnClickListener { mPresenter.onCheckReportClick() }

        binding.iconBtModifyNote.setOnClickListener { mPresenter.onModifyRemark() }

        binding.studentDetailHeader.btCallPhone.setOnClickListener { mPresenter.onCallPhone() }

        binding.recStudentLearnRecord.setLayoutManager(LinearLayoutManager(this))

        binding.recStudentLearnRecord.setAdapter(mLearnRecordAdapter)

        // A pull-to-refresh resets both bars to transparent before asking the presenter to reload.
        binding.rootView.setOnRefreshListener {
            binding.viewStatusBar.setBackgroundColor(Color.TRANSPARENT)
            viewToolbar.setBackgroundColor(Color.TRANSPARENT)
            mPresenter.initData()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        initView()

    }


    override fun showRemark(remark: String) {
        binding.tvStudentRemark.text = remark
    }

    override fun showRequestFail() {
        // The error state whitens the bars so the toolbar stays visible over the error view.
        binding.viewStatusBar.setBackgroundColor(Color.WHITE)
        viewToolbar.setBackgroundColor(Color.WHITE)
        binding.rootView.setRootViewState(RootView.State.Error)
    }


    override fun showStudentDetail(data: StudentDetial) {

        Glide.with(this).load(data.avatar).placeholder(R.drawable.bg_img_placeholder).into(binding.studentDetailHeader.rivStudentAvatar)
        binding.studentDetailHeader.tvStudentName.setText(data.name)
        binding.tvStudentRemark.text = data.remarks
        // The purchased, remaining and expiry texts are filled only when lessons remain, and the
        // expiry tip only when some are due to expire. Otherwise the divider and the whole package
        // section are hidden.
        if (data.remainingCourseCount > 0) {
            binding.tvStudentBuySetCourseCount.setText("已购套课${data.allNodeNumber}节")
            binding.tvStudentRemainSetCourseCount.setText("剩余可约${data.remainingCourseCount}节")
            if (data.expireNodeNumber > 0) {
                binding.tvStudentSetCourseExpireTip.setText("其中${data.expireNodeNumber}节${data.expireTime}过期")
            }
        } else {
            binding.divider1.visibility = View.GONE
            binding.viewSetCourseCount.visibility = View.GONE
        }
        // setNewData replaces the lesson rows with this detail's booking list.
        mLearnRecordAdapter.setNewData(data.book_schedule_list)
    }

}
