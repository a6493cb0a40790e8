package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;

/**
 * Description: <套餐资费信息> <BR>
 */
public class SecResourcesInfo implements Serializable
{
    /**
     * 二级节点名称
     */
    private String secResourcesName = null;
    
    /**
     * 二级节点结构
     */
    private ResourcesLeftInfo resourcesLeftInfo = null;

    
    /**
     * [getSecResourcesName]
     * @return String [返回类型说明]
     */
    public String getSecResourcesName()
    {
        return secResourcesName;
    }


    
    /**
     * [setSecResourcesName]
     * @param secResourcesName [参数说明]
     * @return void [返回类型说明]
     */
    public void setSecResourcesName(String secResourcesName)
    {
        this.secResourcesName = secResourcesName;
    }


    
    /**
     * [getResourcesLeftInfo]
     * @return ResourcesLeftInfo [返回类型说明]
     */
    public ResourcesLeftInfo getResourcesLeftInfo()
    {
        // Null until set, and then no amounts exist for this entry, so callers must check before
        // reading them. This is the top-level ResourcesLeftInfo.
        return resourcesLeftInfo;
    }


    
    /**
     * [setResourcesLeftInfo]
     * @param resourcesLeftInfo [参数说明]
     * @return void [返回类型说明]
     */
    public void setResourcesLeftInfo(ResourcesLeftInfo resourcesLeftInfo)
    {
        this.resourcesLeftInfo = resourcesLeftInfo;
    }

    
    
}
