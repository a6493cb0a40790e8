/*
 * Request for the payment-history query; it adds no fields, so every request value comes from
 * NormalEnterInfoBean.
 */
package com.mivatix.android.userdef.paycosthistory;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * <dl>
 * 	<dt>PayCostQueryInfoBean [支付历史查询请求实体]</dt>
 * 	<dd>Description:[支付历史查询请求实体]</dd>
 * </dl>
 */
public class PayCostQueryInfoBean  extends NormalEnterInfoBean {
	private static final long serialVersionUID = -1531885965775213842L;
}
