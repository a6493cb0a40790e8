/*
 * Request holder carrying a single phone-number string. It is stored as given with no format check
 * and is null until set.
 */
package com.lanviza.cmcc.beans.server.numberaddress;

import java.io.Serializable;

public class NumberAddressReq implements Serializable
{

    /** 
     * 手机号码
     */
    private String cellNum = null;

    
    public String getCellNum()
    {
        return cellNum;
    }


    
    public void setCellNum(String cellNum)
    {
        this.cellNum = cellNum;
    }
    
}
