/*
 * Result bean for locating a WLAN device, holding a latitude and a longitude, an SSID, an access
 * point count and class, an id and a coverage area, all as strings. Fields without an initializer
 * default to null until their setters run.
 */
package com.mivatix.android.userdef.wlanposition;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * WLAN设备定位的返回值
 */
public class WLanPositionRetDataBean extends NormalRetDataBean {
    
    /**
     * A fixed id keeps serialized instances compatible for as long as it stays unchanged.
     */
    private static final long serialVersionUID = -6534717289383714055L;
    
    // 纬度
    private String            latitude;
    
    // 经度
    private String            longitude;
    
    // SSID
    private String            ssid;
    
    // AP数目
    private String            apcount;
    
    // AP类别
    private String            WLanClass;
    
    // ID
    private String            WLanId;
    
    // 覆盖区域
    private String            CoverArea;
    
    /**
     * The AP count is returned as text; parse it before doing arithmetic with it.
     */
    public String getApcount() {
        return apcount;
    }
    
    public String getCoverArea() {
        return CoverArea;
    }
    
    public String getLatitude() {
        return latitude;
    }
    
    public String getLongitude() {
        return longitude;
    }
    
    public String getSsid() {
        return ssid;
    }
    
    public String getWLanClass() {
        return WLanClass;
    }
    
    public String getWLanId() {
        return WLanId;
    }
    
    public void setApcount(String apcount) {
        this.apcount = apcount;
    }
    
    public void setCoverArea(String coverArea) {
        // No this prefix is needed because the field name differs in case from the parameter name.
        CoverArea = coverArea;
    }
    
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
    
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
    
    public void setWLanClass(String wLanClass) {
        WLanClass = wLanClass;
    }
    
    public void setWLanId(String wLanId) {
        WLanId = wLanId;
    }
    
}
