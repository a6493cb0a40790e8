/*
 * Serializable response holder for a list of HotSearchRes entries; the list starts explicitly
 * null, so callers must check for null before iterating.
 */
package com.lanviza.cmcc.beans.menu.search;

import java.io.Serializable;
import java.util.List;

/**
 * 热门搜索返回类
 * <p/>
 */
public class HotSearchDataRes implements Serializable {

    private List<HotSearchRes> searchList = null;

    public List<HotSearchRes> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<HotSearchRes> searchList) {
        this.searchList = searchList;
    }
}
