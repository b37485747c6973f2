/*
 * Holds one student's detail record: identity and contact data, counters and an expiry value, plus
 * a list of booked schedule entries described by the nested class. Every accessor only stores or
 * returns a field, so nothing validates the data or derives one value from another.
 */
package com.calderio.students_impl.models;

import java.util.List;

public class StudentDetial {

    private int allNodeNumber;
    private String mobile;
    private String name;
    /**
     * uid is a long, as in ReportList.AssessListBean, while both student list beans hold it as a
     * String.
     */
    private long uid;
    /**
     * Kept as text that this class never parses, so ordering or comparing expiries requires the
     * caller to parse it first.
     */
    private String expireTime;
    private String sex;
    private int remainingCourseCount;
    private String avatar;
    private String remarks;
    /**
     * Set independently of allNodeNumber. Nothing here stops the expired count exceeding the
     * total, so a figure such as 3 of 10 is only as consistent as the values given.
     */
    private int expireNodeNumber;
    /**
     * Null until the setter runs. The getter returns this same list, so changes made through it
     * alter this object.
     */
    private List<BookScheduleListBean> book_schedule_list;

    public int getAllNodeNumber() {
        return allNodeNumber;
    }

    public void setAllNodeNumber(int allNodeNumber) {
        this.allNodeNumber = allNodeNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getRemainingCourseCount() {
        return remainingCourseCount;
    }

    public void setRemainingCourseCount(int remainingCourseCount) {
        this.remainingCourseCount = remainingCourseCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<BookScheduleListBean> getBook_schedule_list() {
        return book_schedule_list;
    }

    public void setBook_schedule_list(List<BookScheduleListBean> book_schedule_list) {
        this.book_schedule_list = book_schedule_list;
    }

    public int getExpireNodeNumber() {
        return expireNodeNumber;
    }

    public void setExpireNodeNumber(int expireNodeNumber) {
        this.expireNodeNumber = expireNodeNumber;
    }

    /**
     * Each entry holds start_time and end_time as unparsed Strings, so nothing checks that the
     * start comes before the end.
     */
    public static class BookScheduleListBean {

        private int sid;
        /**
         * studio_id and studio_name are stored separately, and nothing keeps the name matching the
         * id.
         */
        private int studio_id;
        private String start_time;
        private String end_time;
        private String studio_name;
        private String courseName;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public int getStudio_id() {
            return studio_id;
        }

        public void setStudio_id(int studio_id) {
            this.studio_id = studio_id;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getStudio_name() {
            return studio_name;
        }

        public void setStudio_name(String studio_name) {
            this.studio_name = studio_name;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }
    }
}
