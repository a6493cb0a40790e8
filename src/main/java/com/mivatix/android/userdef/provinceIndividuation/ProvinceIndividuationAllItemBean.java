/*
 * One module entry inside a province's list, holding only a code string; Serializable so it can
 * travel in the lists of ProvinceIndividuationAllListItemBean.
 */
package com.mivatix.android.userdef.provinceIndividuation;

import java.io.Serializable;

/**
 * <dl>
 *  <dt>ProvinceIndividuationAllItemBean[全部省信息的Item]</dt>
 * </dl>
 */
public class ProvinceIndividuationAllItemBean implements Serializable {
    private static final long serialVersionUID = 1L;// 序列号
    private String biz_code = null; // 区分每个模块的编码

    public String getBiz_code() {
        return biz_code;
    }
 
    public void setBiz_code(String biz_code) {
        this.biz_code = biz_code;
    }
}
