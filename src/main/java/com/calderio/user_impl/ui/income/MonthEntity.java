package com.calderio.user_impl.ui.income;

import com.calderio.power.common.widget.wheelpicker.IWheelEntity;

public class MonthEntity implements IWheelEntity {
    private String monthString;
    private int month;

    public String getMonthString() {
        return monthString;
    }

    public void setMonthString(String monthString) {
        this.monthString = monthString;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    @Override
    public String getWheelText() {
        return monthString + "月";
    }
}
