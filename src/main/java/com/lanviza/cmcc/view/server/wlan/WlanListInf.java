/*
 * View callbacks for WLAN list results, implemented by WlanListFragment: setWlanList replaces the
 * shown list with a first page, and setMoreWlanList appends a further page.
 */
package com.lanviza.cmcc.view.server.wlan;

import com.lanviza.cmcc.beans.server.wlan.servic.WlanServicRetBean;
import com.lanviza.cmcc.view.ViewCallBackInf;

public interface WlanListInf extends ViewCallBackInf {

    /**
     * 设置WLAN列表
     * @param wlanList
     */
    public void setWlanList(WlanServicRetBean wlanList);
    
    /**
     * 添加WLAN列表
     * @param wlanList
     */
    public void setMoreWlanList(WlanServicRetBean wlanList);
    
    
}
