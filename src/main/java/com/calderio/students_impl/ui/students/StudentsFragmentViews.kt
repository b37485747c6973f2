package com.calderio.students_impl.ui.students

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.power.common.widget.drawableButton.DrawableButton
import com.calderio.students_impl.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

// 会员页（students_fragment_students）的视图，原先由 kotlinx.android.synthetic 提供
internal val StudentsFragment.view_statusBar get() = requireView().findViewById<View>(R.id.view_statusBar)
internal val StudentsFragment.rec_studentList get() = requireView().findViewById<RecyclerView>(R.id.rec_studentList)
internal val StudentsFragment.drawBt_toSearchStudent get() = requireView().findViewById<DrawableButton>(R.id.drawBt_toSearchStudent)
internal val StudentsFragment.smartRefresh get() = requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh)
internal val StudentsFragment.tv_student_top_tab01 get() = requireView().findViewById<TextView>(R.id.tv_student_top_tab01)
internal val StudentsFragment.tv_student_top_tab02 get() = requireView().findViewById<TextView>(R.id.tv_student_top_tab02)
internal val StudentsFragment.tv_student_top_tab03 get() = requireView().findViewById<TextView>(R.id.tv_student_top_tab03)
internal val StudentsFragment.tv_student_top_tab04 get() = requireView().findViewById<TextView>(R.id.tv_student_top_tab04)
