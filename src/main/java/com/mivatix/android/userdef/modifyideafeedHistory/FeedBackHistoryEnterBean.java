/*
 * Query input for feedback history, adding a page number, a feedback time and a unit to
 * NormalEnterInfoBean's fields.
 */
package com.mivatix.android.userdef.modifyideafeedHistory;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class FeedBackHistoryEnterBean extends NormalEnterInfoBean
{

    private static final long serialVersionUID = 1L;
    
    /**
     * 分页的第几页
     */
    private String page = null;
    
    /**
     * 反馈时间
     */
    private String fdback_tm = null;
    
    /**
     * 单位
     */
    private String unit = null;
    
    public String getFdback_tm()
    {
        return fdback_tm;
    }
    
    public String getPage()
    {
        return page;
    }
    
    public String getUnit()
    {
        return unit;
    }
    
    public void setFdback_tm(String fdback_tm)
    {
        this.fdback_tm = fdback_tm;
    }
    
    /**
     * All three values are strings passed through untouched: the page is not parsed, and fdback_tm
     * gets no format check.
     */
    public void setPage(String page)
    {
        this.page = page;
    }
    
    public void setUnit(String unit)
    {
        this.unit = unit;
    }
    
    
}
