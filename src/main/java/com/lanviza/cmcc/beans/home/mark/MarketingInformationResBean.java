package com.lanviza.cmcc.beans.home.mark;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <营销信息> <BR>
 *
 */
public class MarketingInformationResBean implements Serializable
{
    /**
     * 本地缓存名称
     */
    private String localName = null;

    /**
     * 营销信息对象
     */
    private List<MarketingInformationItem> adverList = null;

    /**
     * [getLocalName]
     * 
     * @return String [返回类型说明]
     */
    public String getLocalName()
    {
        // Null until set; nothing checks the name against any cache.
        return localName;
    }

    /**
     * [setLocalName]
     * 
     * @param localName
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setLocalName(String localName)
    {
        this.localName = localName;
    }

    /**
     * [getAdverList]
     * 
     * @return List<MarketingInformationItem> [返回类型说明]
     */
    public List<MarketingInformationItem> getAdverList()
    {
        // Holds items directly, unlike MarketingInformationDownResBean, whose list holds
        // MarketingInformation groups that each wrap an item list. Null until set.
        return adverList;
    }

    /**
     * [setAdverList]
     * 
     * @param adverList
     *            [参数说明]
     * 
     * @return void [返回类型说明]
     */
    public void setAdverList(List<MarketingInformationItem> adverList)
    {
        this.adverList = adverList;
    }

}
