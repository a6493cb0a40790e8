/*
 * Serializable response holder for a list of NewsNoticeBean items; the getter returns the stored
 * list itself, so callers that modify it change this object's contents.
 */
package com.lanviza.cmcc.beans.menu.newscenter;

import java.io.Serializable;
import java.util.List;

/**
 * Description:新闻返回类信息
 * <p/>
 */
public class NewsNoticeResBean implements Serializable {
    private List<NewsNoticeBean> infoList;

    public List<NewsNoticeBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<NewsNoticeBean> infoList) {
        this.infoList = infoList;
    }

}
