/*
 * Reply to the slogan query, adding a head message, a total count and a list of per-country
 * StatediffusehotListBean groups to the ResponseBean fields. The data nests as reply, then country
 * group, then slogan item.
 */
package com.lanviza.cmcc.beans.server.statediffusehot;

import com.lanviza.cmcc.beans.ResponseBean;

import java.util.List;

/**
 * 功能描述：宣传语查询返回数据类
 */
public class StatediffusehotRetDataBean extends ResponseBean {

    private static final long serialVersionUID = 1L;
    /**
     * 宣传语全文的头部文字
     */
    private String headMessage = null;

    /**
     * The total is carried as a string and is not derived from firstList; the two are set
     * separately, so they can differ.
     */
    private String total_count =null;
    /**
     * 返回信息内容
     */
    private List<StatediffusehotListBean> firstList = null;

    public String getHeadMessage() {
        return headMessage;
    }

    public void setHeadMessage(String headMessage) {
        this.headMessage = headMessage;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public List<StatediffusehotListBean> getFirstList() {
        return firstList;
    }

    public void setFirstList(List<StatediffusehotListBean> firstList) {
        this.firstList = firstList;
    }

}
