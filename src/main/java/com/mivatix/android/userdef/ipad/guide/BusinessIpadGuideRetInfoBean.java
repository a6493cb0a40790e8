/*
 * Result holder for the guide query, adding to NormalRetDataBean two counts kept as strings, a
 * first and a second product list, and one detail bean. Its explicit imports take precedence over
 * same-named classes in its own package. As a result, its lists and detail bean use the
 * business-package types, whose list entries carry no guid_flg.
 */
package com.mivatix.android.userdef.ipad.guide;

import com.mivatix.android.userdef.NormalRetDataBean;
import com.mivatix.android.userdef.ipad.business.IpadBusinessDetailBean;
import com.mivatix.android.userdef.ipad.business.IpadBusinessFirstListBean;
import com.mivatix.android.userdef.ipad.business.IpadBusinessSecondListBean;

import java.util.List;

public class BusinessIpadGuideRetInfoBean extends NormalRetDataBean {
    
    private static final long serialVersionUID = 1L;
    /**
     * Each count is set independently of its list, so nothing keeps it equal to that list's size.
     */
    private String first_total_pdct = null;             // 首推总数目
    private String second_total_pdct = null;            // 主导总数目
    /**
     * Both lists start null; setters store the given reference without copying, and getters return
     * that same reference.
     */
    private List<IpadBusinessFirstListBean> firstList = null;
    private List<IpadBusinessSecondListBean> secondList = null;
    private IpadBusinessDetailBean ipadBusinessDetailBean = null;

    public List<IpadBusinessFirstListBean> getFirstList() {
        return firstList;
    }

    public String getFirst_total_pdct() {
        return first_total_pdct;
    }

    public IpadBusinessDetailBean getIpadBusinessDetailBean() {
        return ipadBusinessDetailBean;
    }

    public List<IpadBusinessSecondListBean> getSecondList() {
        return secondList;
    }

    public String getSecond_total_pdct() {
        return second_total_pdct;
    }

    public void setFirstList(List<IpadBusinessFirstListBean> firstList) {
        this.firstList = firstList;
    }

    public void setFirst_total_pdct(String first_total_pdct) {
        this.first_total_pdct = first_total_pdct;
    }

    public void setIpadBusinessDetailBean(
            IpadBusinessDetailBean ipadBusinessDetailBean) {
        this.ipadBusinessDetailBean = ipadBusinessDetailBean;
    }

    public void setSecondList(List<IpadBusinessSecondListBean> secondList) {
        this.secondList = secondList;
    }

    public void setSecond_total_pdct(String second_total_pdct) {
        this.second_total_pdct = second_total_pdct;
    }
}
