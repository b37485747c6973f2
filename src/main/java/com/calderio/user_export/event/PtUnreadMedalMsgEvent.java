package com.calderio.user_export.event;

import com.calderio.power.event.BaseEvent;

/**
 * 是否有新的勋章消息
 */
public class PtUnreadMedalMsgEvent extends BaseEvent {

    private final boolean unreadMedalMsg;

    public PtUnreadMedalMsgEvent(Class source, boolean unreadMedalMsg) {
        super(source);
        this.unreadMedalMsg = unreadMedalMsg;
    }

    public boolean getUnreadMedalMsg() {
        return unreadMedalMsg;
    }
}
