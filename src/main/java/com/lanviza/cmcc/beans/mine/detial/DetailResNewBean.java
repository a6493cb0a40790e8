/*
 * Serializable bill-detail response holding a type string, an int totalCount, a remark, the
 * cycle's start and end text, and seven category lists. Each list holds DetailTmemRecordBean
 * wrappers around one DetailItemNewBean line. Every list starts null and is stored and returned by
 * reference, so a list that is never set reads as null rather than empty. totalCount is set on its
 * own, and nothing here ties it to any list size.
 */
package com.lanviza.cmcc.beans.mine.detial;

import java.io.Serializable;
import java.util.List;

/**
 * 账户详情返回类
 * <p/>
 */
public class DetailResNewBean implements Serializable {

    private String tmemType = null;
    /**
     * Defaults to 0. With seven separate lists, no single list's size is bound to this value.
     */
    private int totalCount;
    private String remark;
    /**
     * Both cycle bounds are Strings with no format check, so callers must parse them before
     * comparing or computing a range.
     */
    private String billCycleStartDate;//月账单起始时间
    private String billCycleEndDate;//月账单结束时间
    /**
     * All seven lists share one element type, so code that renders them can reuse one path per
     * category, and any list may be null when read.
     */
    private List<DetailTmemRecordBean> fixedExpList = null;//月租费信息
    private List<DetailTmemRecordBean> callList = null;//套餐及语音信息
    private List<DetailTmemRecordBean> messageList = null;//短、彩信信息
    private List<DetailTmemRecordBean> netPlayList = null;//上网流量信息
    private List<DetailTmemRecordBean> valueAddedList = null;//增值业务信息
    private List<DetailTmemRecordBean> generationList = null;//代收费用信息
    private List<DetailTmemRecordBean> otherExpList = null;//其他费用信息


    public String getTmemType() {
        return tmemType;
    }

    public void setTmemType(String tmemType) {
        this.tmemType = tmemType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBillCycleStartDate() {
        return billCycleStartDate;
    }

    public void setBillCycleStartDate(String billCycleStartDate) {
        this.billCycleStartDate = billCycleStartDate;
    }

    public String getBillCycleEndDate() {
        return billCycleEndDate;
    }

    public void setBillCycleEndDate(String billCycleEndDate) {
        this.billCycleEndDate = billCycleEndDate;
    }

    public List<DetailTmemRecordBean> getFixedExpList() {
        return fixedExpList;
    }

    public void setFixedExpList(List<DetailTmemRecordBean> fixedExpList) {
        this.fixedExpList = fixedExpList;
    }

    public List<DetailTmemRecordBean> getCallList() {
        return callList;
    }

    public void setCallList(List<DetailTmemRecordBean> callList) {
        this.callList = callList;
    }

    public List<DetailTmemRecordBean> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<DetailTmemRecordBean> messageList) {
        this.messageList = messageList;
    }

    public List<DetailTmemRecordBean> getNetPlayList() {
        return netPlayList;
    }

    public void setNetPlayList(List<DetailTmemRecordBean> netPlayList) {
        this.netPlayList = netPlayList;
    }

    public List<DetailTmemRecordBean> getValueAddedList() {
        return valueAddedList;
    }

    public void setValueAddedList(List<DetailTmemRecordBean> valueAddedList) {
        this.valueAddedList = valueAddedList;
    }

    public List<DetailTmemRecordBean> getGenerationList() {
        return generationList;
    }

    public void setGenerationList(List<DetailTmemRecordBean> generationList) {
        this.generationList = generationList;
    }

    public List<DetailTmemRecordBean> getOtherExpList() {
        return otherExpList;
    }

    public void setOtherExpList(List<DetailTmemRecordBean> otherExpList) {
        this.otherExpList = otherExpList;
    }
}
