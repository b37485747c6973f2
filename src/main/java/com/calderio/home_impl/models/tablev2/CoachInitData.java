/*
 * One coach's date string, id and time-slot points.
 */
package com.calderio.home_impl.models.tablev2;

import java.util.List;

public class CoachInitData {

    /** 时间日期 */
    public String releaseDate;

    /** 教练id */
    public int cid;


    public List<CoachInitPoints> points;

}
