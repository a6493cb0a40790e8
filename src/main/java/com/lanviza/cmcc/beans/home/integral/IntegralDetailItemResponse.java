package com.lanviza.cmcc.beans.home.integral;

import com.lanviza.cmcc.beans.BaseBean;

/**
 * Description: <积分明细响应参数> <BR>
 *
 */
public class IntegralDetailItemResponse extends BaseBean
{
    /**
     * 时间
     */
    private String cousTime = null;
    
    /**
     * 积分
     */
    private String cousPonit = null;
    
    /** 积分类型 **/   
    private String ponitType = null;
    
    /**
     * 积分操作类型
     */
    private String opType = null;
    
    /**
     * 积分渠道描述
     */
    private String contentDesc = null;
    
    /**
     * 服务号码
     */
    private String serviceNum = null;
    
    /**
     * 备注
     */
    private String remark = null;
    
    
    /**
     * [getCousTime]
     * @return String [返回类型说明]
     */
    public String getCousTime()
    {
        // Returns null until setCousTime runs. The time is kept as text exactly as received, with
        // no parsing or format check.
        return cousTime;
    }

    
    /**
     * [setCousTime]
     * @param cousTime [参数说明]
     * @return void [返回类型说明]
     */
    public void setCousTime(String cousTime)
    {
        this.cousTime = cousTime;
    }

    
    /**
     * [getCousPonit]
     * @return String [返回类型说明]
     */
    public String getCousPonit()
    {
        // The points value is a String, not a number, so an empty or non-numeric value passes
        // through; callers must parse it and handle failure themselves.
        return cousPonit;
    }

    
    /**
     * [setCousPonit]
     * @param cousPonit [参数说明]
     * @return void [返回类型说明]
     */
    public void setCousPonit(String cousPonit)
    {
        this.cousPonit = cousPonit;
    }

    
    /**
     * [getPonitType]
     * @return String [返回类型说明]
     */
    public String getPonitType()
    {
        // Null until set; any type code is stored as given, with no check against a fixed set of
        // values.
        return ponitType;
    }

    
    /**
     * [setPonitType]
     * @param ponitType [参数说明]
     * @return void [返回类型说明]
     */
    public void setPonitType(String ponitType)
    {
        this.ponitType = ponitType;
    }

    
    /**
     * [getOpType]
     * @return String [返回类型说明]
     */
    public String getOpType()
    {
        return opType;
    }

    
    /**
     * [setOpType]
     * @param opType [参数说明]
     * @return void [返回类型说明]
     */
    public void setOpType(String opType)
    {
        this.opType = opType;
    }

    
    /**
     * [getContentDesc]
     * @return String [返回类型说明]
     */
    public String getContentDesc()
    {
        return contentDesc;
    }

    
    /**
     * [setContentDesc]
     * @param contentDesc [参数说明]
     * @return void [返回类型说明]
     */
    public void setContentDesc(String contentDesc)
    {
        this.contentDesc = contentDesc;
    }

    
    /**
     * [getServiceNum]
     * @return String [返回类型说明]
     */
    public String getServiceNum()
    {
        // Null until set; the number is stored as given, with no length or digit check.
        return serviceNum;
    }

    
    /**
     * [setServiceNum]
     * @param serviceNum [参数说明]
     * @return void [返回类型说明]
     */
    public void setServiceNum(String serviceNum)
    {
        this.serviceNum = serviceNum;
    }

    
    /**
     * [getRemark]
     * @return String [返回类型说明]
     */
    public String getRemark()
    {
        // May be null or empty; nothing here requires a remark.
        return remark;
    }

    
    /**
     * [setRemark]
     * @param remark [参数说明]
     * @return void [返回类型说明]
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }
    
    
}
