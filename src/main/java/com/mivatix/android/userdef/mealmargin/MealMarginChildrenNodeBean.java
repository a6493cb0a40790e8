/*
 * Holds the innermost level of the package-remaining tree. Each entry carries a package name,
 * used, remaining and total amounts, a unit and a second-level resource name. All of these are
 * plain strings that the code never parses or checks against each other.
 */
package com.mivatix.android.userdef.mealmargin;

import java.io.Serializable;

public class MealMarginChildrenNodeBean implements Serializable
{
    /**
     * Changing this value makes streams written with the old value unreadable. MealMarginNodeBean
     * declares the same number, which has no effect here because serialization compares these ids
     * per class.
     */
    private static final long serialVersionUID = 4087552074898501997L;
    
    /* 三级Node */
    /* 套餐名称 */
    private String mealname = null;
    /* 已使用量 */
    private String usedCount = null;
    /* 剩余量 */
    private String remainCount = null;
    /* 总量 */
    private String totalCount = null;
    /* 单位 */
    private String unit = null;
    /* 二级资源名称 */
    private String secresourcesname = null;
    
    /**
     * Every field starts as null, so each getter returns null until its matching setter runs.
     */
    public String getMealname()
    {
        return mealname;
    }
    
    public String getRemainCount()
    {
        return remainCount;
    }
    
    public String getSecresourcesname()
    {
        return secresourcesname;
    }
    
    public String getTotalCount()
    {
        return totalCount;
    }
    
    public String getUnit()
    {
        return unit;
    }
    
    public String getUsedCount()
    {
        return usedCount;
    }
    
    public void setMealname(String mealname)
    {
        this.mealname = mealname;
    }
    
    public void setRemainCount(String remainCount)
    {
        this.remainCount = remainCount;
    }
    
    public void setSecresourcesname(String secresourcesname)
    {
        this.secresourcesname = secresourcesname;
    }
    
    public void setTotalCount(String totalCount)
    {
        this.totalCount = totalCount;
    }
    
    public void setUnit(String unit)
    {
        this.unit = unit;
    }
    
    public void setUsedCount(String usedCount)
    {
        this.usedCount = usedCount;
    }
    
}
