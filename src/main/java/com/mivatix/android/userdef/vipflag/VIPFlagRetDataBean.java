/*
 * Result bean that adds one string VIP flag to its inherited result fields.
 */
package com.mivatix.android.userdef.vipflag;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * VIP标识的返回值
 */
public class VIPFlagRetDataBean extends NormalRetDataBean {

    private static final long serialVersionUID = 1L;
    
    // VIP标识
    private String vipflag       = null;
    
    /**
     * Returns null until a value is set.
     */
    public String getVipflag() {
        return vipflag;
    }
    
    public void setVipflag(String vipflag) {
        this.vipflag = vipflag;
    }
    

}
