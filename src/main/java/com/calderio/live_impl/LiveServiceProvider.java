package com.calderio.live_impl;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calderio.jointcore.annotations.ServiceProvider;
import com.calderio.live_export.LiveService;
import com.calderio.live_impl.statics.LiveCourseHasTestCache;

@ServiceProvider
public class LiveServiceProvider implements LiveService {

    /** 1 对 1 直播教室 */
    public static final String CLASSROOM_1V1 = "/live/classroom1v1";
    /** 进入直播前的设备调试 */
    public static final String DEVICE_TEST = "/live/deviceTest";

    @Override
    public boolean getLivCourseHasTestedDevice(String scheduleId) {
        return LiveCourseHasTestCache.INSTANCE.getScheduleId(scheduleId);
    }

    @Override
    public void routeLive1v1Room(Context context, String scheduleId, String courseId, String ptUserId, String coachId) {
        routeLive1v1Room(context, scheduleId, null, courseId, ptUserId, coachId);
    }

    @Override
    public void routeLive1v1Room(Context context, String scheduleId, String scheduleDetailId, String courseId,
                                 String ptUserId, String coachId) {
        ARouter.getInstance().build(CLASSROOM_1V1)
                .withString("scheduleId", scheduleId)
                .withString("scheduleDetailId", scheduleDetailId)
                .withString("courseId", courseId)
                .withString("lazyUid", ptUserId)
                .withString("lazyCid", coachId)
                .navigation(context);
    }

    @Override
    public void routeLiveDeviceTest(Context context, int type, String scheduleId, String courseId, String ptUserId,
                                    String coachId) {
        routeLiveDeviceTest(context, type, scheduleId, null, courseId, ptUserId, coachId);
    }

    @Override
    public void routeLiveDeviceTest(Context context, int type, String scheduleId, String scheduleDetailId,
                                    String courseId, String ptUserId, String coachId) {
        ARouter.getInstance().build(DEVICE_TEST)
                .withInt("liveNumber", type)
                .withString("scheduleId", scheduleId)
                .withString("scheduleDetailId", scheduleDetailId)
                .withString("courseId", courseId)
                .withString("lazyUid", ptUserId)
                .withString("lazyCid", coachId)
                .navigation(context);
    }

    @Override
    public void routeLivePage(String scheduleId, String scheduleDetailId, String courseId, String ptUserId,
                              String ptCoachId) {
        if (getLivCourseHasTestedDevice(scheduleId)) {
            routeLive1v1Room(null, scheduleId, scheduleDetailId, courseId, ptUserId, ptCoachId);
        } else {
            routeLiveDeviceTest(null, 1, scheduleId, scheduleDetailId, courseId, ptUserId, ptCoachId);
        }
    }
}
