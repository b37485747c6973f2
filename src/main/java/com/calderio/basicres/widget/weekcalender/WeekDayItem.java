/*
 * Carries the display texts and two flags for one day of the week calendar; items can be created
 * only through the static init factory because the constructor is private.
 */
package com.calderio.basicres.widget.weekcalender;

public class WeekDayItem {

  private String ChineseDay;
  private String dateString;
  private String dayNumber;
  private boolean hasResever;
  /**
   * Read by the week calendar to pick the default selection and to dim days without a course.
   */
  private boolean hasCourse;

  private WeekDayItem() {
  }

  public static WeekDayItem init(boolean hasCourse, boolean hasResever, String dayNumber,
      String ChineseDay, String dateString) {
    WeekDayItem item = new WeekDayItem();
    // setIshavePlan writes the same hasCourse field as setHasCourse, so either setter can change
    // whether the day counts as having a course.
    item.setIshavePlan(hasCourse);
    item.setDayNumber(dayNumber);
    item.setChineseDay(ChineseDay);
    item.setDateString(dateString);
    item.setHasResever(hasResever);
    return item;
  }

  public String getChineseDay() {
    return ChineseDay;
  }

  public String getDateString() {
    return dateString;
  }

  public String getDayNumber() {
    return dayNumber;
  }

  public boolean isHasCourse() {
    return hasCourse;
  }

  public boolean isHasResever() {
    return hasResever;
  }

  public void setChineseDay(String chineseDay) {
    ChineseDay = chineseDay;
  }

  public void setDateString(String dateString) {
    this.dateString = dateString;
  }

  public void setDayNumber(String dayNumber) {
    this.dayNumber = dayNumber;
  }

  public void setHasCourse(boolean hasCourse) {
    this.hasCourse = hasCourse;
  }

  public void setHasResever(boolean hasResever) {
    this.hasResever = hasResever;
  }

  public void setIshavePlan(boolean hasCourse) {
    this.hasCourse = hasCourse;
  }
}
