package com.lanviza.cmcc.beans.home.mealmargin;

import java.util.List;

/**
 * Description: <二级列表数据集APTER> <BR>
 *
 */
public class AdapterBean
{
    /**
     * 一级节点资费编码
     */
    private String resourcesCode = null;
    
    /**
     * 一级节点卡名称
     */
    private String mealName = null;
    
    /**
     * 一级节点总使用量
     */
    private String allTotalRes = null;
    
    /**
     * 一级节点已使用量
     */
    private String allUsedRes = null;
    
    /**
     * 一级节点剩余量
     */
    private String allRemainRes = null;
    
    /**
     * 一级节点资费单位
     */
    private String allUnit = null;
    
    /**
     * 一级节点结构
     */
    private List<SecResourcesInfo> list = null;
    
    /**
     * 标记类型
     */
    private String flowFlag = null;
    
    
    /**
     * [getResourcesCode]
     * @return String [返回类型说明]
     */
    public String getResourcesCode()
    {
        // Null until set. This class does not implement Serializable, unlike the other beans in
        // this package, so Java serialization of it throws NotSerializableException.
        return resourcesCode;
    }

    
    /**
     * [setResourcesCode]
     * @param resourcesCode [参数说明]
     * @return void [返回类型说明]
     */
    public void setResourcesCode(String resourcesCode)
    {
        this.resourcesCode = resourcesCode;
    }

    
    /**
     * [getAllTotalRes]
     * @return String [返回类型说明]
     */
    public String getAllTotalRes()
    {
        // Total, used and remaining amounts are kept as Strings with no parsing. Nothing checks
        // that used plus remaining equals total: "100", "30", "70" pass, and so do "100", "30",
        // "10".
        return allTotalRes;
    }

    
    /**
     * [setAllTotalRes]
     * @param allTotalRes [参数说明]
     * @return void [返回类型说明]
     */
    public void setAllTotalRes(String allTotalRes)
    {
        this.allTotalRes = allTotalRes;
    }

    
    /**
     * [getAllUsedRes]
     * @return String [返回类型说明]
     */
    public String getAllUsedRes()
    {
        return allUsedRes;
    }

    
    /**
     * [setAllUsedRes]
     * @param allUsedRes [参数说明]
     * @return void [返回类型说明]
     */
    public void setAllUsedRes(String allUsedRes)
    {
        this.allUsedRes = allUsedRes;
    }

    
    /**
     * [getAllRemainRes]
     * @return String [返回类型说明]
     */
    public String getAllRemainRes()
    {
        return allRemainRes;
    }

    
    /**
     * [setAllRemainRes]
     * @param allRemainRes [参数说明]
     * @return void [返回类型说明]
     */
    public void setAllRemainRes(String allRemainRes)
    {
        this.allRemainRes = allRemainRes;
    }

    
    /**
     * [getAllUnit]
     * @return String [返回类型说明]
     */
    public String getAllUnit()
    {
        // One unit covers all three amounts; it is stored as given and is null if never set.
        return allUnit;
    }

    
    /**
     * [setAllUnit]
     * @param allUnit [参数说明]
     * @return void [返回类型说明]
     */
    public void setAllUnit(String allUnit)
    {
        this.allUnit = allUnit;
    }

    /**
     * 
     * [getMealName]
     * 
     * @return String [返回类型说明]
     * 
     */
    public String getMealName()
    {
        return mealName;
    }

    /**
     * 
     * [setMealName]
     * 
     * @param mealName [参数说明]
     * 
     * @return void [返回类型说明]
     * 
     */
    public void setMealName(String mealName)
    {
        this.mealName = mealName;
    }

    
    /**
     * [getList]
     * @return List<SecResourcesInfo> [返回类型说明]
     */
    public List<SecResourcesInfo> getList()
    {
        // Holds the top-level SecResourcesInfo, not the class of that name nested in
        // NewMealItmBean. Null until set, and the setter keeps the caller's list itself.
        return list;
    }

    
    /**
     * [setList]
     * @param list [参数说明]
     * @return void [返回类型说明]
     */
    public void setList(List<SecResourcesInfo> list)
    {
        this.list = list;
    }


    
    /**
     * 标记类型
     * [getFlowFlag]
     * @return String [返回类型说明]
     */
    public String getFlowFlag()
    {
        // Stored as given; no fixed set of values is checked here.
        return flowFlag;
    }


    
    /**
     * 标记类型
     * [setFlowFlag]
     * @param flowFlag [参数说明]
     * @return void [返回类型说明]
     */
    public void setFlowFlag(String flowFlag)
    {
        this.flowFlag = flowFlag;
    }
    
    
}
