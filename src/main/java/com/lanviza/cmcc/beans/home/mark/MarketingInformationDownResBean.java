package com.lanviza.cmcc.beans.home.mark;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <营销下载解析bean类> <BR>
 *
 */
public class MarketingInformationDownResBean implements Serializable
{
    /**
     * 本地缓存名称
     */
    private String localName = null;
    
    /**
     * 营销信息对象
     */
    private List<MarketingInformation> adverList = null;

    
    /**
     * [getLocalName]
     * @return String [返回类型说明]
     */
    public String getLocalName()
    {
        // Null until set; the name is stored as given, with no check that a cache entry of that
        // name exists.
        return localName;
    }

    
    /**
     * [setLocalName]
     * @param localName [参数说明]
     * @return void [返回类型说明]
     */
    public void setLocalName(String localName)
    {
        this.localName = localName;
    }


    
    
    /**
     * [getAdverList]
     * @return List<MarketingInformation> [返回类型说明]
     */
    public List<MarketingInformation> getAdverList()
    {
        // Holds whole MarketingInformation groups, each with its own item list, unlike
        // MarketingInformationResBean, whose list holds items directly. Null until set.
        return adverList;
    }

    
    /**
     * [setAdverList]
     * @param adverList [参数说明]
     * @return void [返回类型说明]
     */
    public void setAdverList(List<MarketingInformation> adverList)
    {
        this.adverList = adverList;
    }

    
}
