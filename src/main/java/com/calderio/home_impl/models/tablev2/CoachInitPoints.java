/*
 * Models one time slot in a coach's schedule grid. statusCode is the slot's stored state, and
 * changeStatus is a pending edit the user toggles. getStyleObject and getStyleObjectSelect turn
 * these two fields into a StyleObject for display. getChangeStatus maps the pending edit to a mode
 * number. The two setChangeStatus overloads set or clear the edit and return 1, 0 or -1 to say
 * whether an edit was added, replaced or removed.
 */
package com.calderio.home_impl.models.tablev2;

import com.calderio.home_impl.R;
import com.calderio.power.utils.LogUtils;

public class CoachInitPoints {
    public static final int OPEN_STATUS = 1;
    public static final int REST_STATUS = 3;

    /**
     * Codes 1000 to 1006 are states for a slot that has a schedule, and 2000 to 2005 are the
     * matching states with no schedule.
     */
    public static final int SCHEDULE = 1000;
    public static final int SCHEDULE_EAT = 1001;
    public static final int SCHEDULE_MEET = 1002;
    public static final int SCHEDULE_TRAIN = 1003;
    public static final int SCHEDULE_LEAVE_PENDING = 1004;
    public static final int SCHEDULE_LEAVE_APPROVAL = 1005;
    public static final int SCHEDULE_TRAINING_APPROVAL = 1006;

    public static final int NO_SCHEDULE = 2000;
    public static final int NO_SCHEDULE_REST = 2001;
    public static final int NO_SCHEDULE_LEAVE_PENDING = 2002;
    public static final int NO_SCHEDULE_LEAVE_APPROVAL = 2003;
    public static final int NO_SCHEDULE_TRAINING_APPROVAL = 2004;
    public static final int NO_SCHEDULE_TRAIN = 2005;

    public static final int BOOT_CAMP = 7;
    public static final int GROUP_COURSE = 5;
    public static final int OTHER_COURSE = 4;

    public static final int TRAIN_PENDING = 3006;
    /**
     * 周期
     */
    public int seqNo;
    /**
     * The stored slot state, read only by getStyleObject and never changed in this class.
     */
    public int statusCode;

    public String startTime;
    public String endTime;

    /**
     * 改变成的模式
     */
    public int changeStatus;

    public static final int TRAIN_COMMON = 3003;

    /** 将改变后的状态映射为对应的模式值 */
    public int getChangeStatus() {
        // Several codes collapse to one mode. OPEN_STATUS, SCHEDULE and NO_SCHEDULE all give 1,
        // and REST_STATUS and NO_SCHEDULE_REST give 7; for example, changeStatus 1003 gives 4.
        switch (changeStatus) {
            case OPEN_STATUS:
            case SCHEDULE:
            case NO_SCHEDULE:
                return 1;
            case SCHEDULE_EAT:
                return 2;
            case SCHEDULE_MEET:
                return 3;
            case SCHEDULE_TRAIN:
                return 4;
            case REST_STATUS:
            case NO_SCHEDULE_REST:
                return 7;
        }
        // Any other value gives 0, including 0 for no pending edit and the leave and approval
        // codes.
        return 0;
    }

    /**
     * Styles the pending edit rather than the stored state. Every matched case uses colour #00C3AA
     * and the same background, and the cases differ only in title and icon.
     */
    public StyleObject getStyleObjectSelect() {
        switch (changeStatus) {
            case OPEN_STATUS:
                return new StyleObject("开放", 0, "#00C3AA", R.drawable.v2_table_status_bg04);
            case SCHEDULE:
                return new StyleObject("在班", R.mipmap.ic_table_status_select01, "#00C3AA", R.drawable.v2_table_status_bg04);
            case SCHEDULE_MEET:
                return new StyleObject("开会", R.mipmap.ic_table_status_select01, "#00C3AA", R.drawable.v2_table_status_bg04);
            case SCHEDULE_EAT:
                return new StyleObject("吃饭", R.mipmap.ic_table_status_select01, "#00C3AA", R.drawable.v2_table_status_bg04);
            case REST_STATUS:
                return new StyleObject("休息", 0, "#00C3AA", R.drawable.v2_table_status_bg04);
            case NO_SCHEDULE_REST:
                return new StyleObject("休息", R.mipmap.ic_table_status_select05, "#00C3AA", R.drawable.v2_table_status_bg04);
            case NO_SCHEDULE:
                return new StyleObject("在班", R.mipmap.ic_table_status_select05, "#00C3AA", R.drawable.v2_table_status_bg04);
            case SCHEDULE_TRAIN:
                return new StyleObject("培训", R.mipmap.ic_table_status_select01, "#00C3AA", R.drawable.v2_table_status_bg04);
        }
        // When nothing matches, including when there is no edit, it returns an empty title with
        // zero icons and zero background.
        return new StyleObject("", 0, 0, "#006A8D", 0);
    }

    /**
     * Styles the stored statusCode. Scheduled and course states use #80006A8D with bg01, and
     * training and leave states use #E6C27C with bg03; for example, 1004 and 2002 both show 请假待批.
     */
    public StyleObject getStyleObject(boolean isSelect) {
        LogUtils.INSTANCE.wtf("statusCode = " + statusCode);
        if (statusCode == TRAIN_COMMON || statusCode == TRAIN_PENDING) {
            LogUtils.INSTANCE.wtf("statusCode 1 = " + statusCode);
        }

        switch (statusCode) {
            case OPEN_STATUS:
                return new StyleObject("开放", 0, 0, "#80006A8D", R.drawable.v2_table_status_bg01);
            case REST_STATUS:
                return new StyleObject("休息", 0, 0, "#80006A8D", R.drawable.v2_table_status_bg01);
            case NO_SCHEDULE_REST:
                return new StyleObject("休息", R.mipmap.ic_table_status_select05, R.mipmap.ic_table_status_normal05, "#80006A8D", R.drawable.v2_table_status_bg01);
            case NO_SCHEDULE:
                return new StyleObject("在班", R.mipmap.ic_table_status_select05, R.mipmap.ic_table_status_normal05, "#80006A8D", R.drawable.v2_table_status_bg01);
            case SCHEDULE:
            case GROUP_COURSE:
            case OTHER_COURSE:
                return new StyleObject("在班", R.mipmap.ic_table_status_normal01, R.mipmap.ic_table_status_normal01, "#80006A8D", R.drawable.v2_table_status_bg01);
            case TRAIN_COMMON:
                return new StyleObject("培训", 0, 0, "#E6C27C", R.drawable.v2_table_status_bg03);
            case TRAIN_PENDING:
            case NO_SCHEDULE_TRAINING_APPROVAL:
            case SCHEDULE_TRAINING_APPROVAL:
                return new StyleObject("培训待批", 0, 0, "#E6C27C", R.drawable.v2_table_status_bg03);
            case SCHEDULE_LEAVE_PENDING:
            case NO_SCHEDULE_LEAVE_PENDING:
                return new StyleObject("请假待批", 0, 0, "#E6C27C", R.drawable.v2_table_status_bg03);
            case SCHEDULE_LEAVE_APPROVAL:
            case NO_SCHEDULE_LEAVE_APPROVAL:
                return new StyleObject("请假", 0, 0, "#E6C27C", R.drawable.v2_table_status_bg03);
            case SCHEDULE_MEET:
                return new StyleObject("开会", R.mipmap.ic_table_status_normal01, R.mipmap.ic_table_status_normal01, "#80006A8D", R.drawable.v2_table_status_bg01);
            case SCHEDULE_EAT:
                return new StyleObject("吃饭", R.mipmap.ic_table_status_normal01, R.mipmap.ic_table_status_normal01, "#80006A8D", R.drawable.v2_table_status_bg01);
            case SCHEDULE_TRAIN:
            case NO_SCHEDULE_TRAIN:
                return new StyleObject("培训", 0, 0, "#E6C27C", R.drawable.v2_table_status_bg03);
        }

        // Codes not listed, such as BOOT_CAMP or 0, fall back to an empty title with no icons and
        // no background.
        return new StyleObject("", 0, 0, "#80006A8D", 0);
    }

    /**
     * Toggles the edit for a menu position, where 0 means mode 1, 2 means 1003 and any other
     * position means 3. It returns 1 when a new edit is set, 0 when a different mode replaces the
     * edit, and -1 when the same mode is picked again, which clears the edit to 0. For example,
     * changeStatus 3 with pos 5 returns -1 and leaves 0.
     */
    public int setChangeStatus(int pos) {
        int mode = 0;
        switch (pos) {
            case 0:
                mode = 1;
                break;
            case 2:
                mode = 1003;
                break;
            default:
                mode = 3;
                break;
        }
        if (changeStatus == 0) {
            changeStatus = mode;
            return 1;
        } else {
            if (changeStatus != mode) {
                changeStatus = mode;
                return 0;
            } else {
                changeStatus = 0;
                return -1;
            }
        }
    }

    /**
     * In pair mode the position's mode is always written and never toggled off, and the method
     * returns 1 only if no edit existed before, otherwise 0.
     */
    public int setChangeStatus(int pos, boolean isPairSelect) {  //成对选择时按位置设置状态，否则清除状态
        int mode = 0;
        if (isPairSelect) {
            // This runs before the switch overwrites changeStatus, so the result reflects the
            // earlier state.
            if (changeStatus == 0) {
                mode = 1;
            }
            switch (pos) {
                case 0:
                    changeStatus = 1;  //开放
                    break;
                case 2:
                    changeStatus = 1003;
                    break;
                default:
                    changeStatus = 3;
                    break;
            }
            return mode;
        } else {
            // For example, changeStatus 1003 gives -1 and leaves 0, while an empty edit gives 0.
            mode = changeStatus == 0 ? 0 : -1;
            changeStatus = 0;
            return mode;
        }
    }
}
