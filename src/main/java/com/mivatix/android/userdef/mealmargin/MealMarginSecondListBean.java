/*
 * Groups one top-level resource category: its category code and the list of second-level summaries
 * under it.
 */
package com.mivatix.android.userdef.mealmargin;

import java.io.Serializable;
import java.util.List;

public class MealMarginSecondListBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /* 一级资源类别编码 */
    private String resourcesCode = null;
    /* 二级套餐信息集合 */
    private List<MealMarginThirdListBean> secondMealInfoList = null;
    
    public String getResourcesCode()
    {
        return resourcesCode;
    }
    
    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this bean.
     * The list is null until setSecondMealInfoList runs.
     */
    public List<MealMarginThirdListBean> getSecondMealInfoList()
    {
        return secondMealInfoList;
    }
    
    public void setResourcesCode(String resourcesCode)
    {
        this.resourcesCode = resourcesCode;
    }
    
    public void setSecondMealInfoList(List<MealMarginThirdListBean> secondMealInfoList)
    {
        this.secondMealInfoList = secondMealInfoList;
    }
    
}
