/*
 * Serializable record for one news-center entry: an int id plus seven String fields, each stored
 * and returned unchanged by plain accessors.
 */
package com.lanviza.cmcc.beans.menu.newscenter;

import java.io.Serializable;

/**
 * 新闻中心
 * <p/>
 */
public class NewsCenterInfo implements Serializable {

    /**
     * Primitive int, so an unset id reads as 0 rather than null; through the getter, callers
     * cannot tell "never set" from a real id of 0.
     */
    private int id;
    private String infoId;
    private String infoName;
    private String infoFlag;
    private String prodFlag;
    private String infoImagDir;
    /**
     * Kept as a String; no date parsing or format check happens here.
     */
    private String onlineDate;
    /**
     * The only field with an initial value. It starts as an empty string, so getReadStatus returns
     * non-null until someone passes null to the setter.
     */
    private String readStatus = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoName() {
        return infoName;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public String getInfoFlag() {
        return infoFlag;
    }

    public void setInfoFlag(String infoFlag) {
        this.infoFlag = infoFlag;
    }

    public String getProdFlag() {
        return prodFlag;
    }

    public void setProdFlag(String prodFlag) {
        this.prodFlag = prodFlag;
    }

    public String getInfoImagDir() {
        return infoImagDir;
    }

    public void setInfoImagDir(String infoImagDir) {
        this.infoImagDir = infoImagDir;
    }

    public String getOnlineDate() {
        return onlineDate;
    }

    public void setOnlineDate(String onlineDate) {
        this.onlineDate = onlineDate;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

}
