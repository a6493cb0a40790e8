package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

/**
 * Description: <资费余量二级列表> <BR>
 */
public class MealMarginSecondListBean implements Serializable
{
    /**
     * Fixed at 1 so field changes do not alter the serialized class id. Raising it makes older
     * copies fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 时间
     */
    private String operTime = null;
    
    /**
     * 套餐结构
     */
    private List<MealMarginThirdListBean> mealInfo = null;
    
    /**
     * 上涨量结构
     */
    private List<MealInfoUp> mealInfoUp = null;
    


    /**
     * [getOperTime]
     * @return String [返回类型说明]
     */
    public String getOperTime()
    {
        // The time is kept as text as received, with no parsing or format check.
        return operTime;
    }

    
    /**
     * [setOperTime]
     * @param operTime [参数说明]
     * @return void [返回类型说明]
     */
    public void setOperTime(String operTime)
    {
        this.operTime = operTime;
    }

    
    /**
     * [getMealInfo]
     * @return List<MealMarginThirdListBean> [返回类型说明]
     */
    public List<MealMarginThirdListBean> getMealInfo()
    {
        // Null, not an empty list, until set. The setter keeps the caller's list itself, so later
        // edits to it show here.
        return mealInfo;
    }

    
    /**
     * [setMealInfo]
     * @param mealInfo [参数说明]
     * @return void [返回类型说明]
     */
    public void setMealInfo(List<MealMarginThirdListBean> mealInfo)
    {
        this.mealInfo = mealInfo;
    }


    
    /**
     * [getMealInfoUp]
     * @return List<MealInfoUp> [返回类型说明]
     */
    public List<MealInfoUp> getMealInfoUp()
    {
        return mealInfoUp;
    }


    
    /**
     * [setMealInfoUp]
     * @param mealInfoUp [参数说明]
     * @return void [返回类型说明]
     */
    public void setMealInfoUp(List<MealInfoUp> mealInfoUp)
    {
        this.mealInfoUp = mealInfoUp;
    }

    
}
