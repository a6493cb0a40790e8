/*
 * Reply of the roaming country search, adding a list of RoaminfoSearchBean matches to the
 * ResponseBean fields.
 */
package com.lanviza.cmcc.beans.server.roam2.search;

import com.lanviza.cmcc.beans.ResponseBean;

import java.util.List;

/**
 * 功能描述：漫游国家搜索返回数据类
 */
public class RoamSearchRetDataBean extends ResponseBean {

    private static final long serialVersionUID = 1L;
    /**
     * 返回信息内容
     */
    private List<RoaminfoSearchBean> roamSearchList = null;

    /**
     * Returns the stored list itself, or null when none was set, so callers check for null before
     * iterating.
     */
    public List<RoaminfoSearchBean> getRoamSearchList() {
        return roamSearchList;
    }

    public void setRoamSearchList(List<RoaminfoSearchBean> roamSearchList) {
        this.roamSearchList = roamSearchList;
    }

}
