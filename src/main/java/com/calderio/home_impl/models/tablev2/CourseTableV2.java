/*
 * Top-level table payload holding per-coach slot data, a leave flag and course rows.
 */
package com.calderio.home_impl.models.tablev2;

import java.util.List;

public class CourseTableV2 {
    public List<CoachInitData> coachInitData;

    // 是否能够请假标记
    public boolean canLeave;
    //课程信息
    public List<CoachCourseData> coachCourseData;

}
