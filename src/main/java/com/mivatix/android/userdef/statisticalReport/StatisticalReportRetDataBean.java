/*
 * Subclass of NormalRetDataBean adding only a fixed serialVersionUID, no fields.
 */
package com.mivatix.android.userdef.statisticalReport;

import com.mivatix.android.userdef.NormalRetDataBean;

public class StatisticalReportRetDataBean extends NormalRetDataBean
{

    private static final long serialVersionUID = 1L;
}
