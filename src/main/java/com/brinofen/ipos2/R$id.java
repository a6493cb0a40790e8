/*
 * Declares one int constant per id resource, each a 0x7f09-prefixed identifier that must match the
 * id of the same name in the resource table. The class has no methods or state. javac inlines
 * these compile-time constants into the classes that read them, so a changed value needs those
 * classes recompiled. The 286 ipos constants span 0x7f090113 to 0x7f090230, also 286 values. The
 * 59 payeco constants, together with c_root, span 0x7f090348 to 0x7f090383, which is 60 values for
 * 60 fields. Values do not follow declaration order, so neither a field's position nor its
 * neighbours predict its value.
 */
package com.brinofen.ipos2;

/**
 * Wrapper class for id resources.
 * 
 */
public final class R$id
{
	/**
	 * 0x7f09050a lies far above every other value in this class; the next highest is
	 * payeco_ckb_resetQuick at 0x7f090383. R$string declares its own action_settings with
	 * 0x7f0b00e3, so the class a reference names decides which identifier it gets.
	 */
	public static final int action_settings = 0x7f09050a;
	/**
	 * 0x7f09035a falls inside the payeco span, between payeco_alert_reset (0x7f090359) and
	 * payeco_ckb_ (0x7f09035b), despite its different prefix.
	 */
	public static final int c_root = 0x7f09035a;
	/**
	 * Names with uppercase letters after ipos_ are declared first, since uppercase sorts before
	 * lowercase, yet the values do not follow. ipos_FAQ_URL holds 0x7f090192, while
	 * ipos_GWKJbank_orders_content, declared next, holds the lower 0x7f090131.
	 */
	public static final int ipos_FAQ_URL = 0x7f090192;
	public static final int ipos_GWKJbank_orders_content = 0x7f090131;
	public static final int ipos_LinearLayoutLoginOtherAcc = 0x7f0901b6;
	/**
	 * ipos_RBCreditCard is declared before ipos_RBDebitCard but holds the higher value, 0x7f0901f8
	 * against 0x7f0901f7. Both come directly after ipos_group at 0x7f0901f6.
	 */
	public static final int ipos_RBCreditCard = 0x7f0901f8;
	public static final int ipos_RBDebitCard = 0x7f0901f7;
	/**
	 * 0x7f090120 sits inside the addbankcard run, after ipos_addbankcard_creditCard (0x7f09011f)
	 * and before ipos_addbankcard_bankTips (0x7f090121).
	 */
	public static final int ipos_addKjbankcard_return = 0x7f090120;
	public static final int ipos_addKjcard_inputpwd_addTips = 0x7f09017f;
	public static final int ipos_addKjcard_inputpwd_monetary = 0x7f09017a;
	public static final int ipos_addKjcard_inputpwd_next = 0x7f090180;
	public static final int ipos_addKjcard_inputpwd_pwd = 0x7f09017e;
	public static final int ipos_addKjcard_inputpwd_return = 0x7f090179;
	public static final int ipos_addKjcard_inputpwd_ticket = 0x7f09017d;
	public static final int ipos_addbankcard_bankTip = 0x7f090218;
	public static final int ipos_addbankcard_bankTips = 0x7f090121;
	/**
	 * ipos_addbankcard_cardnoEdit (0x7f090124) and ipos_addbankcard_cardno_edit (0x7f090117) are
	 * distinct ids whose names differ only by case and an underscore. A reference to one never
	 * resolves to the other's resource.
	 */
	public static final int ipos_addbankcard_cardnoEdit = 0x7f090124;
	public static final int ipos_addbankcard_cardno_edit = 0x7f090117;
	public static final int ipos_addbankcard_cardno_text = 0x7f090116;
	public static final int ipos_addbankcard_check_ticket = 0x7f09017c;
	public static final int ipos_addbankcard_creditCard = 0x7f09011f;
	public static final int ipos_addbankcard_depositCard = 0x7f09011e;
	public static final int ipos_addbankcard_dropdown = 0x7f09011b;
	public static final int ipos_addbankcard_dropdown_img = 0x7f09011d;
	public static final int ipos_addbankcard_dropdown_text = 0x7f09011c;
	public static final int ipos_addbankcard_linearlayout = 0x7f090119;
	/**
	 * The addbankcard values run in a different order from the names: mobile_ll 0x7f090114,
	 * mobile_edit 0x7f090115, cardno_text 0x7f090116, cardno_edit 0x7f090117, next 0x7f090118,
	 * then linearlayout 0x7f090119.
	 */
	public static final int ipos_addbankcard_mobile_edit = 0x7f090115;
	public static final int ipos_addbankcard_mobile_ll = 0x7f090114;
	public static final int ipos_addbankcard_name_img = 0x7f090123;
	public static final int ipos_addbankcard_next = 0x7f090118;
	public static final int ipos_addbankcard_realflgTips = 0x7f090126;
	public static final int ipos_addbankcard_showBank_ll = 0x7f090125;
	/**
	 * 0x7f090113 is the lowest value in the class, even though this field is declared after most
	 * of its addbankcard siblings.
	 */
	public static final int ipos_addbankcard_title = 0x7f090113;
	public static final int ipos_addbankcard_userName_edit = 0x7f090122;
	public static final int ipos_addbankcard_view_ticket = 0x7f09017b;
	public static final int ipos_addkjbankcard_next = 0x7f090127;
	public static final int ipos_agreement_Content = 0x7f090178;
	/**
	 * ipos_agreement_Title (0x7f090175) and ipos_agreement_title (0x7f090174) differ only in case.
	 * Java identifiers are case-sensitive, so they are two constants with two values, and the
	 * exact spelling picks the id.
	 */
	public static final int ipos_agreement_Title = 0x7f090175;
	public static final int ipos_agreement_buttonConfirm = 0x7f090176;
	public static final int ipos_agreement_orders_content = 0x7f090177;
	public static final int ipos_agreement_title = 0x7f090174;
	public static final int ipos_authentication_btn = 0x7f09012b;
	public static final int ipos_authentication_canel_btn = 0x7f09012c;
	public static final int ipos_authentication_register_btn = 0x7f09012e;
	public static final int ipos_authentication_return = 0x7f090129;
	public static final int ipos_authentication_use_other_btn = 0x7f09012f;
	public static final int ipos_back = 0x7f0901fa;
	public static final int ipos_bankCardInfor_indate = 0x7f090210;
	public static final int ipos_bankCardInfor_monthText = 0x7f090212;
	public static final int ipos_bank_list_banktype = 0x7f090136;
	public static final int ipos_bank_list_credit_confrim = 0x7f090137;
	public static final int ipos_bank_list_debit_confrim = 0x7f090138;
	public static final int ipos_bank_list_orderNo = 0x7f090135;
	public static final int ipos_bank_list_orders_info = 0x7f090132;
	public static final int ipos_bank_list_payAmout = 0x7f090134;
	public static final int ipos_bank_list_shopName = 0x7f090133;
	/**
	 * ipos_bank_list_title is declared last in its group but holds its lowest value, 0x7f090130.
	 * The others follow as ipos_GWKJbank_orders_content 0x7f090131, orders_info 0x7f090132,
	 * shopName 0x7f090133, payAmout 0x7f090134, orderNo 0x7f090135 and banktype 0x7f090136.
	 */
	public static final int ipos_bank_list_title = 0x7f090130;
	public static final int ipos_bankcardlist = 0x7f0901f9;
	public static final int ipos_buttonCommit = 0x7f090188;
	public static final int ipos_buttonGetMsg = 0x7f090186;
	public static final int ipos_buttonGetSms = 0x7f0901c2;
	public static final int ipos_buttonNextStep = 0x7f0901c6;
	public static final int ipos_canuseStr = 0x7f090226;
	public static final int ipos_change_payment = 0x7f09013a;
	public static final int ipos_change_payment_return = 0x7f09013c;
	public static final int ipos_change_payment_tips = 0x7f09013d;
	public static final int ipos_change_payment_title = 0x7f09013b;
	public static final int ipos_checkBoxTicketsPay = 0x7f09019c;
	public static final int ipos_checkBoxTicketsPayIntro = 0x7f09019d;
	public static final int ipos_clear_mobile_btn = 0x7f090142;
	public static final int ipos_condition_kjBankCard = 0x7f0901d3;
	public static final int ipos_condition_kjBankcard_bankNum = 0x7f0901dd;
	public static final int ipos_condition_kjBankcard_bankinfor = 0x7f0901af;
	/**
	 * A checkBoxNoPasswordsTrigger id exists in four groups, each with its own value: kjBankcard
	 * 0x7f0901e2, phone 0x7f0901ec, question 0x7f0901f4 and reset_psw 0x7f0901ce.
	 */
	public static final int ipos_condition_kjBankcard_checkBoxNoPasswordsTrigger = 0x7f0901e2;
	public static final int ipos_condition_kjBankcard_confrimPSW = 0x7f0901e0;
	public static final int ipos_condition_kjBankcard_idNoEdit = 0x7f0901de;
	public static final int ipos_condition_kjBankcard_morepattern = 0x7f0901dc;
	public static final int ipos_condition_kjBankcard_newPSW = 0x7f0901df;
	public static final int ipos_condition_kjBankcard_next = 0x7f0901e3;
	public static final int ipos_condition_kjBankcard_relativeLayout = 0x7f0901e1;
	public static final int ipos_condition_kjBankcard_title = 0x7f0901db;
	public static final int ipos_condition_phone = 0x7f0901d7;
	public static final int ipos_condition_phone_checkBoxNoPasswordsTrigger = 0x7f0901ec;
	public static final int ipos_condition_phone_confrimPSW = 0x7f0901ea;
	public static final int ipos_condition_phone_edit = 0x7f0901e7;
	public static final int ipos_condition_phone_getsms = 0x7f0901e8;
	public static final int ipos_condition_phone_morepattern = 0x7f0901e5;
	public static final int ipos_condition_phone_newPSW = 0x7f0901e9;
	public static final int ipos_condition_phone_next = 0x7f0901ed;
	public static final int ipos_condition_phone_phonetips_text = 0x7f0901e6;
	public static final int ipos_condition_phone_relativeLayout = 0x7f0901eb;
	public static final int ipos_condition_phone_title = 0x7f0901e4;
	public static final int ipos_condition_question = 0x7f0901d5;
	public static final int ipos_condition_question_checkBoxNoPasswordsTrigger = 0x7f0901f4;
	public static final int ipos_condition_question_confrimPSW = 0x7f0901f2;
	public static final int ipos_condition_question_edit = 0x7f0901f0;
	public static final int ipos_condition_question_morepattern = 0x7f0901ee;
	public static final int ipos_condition_question_newPSW = 0x7f0901f1;
	public static final int ipos_condition_question_next = 0x7f0901f5;
	public static final int ipos_condition_question_queText = 0x7f0901ef;
	public static final int ipos_condition_question_relativeLayout = 0x7f0901f3;
	public static final int ipos_condition_return = 0x7f0901d0;
	public static final int ipos_condition_tips = 0x7f0901d1;
	/**
	 * The view ids alternate with the condition entries in value: view0 0x7f0901d2, kjBankCard
	 * 0x7f0901d3, view1 0x7f0901d4, question 0x7f0901d5, view2 0x7f0901d6, phone 0x7f0901d7, view3
	 * 0x7f0901d8.
	 */
	public static final int ipos_condition_view0 = 0x7f0901d2;
	public static final int ipos_condition_view1 = 0x7f0901d4;
	public static final int ipos_condition_view2 = 0x7f0901d6;
	public static final int ipos_condition_view3 = 0x7f0901d8;
	public static final int ipos_customService_btn_morepattern = 0x7f0901d9;
	public static final int ipos_customService_name = 0x7f0901da;
	public static final int ipos_dialogCity_cancel_button = 0x7f090156;
	public static final int ipos_dialogCity_ok_button = 0x7f090157;
	public static final int ipos_dialogExpdt_cancel_button = 0x7f090209;
	public static final int ipos_dialogExpdt_ok_button = 0x7f09020a;
	public static final int ipos_dialog_content_img = 0x7f090204;
	public static final int ipos_dialog_content_text = 0x7f090206;
	public static final int ipos_dialog_explain_content = 0x7f09020d;
	public static final int ipos_dialog_explain_dismissBtn = 0x7f09020c;
	public static final int ipos_dialog_explain_titleText = 0x7f090205;
	public static final int ipos_dialog_message_cancel_button = 0x7f090201;
	public static final int ipos_dialog_message_content = 0x7f090203;
	public static final int ipos_dialog_message_ok_button = 0x7f090202;
	public static final int ipos_dialog_order_ok_button = 0x7f09020e;
	public static final int ipos_dialog_provcity_btnll = 0x7f090155;
	public static final int ipos_dialog_provcity_titleText = 0x7f090153;
	public static final int ipos_dialog_titleRl = 0x7f09020b;
	public static final int ipos_dialog_view = 0x7f090154;
	/**
	 * ipos_digit0 through ipos_digit5 take the consecutive values 0x7f09022a to 0x7f09022f. For
	 * these six, ipos_digitN equals ipos_digit0 plus N; for example, ipos_digit3 is 0x7f09022a + 3
	 * = 0x7f09022d.
	 */
	public static final int ipos_digit0 = 0x7f09022a;
	public static final int ipos_digit1 = 0x7f09022b;
	public static final int ipos_digit2 = 0x7f09022c;
	public static final int ipos_digit3 = 0x7f09022d;
	public static final int ipos_digit4 = 0x7f09022e;
	public static final int ipos_digit5 = 0x7f09022f;
	public static final int ipos_editTextPasswords = 0x7f090185;
	public static final int ipos_editTextPhoneNo = 0x7f0901c0;
	public static final int ipos_editTextSms = 0x7f0901c1;
	public static final int ipos_flash_dialog_text = 0x7f09015a;
	public static final int ipos_getsms_ll = 0x7f0901a3;
	public static final int ipos_group = 0x7f0901f6;
	public static final int ipos_id_city = 0x7f090159;
	public static final int ipos_id_province = 0x7f090158;
	public static final int ipos_img = 0x7f09011a;
	public static final int ipos_inputCardInfo_agreement = 0x7f09014e;
	public static final int ipos_inputCardInfo_check = 0x7f09014d;
	public static final int ipos_inputCardInfo_credit_cardName = 0x7f090140;
	public static final int ipos_inputCardInfo_credit_idCard = 0x7f090144;
	public static final int ipos_inputCardInfo_credit_mobile = 0x7f090141;
	public static final int ipos_inputCardInfo_credit_username = 0x7f090143;
	public static final int ipos_inputCardInfo_include_cvv2 = 0x7f090217;
	public static final int ipos_inputCardInfo_large_agreement = 0x7f090151;
	public static final int ipos_inputCardInfo_large_check = 0x7f090150;
	public static final int ipos_inputCardInfo_largell = 0x7f09014f;
	public static final int ipos_inputCardInfo_ll = 0x7f09014c;
	public static final int ipos_inputCardInfo_nextBtn = 0x7f090152;
	public static final int ipos_inputCardInfo_spinner_month = 0x7f090211;
	public static final int ipos_inputCardInfo_spinner_year = 0x7f090213;
	public static final int ipos_inputCardInfor_include = 0x7f090145;
	public static final int ipos_inputCardInfor_include_cvv2_ll = 0x7f090216;
	public static final int ipos_inputCardInfor_include_signExpdt = 0x7f09020f;
	public static final int ipos_inputCardInfor_whatIndata = 0x7f090214;
	public static final int ipos_inputCardInfor_whatcvv2 = 0x7f090215;
	public static final int ipos_inputKjCardInfo_agreement = 0x7f090172;
	public static final int ipos_inputKjCardInfo_check = 0x7f090171;
	public static final int ipos_inputKjCardInfo_cvv2_edit = 0x7f09016d;
	public static final int ipos_inputKjCardInfo_cvv2ll = 0x7f09016c;
	public static final int ipos_inputKjCardInfo_cvv2ll_view = 0x7f09016f;
	public static final int ipos_inputKjCardInfo_expdtll = 0x7f090168;
	public static final int ipos_inputKjCardInfo_expdtll_view = 0x7f09016b;
	public static final int ipos_inputKjCardInfo_explainExpdt_btn = 0x7f09016a;
	/**
	 * 0x7f09016e sits between ipos_inputKjCardInfo_cvv2_edit (0x7f09016d) and
	 * ipos_inputKjCardInfo_cvv2ll_view (0x7f09016f), inside the run that starts at the return id
	 * 0x7f090166.
	 */
	public static final int ipos_inputKjCardInfo_idCard = 0x7f09016e;
	public static final int ipos_inputKjCardInfo_mobile = 0x7f090170;
	public static final int ipos_inputKjCardInfo_nextBtn = 0x7f090173;
	public static final int ipos_inputKjCardInfo_return = 0x7f090166;
	public static final int ipos_inputKjCardInfo_signExpdt = 0x7f090169;
	/**
	 * 0x7f090219 lies outside the other inputKjCardInfo ids (0x7f090166 to 0x7f090173). It falls
	 * between ipos_addbankcard_bankTip (0x7f090218) and ipos_user_rule (0x7f09021a).
	 */
	public static final int ipos_inputKjCardInfo_userName = 0x7f090219;
	public static final int ipos_input_city = 0x7f09014b;
	public static final int ipos_input_city_rl = 0x7f09014a;
	public static final int ipos_input_divider = 0x7f090149;
	public static final int ipos_input_provAndCity_ll = 0x7f090146;
	public static final int ipos_input_province = 0x7f090148;
	public static final int ipos_input_province_rl = 0x7f090147;
	/**
	 * The lowercase k is part of this name and must be kept when the field is referenced. Its
	 * value, 0x7f090167, still sits in the inputKjCardInfo run, one above
	 * ipos_inputKjCardInfo_return.
	 */
	public static final int ipos_inputkjCardInfo_cardName = 0x7f090167;
	public static final int ipos_kjbank_list_listview = 0x7f090139;
	public static final int ipos_layout_btn_ll = 0x7f09012a;
	public static final int ipos_listViewPayType = 0x7f09013f;
	public static final int ipos_list_kj_bankBlind = 0x7f090228;
	public static final int ipos_list_kj_bankName = 0x7f090227;
	public static final int ipos_minimumPayment_titleText = 0x7f090191;
	public static final int ipos_minimum_verificationTips_text = 0x7f090187;
	public static final int ipos_month_pv = 0x7f090207;
	/**
	 * The double underscore belongs to the name. The value 0x7f0901a9 is one below
	 * ipos_paySuccess_message at 0x7f0901aa.
	 */
	public static final int ipos_paySuccess__icon = 0x7f0901a9;
	public static final int ipos_paySuccess_message = 0x7f0901aa;
	public static final int ipos_pay_back_accountAmout = 0x7f09018f;
	public static final int ipos_pay_back_confrim_btn = 0x7f090190;
	public static final int ipos_pay_back_orders_content = 0x7f09018a;
	public static final int ipos_pay_back_orders_info = 0x7f09018b;
	public static final int ipos_pay_back_payAmout = 0x7f09018e;
	public static final int ipos_pay_back_payBackResult = 0x7f09018d;
	public static final int ipos_pay_back_payIco = 0x7f09018c;
	public static final int ipos_pay_back_title = 0x7f090189;
	/**
	 * ipos_paymentChoose_card is declared first but holds 0x7f090200, one above
	 * ipos_paymentChoose_other_accout at 0x7f0901ff.
	 */
	public static final int ipos_paymentChoose_card = 0x7f090200;
	public static final int ipos_paymentChoose_other_accout = 0x7f0901ff;
	public static final int ipos_paymentGetsms_phoneTips_text = 0x7f0901a4;
	public static final int ipos_paymentGetsms_return = 0x7f0901a2;
	public static final int ipos_paymentGetsms_verificationTips_text = 0x7f0901a8;
	public static final int ipos_payment_accountPay_re = 0x7f09019b;
	public static final int ipos_payment_addTips = 0x7f09019f;
	public static final int ipos_payment_canUse = 0x7f090194;
	public static final int ipos_payment_change = 0x7f090183;
	public static final int ipos_payment_confrim_getsms = 0x7f0901a6;
	public static final int ipos_payment_determin = 0x7f0901a0;
	/**
	 * 0x7f090230 is the highest ipos id, one above ipos_digit5 at 0x7f09022f.
	 */
	public static final int ipos_payment_forgetpwd = 0x7f090230;
	public static final int ipos_payment_getsms_determin = 0x7f0901a7;
	public static final int ipos_payment_getsms_edit = 0x7f0901a5;
	public static final int ipos_payment_includepwd = 0x7f090195;
	public static final int ipos_payment_monetary = 0x7f090193;
	public static final int ipos_payment_payType = 0x7f090199;
	public static final int ipos_payment_payType_img = 0x7f09019a;
	public static final int ipos_payment_pwd = 0x7f090196;
	public static final int ipos_payment_return = 0x7f090182;
	public static final int ipos_payment_tips = 0x7f090197;
	public static final int ipos_payment_title = 0x7f090181;
	public static final int ipos_payment_type_re = 0x7f090198;
	public static final int ipos_paymentchoose_payAmout = 0x7f0901fe;
	public static final int ipos_paymentchoose_return = 0x7f0901fd;
	public static final int ipos_paymethod_mianmi_tips = 0x7f09012d;
	public static final int ipos_paymethod_orders_info = 0x7f090128;
	public static final int ipos_pin_container = 0x7f090229;
	public static final int ipos_progressdialog_text = 0x7f09021b;
	public static final int ipos_pwd_wrong = 0x7f09019e;
	public static final int ipos_registerGetsms_phoneTips_text = 0x7f0901b7;
	public static final int ipos_registerGetsms_verificationTips_text = 0x7f0901bb;
	public static final int ipos_register_confrim_btn = 0x7f0901b5;
	public static final int ipos_register_getMessage_btn = 0x7f0901b9;
	public static final int ipos_register_getsms_determin = 0x7f0901ba;
	public static final int ipos_register_getsms_edit = 0x7f0901b8;
	public static final int ipos_register_mobileNo = 0x7f0901b0;
	public static final int ipos_register_orders_content = 0x7f0901ad;
	public static final int ipos_register_orders_info = 0x7f0901ae;
	public static final int ipos_register_paypwd_text = 0x7f0901b2;
	public static final int ipos_register_pswVisible = 0x7f0901b4;
	public static final int ipos_register_return = 0x7f0901ac;
	public static final int ipos_register_set_loginPSW = 0x7f0901b1;
	public static final int ipos_register_set_payPSW = 0x7f0901b3;
	public static final int ipos_register_title = 0x7f0901ab;
	public static final int ipos_relativieLayoutPaymentItem = 0x7f090221;
	public static final int ipos_relativieLayoutshowbankItem = 0x7f09021c;
	/**
	 * ipos_reset_by_sms_question (0x7f0901c3), ipos_reset_by_sms_ques (0x7f0901c4) and this answer
	 * id (0x7f0901c5) take consecutive values. The two similar names are separate ids.
	 */
	public static final int ipos_reset_by_sms_answer = 0x7f0901c5;
	public static final int ipos_reset_by_sms_orders_info = 0x7f0901be;
	public static final int ipos_reset_by_sms_ques = 0x7f0901c4;
	public static final int ipos_reset_by_sms_question = 0x7f0901c3;
	public static final int ipos_reset_by_sms_shopName = 0x7f0901bd;
	public static final int ipos_reset_by_sms_smscode = 0x7f0901bf;
	public static final int ipos_reset_by_sms_title = 0x7f0901bc;
	public static final int ipos_reset_psw_Name = 0x7f0901c8;
	public static final int ipos_reset_psw_checkBoxNoPasswordsTrigger = 0x7f0901ce;
	public static final int ipos_reset_psw_confrimPSW = 0x7f0901cc;
	public static final int ipos_reset_psw_confrim_btn = 0x7f0901cf;
	public static final int ipos_reset_psw_newPSW = 0x7f0901cb;
	public static final int ipos_reset_psw_orders_info = 0x7f0901ca;
	public static final int ipos_reset_psw_relativeLayout = 0x7f0901cd;
	public static final int ipos_reset_psw_return = 0x7f0901c9;
	public static final int ipos_reset_psw_title = 0x7f0901c7;
	/**
	 * The showbank ids interleave with the payment item ids: showbankItem 0x7f09021c,
	 * showbanknamme_ll 0x7f09021d, textViewshowbanknamme 0x7f09021e, showbanklistType 0x7f09021f,
	 * this field 0x7f090220, then relativieLayoutPaymentItem 0x7f090221.
	 */
	public static final int ipos_showbankImg = 0x7f090220;
	public static final int ipos_showbankNoLast = 0x7f090225;
	public static final int ipos_showbankType = 0x7f090224;
	public static final int ipos_showbanklistType = 0x7f09021f;
	public static final int ipos_showbanknamme = 0x7f090222;
	public static final int ipos_showbanknamme_ll = 0x7f09021d;
	public static final int ipos_signed_kj_bankName = 0x7f090160;
	public static final int ipos_signed_kj_bankNo = 0x7f090161;
	public static final int ipos_signed_kj_banktype = 0x7f09015e;
	public static final int ipos_signed_kj_confrim_getsms = 0x7f090164;
	public static final int ipos_signed_kj_confrim_pay = 0x7f090165;
	public static final int ipos_signed_kj_orderInfo = 0x7f090162;
	public static final int ipos_signed_kj_orders_content = 0x7f09015c;
	public static final int ipos_signed_kj_orders_info = 0x7f09015d;
	public static final int ipos_signed_kj_payAmout = 0x7f09015f;
	public static final int ipos_signed_kj_sms_edit = 0x7f090163;
	public static final int ipos_signed_kj_title = 0x7f09015b;
	public static final int ipos_string_view = 0x7f09013e;
	public static final int ipos_textViewChangePasswords = 0x7f0901a1;
	public static final int ipos_textViewPaymentType = 0x7f090223;
	public static final int ipos_textViewTips = 0x7f090184;
	public static final int ipos_textViewshowbanknamme = 0x7f09021e;
	public static final int ipos_title = 0x7f0901fc;
	public static final int ipos_user_rule = 0x7f09021a;
	public static final int ipos_wcym_webview = 0x7f0901fb;
	public static final int ipos_year_pv = 0x7f090208;
	/**
	 * payeco_alert_ok (0x7f090358) and payeco_alert_reset (0x7f090359) sit between
	 * payeco_ckb_fourLine (0x7f090357) and c_root (0x7f09035a).
	 */
	public static final int payeco_alert_ok = 0x7f090358;
	public static final int payeco_alert_reset = 0x7f090359;
	public static final int payeco_ckb_ = 0x7f09035b;
	public static final int payeco_ckb_arrow = 0x7f090366;
	/**
	 * 0x7f090380 is far from payeco_ckb_bankMsg1 (0x7f090361) and payeco_ckb_bankMsg2
	 * (0x7f090362), so the three are not a numeric run.
	 */
	public static final int payeco_ckb_bankMsg = 0x7f090380;
	public static final int payeco_ckb_bankMsg1 = 0x7f090361;
	public static final int payeco_ckb_bankMsg2 = 0x7f090362;
	public static final int payeco_ckb_captLine = 0x7f09035d;
	public static final int payeco_ckb_captTxt = 0x7f09035e;
	public static final int payeco_ckb_captchas = 0x7f09035f;
	public static final int payeco_ckb_clearBtn = 0x7f09036a;
	public static final int payeco_ckb_closeBtn = 0x7f09035c;
	public static final int payeco_ckb_cvv = 0x7f090368;
	public static final int payeco_ckb_cvvEdit = 0x7f090369;
	/**
	 * A payeco digit id cannot be computed by adding the digit to another digit id. Digits 1 to 3
	 * are 0x7f09036f to 0x7f090371, but digit 4 is 0x7f090373 because 0x7f090372 is
	 * payeco_ckb_display_2. Digit 0 is 0x7f09037c, after payeco_ckb_digit_non.
	 */
	public static final int payeco_ckb_digit_0 = 0x7f09037c;
	public static final int payeco_ckb_digit_1 = 0x7f09036f;
	public static final int payeco_ckb_digit_2 = 0x7f090370;
	public static final int payeco_ckb_digit_3 = 0x7f090371;
	public static final int payeco_ckb_digit_4 = 0x7f090373;
	public static final int payeco_ckb_digit_5 = 0x7f090374;
	public static final int payeco_ckb_digit_6 = 0x7f090375;
	public static final int payeco_ckb_digit_7 = 0x7f090377;
	public static final int payeco_ckb_digit_8 = 0x7f090378;
	public static final int payeco_ckb_digit_9 = 0x7f090379;
	public static final int payeco_ckb_digit_backBtn = 0x7f09037d;
	public static final int payeco_ckb_digit_non = 0x7f09037b;
	public static final int payeco_ckb_digtBtnLayout = 0x7f09036d;
	/**
	 * Each display id sits directly before a run of three keys: display_1 0x7f09036e before digits
	 * 1 to 3, display_2 0x7f090372 before 4 to 6, display_3 0x7f090376 before 7 to 9, and
	 * display_4 0x7f09037a before non, 0 and backBtn.
	 */
	public static final int payeco_ckb_display_1 = 0x7f09036e;
	public static final int payeco_ckb_display_2 = 0x7f090372;
	public static final int payeco_ckb_display_3 = 0x7f090376;
	public static final int payeco_ckb_display_4 = 0x7f09037a;
	public static final int payeco_ckb_firstLine = 0x7f090355;
	public static final int payeco_ckb_fourLine = 0x7f090357;
	public static final int payeco_ckb_hintMsg = 0x7f09037f;
	public static final int payeco_ckb_payBtn = 0x7f09036b;
	/**
	 * 0x7f090383 is the highest payeco id, one above payeco_quick_qxkf at 0x7f090382.
	 */
	public static final int payeco_ckb_resetQuick = 0x7f090383;
	public static final int payeco_ckb_secLine = 0x7f090363;
	public static final int payeco_ckb_thrLine = 0x7f090367;
	public static final int payeco_ckb_tipMsg = 0x7f09037e;
	public static final int payeco_ckb_validit = 0x7f090364;
	public static final int payeco_ckb_validitTxt = 0x7f090365;
	/**
	 * Despite its different prefix, this id holds 0x7f090360, between payeco_ckb_captchas
	 * (0x7f09035f) and payeco_ckb_bankMsg1 (0x7f090361).
	 */
	public static final int payeco_ckn_getCapt = 0x7f090360;
	public static final int payeco_dia_cancel = 0x7f090350;
	public static final int payeco_dia_content = 0x7f09034a;
	public static final int payeco_dia_ok = 0x7f09034f;
	public static final int payeco_dia_onebtn = 0x7f09034d;
	public static final int payeco_dia_onebtn_lay = 0x7f09034c;
	public static final int payeco_dia_text = 0x7f09034b;
	/**
	 * 0x7f090348 is the lowest payeco value. The dialog ids follow it in this order: topline
	 * 0x7f090349, content 0x7f09034a, text 0x7f09034b, onebtn_lay 0x7f09034c, onebtn 0x7f09034d,
	 * twobtn_lay 0x7f09034e, ok 0x7f09034f, cancel 0x7f090350.
	 */
	public static final int payeco_dia_title = 0x7f090348;
	public static final int payeco_dia_twobtn_lay = 0x7f09034e;
	public static final int payeco_dialog_topline = 0x7f090349;
	public static final int payeco_diglayout = 0x7f09036c;
	public static final int payeco_inputMsg = 0x7f090354;
	public static final int payeco_loading_img = 0x7f090352;
	public static final int payeco_loading_text = 0x7f090353;
	public static final int payeco_pwkeyboard_passwordview = 0x7f090381;
	public static final int payeco_quick_alert_closeBtn = 0x7f090356;
	public static final int payeco_quick_qxkf = 0x7f090382;
	/**
	 * 0x7f090351 comes directly after payeco_dia_cancel. It is followed by payeco_loading_img
	 * 0x7f090352, payeco_loading_text 0x7f090353 and payeco_inputMsg 0x7f090354.
	 */
	public static final int payeco_waitHttpResDialog = 0x7f090351;
}
