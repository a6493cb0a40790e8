/*
 * Serializable request with one string, cellNum, null by default and set through its setter.
 */
package com.lanviza.cmcc.beans.push;

import java.io.Serializable;

public class PushMessageTimeReq implements Serializable {
    private String cellNum;

    public String getCellNum() {
        return cellNum;
    }

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }
}
