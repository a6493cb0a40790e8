/*
 * Serializable flat record of one bill-detail line, with 28 String fields and a getter/setter pair
 * for each. All values, including times, fees and usage amounts, stay as text. Each instance is
 * wrapped by one DetailTmemRecordBean, and DetailResNewBean groups those wrappers into its seven
 * category lists, so this single class serves every category.
 */
package com.lanviza.cmcc.beans.mine.detial;

import java.io.Serializable;

/**
*账单详情New的Item项信息类
* */

public class DetailItemNewBean implements Serializable{
    /**
     * This field, commTime, buckleFeTime and oprTime are plain Strings with no format enforced
     * here, so sorting or comparing them depends entirely on the text the producer supplied.
     */
    private String startTime ;
    private String commTime ;
    /**
     * This String tmemRecord is unrelated to DetailTmemRecordBean.tmemRecord, which holds a whole
     * DetailItemNewBean; the two share a name but not a type.
     */
    private String tmemRecord ;
    private String commPlac ;
    /**
     * eachOtherNm and eachOtherName are separate fields with separate accessors; setting one
     * leaves the other unchanged.
     */
    private String eachOtherNm ;
    private String eachOtherName ;
    /**
     * commFee and fee are independent Strings; nothing here derives one from the other or checks
     * that they agree.
     */
    private String commFee ;
    private String fee ;
    private String commType ;
    private String commMode ;
    private String infoType ;
    private String spid ;
    /**
     * bunessName and businessName are two distinct fields. Each getter returns only its own value,
     * so reading one never falls back to the other.
     */
    private String bunessName ;
    private String disposable ;
    private String feeType ;
    private String businessName ;
    private String servicePort ;
    private String businessPort ;
    /**
     * The accessors for this field are named getiSPInternet and setiSPInternet, keeping the
     * lowercase i right after get and set; code that looks them up by name must use that exact
     * spelling.
     */
    private String iSPInternet ;
    private String meal ;
    private String mealName ;
    private String mealFavorable ;
    /**
     * Held as a String, so any flow arithmetic needs parsing by the caller first.
     */
    private String sumFlow ;
    private String netPlayType ;
    private String netType ;
    private String usageMode ;
    private String buckleFeTime ;
    /**
     * Like every field in this class, it starts null, so each getter can return null for data that
     * was never set.
     */
    private String oprTime ;

    public String getEachOtherName() {
        return eachOtherName;
    }

    public void setEachOtherName(String eachOtherName) {
        this.eachOtherName = eachOtherName;
    }

    public String getTmemRecord() {
        return tmemRecord;
    }

    public void setTmemRecord(String tmemRecord) {
        this.tmemRecord = tmemRecord;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getBuckleFeTime() {
        return buckleFeTime;
    }

    public void setBuckleFeTime(String buckleFeTime) {
        this.buckleFeTime = buckleFeTime;
    }

    public String getDisposable() {
        return disposable;
    }

    public void setDisposable(String disposable) {
        this.disposable = disposable;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getCommPlac() {
        return commPlac;
    }

    public void setCommPlac(String commPlac) {
        this.commPlac = commPlac;
    }

    public String getCommMode() {
        return commMode;
    }

    public void setCommMode(String commMode) {
        this.commMode = commMode;
    }

    public String getEachOtherNm() {
        return eachOtherNm;
    }

    public void setEachOtherNm(String eachOtherNm) {
        this.eachOtherNm = eachOtherNm;
    }

    public String getCommTime() {
        return commTime;
    }

    public void setCommTime(String commTime) {
        this.commTime = commTime;
    }

    public String getCommType() {
        return commType;
    }

    public void setCommType(String commType) {
        this.commType = commType;
    }

    public String getMealFavorable() {
        return mealFavorable;
    }

    public void setMealFavorable(String mealFavorable) {
        this.mealFavorable = mealFavorable;
    }

    public String getCommFee() {
        return commFee;
    }

    public void setCommFee(String commFee) {
        this.commFee = commFee;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getBunessName() {
        return bunessName;
    }

    public void setBunessName(String bunessName) {
        this.bunessName = bunessName;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getNetPlayType() {
        return netPlayType;
    }

    public void setNetPlayType(String netPlayType) {
        this.netPlayType = netPlayType;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getSumFlow() {
        return sumFlow;
    }

    public void setSumFlow(String sumFlow) {
        this.sumFlow = sumFlow;
    }

    public String getUsageMode() {
        return usageMode;
    }

    public void setUsageMode(String usageMode) {
        this.usageMode = usageMode;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getServicePort() {
        return servicePort;
    }

    public void setServicePort(String servicePort) {
        this.servicePort = servicePort;
    }

    public String getBusinessPort() {
        return businessPort;
    }

    public void setBusinessPort(String businessPort) {
        this.businessPort = businessPort;
    }

    public String getiSPInternet() {
        return iSPInternet;
    }

    public void setiSPInternet(String iSPInternet) {
        this.iSPInternet = iSPInternet;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getOprTime() {
        return oprTime;
    }

    public void setOprTime(String oprTime) {
        this.oprTime = oprTime;
    }


}
