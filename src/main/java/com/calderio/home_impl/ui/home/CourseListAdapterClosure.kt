/*
 * Chooses the layout type for each schedule row in a multi-type list adapter, using the row's
 * status string or, failing that, its course type string.
 */
package com.calderio.home_impl.ui.home

import com.calderio.home_impl.models.PtCourseSchedule.CourseScheduleListBean.ScheduleCourse
import com.chad.library.adapter.base.util.MultiTypeDelegate

class CourseListAdapterClosure : MultiTypeDelegate<ScheduleCourse>() {
    override fun getItemType(t: ScheduleCourse): Int {
        // Status takes precedence over course type when picking the item layout
        return if (t.status == "REST") {
            5
        } else if (t.status == "TIME") {
            6
        } else {
            // Example: status "TIME" gives 6; any other status with type "GROUP_COURSE" gives 2,
            // and a type in neither list gives 1.
            when (t.type) {
                "GROUP_COURSE" -> 2//团课
                "ZS_SIMPLE_COURSE", "ZS_TS_SIMPLE_COURSE", "ZS_TS_EXPERIENCE_COURSE", "ZS_EXPERIENCE_COURSE", "ZS_ENJOY_EXP_COURSE", "ZS_STRETCH_HALF_COURSE", "ZS_STRETCH_COURSE" -> 3//PT（预约状态）
                "ZS_HOME_COURSE", "ZS_HOME_EXP_COURSE" -> 4//居家（未约状态）
                else -> 1
            }
        }
    }

}
