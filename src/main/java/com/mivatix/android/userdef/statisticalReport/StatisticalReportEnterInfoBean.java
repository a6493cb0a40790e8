/*
 * Input bean extending NormalEnterInfoBean with five strings describing a report: its type,
 * number, count, time and the client version. All start null and pass through plain getters and
 * setters with no checks or conversion.
 */
package com.mivatix.android.userdef.statisticalReport;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class StatisticalReportEnterInfoBean extends NormalEnterInfoBean
{
    private static final long serialVersionUID = 1L;
    
    private String reportType = null;
    private String reportNumb = null;
    /**
     * The count is text, so a numeric value must be turned into a string by the caller before
     * setReportCount.
     */
    private String reportCount = null;
    /**
     * The accessors keep this spelling: getRepotTime and setRepotTime.
     */
    private String repotTime = null;
    private String client_ver = null;

    
    public String getClient_ver()
    {
        return client_ver;
    }
    public String getReportCount()
    {
        return reportCount;
    }
    public String getReportNumb()
    {
        return reportNumb;
    }
    public String getReportType()
    {
        return reportType;
    }
    public String getRepotTime()
    {
        return repotTime;
    }
    public void setClient_ver(String client_ver)
    {
        this.client_ver = client_ver;
    }
    public void setReportCount(String reportCount)
    {
        this.reportCount = reportCount;
    }
    public void setReportNumb(String reportNumb)
    {
        this.reportNumb = reportNumb;
    }
    public void setReportType(String reportType)
    {
        this.reportType = reportType;
    }
    public void setRepotTime(String repotTime)
    {
        this.repotTime = repotTime;
    }


    
}
