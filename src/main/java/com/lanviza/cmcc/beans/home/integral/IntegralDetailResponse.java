package com.lanviza.cmcc.beans.home.integral;

import com.lanviza.cmcc.beans.BaseBean;

import java.util.List;

/**
 * Description: <当月积分明细响应参数> <BR>
 *
 */
public class IntegralDetailResponse extends BaseBean
{
    /**
     * 积分列表
     */
    private List<IntegralDetailItemResponse> pointRecord = null;
    
    /**
     * 操作时间
     */
    private String oprTime = null;
    
    
    /**
     * [getPointRecord]
     * @return List<IntegralDetailItemResponse> [返回类型说明]
     */
    public List<IntegralDetailItemResponse> getPointRecord()
    {
        // Null, not an empty list, until setPointRecord runs, so callers must check before
        // iterating.
        return pointRecord;
    }

    
    /**
     * [setPointRecord]
     * @param pointRecord [参数说明]
     * @return void [返回类型说明]
     */
    public void setPointRecord(List<IntegralDetailItemResponse> pointRecord)
    {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through this bean.
        this.pointRecord = pointRecord;
    }

    
    /**
     * [getOprTime]
     * @return String [返回类型说明]
     */
    public String getOprTime()
    {
        return oprTime;
    }

    
    /**
     * [setOprTime]
     * @param oprTime [参数说明]
     * @return void [返回类型说明]
     */
    public void setOprTime(String oprTime)
    {
        this.oprTime = oprTime;
    }
    
}
