package com.calderio.home_impl.ui.addrest;

import com.calderio.power.common.widget.wheelpicker.IWheelEntity;

public class TimePickerEntity implements IWheelEntity {
    private String chinaHour;
    private int hour;
    private String hhMMssString;

    public String getChinaHour() {
        return chinaHour;
    }

    public void setChinaHour(String chinaHour) {
        this.chinaHour = chinaHour;
    }

    public String getHhMMssString() {
        return hhMMssString;
    }

    public void setHhMMssString(String hhMMssString) {
        this.hhMMssString = hhMMssString;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    @Override
    public String getWheelText() {
        return hour < 10 ? "0" + hour + "点" : hour + "点";
    }
}
