/*
 * Request input for the guide query, adding city, province and a guide tag parameter, all strings,
 * to the NormalEnterInfoBean fields.
 */
package com.mivatix.android.userdef.ipad.guide;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class BusinessIpadGuideEnterInfoBean extends NormalEnterInfoBean {
    
    private static final long serialVersionUID = 1L;
    private String loc_city = null; //市
    private String loc_province = null; //省
    /**
     * Shares its name with the guid_flg field of the guide-package IpadBusinessFirstListBean.
     */
    private String guid_flg = null;     //指南标签参数
    
    public String getGuid_flg() {
        return guid_flg;
    }
    public String getLoc_city() {
        return loc_city;
    }
    public String getLoc_province() {
        return loc_province;
    }
    public void setGuid_flg(String guid_flg) {
        this.guid_flg = guid_flg;
    }
    public void setLoc_city(String loc_city) {
        this.loc_city = loc_city;
    }
    public void setLoc_province(String loc_province) {
        this.loc_province = loc_province;
    }
    
}
