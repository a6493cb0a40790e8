/*
 * Request carrying the keyword for the roaming country search, on top of what RequestBean
 * supplies.
 */
package com.lanviza.cmcc.beans.server.roam2.search;

import com.lanviza.cmcc.beans.RequestBean;

public class RoamSearchEnterinfoBean extends RequestBean {

    private static final long serialVersionUID = 1L;
    /**
     * 搜索国家的关键字。比如97或者46或者英，日，土等。 该字段为空时，默认返回空列表。
     */
    private String searchRoamKey = null;

    public String getSearchRoamKey() {
        return searchRoamKey;
    }

    /**
     * A null or empty key is stored as given; no trimming or checks happen here.
     */
    public void setSearchRoamKey(String searchRoamKey) {
        this.searchRoamKey = searchRoamKey;
    }

}
