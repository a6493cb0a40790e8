/*
 * Serializable request holder with twelve String fields that a caller fills through setters before
 * sending. It does no validation or conversion, so every value, including the time field, stays
 * exactly as the text the caller supplied.
 */
package com.lanviza.cmcc.beans.menu;

import java.io.Serializable;

/**
 * Description:用户友好度与满意度的请求类
 * <p/>
 */
public class EmotionalReqBean implements Serializable {
    /**
     * Every field starts null until its setter runs; no default is substituted anywhere in this
     * class.
     */
    private String id;
    private String cellNum;
    private String clientVer;
    private String sysType;
    private String provinceCode;
    private String cityCode;
    private String funCode;
    private String stepId;
    private String sysTime;
    /**
     * 页面信息
     */
    String pageInfo;
    /**
     * 标题
     */
    String title;
    /**
     * Like pageInfo and title, this field has no access modifier, so any class in the same package
     * can read or change it directly without the setter.
     */
    String eventString;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCellNum() {
        return cellNum;
    }

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }

    public String getClientVer() {
        return clientVer;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }

    public String getSysType() {
        return sysType;
    }

    public void setSysType(String sysType) {
        this.sysType = sysType;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getFunCode() {
        return funCode;
    }

    public void setFunCode(String funCode) {
        this.funCode = funCode;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * Plain accessors: each returns or replaces only its own field, so none affects another.
     */
    public String getEventString() {
        return eventString;
    }

    public void setEventString(String eventString) {
        this.eventString = eventString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
