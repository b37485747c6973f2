/*
 * Models one month's income summary for a coach: a month label, two double totals, and a list of
 * per-course OrderListBean rows. Each row carries an id, type, title, start and end time strings,
 * a settlement status and an income amount. Nothing is computed here. incomeTotal and total are
 * stored as given, and no code ties them to the sum of the row incomes.
 */
package com.calderio.user_impl.models;

import java.util.List;

public class PtIncome {


    /**
     * courseList : [{"endTime":"",
     * "id":0,
     * "income":0,
     * "settleStatus":"",
     * "startTime":"",
     * "title":"",
     * "type":0}]
     * incomeTotal : 0
     * month :
     * total : 0
     */

    private List<OrderListBean> courseList;
    /**
     * Amounts are doubles, so adding values such as 0.1 and 0.2 gives 0.30000000000000004. Round
     * or format before showing or comparing totals.
     */
    private double incomeTotal;
    /**
     * The month label is kept as a plain String and is never parsed.
     */
    private String month;
    private double total;

    public List<OrderListBean> getCourseList() {
        return courseList;
    }

    public double getIncomeTotal() {
        return incomeTotal;
    }

    public String getMonth() {
        return month;
    }

    public double getTotal() {
        return total;
    }

    public void setCourseList(List<OrderListBean> courseList) {
        this.courseList = courseList;
    }

    public void setIncomeTotal(double incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * This is the row type of courseList, despite its name. Start and end times are plain Strings,
     * and id and type fall back to 0 when never set.
     */
    public static class OrderListBean {
        /**
         * endTime :
         * id : 0
         * income : 0
         * settleStatus :
         * startTime :
         * title :
         * type : 0
         */

        private String endTime;
        private String settleStatus;
        private String startTime;
        private String title;
        private int id;
        /**
         * A row's income is a double with the same rounding caveat as the totals. A missing value
         * reads 0.0.
         */
        private double income;
        private int type;

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public double getIncome() {
            return income;
        }

        public String getSettleStatus() {
            return settleStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public void setSettleStatus(String settleStatus) {
            this.settleStatus = settleStatus;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
