/*
 * Holds one number entry: its name, a description of what the number does, and an int total count.
 * UserfulNumDataRes keeps a list of these entries.
 */
package com.lanviza.cmcc.beans.server.userfulnum;

import java.io.Serializable;

public class UserfulNumRes implements Serializable {

    /**
     * 号码名称
     */
    private String comNumber = null;
    /**
     * 提供总数
     */
    private int totalCount;
    /**
     * 号码功能的描述信息
     */
    private String funDesc = null;

    public String getComNumber() {
        return comNumber;
    }

    public void setComNumber(String comNumber) {
        this.comNumber = comNumber;
    }

    /**
     * Returns 0 when setTotalCount was never called, since int fields default to zero.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getFunDesc() {
        return funDesc;
    }

    public void setFunDesc(String funDesc) {
        this.funDesc = funDesc;
    }

}
