/*
 * Query input for one page of the product list, carrying a page number, a city and a province on
 * top of NormalEnterInfoBean's fields.
 */
package com.mivatix.android.userdef.mobilitylist;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class MobilityListInfoBean extends NormalEnterInfoBean{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 页码
     */
    private String page = null;
    
    /**
     * 地市
     */
    private String loccity = null;
    
    /**
     * 省份
     */
    private String locprovince = null;
    
    public String getLoccity()
    {
        return loccity;
    }
    public String getLocprovince()
    {
        return locprovince;
    }
    public String getPage()
    {
        return page;
    }
    public void setLoccity(String loccity)
    {
        this.loccity = loccity;
    }
    public void setLocprovince(String locprovince)
    {
        this.locprovince = locprovince;
    }
    /**
     * The page number is held as a string and is not parsed or range-checked here. A zero or
     * negative value passes through unchanged.
     */
    public void setPage(String page)
    {
        this.page = page;
    }
    

  
}
