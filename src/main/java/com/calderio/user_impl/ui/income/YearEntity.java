package com.calderio.user_impl.ui.income;

import com.calderio.power.common.widget.wheelpicker.IWheelEntity;

public class YearEntity implements IWheelEntity {
    private String yearString;
    private int yaer;

    public String getYearString() {
        return yearString;
    }

    public void setYearString(String yearString) {
        this.yearString = yearString;
    }

    public int getYaer() {
        return yaer;
    }

    public void setYaer(int yaer) {
        this.yaer = yaer;
    }

    @Override
    public String getWheelText() {
        return yearString + "年";
    }
}
