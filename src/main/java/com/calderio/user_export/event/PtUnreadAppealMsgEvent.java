package com.calderio.user_export.event;

import com.calderio.power.event.BaseEvent;

import java.util.List;

/**
 * 未读的申诉消息
 */
public class PtUnreadAppealMsgEvent extends BaseEvent {

    private final List<String> unreadAppealMsg;

    public PtUnreadAppealMsgEvent(Class source, List<String> unreadAppealMsg) {
        super(source);
        this.unreadAppealMsg = unreadAppealMsg;
    }

    public List<String> getUnreadAppealMsg() {
        return unreadAppealMsg;
    }
}
