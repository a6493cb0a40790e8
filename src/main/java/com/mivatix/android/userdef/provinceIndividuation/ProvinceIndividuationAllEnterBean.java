/*
 * Request for the full list of province roaming entries, adding only a client version string to
 * NormalEnterInfoBean.
 */
package com.mivatix.android.userdef.provinceIndividuation;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * <dl>
 *  <dt>ProvinceIndividuationAllEnterBean[全部省漫游请求入口]</dt>
 * </dl>
 */
public class ProvinceIndividuationAllEnterBean extends NormalEnterInfoBean {
    private static final long serialVersionUID = 1L;// 序列号
    /**
     * Starts null and is stored as given, with no version format check.
     */
    private String clientVersion = null;

    public String getClientVersion() {
        return clientVersion;
    }
 
    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
