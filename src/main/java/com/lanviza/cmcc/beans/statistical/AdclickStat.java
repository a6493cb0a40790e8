/*
 * Records one ad click for statistics: who clicked (phone number, client version, OS type,
 * province and city codes), which ad (type, position, mark ID) and when, with the time kept as a
 * string. AdclickStatReq carries a list of these records.
 */
package com.lanviza.cmcc.beans.statistical;

import com.lanviza.cmcc.beans.BaseBean;

@SuppressWarnings("serial")
public class AdclickStat extends BaseBean {

    /**
     * 手机号码
     */
    private String cellNum = null;

    /**
     * 客户端版本号
     */
    private String clientVer = null;

    /**
     * 操作系统类型
     */
    private String sysType = null;

    /**
     * 省级行政代码
     */
    private String provinceCode = null;

    /**
     * 地市行政代码
     */
    private String cityCode = null;

    /**
     * 广告类型：1.省规广告 2.外加广告
     */
    private int adverType;

    /**
     * 广告位置：0-开机广告，1-Banner1，2-Banner2，3-Banner3，4-Banner4，5-Banner5,6-零点刷新,7-中间广告
     */
    private int adverLocation;

    /**
     * 点击记录日期时间
     */
    private String sysTime = null;

    /**
     * 标识ID
     */
    private int markId;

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

    /**
     * adverType is an int that starts at 0, which is neither of the listed codes 1 and 2, so an
     * unset type can be told apart from a set one.
     */
    public int getAdverType() {
        return adverType;
    }

    public void setAdverType(int adverType) {
        this.adverType = adverType;
    }

    /**
     * Position starts at 0, which is also the code for the start-up ad, so a record whose position
     * was never set reads the same as a start-up ad click.
     */
    public int getAdverLocation() {
        return adverLocation;
    }

    public void setAdverLocation(int adverLocation) {
        this.adverLocation = adverLocation;
    }

    /**
     * The click time is an unparsed string whose format is whatever the caller puts in.
     */
    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }

    public int getMarkId() {
        return markId;
    }

    public void setMarkId(int markId) {
        this.markId = markId;
    }

}
