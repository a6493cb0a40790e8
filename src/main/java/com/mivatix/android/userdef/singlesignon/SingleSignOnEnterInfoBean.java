/*
 * Input bean extending NormalEnterInfoBean that collects five strings for a sign-on request: an
 * SMS type, the client version, the phone IMEI, the SIM IMSI and a token. Each starts null and is
 * read and written only through its plain getter and setter.
 */
package com.mivatix.android.userdef.singlesignon;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class SingleSignOnEnterInfoBean extends NormalEnterInfoBean
{
    private static final long serialVersionUID = -5924856974222409091L;
	
    private String sms_type = null;	//查询的下载地址短信类型
    private String clientVersion = null;	//该设备软件版本号
    private String imei = null;	//手机IMEI
    private String imsi = null;	//SIM卡IMSI
    /**
     * Stored and returned exactly as given, with no check on format or length.
     */
    private String token = null;
    
    
    public String getClientVersion()
    {
        return clientVersion;
    }
    public String getImei()
    {
        return imei;
    }
    public String getImsi()
    {
        return imsi;
    }
    public String getSms_type()
    {
        return sms_type;
    }
    public String getToken()
    {
        return token;
    }
    public void setClientVersion(String client_Version)
    {
        this.clientVersion = client_Version;
    }
    public void setImei(String imei)
    {
        this.imei = imei;
    }
    public void setImsi(String imsi)
    {
        this.imsi = imsi;
    }
    public void setSms_type(String sms_type)
    {
        this.sms_type = sms_type;
    }
    public void setToken(String token)
    {
        this.token = token;
    }
    

}
