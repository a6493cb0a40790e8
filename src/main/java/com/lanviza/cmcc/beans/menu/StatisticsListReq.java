/*
 * Serializable wrapper that sends a list of StatisticsReqBean entries as one request; the list is
 * stored and returned as given and stays null until set.
 */
package com.lanviza.cmcc.beans.menu;

import java.io.Serializable;
import java.util.List;

/**
 * 页面打开时的统计接口
 * <p/>
 */
public class StatisticsListReq implements Serializable {
    private List<StatisticsReqBean> funcList;

    public List<StatisticsReqBean> getFuncList() {
        return funcList;
    }

    public void setFuncList(List<StatisticsReqBean> funcList) {
        this.funcList = funcList;
    }
}
