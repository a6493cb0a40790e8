/*
 * Carries one set of usage figures as unparsed strings: used, remaining and total amounts plus
 * their unit. MealMarginThirdListBean extends this class to attach a list of per-package entries,
 * so any field added here also appears on every entry of that type.
 */
package com.mivatix.android.userdef.mealmargin;

import java.io.Serializable;

public class MealMarginNodeBean implements Serializable
{
    
    private static final long serialVersionUID = 4087552074898501997L;
    
    /* 已使用量 */
    private String usedCount = null;
    /* 剩余量 */
    private String remainCount = null;
    /* 总量 */
    private String totalCount = null;
    /* 单位 */
    private String unit = null;
    
    /**
     * Getters return null until the matching setter runs, and no method relates used plus
     * remaining to total.
     */
    public String getRemainCount()
    {
        return remainCount;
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
    
    public void setRemainCount(String remainCount)
    {
        this.remainCount = remainCount;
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
