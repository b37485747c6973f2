package com.calderio.user_export.event;

import com.calderio.power.event.BaseEvent;

/**
 * 未读消息数
 */
public class PtUnreadMessageCountEvent extends BaseEvent {

    private final int unreadCount;

    public PtUnreadMessageCountEvent(Class source, int unreadCount) {
        super(source);
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
