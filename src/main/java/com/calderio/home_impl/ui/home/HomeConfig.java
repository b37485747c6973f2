package com.calderio.home_impl.ui.home;

import com.calderio.home_impl.models.PtCourseSchedule;

import java.util.HashMap;
import java.util.List;

public class HomeConfig {
    public String selectedDay;
    public PtCourseSchedule ptCourseSchedule;
    public HashMap<String, List<PtCourseSchedule.CourseScheduleListBean.ScheduleCourse>> dateCourseMap;
    public HashMap<String, List<PtCourseSchedule.CourseScheduleListBean.StudioListBean>> workStudioMap;
}
