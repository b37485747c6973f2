package com.calderio.user_export.event;

import com.calderio.power.event.BaseEvent;

/**
 * 教练的考核类型与星级
 */
public class PtCoachAssessTypeEvent extends BaseEvent {

    private final int coachType;
    private final int starLevel;

    public PtCoachAssessTypeEvent(Class source, int coachType, int starLevel) {
        super(source);
        this.coachType = coachType;
        this.starLevel = starLevel;
    }

    public int getCoachType() {
        return coachType;
    }

    public int getStarLevel() {
        return starLevel;
    }
}
