/*
 * Holds one schedule-table cell for a list of reservation points, of which the first two are read
 * directly, and maps each point's status code to a display type and, where possible, to the coach
 * course whose time span contains it. initCoachCourseAndStatus fills the parallel arrays type and
 * course from reserve2Point, so both arrays need at least as many slots as reserve2Point before it
 * runs. getPointShowStatus and statusTheSame then read those points and courses to decide which
 * points a list status can act on and whether the two points count as one status.
 */
package com.calderio.home_impl.ui.course_table;

import com.calderio.home_impl.models.HeatMapRateOfPoint;
import com.calderio.home_impl.models.tablev2.CoachCourseData;
import com.calderio.home_impl.models.tablev2.CoachInitPoints;
import com.calderio.power.utils.TimeUtils;

import java.util.List;

public class CourseTableItem {
    /**
     * type[i] and course[i] line up with reserve2Point.get(i); type holds one of the constants
     * below or a raw status code copied from a point.
     */
    public int[] type;
    /**
     * Date string prefixed, with a space, to each point's start time in getPointShowStatus.
     */
    public String time;
    public List<CoachInitPoints> reserve2Point;
    public com.calderio.home_impl.models.tablev2.CoachCourseData[] course;
    /**
     * Status codes up to BOOT_CAMP are treated as course codes that may link to a CoachCourseData;
     * larger codes go through initPointStatus.
     */
    public static final int FREE = 0;
    public static final int PT_SCHEDULE = 1;
    public static final int PT_NOSCHEDULE = 2;
    public static final int OTHER_COURSE = 4;
    public static final int GROUP_COURSE = 5;
    public static final int BOOT_CAMP = 7;

    public HeatMapRateOfPoint heatMap;

    /**
     * Checks run in this order: 1000–1006 gives PT_SCHEDULE, 2000–2005 gives PT_NOSCHEDULE, any
     * code up to BOOT_CAMP (negatives included) gives PT_SCHEDULE, 3003 or 3006 gives PT_SCHEDULE,
     * and anything else gives FREE. For example, 2003 becomes PT_NOSCHEDULE and 3001 becomes FREE.
     */
    private void initPointStatus(int i) {
        if (reserve2Point.get(i).statusCode >= 1000 && reserve2Point.get(i).statusCode <= 1006) {
            type[i] = CourseTableItem.PT_SCHEDULE;
        } else if (reserve2Point.get(i).statusCode >= 2000 && reserve2Point.get(i).statusCode <= 2005) {
            type[i] = CourseTableItem.PT_NOSCHEDULE;
        } else if (reserve2Point.get(i).statusCode <= BOOT_CAMP) {
            type[i] = CourseTableItem.PT_SCHEDULE;
        } else if (reserve2Point.get(i).statusCode == 3003 || reserve2Point.get(i).statusCode == 3006) {
            type[i] = CourseTableItem.PT_SCHEDULE;
        } else {
            type[i] = CourseTableItem.FREE;
        }
    }

    /**
     * When the first two points both have codes above BOOT_CAMP, only those two are classified.
     * Otherwise every point is visited, and a code up to BOOT_CAMP with a matching course stores
     * that course and copies the raw code into type. A second point is needed only when point 0's
     * code is above BOOT_CAMP, because the && stops before get(1).
     */
    public void initCoachCourseAndStatus(String scheduleDate, List<CoachCourseData> courseData) {
        if (reserve2Point.get(0).statusCode > BOOT_CAMP && reserve2Point.get(1).statusCode > BOOT_CAMP) {
            initPointStatus(0);
            initPointStatus(1);
        } else {
            for (int i = 0; i < reserve2Point.size(); i++) {
                if (reserve2Point.get(i).statusCode <= BOOT_CAMP) {
                    CoachCourseData courseDatum = getCoachCourseData(scheduleDate, reserve2Point.get(i), courseData);
                    if (courseDatum != null) {
                        course[i] = courseDatum;
                        type[i] = reserve2Point.get(i).statusCode;
                    } else {
                        initPointStatus(i);
                    }
                } else {
                    initPointStatus(i);
                }
            }
        }
    }

    /**
     * Returns the first course whose span contains the point's span, inclusive at both ends, or
     * null for an empty list or no match. The point's clock times get scheduleDate and a space
     * prefixed, while course times are converted as given. For example, a 10:00–11:00 point
     * matches a 10:00–12:00 course.
     */
    private CoachCourseData getCoachCourseData(String scheduleDate, CoachInitPoints coachInitPoints, List<CoachCourseData> courseData) {
        for (int j = 0; j < courseData.size(); j++) {
            long startTime = TimeUtils.toMillisIntoSecond(courseData.get(j).startTime);
            long endTime = TimeUtils.toMillisIntoSecond(courseData.get(j).endTime);
            long startTimeCur = TimeUtils.toMillisIntoSecond(scheduleDate + " " + coachInitPoints.startTime);
            long endTimeCur = TimeUtils.toMillisIntoSecond(scheduleDate + " " + coachInitPoints.endTime);
            if (startTimeCur >= startTime && endTimeCur <= endTime) {
                return courseData.get(j);
            }
        }
        return null;
    }



    /**
     * A point whose start time is already before the current millis can never be usable. The
     * result is 1 when both points are usable, 2 for only the first, 3 for only the second and 0
     * for neither, and it needs at least two points.
     */
    public int getPointShowStatus(int i) {
        boolean pointOneCanUse = false;
        boolean pointTwoCanUse = false;
        if (TimeUtils.toMillisIntoSecond(time + " " + reserve2Point.get(0).startTime) >= System.currentTimeMillis())
            pointOneCanUse = isUseStatus(i, reserve2Point.get(0).statusCode);
        if (TimeUtils.toMillisIntoSecond(time + " " + reserve2Point.get(1).startTime) >= System.currentTimeMillis())
            pointTwoCanUse = isUseStatus(i, reserve2Point.get(1).statusCode);
        if (pointOneCanUse && pointTwoCanUse)// 两个都可用
            return 1;
        else if (pointOneCanUse)
            return 2;
        else if (pointTwoCanUse)
            return 3;
        else
            return 0;

    }

    /**
     * Clickability is decided entirely by TimeStatusTransitionConfig.isClickable for this list
     * status and point status.
     */
    public boolean isUseStatus(int listStatus, int pointStatus) {
        if (TimeStatusTransitionConfig.isClickable(listStatus, pointStatus))
            return true;
        return false;
    }

    /**
     * True when both points link to courses with equal detailId, or when neither links a course
     * and one code is 1000 while the other is OTHER_COURSE, GROUP_COURSE or BOOT_CAMP. It is also
     * true for the pairs 1004/2002, 1005/2003, 1006/2004 and 1003/2005 in either order, or for
     * equal codes, and it reads course[0], course[1] and both points.
     */
    public boolean statusTheSame() {
        if (course[0]!=null&&course[1]!=null&&course[0].detailId==course[1].detailId){
            return true;
        }
        if (course[0]==null&&course[1]==null&&reserve2Point.get(0).statusCode==1000&&
                (reserve2Point.get(1).statusCode== OTHER_COURSE||reserve2Point.get(1).statusCode== GROUP_COURSE||reserve2Point.get(1).statusCode== BOOT_CAMP))
            return true;
        if (course[0]==null&&course[1]==null&&reserve2Point.get(1).statusCode==1000&&
                (reserve2Point.get(0).statusCode== OTHER_COURSE||reserve2Point.get(0).statusCode== GROUP_COURSE||reserve2Point.get(0).statusCode== BOOT_CAMP))
            return true;
        if((reserve2Point.get(0).statusCode==1004&&reserve2Point.get(1).statusCode==2002)||(reserve2Point.get(1).statusCode==1004&&reserve2Point.get(0).statusCode==2002))
            return true;
        if((reserve2Point.get(0).statusCode==1005&&reserve2Point.get(1).statusCode==2003)||(reserve2Point.get(1).statusCode==1005&&reserve2Point.get(0).statusCode==2003))
            return true;
        if((reserve2Point.get(0).statusCode==1006&&reserve2Point.get(1).statusCode==2004)||(reserve2Point.get(1).statusCode==1006&&reserve2Point.get(0).statusCode==2004))
            return true;
        if((reserve2Point.get(0).statusCode==1003&&reserve2Point.get(1).statusCode==2005)||(reserve2Point.get(1).statusCode==1003&&reserve2Point.get(0).statusCode==2005))
            return true;
        if (reserve2Point.get(0).statusCode==reserve2Point.get(1).statusCode)
            return true;
        return false;
    }
}
