package com.calderio.home_impl.ui.addrest;

public class AddLeaveConfig {
    public String startDate;
    public String endDate;
}
