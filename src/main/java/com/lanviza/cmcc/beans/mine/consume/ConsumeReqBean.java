/*
 * Serializable request holding one cellNum string, null until set and passed through unchanged.
 */
package com.lanviza.cmcc.beans.mine.consume;

import java.io.Serializable;

/**
 * 消费情况请求类
 */
public class ConsumeReqBean implements Serializable {
    private String cellNum = null;

    public String getCellNum() {
        return cellNum;
    }

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }
}
