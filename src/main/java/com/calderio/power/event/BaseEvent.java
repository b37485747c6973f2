package com.calderio.power.event;

/**
 * EventBus 事件基类，记录发送者
 */
public class BaseEvent {

    private final Class sender;

    public BaseEvent(Class source) {
        this.sender = source;
    }

    public Class getSender() {
        return sender;
    }
}
