/*
 * Serializable group of search results: an int type tag plus the SearchItemRes entries that belong
 * to it, held as one element of SearchDataRes's typeList.
 */
package com.lanviza.cmcc.beans.menu.search;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索返回类searchDataRes的map中的每一项
 * <p/>
 */
public class SearhArrayRes implements Serializable {

    /**
     * Primitive int, so an unset type reads as 0; the list below starts null and is returned by
     * reference.
     */
    private int searchType;
    private List<SearchItemRes> searchInfo = null;

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public List<SearchItemRes> getSearchInfo() {
        return searchInfo;
    }

    public void setSearchInfo(List<SearchItemRes> searchInfo) {
        this.searchInfo = searchInfo;
    }

}
