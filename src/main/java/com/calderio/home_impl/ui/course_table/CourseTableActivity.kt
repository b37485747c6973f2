/*
 * Makes the status bar translucent, then fetches the course-table fragment from the router by its
 * path and adds it into the fl_course_table container. The screen's layout comes from the view
 * binding that getViewBinding inflates.
 */
package com.calderio.home_impl.ui.course_table

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.calderio.home_impl.R
import com.calderio.home_impl.databinding.HomeActivityCourseTableBinding
import com.calderio.power.common.base.BaseActivity
import com.calderio.power.utils.StatusBarUtil
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/home/courseTableActivity")
class CourseTableActivity : BaseActivity<HomeActivityCourseTableBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //状态栏透明
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null)

        // The router result is cast to Fragment, so a route that resolves to anything else throws
        // ClassCastException here. The fragment is added under a fixed tag, which can be used to
        // look it up later.
        supportFragmentManager.beginTransaction()
                .add(R.id.fl_course_table, ARouter.getInstance().build("/home/courseTableFragment").navigation() as Fragment, "时间表")
                .commit()
        //立即执行挂起的事务
        supportFragmentManager.executePendingTransactions()
    }

    override fun getViewBinding(): HomeActivityCourseTableBinding {
        return HomeActivityCourseTableBinding.inflate(layoutInflater)
    }
}
