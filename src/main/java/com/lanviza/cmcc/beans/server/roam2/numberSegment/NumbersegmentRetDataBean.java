/*
 * Carries the reply to a carrier lookup for a chosen country, adding a list of
 * NumbersegmentInfoBean entries to the fields inherited from ResponseBean.
 */
package com.lanviza.cmcc.beans.server.roam2.numberSegment;

import com.lanviza.cmcc.beans.ResponseBean;

import java.util.List;

/**
 * 功能描述：国家的归属运营商查询返回数据类
 */
public class NumbersegmentRetDataBean extends ResponseBean {

    private static final long serialVersionUID = 1L;
    /**
     * 返回信息内容
     */
    private List<NumbersegmentInfoBean> arrNumbersegmentList = null;

    public List<NumbersegmentInfoBean> getArrNumbersegmentList() {
        return arrNumbersegmentList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * bean; null is kept as null.
     */
    public void setArrNumbersegmentList(
            List<NumbersegmentInfoBean> arrNumbersegmentList) {
        this.arrNumbersegmentList = arrNumbersegmentList;
    }

}
