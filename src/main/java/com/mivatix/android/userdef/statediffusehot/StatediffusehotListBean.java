/*
 * Serializable group with a name string cncnm and a list of StatediffusehotItemBean;
 * StatediffusehotRetDataBean holds a list of these groups.
 */
package com.mivatix.android.userdef.statediffusehot;

import java.io.Serializable;
import java.util.List;

public class StatediffusehotListBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    private String cncnm = null;//名称
    /**
     * Null until set; the setter keeps and the getter returns the caller's list itself, so later
     * changes to that list show here.
     */
    private List<StatediffusehotItemBean> hotItemBeanList = null;
    
    
    public String getCncnm()
    {
        return cncnm;
    }
    public List<StatediffusehotItemBean> getHotItemBeanList()
    {
        return hotItemBeanList;
    }
    public void setCncnm(String cncnm)
    {
        this.cncnm = cncnm;
    }
    public void setHotItemBeanList(List<StatediffusehotItemBean> hotItemBeanList)
    {
        this.hotItemBeanList = hotItemBeanList;
    }

    
    
    
}
