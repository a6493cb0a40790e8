/*
 * Carries five String properties (busCode, busName, busPath, ascPath and loadWay) with a getter
 * and setter each. Every field stays null until its setter runs.
 */
package com.lanviza.cmcc.beans.home.province;

public class ProvinceRes {
    private String busCode = null;
    private String busName = null;
    private String busPath = null;
    private String ascPath = null;
    /**
     * loadWay is kept as free text, and nothing here limits it to a fixed set of values.
     */
    private String loadWay = null;

    /**
     * Getters return the stored value unchanged, so any of them may return null.
     */
    public String getBusPath() {
        return busPath;
    }

    public void setBusPath(String busPath) {
        this.busPath = busPath;
    }

    public String getBusCode() {
        return busCode;
    }

    public void setBusCode(String busCode) {
        this.busCode = busCode;
    }

    public String getBusName() {
        return busName;
    }

    public void setBusName(String busName) {
        this.busName = busName;
    }

    public String getAscPath() {
        return ascPath;
    }

    public void setAscPath(String ascPath) {
        this.ascPath = ascPath;
    }

    public String getLoadWay() {
        return loadWay;
    }

    public void setLoadWay(String loadWay) {
        this.loadWay = loadWay;
    }
}
