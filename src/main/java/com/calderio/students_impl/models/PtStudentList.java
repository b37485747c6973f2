/*
 * Holds one page of student records as plain mutable objects: the outer object carries a paging
 * block, a total count and a list of user entries, and the two nested static classes describe
 * those parts. Every accessor only stores or returns a field, so there is no validation, no
 * derived value and no state shared between instances. A fresh instance holds null references and
 * zero ints until its setters run.
 */
package com.calderio.students_impl.models;

import java.util.List;

public class PtStudentList {

    private PageBean page;
    /**
     * This total is stored separately from PageBean.totalCount, and nothing here keeps the two
     * equal, so a caller reading one should not assume the other matches.
     */
    private int total;
    private List<UserListBean> user_list;

    public PageBean getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing items through
     * the result changes this object. It is null until setUser_list is called.
     */
    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    /**
     * Paging figures are kept exactly as set. totalPages is not computed from totalCount and
     * pageSize: totalCount 45 with pageSize 20 gives 3 pages only if setTotalPages was given 3.
     */
    public static class PageBean {

        private int offSet;
        private int pageNum;
        private int pageSize;
        /**
         * Typed as Object, so whatever was stored comes back unconverted, and a caller must check
         * its runtime type before casting.
         */
        private Object resultList;
        private int totalCount;
        private int totalPages;

        public int getOffSet() {
            return offSet;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public Object getResultList() {
            return resultList;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setOffSet(int offSet) {
            this.offSet = offSet;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setResultList(Object resultList) {
            this.resultList = resultList;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * isExpire and classPackageSurplus are Strings here but ints in PtStudentListV2.StudentBean,
     * so code moving data between the two shapes must convert them.
     */
    public static class UserListBean {

        private String avatar;
        private int book_count;
        private String book_last_time;
        private String classPackageSurplus;
        private String isExpire;
        private String name;
        private int remainingCourseCount;
        private int sex;
        private String uid;
        private String userPhoneNumber;

        public String getAvatar() {
            return avatar;
        }

        public int getBook_count() {
            return book_count;
        }

        public String getBook_last_time() {
            return book_last_time;
        }

        public String getClassPackageSurplus() {
            return classPackageSurplus;
        }

        public String getIsExpire() {
            return isExpire;
        }

        public String getName() {
            return name;
        }

        public int getRemainingCourseCount() {
            return remainingCourseCount;
        }

        public int getSex() {
            return sex;
        }

        public String getUid() {
            return uid;
        }

        public String getUserPhoneNumber() {
            return userPhoneNumber;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBook_count(int book_count) {
            this.book_count = book_count;
        }

        public void setBook_last_time(String book_last_time) {
            this.book_last_time = book_last_time;
        }

        public void setClassPackageSurplus(String classPackageSurplus) {
            this.classPackageSurplus = classPackageSurplus;
        }

        public void setIsExpire(String isExpire) {
            this.isExpire = isExpire;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemainingCourseCount(int remainingCourseCount) {
            this.remainingCourseCount = remainingCourseCount;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserPhoneNumber(String userPhoneNumber) {
            this.userPhoneNumber = userPhoneNumber;
        }
    }
}
