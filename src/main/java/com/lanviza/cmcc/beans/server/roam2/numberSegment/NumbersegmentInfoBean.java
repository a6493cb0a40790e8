/*
 * Holds one carrier entry of a number-segment reply: the carrier name plus two string flags for
 * GSM and CDMA membership. NumbersegmentRetDataBean keeps a list of these entries.
 */
package com.lanviza.cmcc.beans.server.roam2.numberSegment;

import java.io.Serializable;

/**
 * 功能描述：返回信息内容内部类
 */
public class NumbersegmentInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 移动客户所选择国家实际归属的运营商名称。
     */
    private String carrier_name = null;
    /**
     * 移动客户所选择国家实际归属运营商是否是CMCC_GSM，0表示是，1表示不是
     */
    private String gsmflg = null;
    /**
     * 移动客户所选择国家实际归属运营商是否是CDMA(含EVDO)，0表示是，1表示不是。
     */
    private String sjflg = null;

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
    }

    /**
     * The flag is a string, so callers compare it with "0" or "1" by equals; it stays null until
     * the setter runs.
     */
    public String getGsmflg() {
        return gsmflg;
    }

    public void setGsmflg(String gsmflg) {
        this.gsmflg = gsmflg;
    }

    public String getSjflg() {
        return sjflg;
    }

    public void setSjflg(String sjflg) {
        this.sjflg = sjflg;
    }

}
