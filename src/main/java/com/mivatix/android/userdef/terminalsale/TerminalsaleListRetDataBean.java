/*
 * Result bean extending NormalRetDataBean with a total count string and a list of
 * TerminalsaleListItemBean entries.
 */
package com.mivatix.android.userdef.terminalsale;

import com.mivatix.android.userdef.NormalRetDataBean;

import java.util.List;

public class TerminalsaleListRetDataBean extends NormalRetDataBean
{
    private static final long serialVersionUID = 1L;
    
    private String total_count = null;//记录总条数
    /**
     * Null until set; the list reference is stored and returned as is, so callers share one list
     * with the bean.
     */
    private List<TerminalsaleListItemBean> terminalsaleList = null;

    

    public List<TerminalsaleListItemBean> getTerminalsaleList()
    {
        return terminalsaleList;
    }

    public String getTotal_count()
    {
        return total_count;
    }

    public void setTerminalsaleList(List<TerminalsaleListItemBean> terminalsaleList)
    {
        this.terminalsaleList = terminalsaleList;
    }
    
    public void setTotal_count(String total_count)
    {
        this.total_count = total_count;
    }
    

}
