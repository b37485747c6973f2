package com.calderio.user_export.event;

import com.calderio.power.event.BaseEvent;

/**
 * 未处理的请假数
 */
public class PtUnreadLeaveCountEvent extends BaseEvent {

    private final int unreadCount;

    public PtUnreadLeaveCountEvent(Class source, int unreadCount) {
        super(source);
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
