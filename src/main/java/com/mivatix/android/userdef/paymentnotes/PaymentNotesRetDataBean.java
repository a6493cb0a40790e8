/*
 * Response for the notification-setting request; it adds no fields, so all its data comes from
 * NormalRetDataBean.
 */
package com.mivatix.android.userdef.paymentnotes;

import com.mivatix.android.userdef.NormalRetDataBean;

/**
 * <dl>
 * 	<dt>PaymentNotesRetDataBean [手机通知设置返回实体类]</dt>
 * 	<dd>Description:手机通知设置返回实体类</dd>
 * </dl>
 */
public class PaymentNotesRetDataBean extends NormalRetDataBean{
	private static final long serialVersionUID = 1L;
}
