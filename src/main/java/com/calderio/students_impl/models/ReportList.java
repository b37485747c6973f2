/*
 * Wraps a list of assessment report entries, each a plain mutable record of identifiers, contact
 * and display data, two counters and a creation time. The outer class only stores and returns the
 * list, and the nested class only stores and returns its fields, with no checks and no derived
 * values.
 */
package com.calderio.students_impl.models;

import java.util.List;

public class ReportList {

    /**
     * Null until setAssessList runs. The getter returns this same reference, so callers must
     * handle null, and edits to the returned list change this object.
     */
    private List<AssessListBean> assessList;

    public List<AssessListBean> getAssessList() {
        return assessList;
    }

    public void setAssessList(List<AssessListBean> assessList) {
        this.assessList = assessList;
    }

    public static class AssessListBean {

        private String assessId;
        private String avatar;
        /**
         * cid is a String and uid a long here, the reverse of PtStudentListV2.StudentBean, so
         * values need converting before they are compared across the two.
         */
        private String cid;
        /**
         * Kept as a raw long. This class applies no unit or time zone to it.
         */
        private long createTime;
        private String defaultAvatar;
        /**
         * exceptionNum and normalNum are separate counters. Nothing here checks one against the
         * other or derives a total, so a caller must compute any sum itself.
         */
        private int exceptionNum;
        /**
         * Stored as an int rather than a boolean, and any int is accepted, so deciding what counts
         * as new is left to the reader.
         */
        private int isNew;
        private String mobile;
        private String name;
        private int normalNum;
        private String recordeUrl;
        /**
         * reportId is an int while assessId and scanId are Strings. The three are independent, and
         * nothing links or validates them.
         */
        private int reportId;
        private String scanId;
        /**
         * sex is a String here but an int in both student list beans, so sharing a value between
         * them needs a conversion.
         */
        private String sex;
        private String stageName;
        private String title;
        private int type;
        private long uid;

        public String getAssessId() {
            return assessId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCid() {
            return cid;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDefaultAvatar() {
            return defaultAvatar;
        }

        public int getExceptionNum() {
            return exceptionNum;
        }

        public int getIsNew() {
            return isNew;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getNormalNum() {
            return normalNum;
        }

        public String getRecordeUrl() {
            return recordeUrl;
        }

        public int getReportId() {
            return reportId;
        }

        public String getScanId() {
            return scanId;
        }

        public String getSex() {
            return sex;
        }

        public String getStageName() {
            return stageName;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public long getUid() {
            return uid;
        }

        public void setAssessId(String assessId) {
            this.assessId = assessId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDefaultAvatar(String defaultAvatar) {
            this.defaultAvatar = defaultAvatar;
        }

        public void setExceptionNum(int exceptionNum) {
            this.exceptionNum = exceptionNum;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNormalNum(int normalNum) {
            this.normalNum = normalNum;
        }

        public void setRecordeUrl(String recordeUrl) {
            this.recordeUrl = recordeUrl;
        }

        public void setReportId(int reportId) {
            this.reportId = reportId;
        }

        public void setScanId(String scanId) {
            this.scanId = scanId;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }
}
