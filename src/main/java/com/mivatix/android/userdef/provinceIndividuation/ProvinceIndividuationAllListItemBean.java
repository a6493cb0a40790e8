/*
 * One province in the full roaming list, pairing a province code with that province's module
 * entries; because it extends NormalRetDataBean, each province item also inherits that class's
 * members.
 */
package com.mivatix.android.userdef.provinceIndividuation;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

/**
 * <dl>
 *  <dt>ProvinceIndividuationAllListItemBean[省列表Item]</dt>
 * </dl>
 */
public class ProvinceIndividuationAllListItemBean extends NormalRetDataBean {
    private static final long serialVersionUID = 1L;// 序列号
    private String procode = null; // 省编码
    /**
     * Null until set, so readers must check it before iterating.
     */
    private List<ProvinceIndividuationAllItemBean> provinceIndividuationList = null;// 每个省的Item

    public String getProcode() {
        return procode;
    }
 
    public List<ProvinceIndividuationAllItemBean> getProvinceIndividuationList() {
        return provinceIndividuationList;
    }
    
 
    public void setProcode(String procode) {
        this.procode = procode;
    }
 
    public void setProvinceIndividuationList(List<ProvinceIndividuationAllItemBean> provinceIndividuationList) {
        this.provinceIndividuationList = provinceIndividuationList;
    }
}
