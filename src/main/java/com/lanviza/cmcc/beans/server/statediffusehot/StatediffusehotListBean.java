/*
 * Groups slogan items under one country: the country's Chinese name plus a list of
 * StatediffusehotItemBean entries. StatediffusehotRetDataBean holds a list of these groups.
 */
package com.lanviza.cmcc.beans.server.statediffusehot;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：国家和关键字返回内容
 */
public class StatediffusehotListBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 国家名称
     */
    private String cncnm = null;

    private List<StatediffusehotItemBean> hotItemBeanList = null;

    public String getCncnm() {
        return cncnm;
    }

    public void setCncnm(String cncnm) {
        this.cncnm = cncnm;
    }

    public List<StatediffusehotItemBean> getHotItemBeanList() {
        return hotItemBeanList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list are seen
     * here.
     */
    public void setHotItemBeanList(
            List<StatediffusehotItemBean> hotItemBeanList) {
        this.hotItemBeanList = hotItemBeanList;
    }

}
