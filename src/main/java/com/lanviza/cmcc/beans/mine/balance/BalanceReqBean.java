/*
 * Serializable request carrying only a cellNum string, which starts null and passes unchanged
 * through its accessors.
 */
package com.lanviza.cmcc.beans.mine.balance;

import java.io.Serializable;

/**
 * 余额和优惠卷的请求类
 * <p/>
 */
public class BalanceReqBean implements Serializable {

    private String cellNum = null;

    public String getCellNum() {
        return cellNum;
    }

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }
}
