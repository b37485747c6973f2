/*
 * Holds course-table data: private course entries, group course entries, and lists of maps from a
 * string key to reserve-time slots. A slot keeps its time range in typeName as "start~end". format
 * and match read a list of exactly two slots as a string of their values. getMatchPrivateCourse
 * and getMatchGroupCourse scan a course list for the first entry on a given day of the month whose
 * time range overlaps a slot, using DateUtils. The day is read from characters 8 and 9 of a
 * start-time string, so those strings need the day at that position.
 */
package com.calderio.home_impl.models;

import android.text.TextUtils;

import com.calderio.home_impl.utils.DateUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CourseTableV1 {

    public List<CourseDateBean> coachCourseDate;
    public List<GroupCourseBean> coachGroupCourseDate;
    /**
     * Each map goes from a string key to the slots listed under that key.
     */
    public List<Map<String, List<ReserveTimeBean>>> coachInitData;


    public static class ReserveTimeBean implements Serializable {
        public static final int FREE = 1;//空课时
        public static final int PT_REST = 3;//ptj结课休息课时
        public static final int PT_LEAVE = 7;//ptj请假课时
        public static final int OTHER_COURSE = 4;//其他课程占用课时
        public static final int GROUP_COURSE = 5;//团课占用课时
        private static final String EMPTY_STRING = "";

        public int subid = 0;//id
        public String typeCode = EMPTY_STRING;
        public String typeName = EMPTY_STRING;
        public int seqNo = 0;
        public String description = EMPTY_STRING;//描述
        public int value = 0;
        public String dictCode = EMPTY_STRING;
        public boolean isSelect = false;


        public String getStartTime() {
            // Without a "~", split yields a single element and the whole typeName is returned as
            // the start.
            String[] ts = typeName.split("~");
            return ts[0];
        }

        public String getEndTime() {
            // Needs a "~" in typeName; without one, split yields one element and index 1 throws
            // ArrayIndexOutOfBoundsException.
            String[] ts = typeName.split("~");
            return ts[1];
        }

        public static String format(List<ReserveTimeBean> list) {
            // Lists of any size other than two, including an empty list, give "".
            if (list.size() != 2) {//保险处理，必须两个
                return "";
            } else {
                StringBuilder sb = new StringBuilder();
                // Values are joined with no separator, so values 1 and 7 give "17".
                for (ReserveTimeBean t : list) {
                    sb.append(t.value);
                }
                return sb.toString();
            }
        }

        public static boolean match(List<ReserveTimeBean> list, String pattern) {
            String format = format(list);
            // Only the first two characters are compared, and an 'n' in the pattern accepts any
            // value. Pattern "1n" matches "17" and "13" but not "37". If format returned "" and
            // the pattern has a character other than 'n', charAt throws
            // StringIndexOutOfBoundsException.
            for (int i = 0; i < 2; i++) {
                if (pattern.charAt(i) != 'n') {
                    if (format.charAt(i) == pattern.charAt(i)) continue;
                    return false;
                }
            }
            return true;
        }

    }


    public static class CourseDateBean implements Serializable {

        public int id = 0;
        public int isMaxCapacityOrder;
        public long uid = 0L;
        public long cid = 0L;
        public int courseId = 0;
        public int scheduleType = 0;
        public String startTime = "";
        public String begTime = "";
        public String endTime = "";
        public int courseType = 0;
        public int courseStatus = 0;
        public int changeStatus = 0;
        public int courseCount = 0;
        public int remainingCourse = 0;
        public String createTime = "";
        public int coachDateType = 0;
        public int type = 0;
        public int courseTypeId = 0;
        public String payPassword = "";
        public int resetStudioVenuesId = 0;
        public String title = "";
        public String studioName = "";
        public String realityName = "";
        public String defaultImage = "";
        public String attendClass = "";
        public String studioAddress = "";
        public String petName = "";
        public String etime = "";
        public String memberName = "";
        public String alterStartDate = "";
        public String alterEndDate = "";
        public String courseOrderName = "";
        public String userMobile = "";
        public String scheduleId = "";


        public String getStartTime() {
            // TextUtils.isEmpty treats null like "", so a null or empty startTime falls back to
            // alterStartDate.
            return TextUtils.isEmpty(startTime) ? alterStartDate : startTime;
        }

        public String getEndTime() {
            return TextUtils.isEmpty(endTime) ? alterEndDate : endTime;
        }

        private String dayOfMonth() {
            // Throws StringIndexOutOfBoundsException if the start time is shorter than ten
            // characters.
            return getStartTime().substring(8, 10);
        }


        public static CourseDateBean getMatchPrivateCourse(List<CourseDateBean> coachCourseDate, ReserveTimeBean timeBean, String day) {
            // A linear scan that returns the first match in list order, or null if none matches. A
            // null list throws at the loop.
            for (CourseDateBean courseDateBean : coachCourseDate) {
                String dayOfMonth = courseDateBean.dayOfMonth();
                // The day is compared as a two-character string, so day must be passed in that
                // same form.
                if (dayOfMonth.equals(day) && DateUtils.isOverlapLong(courseDateBean.getStartTime(), courseDateBean.getEndTime(), timeBean.getStartTime(), timeBean.getEndTime())) {
                    return courseDateBean;
                }
            }
            return null;
        }


    }


    public static class GroupCourseBean implements Serializable {

        public int id;
        public String title;
        public int attendClass;
        public String begTime;
        public String eTime;
        public int number;
        public int isStart;
        public String courseStartTime;
        public String courseEndTime;
        public int type;

        public static GroupCourseBean getMatchGroupCourse(List<GroupCourseBean> coachGroupCourseDate, ReserveTimeBean timeBean, String day) {
            // A null list gives null here instead of throwing.
            if (coachGroupCourseDate == null) return null;
            for (GroupCourseBean groupCourseBean : coachGroupCourseDate) {
                String dayOfMonth = groupCourseBean.dayOfMonth();
                // The day comes from courseStartTime, but the overlap is tested on begTime and
                // eTime. day must not be null.
                if (day.equals(dayOfMonth) && DateUtils.isOverlap(groupCourseBean.begTime, groupCourseBean.eTime, timeBean.getStartTime(), timeBean.getEndTime())) {
                    return groupCourseBean;
                }
            }
            return null;
        }

        public String dayOfMonth() {
            // Throws if courseStartTime is null or shorter than ten characters.
            return courseStartTime.substring(8, 10);
        }
    }
}
