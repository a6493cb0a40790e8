/*
 * Request side of the roaming search, holding one keyword string. RoamSearchResBean carries the
 * matching result list.
 */
package com.lanviza.cmcc.beans.server.roam.search;

import java.io.Serializable;

/**
 * 功能:查找漫游国家或地区请求Bean
 */
public class RoamSearchReqBean implements Serializable
{
    
    /** 
     * 关键字
     */
    private String searchKey = null;

    public String getSearchKey()
    {
        return searchKey;
    }

    public void setSearchKey(String searchKey)
    {
        this.searchKey = searchKey;
    }
    
}
