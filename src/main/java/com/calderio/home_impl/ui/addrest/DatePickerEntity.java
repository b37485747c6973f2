package com.calderio.home_impl.ui.addrest;

import com.calderio.power.common.widget.wheelpicker.IWheelEntity;

public class DatePickerEntity implements IWheelEntity {
    private int year;
    private int mouth;
    private int day;
    private String dateString;

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMouth() {
        return mouth;
    }

    public void setMouth(int mouth) {
        this.mouth = mouth;
    }


    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public String getWheelText() {
        String mouthString = mouth < 10 ? "0" + mouth : String.valueOf(mouth);
        String dayString = day < 10 ? "0" + day : String.valueOf(day);
        return mouthString + "月      " + dayString + "日";
    }
}
