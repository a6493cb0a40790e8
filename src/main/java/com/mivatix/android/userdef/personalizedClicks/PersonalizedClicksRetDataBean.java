/*
 * Response for the click-report request; it declares no fields beyond NormalRetDataBean, so all
 * its data comes from there.
 */
package com.mivatix.android.userdef.personalizedClicks;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * 
 * <dl>
 * 	<dt>PersonalizedClicksRetDataBean</dt>
 * 	<dd>Description:页面个性化点击出参</dd>
 * </dl>
 */
public class PersonalizedClicksRetDataBean extends NormalRetDataBean {
	private static final long serialVersionUID = 1L;// 序列号
}
