/*
 * Holds one page of student records in a second shape, with the paging flags and counts placed
 * directly on the outer object next to the list of StudentBean entries. All members only store and
 * return values. None of the flags or counts is computed from the others or from the list, so
 * hasNextPage, isLastPage, pages, size and total agree only if whoever fills the object sets them
 * that way. Unset booleans read false, numbers read zero and references read null.
 */
package com.calderio.students_impl.models;

import java.util.List;

public class PtStudentListV2 {

    private boolean hasNextPage;
    private boolean isFirstPage;
    private boolean isLastPage;
    /**
     * Nothing ties size to the length of list, so an object reporting size 10 can hold any number
     * of entries.
     */
    private int size;
    private int pages;
    private int total;
    private List<StudentBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    /**
     * The accessors for this flag drop the field's "is" prefix, giving isFirstPage/setFirstPage,
     * and isLastPage follows the same pattern. hasNextPage keeps its full name, giving
     * isHasNextPage.
     */
    public boolean isFirstPage() {
        return isFirstPage;
    }

    public void setFirstPage(boolean firstPage) {
        isFirstPage = firstPage;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object. It is null
     * until setList is called.
     */
    public List<StudentBean> getList() {
        return list;
    }

    public void setList(List<StudentBean> list) {
        this.list = list;
    }

    /**
     * cid is a long and uid a String here, while ReportList.AssessListBean uses the opposite
     * types, so identifiers need converting when entries from the two are matched.
     */
    public static class StudentBean {

        private String remark;
        private String uid;
        private String nickname;
        private long cid;
        private int sex;
        private String phone;
        private String avatar;
        private int scheduleCount;
        private boolean hasStar;
        /**
         * num and freezeNum are doubles, so they can be fractional. Comparing them with == can
         * fail after arithmetic because of binary rounding; for example, 0.1 + 0.2 is not exactly
         * 0.3.
         */
        private double num;
        /**
         * Stored as a raw long. No unit is fixed and no conversion is applied in this class.
         */
        private long lastScheduleTime;
        /**
         * Held as an int here, whereas PtStudentList.UserListBean stores classPackageSurplus and
         * isExpire as Strings.
         */
        private int classPackageSurplus;
        private double freezeNum;
        private int isExpire;
        private int lostUserType;
        private String blacklistToastStr;
        private int tagValue;
        private boolean replaceSchedule;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getCid() {
            return cid;
        }

        public void setCid(long cid) {
            this.cid = cid;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getScheduleCount() {
            return scheduleCount;
        }

        public void setScheduleCount(int scheduleCount) {
            this.scheduleCount = scheduleCount;
        }

        public boolean isHasStar() {
            return hasStar;
        }

        public void setHasStar(boolean hasStar) {
            this.hasStar = hasStar;
        }

        public double getNum() {
            return num;
        }

        public void setNum(double num) {
            this.num = num;
        }

        public long getLastScheduleTime() {
            return lastScheduleTime;
        }

        public void setLastScheduleTime(long lastScheduleTime) {
            this.lastScheduleTime = lastScheduleTime;
        }

        public int getClassPackageSurplus() {
            return classPackageSurplus;
        }

        public void setClassPackageSurplus(int classPackageSurplus) {
            this.classPackageSurplus = classPackageSurplus;
        }

        public double getFreezeNum() {
            return freezeNum;
        }

        public void setFreezeNum(double freezeNum) {
            this.freezeNum = freezeNum;
        }

        public int getIsExpire() {
            return isExpire;
        }

        public void setIsExpire(int isExpire) {
            this.isExpire = isExpire;
        }

        public int getLostUserType() {
            return lostUserType;
        }

        public void setLostUserType(int lostUserType) {
            this.lostUserType = lostUserType;
        }

        public String getBlacklistToastStr() {
            return blacklistToastStr;
        }

        public void setBlacklistToastStr(String blacklistToastStr) {
            this.blacklistToastStr = blacklistToastStr;
        }

        public int getTagValue() {
            return tagValue;
        }

        public void setTagValue(int tagValue) {
            this.tagValue = tagValue;
        }

        public boolean isReplaceSchedule() {
            return replaceSchedule;
        }

        public void setReplaceSchedule(boolean replaceSchedule) {
            this.replaceSchedule = replaceSchedule;
        }
    }
}
