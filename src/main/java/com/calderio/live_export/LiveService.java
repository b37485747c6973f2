package com.calderio.live_export;

import android.content.Context;

/**
 * 直播模块对外提供的服务
 */
public interface LiveService {

    /** 这节直播课是否已经调试过设备 */
    boolean getLivCourseHasTestedDevice(String scheduleId);

    void routeLive1v1Room(Context context, String scheduleId, String courseId, String ptUserId, String coachId);

    void routeLive1v1Room(Context context, String scheduleId, String scheduleDetailId, String courseId,
                          String ptUserId, String coachId);

    void routeLiveDeviceTest(Context context, int type, String scheduleId, String courseId, String ptUserId,
                             String coachId);

    void routeLiveDeviceTest(Context context, int type, String scheduleId, String scheduleDetailId,
                             String courseId, String ptUserId, String coachId);

    /** H5 页面进入直播：调试过设备直接进教室，否则先调试设备 */
    void routeLivePage(String scheduleId, String scheduleDetailId, String courseId, String ptUserId,
                       String ptCoachId);
}
