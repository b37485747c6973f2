/*
 * Holds the start time of the last chosen slot, read when entries are rebuilt to restore the
 * check.
 */
package com.calderio.basicres.widget.gridtimeselector;

public class GridTimeCache {

    private String lastStartTime;

    public String getLastStartTime() {
        return lastStartTime;
    }

    public void setLastStartTime(String lastStartTime) {
        this.lastStartTime = lastStartTime;
    }

}
