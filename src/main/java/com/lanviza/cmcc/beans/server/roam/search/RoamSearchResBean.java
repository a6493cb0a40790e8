/*
 * Response side of the roaming search, wrapping a list of RoamSearchItem entries. The list stays
 * null until setCnm is called and is kept by reference.
 */
package com.lanviza.cmcc.beans.server.roam.search;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:查找漫游国家或地区响应Bean
 */
public class RoamSearchResBean implements Serializable
{

    /** 
     * 国家信息列表
     */
    private List<RoamSearchItem> cnm = null;
    
    public List<RoamSearchItem> getCnm()
    {
        return cnm;
    }
    
    public void setCnm(List<RoamSearchItem> cnm)
    {
        this.cnm = cnm;
    }
    
}
