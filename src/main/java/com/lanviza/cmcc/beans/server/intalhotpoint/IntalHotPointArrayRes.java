/*
 * Groups hotspot entries under one area by pairing an area name with a list of IntalHotPointItem.
 * IntalHotPointData holds a list of these, which gives a data, then area, then item nesting.
 */
package com.lanviza.cmcc.beans.server.intalhotpoint;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:地区列表信息
 */
public class IntalHotPointArrayRes implements Serializable
{
    /** 
     * 地区名称 
     */
    private String areaName = null;
    
    /** 
     * 热点列表
     */
    List<IntalHotPointItem> cnList = null;

    
    public String getAreaName()
    {
        return areaName;
    }

    
    public void setAreaName(String areaName)
    {
        this.areaName = areaName;
    }

    public List<IntalHotPointItem> getCnList()
    {
        return cnList;
    }

    
    /**
     * Stores the reference as given, so later changes to the caller's list show through getCnList.
     * Both fields stay null until they are set.
     */
    public void setCnList(List<IntalHotPointItem> cnList)
    {
        this.cnList = cnList;
    }
    
    
    
}
