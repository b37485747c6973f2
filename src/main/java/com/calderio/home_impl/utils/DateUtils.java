/*
 * Decides whether two time-of-day ranges overlap by parsing "HH:mm" strings. isOverlapLong first
 * cuts the clock part out of longer date-time strings and then uses the same check. Both methods
 * go through one static SimpleDateFormat.
 */
package com.calderio.home_impl.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * SimpleDateFormat keeps mutable parse state, so calls from several threads need outside
     * synchronization.
     */
    public static SimpleDateFormat startFormat = new SimpleDateFormat("HH:mm");
    private static final SimpleDateFormat formatLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The ranges overlap when either start lies in the other range, start included and end
     * excluded. For example, 09:00–10:00 and 10:00–11:00 give false, while 09:00–10:30 and
     * 10:00–11:00 give true. Any unparsable string makes the result false.
     */
    public static boolean isOverlap(String startTime1, String endTime1, String startTime2, String endTime2) {
        Date servicBegintTime, servicEndTime, detailBeginTime, detailEndTime;
        boolean overlap = false;
        try {
            servicBegintTime = startFormat.parse(startTime1);
            servicEndTime = startFormat.parse(endTime1);
            detailBeginTime = startFormat.parse(startTime2);
            detailEndTime = startFormat.parse(endTime2);
            if ((servicBegintTime.getTime() >= detailBeginTime.getTime() && servicBegintTime.getTime() < detailEndTime.getTime())
                    || (servicBegintTime.getTime() > detailBeginTime.getTime() && servicBegintTime.getTime() < detailEndTime.getTime())
                    || (detailBeginTime.getTime() >= servicBegintTime.getTime() && detailBeginTime.getTime() < servicEndTime.getTime())
                    || (detailBeginTime.getTime() > servicBegintTime.getTime() && detailBeginTime.getTime() < servicEndTime.getTime())) {
                overlap = true;
            }
        } catch (ParseException e) {
            // unparsable times count as not overlapping
        }
        return overlap;
    }

    public static boolean isOverlapLong(String startTime, String endTime, String detailStartTime, String detailEndTime) {
        // Takes characters 11–15 as the clock. When character 14 is a space, it drops that
        // character and joins 11–13 with 15–16, so a stray space after the colon still yields
        // "HH:mm". Strings must be at least 16 or 17 characters long, or substring throws.
        String startClock=startTime.charAt(14)==' '?startTime.substring(11,14)+startTime.substring(15,17):startTime.substring(11,16);
        String endClock=endTime.charAt(14)==' '?endTime.substring(11,14)+endTime.substring(15,17):endTime.substring(11,16);
        new StringBuilder().append("sub ").append(startTime).append(", ").append(startTime.substring(11,16));
        // The detail times are passed through unchanged, so they must already be in "HH:mm" form.
        return isOverlap(startClock,endClock,detailStartTime,detailEndTime);
    }
}
