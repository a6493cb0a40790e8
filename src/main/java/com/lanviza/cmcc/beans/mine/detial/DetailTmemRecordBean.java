/*
 * Serializable wrapper holding one DetailItemNewBean under the name tmemRecord; it is the element
 * type of every list in DetailResNewBean.
 */
package com.lanviza.cmcc.beans.mine.detial;

import java.io.Serializable;

public class DetailTmemRecordBean implements Serializable {

    public DetailItemNewBean getTmemRecord() {
        return tmemRecord;
    }

    public void setTmemRecord(DetailItemNewBean tmemRecord) {
        this.tmemRecord = tmemRecord;
    }

    private DetailItemNewBean tmemRecord;
}
