package com.calderio.home_impl.models;

import com.google.gson.JsonElement;

import java.util.List;

/**
 * 教练课表：按日期分组的课程安排与当天服务的门店
 */
public class PtCourseSchedule {

    private List<CourseScheduleListBean> courseScheduleList;

    public List<CourseScheduleListBean> getCourseScheduleList() {
        return courseScheduleList;
    }

    public static class CourseScheduleListBean {
        private String date;
        private List<ScheduleCourse> scheduleList;
        private List<StudioListBean> studioList;

        public String getDate() {
            return date;
        }

        public List<ScheduleCourse> getScheduleList() {
            return scheduleList;
        }

        public List<StudioListBean> getStudioList() {
            return studioList;
        }

        public static class StudioListBean {
            private String studioName;

            public String getStudioName() {
                return studioName;
            }

            @Override
            public String toString() {
                return studioName;
            }
        }

        public static class ScheduleCourse {
            // STAND 待上课, DURING 上课中, END 已下课, CANCEL 已取消, REST 休息, TIME 当前时间条
            private String status;
            private String type;
            private int sid;
            private String scheduleId;
            private String scheduleDetailId;
            private String courseId;
            private String courseTypeId;
            private String uid;
            private String title;
            private String startTime;
            private String endTime;
            private String studioName;
            private int studioId;
            private String address;
            private String venueName;
            private double studioLatitude;
            private double studioLongitude;
            private int attend;
            private int number;
            private int delayTime;
            private String submitReport;
            private String courseLabel;
            private Integer evaluationStatus;
            private boolean isCourseDuring;
            private boolean isHideChangeButton;
            private long realStartTime;
            private String orderNum;
            private int ptAlterId;
            private int classMinute;
            private JsonElement buyCoachTime;
            private String nowTime;
            private VirtualPhone virtualPhone;
            private List<AttendUserListBean> attendUserList;

            public ScheduleCourse(String status, String nowTime) {
                this.status = status;
                this.nowTime = nowTime;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public int getSid() {
                return sid;
            }

            public String getScheduleId() {
                return scheduleId;
            }

            public String getScheduleDetailId() {
                return scheduleDetailId;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getCourseTypeId() {
                return courseTypeId;
            }

            public String getUid() {
                return uid;
            }

            public String getTitle() {
                return title;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStudioName() {
                return studioName;
            }

            public int getStudioId() {
                return studioId;
            }

            public String getAddress() {
                return address;
            }

            public String getVenueName() {
                return venueName;
            }

            public double getStudioLatitude() {
                return studioLatitude;
            }

            public double getStudioLongitude() {
                return studioLongitude;
            }

            public int getAttend() {
                return attend;
            }

            public int getNumber() {
                return number;
            }

            public int getDelayTime() {
                return delayTime;
            }

            public String getSubmitReport() {
                return submitReport;
            }

            public String getCourseLabel() {
                return courseLabel;
            }

            public Integer getEvaluationStatus() {
                return evaluationStatus;
            }

            public boolean isCourseDuring() {
                return isCourseDuring;
            }

            public boolean isHideChangeButton() {
                return isHideChangeButton;
            }

            public long getRealStartTime() {
                return realStartTime;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public int getPtAlterId() {
                return ptAlterId;
            }

            public int getClassMinute() {
                return classMinute;
            }

            public JsonElement getBuyCoachTime() {
                return buyCoachTime;
            }

            public String getNowTime() {
                return nowTime;
            }

            public VirtualPhone getVirtualPhone() {
                return virtualPhone;
            }

            public List<AttendUserListBean> getAttendUserList() {
                return attendUserList;
            }

            /** 虚拟号码：status 为 0 时可拨打 */
            public static class VirtualPhone {
                private int status;
                private String phone;

                public int getStatus() {
                    return status;
                }

                public String getPhone() {
                    return phone;
                }
            }

            public static class AttendUserListBean {
                private String uid;
                private String name;
                private String avatar;
                private String checkIn;
                private String mobile;
                private int bookCount;
                private int newManFlag;
                private int newCourseFlag;
                private int firstTimeFlag;
                private VirtualPhone virtualPhone;

                public String getUid() {
                    return uid;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getCheckIn() {
                    return checkIn;
                }

                public String getMobile() {
                    return mobile;
                }

                public int getBookCount() {
                    return bookCount;
                }

                public int getNewManFlag() {
                    return newManFlag;
                }

                public int getNewCourseFlag() {
                    return newCourseFlag;
                }

                public int getFirstTimeFlag() {
                    return firstTimeFlag;
                }

                public VirtualPhone getVirtualPhone() {
                    return virtualPhone;
                }
            }
        }
    }
}
