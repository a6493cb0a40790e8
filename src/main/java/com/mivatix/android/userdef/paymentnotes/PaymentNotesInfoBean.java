/*
 * Request that sets phone notifications, adding a phone number and two switch codes to the
 * NormalEnterInfoBean fields, all as strings through plain accessors.
 */
package com.mivatix.android.userdef.paymentnotes;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * <dl>
 * 	<dt>PaymentNotesInfoBean [手机通知设置请求实体类]</dt>
 * 	<dd>Description:手机通知设置请求实体类</dd>
 * </dl>
 */
public class PaymentNotesInfoBean extends NormalEnterInfoBean{
	private static final long serialVersionUID = 1L;
	private String tel_no = null;//电话号码
	/**
	 * A String, not a boolean, so any value besides the codes noted here is passed through
	 * unchecked.
	 */
	private String oprnumb = null;// 0开通推送   1关闭推送
	private String payment = null;// 0开通消费通知1关闭消费通知
	public String getOprnumb() {
		return oprnumb;
	}
	public String getPayment() {
		return payment;
	}
	public String getTel_no() {
		return tel_no;
	}
	public void setOprnumb(String oprnumb) {
		this.oprnumb = oprnumb;
	}
	public void setPayment(String payment) {
		this.payment = payment;
	}
	public void setTel_no(String tel_no) {
		this.tel_no = tel_no;
	}
	
}
