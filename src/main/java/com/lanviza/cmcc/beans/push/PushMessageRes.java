/*
 * Serializable response that wraps a list of PushMessageInfo items, null until setMsgList supplies
 * one.
 */
package com.lanviza.cmcc.beans.push;

import java.io.Serializable;
import java.util.List;

public class PushMessageRes implements Serializable{
    /**
     * A null list and an empty list are distinct states, and callers should handle each one.
     */
    private List<PushMessageInfo> msgList;

    public List<PushMessageInfo> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<PushMessageInfo> msgList) {
        this.msgList = msgList;
    }
}
