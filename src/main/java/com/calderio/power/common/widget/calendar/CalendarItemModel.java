/*
 * Holds one day cell's display texts, plan flag, selection flag and date string; the adapter reads
 * all of them but writes only the selection flag.
 */
package com.calderio.power.common.widget.calendar;

public class CalendarItemModel {
    private String dayNumber;//几号
    private String ChineseDay;//周几
    private boolean havePlan;//	是否有预约课
    /**
     * Toggled by the adapter as days are picked; a model that is flagged when bound becomes the
     * adapter's current selection.
     */
    private boolean isSelected;
    /**
     * Passed to listeners and returned by getCurrentSelectDate to identify the selected day.
     */
    private String dateString;
    public String getDateString() {
        return dateString;
    }

    public String getDayNumber() {
        return dayNumber;
    }

    public String getChineseDay() {
        return ChineseDay;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isHavePlan() {
        return havePlan;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public void setChineseDay(String chineseDay) {
        ChineseDay = chineseDay;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public void setHavePlan(boolean havePlan) {
        this.havePlan = havePlan;
    }


}
