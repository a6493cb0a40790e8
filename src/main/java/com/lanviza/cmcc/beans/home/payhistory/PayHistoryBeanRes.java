/*
 * Wraps a payment-history result: an oprTime string plus a list of CapHistoryinfo records, both
 * null until set.
 */
package com.lanviza.cmcc.beans.home.payhistory;

import java.io.Serializable;
import java.util.List;

/**
 * 费用缴费记录Response
 */
public class PayHistoryBeanRes implements Serializable{
    private  String oprTime = null;
    private  List<CapHistoryinfo> capHistoryinfo = null;

    public String getOprTime() {
        return oprTime;
    }

    public void setOprTime(String oprTime) {
        this.oprTime = oprTime;
    }

    public List<CapHistoryinfo> getCapHistoryinfo() {
        return capHistoryinfo;
    }

    /**
     * Stores the given list reference itself rather than a copy, so later changes to that list
     * show through getCapHistoryinfo.
     */
    public void setCapHistoryinfo(List<CapHistoryinfo> capHistoryinfo) {
        this.capHistoryinfo = capHistoryinfo;
    }
}
