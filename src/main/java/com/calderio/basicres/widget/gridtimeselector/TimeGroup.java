/*
 * Holds the state of one entry in the grid time selector as plain fields with getters and setters:
 * description and time-range texts, a head title, three booleans that start false, an int array
 * and an int item type. No method checks or derives anything, so callers own every rule about
 * these values.
 */
package com.calderio.basicres.widget.gridtimeselector;

public class TimeGroup {
    private String description,startTime,endTime,headTitle;
    /**
     * Selection flag; it starts false and changes only through setChecked.
     */
    private boolean isChecked=false;//选中
    private boolean isReserver=false;
    private boolean isReservedCourse=false;
    /**
     * Stored and returned as the same array reference the caller passed, so later changes to that
     * array show through getTimePoint.
     */
    private int[] timePoints;

    private int itemType;

    public int[] getTimePoint() {
        return timePoints;
    }

    public void setTimePoint(int[] timePoint) {
        this.timePoints = timePoint;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isReservedCourse() {
        return isReservedCourse;
    }

    public void setReservedCourse(boolean reservedCourse) {
        isReservedCourse = reservedCourse;
    }

    public String getDescription() {
        return description;
    }

    public boolean isReserver() {
        return isReserver;
    }

    public void setReserver(boolean reserver) {
        isReserver = reserver;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
