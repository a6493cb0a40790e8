/*
 * Declares one int constant per string resource. Each value is a 0x7f0b-prefixed identifier; the
 * text itself lives in the resource table entry of the same name, not in this class. The 257 ipos
 * constants are declared in ascending order from 0x7f0b00e0 to 0x7f0b01e0, a span of exactly 257
 * values. The 20 payeco constants rise one by one from 0x7f0b030f to 0x7f0b0322. javac inlines
 * these compile-time constants into the classes that read them, so a changed value takes effect
 * there only after those classes are recompiled.
 */
package com.brinofen.ipos2;

/**
 * Wrapper class for string resources.
 * 
 */
public final class R$string
{
	/**
	 * This is the lowest ipos string value, and each following ipos field is exactly one higher.
	 * The 57th, ipos_common_ok, holds 0x7f0b00e0 + 56 = 0x7f0b0118. A field added inside this run
	 * cannot take a neighbour's next number without colliding with an existing constant.
	 */
	public static final int ipos_account_is_mobile = 0x7f0b00e0;
	public static final int ipos_account_login = 0x7f0b00e1;
	public static final int ipos_account_pay = 0x7f0b00e2;
	/**
	 * This is a string identifier, 0x7f0b00e3. It is distinct from R$id's action_settings
	 * (0x7f09050a), so the class in a reference decides which one is used.
	 */
	public static final int ipos_action_settings = 0x7f0b00e3;
	/**
	 * "addBankCardTitle" sorts before "addBankCard_nextBtn" because 'T' precedes '_'. That is why
	 * this field holds 0x7f0b00e4 and the next holds 0x7f0b00e5.
	 */
	public static final int ipos_addBankCardTitle = 0x7f0b00e4;
	public static final int ipos_addBankCard_nextBtn = 0x7f0b00e5;
	public static final int ipos_addBankCard_support = 0x7f0b00e6;
	/**
	 * Because 'B' sorts before '_', every addBankCard name precedes this one, which takes
	 * 0x7f0b00e7.
	 */
	public static final int ipos_add_bankcard_person = 0x7f0b00e7;
	public static final int ipos_add_card = 0x7f0b00e8;
	public static final int ipos_add_card_2 = 0x7f0b00e9;
	public static final int ipos_agin_new_password = 0x7f0b00ea;
	public static final int ipos_agree = 0x7f0b00eb;
	public static final int ipos_agree_read = 0x7f0b00ec;
	public static final int ipos_app_name = 0x7f0b00ed;
	public static final int ipos_authentication_content_1 = 0x7f0b00ee;
	public static final int ipos_authentication_content_2 = 0x7f0b00ef;
	public static final int ipos_authentication_content_3 = 0x7f0b00f0;
	public static final int ipos_authentication_secure = 0x7f0b00f1;
	public static final int ipos_authentication_use_other = 0x7f0b00f2;
	/**
	 * The thirteen authenticationactivity strings run from 0x7f0b00f3 to 0x7f0b00ff.
	 * ipos_bankcard_no then continues at 0x7f0b0100.
	 */
	public static final int ipos_authenticationactivity_cannotreg = 0x7f0b00f3;
	public static final int ipos_authenticationactivity_checkpassword = 0x7f0b00f4;
	public static final int ipos_authenticationactivity_chooseoperator = 0x7f0b00f5;
	public static final int ipos_authenticationactivity_cmcc = 0x7f0b00f6;
	public static final int ipos_authenticationactivity_giveup = 0x7f0b00f7;
	public static final int ipos_authenticationactivity_logging = 0x7f0b00f8;
	public static final int ipos_authenticationactivity_prompt = 0x7f0b00f9;
	public static final int ipos_authenticationactivity_sendmessage = 0x7f0b00fa;
	public static final int ipos_authenticationactivity_sendsmsfail = 0x7f0b00fb;
	public static final int ipos_authenticationactivity_telecom = 0x7f0b00fc;
	public static final int ipos_authenticationactivity_title = 0x7f0b00fd;
	public static final int ipos_authenticationactivity_unallowed = 0x7f0b00fe;
	public static final int ipos_authenticationactivity_unicom = 0x7f0b00ff;
	public static final int ipos_bankcard_no = 0x7f0b0100;
	public static final int ipos_bankcard_number = 0x7f0b0101;
	public static final int ipos_bankcard_type = 0x7f0b0102;
	public static final int ipos_bankcardinfo_type = 0x7f0b0103;
	public static final int ipos_bankselect_text = 0x7f0b0104;
	public static final int ipos_can_not_regiest = 0x7f0b0105;
	public static final int ipos_card_no = 0x7f0b0106;
	public static final int ipos_card_no_2 = 0x7f0b0107;
	public static final int ipos_change_paument_more = 0x7f0b0108;
	public static final int ipos_change_payment_addBank = 0x7f0b0109;
	public static final int ipos_change_payment_tips_text = 0x7f0b010a;
	public static final int ipos_change_payment_title = 0x7f0b010b;
	public static final int ipos_character_password = 0x7f0b010c;
	public static final int ipos_chooseCity_title = 0x7f0b010d;
	public static final int ipos_choose_bankaccount_info = 0x7f0b010e;
	public static final int ipos_choose_valid = 0x7f0b010f;
	public static final int ipos_clickToLook = 0x7f0b0110;
	public static final int ipos_click_view = 0x7f0b0111;
	public static final int ipos_code_text = 0x7f0b0112;
	public static final int ipos_common_agreement_content = 0x7f0b0113;
	public static final int ipos_common_cancel = 0x7f0b0114;
	public static final int ipos_common_confirm = 0x7f0b0115;
	public static final int ipos_common_dialog_content = 0x7f0b0116;
	public static final int ipos_common_largeAgreement_content = 0x7f0b0117;
	public static final int ipos_common_ok = 0x7f0b0118;
	public static final int ipos_common_otherPay = 0x7f0b0119;
	public static final int ipos_common_request_error_unknow = 0x7f0b011a;
	public static final int ipos_common_request_passwordClock = 0x7f0b011b;
	public static final int ipos_common_request_passwordError = 0x7f0b011c;
	public static final int ipos_common_tips = 0x7f0b011d;
	public static final int ipos_confirm_payment = 0x7f0b011e;
	public static final int ipos_confirm_reset = 0x7f0b011f;
	public static final int ipos_content_pay_mode = 0x7f0b0120;
	/**
	 * Character ordering puts suffixes 10 to 15 ahead of 4 to 9. So ipos_content_text_15 holds
	 * 0x7f0b0126, while ipos_content_text_4 holds the higher 0x7f0b0127, and a numeric suffix says
	 * nothing about value order.
	 */
	public static final int ipos_content_text_10 = 0x7f0b0121;
	public static final int ipos_content_text_11 = 0x7f0b0122;
	public static final int ipos_content_text_12 = 0x7f0b0123;
	public static final int ipos_content_text_13 = 0x7f0b0124;
	public static final int ipos_content_text_14 = 0x7f0b0125;
	public static final int ipos_content_text_15 = 0x7f0b0126;
	public static final int ipos_content_text_4 = 0x7f0b0127;
	public static final int ipos_content_text_5 = 0x7f0b0128;
	public static final int ipos_content_text_6 = 0x7f0b0129;
	public static final int ipos_content_text_7 = 0x7f0b012a;
	public static final int ipos_content_text_8 = 0x7f0b012b;
	public static final int ipos_content_text_9 = 0x7f0b012c;
	public static final int ipos_credit_card = 0x7f0b012d;
	public static final int ipos_credit_confrim_text = 0x7f0b012e;
	public static final int ipos_cvv2 = 0x7f0b012f;
	public static final int ipos_debit_confrim_text = 0x7f0b0130;
	public static final int ipos_debit_confrim_text_1 = 0x7f0b0131;
	public static final int ipos_depositcard_getsms_title = 0x7f0b0132;
	public static final int ipos_dibit_card = 0x7f0b0133;
	/**
	 * The eleven flashactivity strings take 0x7f0b0134 through 0x7f0b013e in declaration order.
	 */
	public static final int ipos_flashactivity_checknet = 0x7f0b0134;
	public static final int ipos_flashactivity_initfail = 0x7f0b0135;
	public static final int ipos_flashactivity_loading = 0x7f0b0136;
	public static final int ipos_flashactivity_newversion_cancle = 0x7f0b0137;
	public static final int ipos_flashactivity_newversion_exit = 0x7f0b0138;
	public static final int ipos_flashactivity_numinconformity = 0x7f0b0139;
	public static final int ipos_flashactivity_smsnumfail = 0x7f0b013a;
	public static final int ipos_flashactivity_unresolved = 0x7f0b013b;
	public static final int ipos_flashactivity_update_ca = 0x7f0b013c;
	public static final int ipos_flashactivity_update_ok = 0x7f0b013d;
	public static final int ipos_flashactivity_updateprompt = 0x7f0b013e;
	public static final int ipos_forget_pwd = 0x7f0b013f;
	public static final int ipos_get_again = 0x7f0b0140;
	public static final int ipos_get_code_error = 0x7f0b0141;
	public static final int ipos_get_sms_code = 0x7f0b0142;
	public static final int ipos_get_sms_code_again = 0x7f0b0143;
	public static final int ipos_hb_account_login = 0x7f0b0144;
	public static final int ipos_hb_other_pay = 0x7f0b0145;
	public static final int ipos_hello_world = 0x7f0b0146;
	public static final int ipos_initelectronicticket_pdtfail = 0x7f0b0147;
	public static final int ipos_initelectronicticket_rentalfail = 0x7f0b0148;
	public static final int ipos_inputBankCardNoTitle = 0x7f0b0149;
	public static final int ipos_inputCardInfor_agreement = 0x7f0b014a;
	public static final int ipos_inputCardInfor_cvv2 = 0x7f0b014b;
	public static final int ipos_inputCardInfor_indata = 0x7f0b014c;
	public static final int ipos_inputCardInfor_large_agreement = 0x7f0b014d;
	public static final int ipos_inputCardInfor_mobile = 0x7f0b014e;
	public static final int ipos_inputCardInfor_title = 0x7f0b014f;
	public static final int ipos_inputCardInfor_userName = 0x7f0b0150;
	public static final int ipos_input_answer = 0x7f0b0151;
	public static final int ipos_input_bankcard_number = 0x7f0b0152;
	public static final int ipos_input_card_no = 0x7f0b0153;
	public static final int ipos_input_code = 0x7f0b0154;
	public static final int ipos_input_credit_no = 0x7f0b0155;
	/**
	 * ipos_cvv2 (0x7f0b012f), ipos_inputCardInfor_cvv2 (0x7f0b014b) and this field (0x7f0b0156)
	 * are three separate string resources despite their similar names.
	 */
	public static final int ipos_input_cvv2 = 0x7f0b0156;
	public static final int ipos_input_debit_no = 0x7f0b0157;
	public static final int ipos_input_mobile = 0x7f0b0158;
	public static final int ipos_input_mobile_number = 0x7f0b0159;
	public static final int ipos_input_number_password = 0x7f0b015a;
	public static final int ipos_input_real_name = 0x7f0b015b;
	public static final int ipos_input_reserve_card = 0x7f0b015c;
	public static final int ipos_input_sms_code = 0x7f0b015d;
	public static final int ipos_input_sms_code_title = 0x7f0b015e;
	public static final int ipos_kj_rule = 0x7f0b015f;
	public static final int ipos_largeAgreement_protocol_content_str = 0x7f0b0160;
	public static final int ipos_later_on = 0x7f0b0161;
	public static final int ipos_login = 0x7f0b0162;
	public static final int ipos_login_account = 0x7f0b0163;
	public static final int ipos_login_confirm = 0x7f0b0164;
	public static final int ipos_login_gotoreg_tips = 0x7f0b0165;
	public static final int ipos_login_password = 0x7f0b0166;
	public static final int ipos_main_bankcard = 0x7f0b0167;
	public static final int ipos_main_bankcard_no = 0x7f0b0168;
	public static final int ipos_mobile_number = 0x7f0b0169;
	public static final int ipos_month = 0x7f0b016a;
	public static final int ipos_new_password = 0x7f0b016b;
	public static final int ipos_next = 0x7f0b016c;
	public static final int ipos_nopasswords_protocol_content_str = 0x7f0b016d;
	public static final int ipos_nopasswords_protocol_title_str = 0x7f0b016e;
	public static final int ipos_number_password = 0x7f0b016f;
	public static final int ipos_or = 0x7f0b0170;
	public static final int ipos_original_pwd_show_msg = 0x7f0b0171;
	public static final int ipos_password_visible = 0x7f0b0172;
	public static final int ipos_pay_account = 0x7f0b0173;
	public static final int ipos_pay_agreement = 0x7f0b0174;
	public static final int ipos_pay_bankcard = 0x7f0b0175;
	public static final int ipos_pay_confirm = 0x7f0b0176;
	public static final int ipos_pay_password = 0x7f0b0177;
	public static final int ipos_pay_password_hb = 0x7f0b0178;
	public static final int ipos_pay_pwd = 0x7f0b0179;
	public static final int ipos_pay_sucess = 0x7f0b017a;
	/**
	 * "paymentChoose" sorts before "payment_" because 'C' precedes '_'. The three paymentChoose
	 * strings take 0x7f0b017b to 0x7f0b017d, ahead of ipos_payment_addTips at 0x7f0b017e.
	 */
	public static final int ipos_paymentChoose_bankCard = 0x7f0b017b;
	public static final int ipos_paymentChoose_hebao = 0x7f0b017c;
	public static final int ipos_paymentChoose_title = 0x7f0b017d;
	public static final int ipos_payment_addTips = 0x7f0b017e;
	public static final int ipos_payment_change = 0x7f0b017f;
	public static final int ipos_payment_changepasswords_str = 0x7f0b0180;
	public static final int ipos_payment_determin = 0x7f0b0181;
	public static final int ipos_payment_forgetpwd = 0x7f0b0182;
	public static final int ipos_payment_gotoPay = 0x7f0b0183;
	/**
	 * pwdEmpty, pwdTooShort and pwdWrong hold the adjacent values 0x7f0b0184 to 0x7f0b0186,
	 * following the letters E, T and W. Each is its own string, so the exact constant picks the
	 * message.
	 */
	public static final int ipos_payment_pwdEmpty = 0x7f0b0184;
	public static final int ipos_payment_pwdTooShort = 0x7f0b0185;
	public static final int ipos_payment_pwdWrong = 0x7f0b0186;
	public static final int ipos_payment_smallfree_no = 0x7f0b0187;
	public static final int ipos_payment_smallfree_yes = 0x7f0b0188;
	public static final int ipos_payment_tips = 0x7f0b0189;
	/**
	 * This field follows ipos_payment_tips (0x7f0b0189) with 0x7f0b018a, because '_' sorts before
	 * the lowercase 's' of "paymentsuccess".
	 */
	public static final int ipos_paymentsuccess_success = 0x7f0b018a;
	public static final int ipos_person = 0x7f0b018b;
	public static final int ipos_person_name = 0x7f0b018c;
	public static final int ipos_phone_info = 0x7f0b018d;
	public static final int ipos_real_content_text = 0x7f0b018e;
	public static final int ipos_real_name = 0x7f0b018f;
	public static final int ipos_refresh = 0x7f0b0190;
	public static final int ipos_reg_regsuccess = 0x7f0b0191;
	public static final int ipos_regiest_account = 0x7f0b0192;
	public static final int ipos_register_title = 0x7f0b0193;
	public static final int ipos_registered = 0x7f0b0194;
	public static final int ipos_registered_account = 0x7f0b0195;
	public static final int ipos_registered_tips = 0x7f0b0196;
	public static final int ipos_remind_get_sms_for_most = 0x7f0b0197;
	public static final int ipos_reserve_real_bankinfo = 0x7f0b0198;
	public static final int ipos_reset_mode = 0x7f0b0199;
	public static final int ipos_reset_mode_text = 0x7f0b019a;
	public static final int ipos_reset_new_password = 0x7f0b019b;
	public static final int ipos_reset_password = 0x7f0b019c;
	public static final int ipos_reset_sms_answer = 0x7f0b019d;
	public static final int ipos_reset_sms_ques = 0x7f0b019e;
	/**
	 * The eight resetpasswordscondition strings run from 0x7f0b019f to 0x7f0b01a6.
	 */
	public static final int ipos_resetpasswordscondition_customService_str = 0x7f0b019f;
	public static final int ipos_resetpasswordscondition_kjBankCard_str = 0x7f0b01a0;
	public static final int ipos_resetpasswordscondition_morepattern = 0x7f0b01a1;
	public static final int ipos_resetpasswordscondition_phone_str = 0x7f0b01a2;
	public static final int ipos_resetpasswordscondition_pwdmanage = 0x7f0b01a3;
	public static final int ipos_resetpasswordscondition_question_str = 0x7f0b01a4;
	public static final int ipos_resetpasswordscondition_resetpwd = 0x7f0b01a5;
	public static final int ipos_resetpasswordscondition_resetpwd_customService_content = 0x7f0b01a6;
	public static final int ipos_rest_limit = 0x7f0b01a7;
	public static final int ipos_return_btn = 0x7f0b01a8;
	public static final int ipos_select_city = 0x7f0b01a9;
	public static final int ipos_select_open_accounts = 0x7f0b01aa;
	public static final int ipos_select_province = 0x7f0b01ab;
	public static final int ipos_sendInstructions = 0x7f0b01ac;
	public static final int ipos_send_sms_to_port = 0x7f0b01ad;
	public static final int ipos_sended_sms_for_payment = 0x7f0b01ae;
	public static final int ipos_set_new_password_hb = 0x7f0b01af;
	public static final int ipos_show_bind_bank = 0x7f0b01b0;
	public static final int ipos_sms_code = 0x7f0b01b1;
	public static final int ipos_sms_fail = 0x7f0b01b2;
	public static final int ipos_support_bank = 0x7f0b01b3;
	public static final int ipos_ticket_maxuse = 0x7f0b01b4;
	/**
	 * A name that extends another sorts directly after it, so ipos_ticket_maxuse_count holds
	 * 0x7f0b01b5, one above ipos_ticket_maxuse.
	 */
	public static final int ipos_ticket_maxuse_count = 0x7f0b01b5;
	public static final int ipos_ticket_sel = 0x7f0b01b6;
	public static final int ipos_ticket_sel_count = 0x7f0b01b7;
	public static final int ipos_tickets_use = 0x7f0b01b8;
	public static final int ipos_tickets_use_info = 0x7f0b01b9;
	/**
	 * The six transaction strings take 0x7f0b01ba through 0x7f0b01bf.
	 */
	public static final int ipos_transaction_date = 0x7f0b01ba;
	public static final int ipos_transaction_detail = 0x7f0b01bb;
	public static final int ipos_transaction_goods = 0x7f0b01bc;
	public static final int ipos_transaction_order_num = 0x7f0b01bd;
	public static final int ipos_transaction_payment = 0x7f0b01be;
	public static final int ipos_transaction_status = 0x7f0b01bf;
	public static final int ipos_update_title = 0x7f0b01c0;
	public static final int ipos_upgrade_tips = 0x7f0b01c1;
	/**
	 * The 21 uploadsms strings take 0x7f0b01c2 through 0x7f0b01d6 in declaration order.
	 */
	public static final int ipos_uploadsms_btn_conform1 = 0x7f0b01c2;
	public static final int ipos_uploadsms_btn_conform2 = 0x7f0b01c3;
	public static final int ipos_uploadsms_description = 0x7f0b01c4;
	public static final int ipos_uploadsms_get_image_code = 0x7f0b01c5;
	public static final int ipos_uploadsms_get_pay_result = 0x7f0b01c6;
	public static final int ipos_uploadsms_popup_check = 0x7f0b01c7;
	public static final int ipos_uploadsms_popup_content = 0x7f0b01c8;
	public static final int ipos_uploadsms_popup_error_code = 0x7f0b01c9;
	public static final int ipos_uploadsms_popup_error_code_expired = 0x7f0b01ca;
	public static final int ipos_uploadsms_popup_error_no_received = 0x7f0b01cb;
	public static final int ipos_uploadsms_popup_error_over_times = 0x7f0b01cc;
	public static final int ipos_uploadsms_popup_title = 0x7f0b01cd;
	public static final int ipos_uploadsms_popup_txt = 0x7f0b01ce;
	public static final int ipos_uploadsms_send_by_left = 0x7f0b01cf;
	public static final int ipos_uploadsms_send_by_right = 0x7f0b01d0;
	public static final int ipos_uploadsms_send_by_top = 0x7f0b01d1;
	public static final int ipos_uploadsms_send_code = 0x7f0b01d2;
	public static final int ipos_uploadsms_send_code_to = 0x7f0b01d3;
	public static final int ipos_uploadsms_send_mesg1 = 0x7f0b01d4;
	public static final int ipos_uploadsms_send_mesg2 = 0x7f0b01d5;
	public static final int ipos_uploadsms_title = 0x7f0b01d6;
	public static final int ipos_use_other_mobile = 0x7f0b01d7;
	public static final int ipos_used_ticket = 0x7f0b01d8;
	public static final int ipos_user_name = 0x7f0b01d9;
	public static final int ipos_user_rule = 0x7f0b01da;
	public static final int ipos_valid = 0x7f0b01db;
	public static final int ipos_wcym_choosepayment = 0x7f0b01dc;
	public static final int ipos_wcym_rule = 0x7f0b01dd;
	public static final int ipos_what_cvv2 = 0x7f0b01de;
	public static final int ipos_what_valid = 0x7f0b01df;
	/**
	 * 0x7f0b01e0 is the highest ipos string value, 256 above ipos_account_is_mobile at 0x7f0b00e0.
	 */
	public static final int ipos_year = 0x7f0b01e0;
	/**
	 * The payeco strings start here and rise by one per field. The tenth, payeco_keyboard_pre,
	 * holds 0x7f0b030f + 9 = 0x7f0b0318.
	 */
	public static final int payeco_confirm = 0x7f0b030f;
	public static final int payeco_error_get_order_error = 0x7f0b0310;
	public static final int payeco_keyboard = 0x7f0b0311;
	public static final int payeco_keyboard_character = 0x7f0b0312;
	public static final int payeco_keyboard_confirm = 0x7f0b0313;
	public static final int payeco_keyboard_delete = 0x7f0b0314;
	public static final int payeco_keyboard_digital = 0x7f0b0315;
	public static final int payeco_keyboard_edit_hint = 0x7f0b0316;
	public static final int payeco_keyboard_next = 0x7f0b0317;
	public static final int payeco_keyboard_pre = 0x7f0b0318;
	public static final int payeco_keyboard_symbol = 0x7f0b0319;
	public static final int payeco_keyboard_tips = 0x7f0b031a;
	public static final int payeco_networkError = 0x7f0b031b;
	public static final int payeco_pay_cvn2 = 0x7f0b031c;
	public static final int payeco_pay_validate = 0x7f0b031d;
	public static final int payeco_plugin_initing = 0x7f0b031e;
	public static final int payeco_plugin_pay_fail = 0x7f0b031f;
	public static final int payeco_plugin_pay_init_fail = 0x7f0b0320;
	public static final int payeco_plugin_pay_verify_fail = 0x7f0b0321;
	/**
	 * 0x7f0b0322 is the highest payeco string value, 19 above payeco_confirm.
	 */
	public static final int payeco_prompt = 0x7f0b0322;
}
