/*
 * Holds one operator's tariff figures as nine strings, one for each call, SMS or data case, and is
 * collected in the roam list of RoamTariffResBean. Every value is kept as text with no parsing or
 * validation, so amounts are formatted however the producer supplied them. Each field starts null
 * and changes only through its own setter.
 */
package com.lanviza.cmcc.beans.server.roam.tariff;

import java.io.Serializable;

/** 
 * 功能:   漫游资费政策信息Bean
 */
public class RoamTariffItemBean implements Serializable
{

    /** 运营商名称 */
    private String operNm = null;
    /** 接听中国为母的电话 */
    private String callChina = null;
    /** 接听漫游为母的电话 */
    private String roming = null;
    /** 接听至漫游国的电话 */
    private String callRoming = null;
    /** 接听至其他国家的电话 */
    private String callOtrctry = null;
    /** 收至中国的短信 */
    private String smsChina = null;
    /** 收至其他国家的短信 */
    private String smsOtrctry = null;
    /** 短信 */
    private String smsRoming = null;
    /** 数据流量 */
    private String gprs = null;
    public String getOperNm()
    {
        return operNm;
    }
    public void setOperNm(String operNm)
    {
        this.operNm = operNm;
    }
    public String getCallChina()
    {
        return callChina;
    }
    public void setCallChina(String callChina)
    {
        this.callChina = callChina;
    }
    /**
     * roming and callRoming are separate fields with similar names, so mixing up getRoming and
     * getCallRoming silently returns the other figure.
     */
    public String getRoming()
    {
        return roming;
    }
    public void setRoming(String roming)
    {
        this.roming = roming;
    }
    public String getCallRoming()
    {
        return callRoming;
    }
    public void setCallRoming(String callRoming)
    {
        this.callRoming = callRoming;
    }
    public String getCallOtrctry()
    {
        return callOtrctry;
    }
    public void setCallOtrctry(String callOtrctry)
    {
        this.callOtrctry = callOtrctry;
    }
    /**
     * The SMS and data accessors follow the same store-and-return pattern as the call accessors,
     * with no defaults applied.
     */
    public String getSmsChina()
    {
        return smsChina;
    }
    public void setSmsChina(String smsChina)
    {
        this.smsChina = smsChina;
    }
    public String getSmsOtrctry()
    {
        return smsOtrctry;
    }
    public void setSmsOtrctry(String smsOtrctry)
    {
        this.smsOtrctry = smsOtrctry;
    }
    public String getSmsRoming()
    {
        return smsRoming;
    }
    public void setSmsRoming(String smsRoming)
    {
        this.smsRoming = smsRoming;
    }
    public String getGprs()
    {
        return gprs;
    }
    public void setGprs(String gprs)
    {
        this.gprs = gprs;
    }
    

}
