/*
 * Serializable request that selects bill-detail records using three Strings (cellNum, billMonth,
 * tmemType) and two ints, page and unit, all passed through unchanged by plain accessors.
 */
package com.lanviza.cmcc.beans.mine.detial;

import java.io.Serializable;

/**
 * 账户详情请求类
 * <p/>
 */
public class DetailReqBean implements Serializable {

    private String cellNum = null;
    private String billMonth = null;
    private String tmemType = null;
    /**
     * page and unit are primitive ints, so unset values read as 0; this class does not reject zero
     * or negative values, leaving any range rule to whoever fills or reads the request.
     */
    private int page;
    private int unit;


    public String getCellNum() {
        return cellNum;
    }

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }


    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public String getTmemType() {
        return tmemType;
    }

    public void setTmemType(String tmemType) {
        this.tmemType = tmemType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

}
