package com.lanviza.cmcc.beans.home.mealmargin;

import java.io.Serializable;

/**
 * 资费余量信息查询请求参数
 * <功能详细描述>
 */
public class MealMarginInfoReq implements Serializable
{
    /**
     * Fixed id. Changing it makes copies serialized with the old value fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7794519449959672492L;
    
    /**
     * 手机号
     */
    private String cellNum;

    
    /**
     * [getCellNum]
     * @return String [返回类型说明]
     */
    public String getCellNum()
    {
        return cellNum;
    }

    
    /**
     * [setCellNum]
     * @param cellNum [参数说明]
     * @return void [返回类型说明]
     */
    public void setCellNum(String cellNum)
    {
        this.cellNum = cellNum;
    }
    
}
