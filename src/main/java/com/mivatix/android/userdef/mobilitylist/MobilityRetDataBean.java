/*
 * Holds a product list reply: a total count string, the list of MobilityListBean entries and an
 * update flag string.
 */
package com.mivatix.android.userdef.mobilitylist;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class MobilityRetDataBean extends NormalRetDataBean {
    private static final long serialVersionUID = 1L;

    /*
     * 总数
     */
    private String total_count = null;

    /*
     * 产品列表
     */
    private List<MobilityListBean> mobilitylist;

    /*
     * 条目更新标志位
     */
    private String infolist_flg = null;

    public String getInfolist_flg() {
        return infolist_flg;
    }

    public List<MobilityListBean> getMobilitylist() {
        return mobilitylist;
    }

    /**
     * total_count is set independently of mobilitylist, so it need not equal the list size, and
     * nothing here keeps the two in step. The list getter returns null until the list is set.
     */
    public String getTotal_count() {
        return total_count;
    }

    public void setInfolist_flg(String infolist_flg) {
        this.infolist_flg = infolist_flg;
    }

    public void setMobilitylist(List<MobilityListBean> mobilitylist) {
        this.mobilitylist = mobilitylist;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

}
