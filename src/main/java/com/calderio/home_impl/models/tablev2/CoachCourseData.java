/*
 * Holds one course booking row with its member, phone, course type, status, time range and course
 * name; getNickName returns an empty string instead of null.
 */
package com.calderio.home_impl.models.tablev2;

public class CoachCourseData {

    /** 课程id */
    public long detailId;
    /** 课程类型 */
    public int courseType;

    /** 会员姓名 */
    public String userName;

    /** 手机号 */
    public String phone;

    /** 教练中文名 */
    private String nickName;

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** 课程状态 */
    public int courseStatus;

    /** 开始时间 */
    public String startTime;

    /** 结束时间 */
    public String endTime;

    /** 课程名称 */
    public String courseName;
}
