package com.lanviza.cmcc.beans.home.mark;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <营销信息> <BR>
 *
 */
public class MarketingInformation implements Serializable
{
    /**
     * 模板ID
     */
    private String templetCode = null;

    /**
     * newList
     * 
     */
    private List<MarketingInformationItem> newList = null;
    
    
    /**
     * [getTempletCode]
     * @return String [返回类型说明]
     */
    public String getTempletCode()
    {
        // The template code is a String here but an int in MarketingInformationItem, so moving a
        // value between the two needs an explicit conversion.
        return templetCode;
    }

    
    /**
     * [setTempletCode]
     * @param templetCode [参数说明]
     * @return void [返回类型说明]
     */
    public void setTempletCode(String templetCode)
    {
        this.templetCode = templetCode;
    }

    
    /**
     * [getNewList]
     * @return List<MarketingInformationItem> [返回类型说明]
     */
    public List<MarketingInformationItem> getNewList()
    {
        // Null, not an empty list, until set; the setter keeps the caller's list itself rather
        // than a copy.
        return newList;
    }

    
    /**
     * [setNewList]
     * @param newList [参数说明]
     * @return void [返回类型说明]
     */
    public void setNewList(List<MarketingInformationItem> newList)
    {
        this.newList = newList;
    }

    
}
