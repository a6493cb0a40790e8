/*
 * Declares one int constant per layout resource, each a 0x7f03-prefixed identifier matching the
 * layout of the same name in the resource table. As compile-time constants, these are inlined into
 * the classes that use them, which must be recompiled after a change. The 43 ipos layouts span
 * 0x7f03003a to 0x7f030064, also 43 values. The six payeco layouts run consecutively from
 * 0x7f0300b8 to 0x7f0300bd.
 */
package com.brinofen.ipos2;

/**
 * Wrapper class for layout resources.
 * 
 */
public final class R$layout
{
	public static final int ipos_activity_addbankcard = 0x7f03003a;
	public static final int ipos_activity_addkjbankcard = 0x7f03003b;
	public static final int ipos_activity_authentication = 0x7f03003c;
	public static final int ipos_activity_change_choosepayment = 0x7f03003e;
	public static final int ipos_activity_credit_inputinfo = 0x7f03003f;
	public static final int ipos_activity_dialog_selectprocity = 0x7f030040;
	public static final int ipos_activity_flash = 0x7f030041;
	public static final int ipos_activity_gwkj_signed = 0x7f030042;
	public static final int ipos_activity_inputkjcardinfor = 0x7f030043;
	public static final int ipos_activity_kj_agreement = 0x7f030044;
	public static final int ipos_activity_kjaddcard_inputpwd = 0x7f030045;
	public static final int ipos_activity_minimum_inputbankinfo = 0x7f030046;
	public static final int ipos_activity_pay_back = 0x7f030047;
	public static final int ipos_activity_payment = 0x7f030048;
	public static final int ipos_activity_payment_getsms = 0x7f030049;
	public static final int ipos_activity_paymentsuccess = 0x7f03004a;
	public static final int ipos_activity_register = 0x7f03004b;
	public static final int ipos_activity_register_sms = 0x7f03004c;
	public static final int ipos_activity_reset_bysms = 0x7f03004d;
	public static final int ipos_activity_reset_psw = 0x7f03004e;
	public static final int ipos_activity_resetpwd_condition = 0x7f03004f;
	public static final int ipos_activity_resetpwd_customservice = 0x7f030050;
	public static final int ipos_activity_resetpwd_kjbankcard = 0x7f030051;
	public static final int ipos_activity_resetpwd_phone = 0x7f030052;
	public static final int ipos_activity_resetpwd_question = 0x7f030053;
	public static final int ipos_activity_showbanklist = 0x7f030054;
	public static final int ipos_activity_wcym_choosepayment = 0x7f030055;
	public static final int ipos_activity_ylorder = 0x7f030056;
	public static final int ipos_choosetest = 0x7f030057;
	/**
	 * 0x7f030063 falls between ipos_item_list_paymenttype (0x7f030062) and ipos_manimum_pwd
	 * (0x7f030064), not next to the activity layouts around it.
	 */
	public static final int ipos_list_kj_bank = 0x7f030063;
	/**
	 * This field is declared after ipos_choosetest, but its value, 0x7f03003d, sits between
	 * ipos_activity_authentication (0x7f03003c) and ipos_activity_change_choosepayment
	 * (0x7f03003e).
	 */
	public static final int ipos_activity_bank_list = 0x7f03003d;
	public static final int ipos_dialog_confirm = 0x7f030058;
	public static final int ipos_dialog_credit_card_info = 0x7f030059;
	public static final int ipos_dialog_date_picker = 0x7f03005a;
	/**
	 * The three iposs layouts are declared in reverse of their values: addkjbankcard 0x7f03005e,
	 * inputkjcardinfor 0x7f03005f, then this dialog_progress at 0x7f030060.
	 */
	public static final int ipos_iposs_dialog_progress = 0x7f030060;
	public static final int ipos_iposs_activity_inputkjcardinfor = 0x7f03005f;
	public static final int ipos_iposs_activity_addkjbankcard = 0x7f03005e;
	public static final int ipos_dialog_explain = 0x7f03005b;
	public static final int ipos_dialog_message = 0x7f03005c;
	public static final int ipos_include_bankcardinfor = 0x7f03005d;
	public static final int ipos_item_list_addshowbanklist = 0x7f030061;
	public static final int ipos_item_list_paymenttype = 0x7f030062;
	public static final int ipos_manimum_pwd = 0x7f030064;
	public static final int payeco_com_dialog = 0x7f0300b8;
	public static final int payeco_plugin_wait_dialog = 0x7f0300b9;
	public static final int payeco_quick_alert = 0x7f0300ba;
	public static final int payeco_qunar_creditkeyboard = 0x7f0300bb;
	public static final int payeco_qunar_keyboard = 0x7f0300bc;
	public static final int payeco_qunar_quickpay = 0x7f0300bd;
}
