/*
 * Is the request type for the GPRS remaining-data query and adds no fields to NormalEnterInfoBean.
 */
package com.mivatix.android.userdef.gprsmargin;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * 
 * 用    途：GPRS流量余额查询类
 *
 */
public class GprsMarginInfoBean extends NormalEnterInfoBean {

	private static final long serialVersionUID = 3387640383393375922L;

	//原父类 NormalEnterInfoBean 即可包括此查询类的内容
}
