/*
 * Serializable holder for one search-key string, exposed through a plain getter and setter and
 * null until assigned.
 */
package com.lanviza.cmcc.beans.menu.search;

import java.io.Serializable;

/**
 * 热门搜索返回类map中的每一项
 * <p/>
 */
public class HotSearchRes implements Serializable {
    private String searchKey = null;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

}
