/*
 * Serializable search response that pairs a list of SearhArrayRes groups with an int totalCount;
 * the two are set separately, and nothing here keeps the count in step with the list.
 */
package com.lanviza.cmcc.beans.menu.search;

import java.io.Serializable;
import java.util.List;

public class SearchDataRes implements Serializable {

    private List<SearhArrayRes> typeList = null;
    /**
     * Defaults to 0 when never set.
     */
    private int totalCount;

    public List<SearhArrayRes> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<SearhArrayRes> typeList) {
        this.typeList = typeList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
