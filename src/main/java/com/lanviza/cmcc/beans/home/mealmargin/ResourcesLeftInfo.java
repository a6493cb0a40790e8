package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;

/**
 * Description: <二级节点属性> <BR>
 */
public class ResourcesLeftInfo implements Serializable
{
    /**
     * 总量
     */
    private String totalRes = null;
    
    /**
     * 二级已使用总量
     */
    private String usedRes = null;
    
    /**
     * 二级剩余总量
     */
    private String remainRes = null;
    
    /**
     * 二级单位
     */
    private String unit = null;
    
    /**
     * 二级有效期
     */
    private String yalidDate = null;

    
    /**
     * [getTotalRes]
     * @return String [返回类型说明]
     */
    public String getTotalRes()
    {
        // All amounts are Strings with no parsing. Nothing checks that usedRes plus remainRes
        // equals totalRes: "1024", "300", "724" pass, and so do empty or mismatched values.
        return totalRes;
    }

    
    /**
     * [setTotalRes]
     * @param totalRes [参数说明]
     * @return void [返回类型说明]
     */
    public void setTotalRes(String totalRes)
    {
        this.totalRes = totalRes;
    }

    
    /**
     * [getUsedRes]
     * @return String [返回类型说明]
     */
    public String getUsedRes()
    {
        return usedRes;
    }

    
    /**
     * [setUsedRes]
     * @param usedRes [参数说明]
     * @return void [返回类型说明]
     */
    public void setUsedRes(String usedRes)
    {
        this.usedRes = usedRes;
    }

    
    /**
     * [getRemainRes]
     * @return String [返回类型说明]
     */
    public String getRemainRes()
    {
        return remainRes;
    }

    
    /**
     * [setRemainRes]
     * @param remainRes [参数说明]
     * @return void [返回类型说明]
     */
    public void setRemainRes(String remainRes)
    {
        this.remainRes = remainRes;
    }

    
    /**
     * [getUnit]
     * @return String [返回类型说明]
     */
    public String getUnit()
    {
        // The single unit applies to totalRes, usedRes and remainRes alike.
        return unit;
    }

    
    /**
     * [setUnit]
     * @param unit [参数说明]
     * @return void [返回类型说明]
     */
    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    
    /**
     * [getYalidDate]
     * @return String [返回类型说明]
     */
    public String getYalidDate()
    {
        // Stored as text as received, with no date parsing and no check that the date lies ahead.
        return yalidDate;
    }

    
    /**
     * [setYalidDate]
     * @param yalidDate [参数说明]
     * @return void [返回类型说明]
     */
    public void setYalidDate(String yalidDate)
    {
        this.yalidDate = yalidDate;
    }
    
    
}
