/*
 * Holds the fields of a real-name request: cellNum and provinceCode as in the other realname
 * beans, plus six idCard strings. Unlike the other request beans in this package, it does not
 * implement Serializable. Every field stays null until its setter runs. No field is validated
 * here, so any checks on format or dates are left to the code that fills or reads the bean.
 */
package com.lanviza.cmcc.beans.home.realname;

public class RealNameRequestBean {
    private String cellNum = null;
    private String provinceCode = null;
    private String idCardAddr = null;
    private String idCardType = null;
    private String idCardName = null;
    private String idCardNum = null;
    /**
     * idCardEndtime is a String, so any date text is accepted and returned unchanged.
     */
    private String idCardEndtime = null;
    /**
     * idCardPhotoType sits next to idCardType but is set independently of it.
     */
    private String idCardPhotoType = null;

    public String getCellNum() {
        return cellNum;
    }

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getIdCardAddr() {
        return idCardAddr;
    }

    public void setIdCardAddr(String idCardAddr) {
        this.idCardAddr = idCardAddr;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getIdCardEndtime() {
        return idCardEndtime;
    }

    public void setIdCardEndtime(String idCardEndtime) {
        this.idCardEndtime = idCardEndtime;
    }

    public String getIdCardPhotoType() {
        return idCardPhotoType;
    }

    public void setIdCardPhotoType(String idCardPhotoType) {
        this.idCardPhotoType = idCardPhotoType;
    }
}
