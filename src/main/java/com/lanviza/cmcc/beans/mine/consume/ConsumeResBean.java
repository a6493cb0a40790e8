/*
 * Serializable response holding four fee amounts as Strings. No arithmetic or parsing happens
 * here, so callers must convert the values before comparing or summing them.
 */
package com.lanviza.cmcc.beans.mine.consume;

import java.io.Serializable;

/**
 * Description: 消费返回类
 */
public class ConsumeResBean implements Serializable {
    private String curFeeTotal = null;
    private String curFee = null;
    private String realFee = null;

    public String getCurFeeTotal() {
        return curFeeTotal;
    }

    public void setCurFeeTotal(String curFeeTotal) {
        this.curFeeTotal = curFeeTotal;
    }

    public String getCurFee() {
        return curFee;
    }

    public void setCurFee(String curFee) {
        this.curFee = curFee;
    }

    public String getRealFee() {
        return realFee;
    }

    public void setRealFee(String realFee) {
        this.realFee = realFee;
    }

    public String getOweFee() {
        return oweFee;
    }

    public void setOweFee(String oweFee) {
        this.oweFee = oweFee;
    }

    /**
     * Declared after its accessors; field order in Java does not affect access, and like the other
     * three fields it starts null.
     */
    private String oweFee = null;
}
