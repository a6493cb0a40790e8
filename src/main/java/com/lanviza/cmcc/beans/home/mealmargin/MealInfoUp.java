package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <mealInfoUp包结构> <BR>
 *
 */
public class MealInfoUp implements Serializable
{
    /**
    * 上涨量属性码
    */
    private String mealInfoUpCode = null;
    
    /**
     * 单位
     */
    private String upUnit = null;
    
    /**
     * 上涨量总量
     */
    private String totalUsageAmount = null;
    
    /**
     * 上涨量资源
     */
    private List<MealInfoUpSource> mealInfoUpSource = null;
    
    
    /**
     * [getUpUnit]
     * @return String [返回类型说明]
     */
    public String getUpUnit()
    {
        // Null until set; stored as given without any check.
        return upUnit;
    }

    
    /**
     * [setUpUnit]
     * @param upUnit [参数说明]
     * @return void [返回类型说明]
     */
    public void setUpUnit(String upUnit)
    {
        this.upUnit = upUnit;
    }


    
    /**
     * [getMealInfoUpCode]
     * @return String [返回类型说明]
     */
    public String getMealInfoUpCode()
    {
        return mealInfoUpCode;
    }
    
    
    /**
     * [setMealInfoUpCode]
     * @param mealInfoUpCode [参数说明]
     * @return void [返回类型说明]
     */
    public void setMealInfoUpCode(String mealInfoUpCode)
    {
        this.mealInfoUpCode = mealInfoUpCode;
    }
    
    
    /**
     * [getTotalUsageAmount]
     * @return String [返回类型说明]
     */
    public String getTotalUsageAmount()
    {
        // The total is a String, not a number, and is not computed from mealInfoUpSource. Nothing
        // keeps the two in step, so callers that need a sum must parse and add the entries
        // themselves.
        return totalUsageAmount;
    }
    
    
    /**
     * [setTotalUsageAmount]
     * @param totalUsageAmount [参数说明]
     * @return void [返回类型说明]
     */
    public void setTotalUsageAmount(String totalUsageAmount)
    {
        this.totalUsageAmount = totalUsageAmount;
    }
    
    
    /**
     * [getMealInfoUpSource]
     * @return List<MealInfoUpSource> [返回类型说明]
     */
    public List<MealInfoUpSource> getMealInfoUpSource()
    {
        // Null, not an empty list, until set; the setter keeps the caller's list itself.
        return mealInfoUpSource;
    }
    
    
    /**
     * [setMealInfoUpSource]
     * @param mealInfoUpSource [参数说明]
     * @return void [返回类型说明]
     */
    public void setMealInfoUpSource(List<MealInfoUpSource> mealInfoUpSource)
    {
        this.mealInfoUpSource = mealInfoUpSource;
    }
    
    
    
    
    
}
