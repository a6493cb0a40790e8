/*
 * Request bean pairing a cellNum with a provinceCode, both plain strings that start null. It has
 * the same two fields as RealNameStatusReq but is a separate type.
 */
package com.lanviza.cmcc.beans.home.realname;

import java.io.Serializable;

public class IsCanRealNameRequest implements Serializable{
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
