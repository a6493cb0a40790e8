/*
 * Holds a single String flag with a getter and setter; unlike the other beans here, it is not
 * Serializable.
 */
package com.lanviza.cmcc.beans.menu;

/**
 * webtrends统计接口返回类
 * <p/>
 */
public class WebtrendsResBean {
    private String Ispush;
    public String getIspush() {
        return Ispush;
    }

    public void setIspush(String ispush) {
        Ispush = ispush;
    }


}
