/*
 * Response for the full province roaming query: a list of ProvinceIndividuationAllListItemBean,
 * each holding a province code and its module entries, giving a two-level province-to-module
 * structure.
 */
package com.mivatix.android.userdef.provinceIndividuation;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * <dl>
 *  <dt>ProvinceIndividuationAllRetDataBean[全部省漫游入口]</dt>
 * </dl>
 */
public class ProvinceIndividuationAllRetDataBean extends NormalRetDataBean {
    private static final long serialVersionUID = 1L;// 序列号
    /**
     * No initializer, so null until set.
     */
    private List<ProvinceIndividuationAllListItemBean> proList; // 省列表，里面是省的个性化列表

    public List<ProvinceIndividuationAllListItemBean> getProList() {
        return proList;
    }
 
    public void setProList(List<ProvinceIndividuationAllListItemBean> proList) {
        this.proList = proList;
    }
}
