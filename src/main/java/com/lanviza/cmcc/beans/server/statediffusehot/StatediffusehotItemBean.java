/*
 * Holds one slogan line: a year value and the slogan text, both strings. StatediffusehotListBean
 * keeps a list of these items for each country.
 */
package com.lanviza.cmcc.beans.server.statediffusehot;

import java.io.Serializable;

public class StatediffusehotItemBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 宣传语中的年份
     */
    private String ynm = null;
    /**
     * 宣传语内容
     */
    private String content = null;

    public String getYnm() {
        return ynm;
    }

    public void setYnm(String ynm) {
        this.ynm = ynm;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
