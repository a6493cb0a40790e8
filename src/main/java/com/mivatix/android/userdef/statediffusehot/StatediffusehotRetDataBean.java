/*
 * Result bean extending NormalRetDataBean that tops a three-level structure: a headline string, a
 * total count string and a list of StatediffusehotListBean groups, each holding
 * StatediffusehotItemBean items.
 */
package com.mivatix.android.userdef.statediffusehot;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class StatediffusehotRetDataBean extends NormalRetDataBean
{
    private static final long serialVersionUID = 1L;
    
    private String headMessage = null;//头条
    /**
     * The total count stays text and is not checked against the size of firstList, so the two can
     * disagree.
     */
    private String total_count = null;//记录总条数
    private List<StatediffusehotListBean> firstList = null;

    
    
    public List<StatediffusehotListBean> getFirstList()
    {
        return firstList;
    }
    public String getHeadMessage()
    {
        return headMessage;
    }
    public String getTotal_count()
    {
        return total_count;
    }
    public void setFirstList(List<StatediffusehotListBean> firstList)
    {
        this.firstList = firstList;
    }
    public void setHeadMessage(String headMessage)
    {
        this.headMessage = headMessage;
    }
    public void setTotal_count(String total_count)
    {
        this.total_count = total_count;
    }


    
    
}
