/*
 * Request bean with cellNum and provinceCode strings, field for field the same as
 * IsCanRealNameRequest. Both fields start null and are stored without checks.
 */
package com.lanviza.cmcc.beans.home.realname;

import java.io.Serializable;

public class RealNameStatusReq implements Serializable {
    private String cellNum = null;
    private String provinceCode = null;

    public String getCellNum() {
        return cellNum;
    }

    public void setCellNum(String cellNum) {
        this.cellNum = cellNum;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
