/*
 * Serializable response with two strings, nextTime and sherdCycle, both null until set.
 */
package com.lanviza.cmcc.beans.push;

import java.io.Serializable;

public class PushMessageTimeRes implements Serializable {
    /**
     * The time is kept as unparsed text, so any time arithmetic requires the caller to parse it
     * first.
     */
    private String nextTime;
    private String sherdCycle;

    public String getNextTime() {
        return nextTime;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public String getSherdCycle() {
        return sherdCycle;
    }

    public void setSherdCycle(String sherdCycle) {
        this.sherdCycle = sherdCycle;
    }
}
