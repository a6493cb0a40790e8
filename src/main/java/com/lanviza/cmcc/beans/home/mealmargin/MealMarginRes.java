/*
 * Carries the result of a tariff allowance query as a list of MealMarginSecondListBean entries.
 * The list starts null, and the accessors store and return the caller's reference as it is.
 */
package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;
import java.util.List;

/**
 * 资费余量信息查询响应参数
 * <功能详细描述>
 */
public class MealMarginRes implements Serializable
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable while the class stays
     * compatible.
     */
    private static final long serialVersionUID = -7326239604064386355L;
    
    /**
     * 查询结果集
     */
    private List<MealMarginSecondListBean> qryInfoRsp = null;

    
    /**
     * [getQryInfoRsp]
     * @return List<MealMarginSecondListBean> [返回类型说明]
     */
    public List<MealMarginSecondListBean> getQryInfoRsp()
    {
        // Returns null until setQryInfoRsp has been called.
        return qryInfoRsp;
    }

    
    /**
     * [setQryInfoRsp]
     * @param qryInfoRsp [参数说明]
     * @return void [返回类型说明]
     */
    public void setQryInfoRsp(List<MealMarginSecondListBean> qryInfoRsp)
    {
        this.qryInfoRsp = qryInfoRsp;
    }
    
}
