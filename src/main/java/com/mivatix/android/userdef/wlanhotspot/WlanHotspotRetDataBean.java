/*
 * Result bean for a wireless hotspot query, holding a total count, province and city ids, and a
 * list of hotspot items alongside the inherited result fields. The count and the ids are strings,
 * so callers must parse them before comparing or adding them.
 */
package com.mivatix.android.userdef.wlanhotspot;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * 无线热点的返回值
 */
public class WlanHotspotRetDataBean extends NormalRetDataBean {

    private static final long serialVersionUID = 1L;
    
    // 总数
    private String totalCount                  = null;
    
    // 省ID
    private String provinceId                  = null;
    
    // 城市ID
    private String cityId                      = null;
    
    // 热点列表
    private List<WlanHotspotListItemBean> hotspotList = null;
    
    public String getCityId() {
        return cityId;
    }
    
    /**
     * Returns the stored list itself, so changes the caller makes to it also show in this bean;
     * the value is null until set.
     */
    public List<WlanHotspotListItemBean> getHotspotList() {
        return hotspotList;
    }
    
    public String getProvinceId() {
        return provinceId;
    }
    
    public String getTotalCount() {
        return totalCount;
    }
    
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
    
    public void setHotspotList(List<WlanHotspotListItemBean> hotspotList) {
        this.hotspotList = hotspotList;
    }
    
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
    
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
