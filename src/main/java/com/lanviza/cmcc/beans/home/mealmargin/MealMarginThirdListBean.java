package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <三级节点属性列表> <BR>
 */
public class MealMarginThirdListBean implements Serializable
{
    /**
     * Fixed at 1 so field changes keep the serialized class id. Raising it makes older copies fail
     * to load.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * 套餐编码
     */
    private String resourcesCode;
    
    /**
     * 套餐名称
     */
    private String mealName;
    
    /**
     * 套餐总量
     */
    private String allTotalRes;
    
    /**
     * 已使用量
     */
    private String allUsedRes;
    
    /**
     * 剩余量
     */
    private String allRemainRes;
    
    /**
     * 套餐单位
     */
    private String allUnit;
    
    /**
     * 平均流量
     */
    private String dayAvg = null;
    
    /**
     * 平均流量单位
     */
    private String dayAvgUnit = null;
    
    /**
     * 
     * 标志位
     * 
     */
    private String flowFlag = null;
    
    /**
     * 剩余量明细结构
     */
    private List<MealMarginChildrenNodeBean> planRemain = null;


    
    /**
     * [getResourcesCode]
     * @return String [返回类型说明]
     */
    public String getResourcesCode()
    {
        // Fields here have no initializer but, as object references, still start null, the same as
        // the fields set to null explicitly.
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
        // Total, used and remaining are Strings with no parsing. Nothing checks that used plus
        // remaining equals total: "500", "120", "380" pass, and so do mismatched or empty values.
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
        // One unit covers the three amounts. dayAvg has its own unit in dayAvgUnit, which may
        // differ.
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
     * [getMealName]
     * @return String [返回类型说明]
     */
    public String getMealName()
    {
        return mealName;
    }


    
    /**
     * [setMealName]
     * @param mealName [参数说明]
     * @return void [返回类型说明]
     */
    public void setMealName(String mealName)
    {
        this.mealName = mealName;
    }


    
    /**
     * [getDayAvgUnit]
     * @return String [返回类型说明]
     */
    public String getDayAvgUnit()
    {
        return dayAvgUnit;
    }


    
    /**
     * [setDayAvgUnit]
     * @param dayAvgUnit [参数说明]
     * @return void [返回类型说明]
     */
    public void setDayAvgUnit(String dayAvgUnit)
    {
        this.dayAvgUnit = dayAvgUnit;
    }


    
    
    /**
     * [getDayAvg]
     * @return String [返回类型说明]
     */
    public String getDayAvg()
    {
        // Stored as given, not derived from allUsedRes or any day count. Callers wanting an
        // average from the totals must compute it themselves.
        return dayAvg;
    }


    
    /**
     * [setDayAvg]
     * @param dayAvg [参数说明]
     * @return void [返回类型说明]
     */
    public void setDayAvg(String dayAvg)
    {
        this.dayAvg = dayAvg;
    }


    
    /**
     * [getPlanRemain]
     * @return List<MealMarginChildrenNodeBean> [返回类型说明]
     */
    public List<MealMarginChildrenNodeBean> getPlanRemain()
    {
        // Null, not an empty list, until set; the setter keeps the caller's list itself.
        return planRemain;
    }


    
    /**
     * [setPlanRemain]
     * @param planRemain [参数说明]
     * @return void [返回类型说明]
     */
    public void setPlanRemain(List<MealMarginChildrenNodeBean> planRemain)
    {
        this.planRemain = planRemain;
    }


    
    /**
     * [getFlowFlag]
     * @return String [返回类型说明]
     */
    public String getFlowFlag()
    {
        // Stored as given; no fixed set of values is checked.
        return flowFlag;
    }


    
    /**
     * [setFlowFlag]
     * @param flowFlag [参数说明]
     * @return void [返回类型说明]
     */
    public void setFlowFlag(String flowFlag)
    {
        this.flowFlag = flowFlag;
    }


    
    
}
