package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <二级列表详细资费信息> <BR>
 */
public class ResourcesInfo implements Serializable
{
    /**
     * 多终端标志
     */
    private String isMultiTerm = null;
    
    /**
     * 二级节点别名
     */
    private List<SecResourcesInfo> secResourcesInfo = null;

    
    /**
     * [getIsMultiTerm]
     * @return String [返回类型说明]
     */
    public String getIsMultiTerm()
    {
        // The flag is kept as a String and stored as given; nothing checks it against a fixed set
        // of values.
        return isMultiTerm;
    }

    
    /**
     * [setIsMultiTerm]
     * @param isMultiTerm [参数说明]
     * @return void [返回类型说明]
     */
    public void setIsMultiTerm(String isMultiTerm)
    {
        this.isMultiTerm = isMultiTerm;
    }

    
    /**
     * [getSecResourcesInfo]
     * @return List<SecResourcesInfo> [返回类型说明]
     */
    public List<SecResourcesInfo> getSecResourcesInfo()
    {
        // Holds the top-level SecResourcesInfo, not the class nested in NewMealItmBean. Null until
        // set.
        return secResourcesInfo;
    }

    
    /**
     * [setSecResourcesInfo]
     * @param secResourcesInfo [参数说明]
     * @return void [返回类型说明]
     */
    public void setSecResourcesInfo(List<SecResourcesInfo> secResourcesInfo)
    {
        this.secResourcesInfo = secResourcesInfo;
    }

    
}
