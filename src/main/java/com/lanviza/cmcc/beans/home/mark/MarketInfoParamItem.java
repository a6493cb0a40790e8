package com.lanviza.cmcc.beans.home.mark;

import java.io.Serializable;

/**
 * Description: <营销参数信息> <BR>
 *
 */
public class MarketInfoParamItem implements Serializable
{
    /**
     * 营销参数Id
     */
    private String paramId = null;
    
    
    /**
     * [getParamId]
     * @return String [返回类型说明]
     */
    public String getParamId()
    {
        // Null until setParamId runs; an id of any form, empty included, is accepted.
        return paramId;
    }

    
    /**
     * [setParamId]
     * @param paramId [参数说明]
     * @return void [返回类型说明]
     */
    public void setParamId(String paramId)
    {
        this.paramId = paramId;
    }
    
}
