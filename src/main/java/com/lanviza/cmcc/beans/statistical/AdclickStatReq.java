/*
 * Wraps a list of AdclickStat records so that several ad clicks travel in one request.
 */
package com.lanviza.cmcc.beans.statistical;

import com.lanviza.cmcc.beans.BaseBean;

import java.util.List;

@SuppressWarnings("serial")
public class AdclickStatReq extends BaseBean {

    /**
     * 广告统计列表
     */
    private List<AdclickStat> adverList = null;

    public List<AdclickStat> getAdverList() {
        return adverList;
    }

    /**
     * Stores the given list reference as is.
     */
    public void setAdverList(List<AdclickStat> adverList) {
        this.adverList = adverList;
    }

}
