/*
 * Declares one int constant per drawable resource, each a 0x7f02-prefixed identifier that must
 * match the entry of the same name in the resource table. The class holds no methods or state.
 * javac inlines these compile-time constants into the classes that use them, so edits take effect
 * there only after recompilation. The 154 ipos entries span 0x7f020116 to 0x7f0201af, which is
 * also 154 values, and the 23 payeco entries span 0x7f020349 to 0x7f02035f. Declaration order
 * differs from numeric order in several places, so a field's position says nothing about its
 * value.
 */
package com.brinofen.ipos2;

public final class R$drawable
{
	/**
	 * The first eight fields are placed ahead of the rest, but their values slot into the
	 * alphabetical run below. This one, 0x7f020116, is the lowest ipos value and sits directly
	 * before ipos_black_pop_back at 0x7f020117.
	 */
	public static final int ipos_bank_choice_but = 0x7f020116;
	/**
	 * 0x7f020138 falls between ipos_gou_ico (0x7f020137) and ipos_ico_1 (0x7f020139), which is
	 * where "ic_launcher" falls in character order.
	 */
	public static final int ipos_ic_launcher = 0x7f020138;
	/**
	 * 0x7f020144 falls right after ipos_ico_success (0x7f020143) and before ipos_item_bg_55
	 * (0x7f020145).
	 */
	public static final int ipos_icon = 0x7f020144;
	/**
	 * This drawable identifier is distinct from R$color's ipos_transparent (0x7f08004e) even
	 * though the names match. Its value, 0x7f0201ac, sits between ipos_top_back_but_2 (0x7f0201ab)
	 * and ipos_wheel_bg (0x7f0201ad).
	 */
	public static final int ipos_transparent = 0x7f0201ac;
	/**
	 * 0x7f02012d sits between ipos_clear_icon (0x7f02012c) and ipos_comfirm_but (0x7f02012e).
	 */
	public static final int ipos_cmpay_logo = 0x7f02012d;
	/**
	 * A name that is a prefix of another sorts first, so ipos_loading takes 0x7f020149, ahead of
	 * ipos_loading_back1 at 0x7f02014a and just after ipos_listarrow_1 at 0x7f020148.
	 */
	public static final int ipos_loading = 0x7f020149;
	/**
	 * 0x7f020153 falls between ipos_main_backbtn (0x7f020152) and ipos_manimum_backbtn
	 * (0x7f020154).
	 */
	public static final int ipos_mainbtn_back_old = 0x7f020153;
	/**
	 * 0x7f02015a follows ipos_menu_but_70px_2 (0x7f020159) and precedes ipos_orders_back
	 * (0x7f02015b).
	 */
	public static final int ipos_mobilepayplugin = 0x7f02015a;
	/**
	 * The payeco drawables rise by one per field in declaration order. For example, payeco_dia_bg
	 * is 0x7f02034a, one above this value, and the last, payeco_unionpay_small, is 0x7f02035f, 22
	 * above it.
	 */
	public static final int payeco_backimg = 0x7f020349;
	public static final int payeco_dia_bg = 0x7f02034a;
	public static final int payeco_dia_left_btn = 0x7f02034b;
	public static final int payeco_dia_one_btn = 0x7f02034c;
	public static final int payeco_dia_right_btn = 0x7f02034d;
	public static final int payeco_edit_captchas = 0x7f02034e;
	public static final int payeco_plugin_progressbar = 0x7f02034f;
	public static final int payeco_quick_alert_cancel = 0x7f020350;
	public static final int payeco_quick_alert_ok = 0x7f020351;
	public static final int payeco_quick_paybtn_selector = 0x7f020352;
	public static final int payeco_qunar_backstyle = 0x7f020353;
	public static final int payeco_qunar_bg = 0x7f020354;
	public static final int payeco_qunar_ckb_arrow = 0x7f020355;
	public static final int payeco_qunar_ckb_clear = 0x7f020356;
	public static final int payeco_qunar_ckb_close = 0x7f020357;
	public static final int payeco_qunar_dateselector = 0x7f020358;
	public static final int payeco_qunar_digtselector = 0x7f020359;
	public static final int payeco_qunar_keyboard_nor = 0x7f02035a;
	public static final int payeco_qunar_paybtn_nor = 0x7f02035b;
	public static final int payeco_qunar_paybtn_ok = 0x7f02035c;
	public static final int payeco_radiu_dialog = 0x7f02035d;
	public static final int payeco_unionpay_loading = 0x7f02035e;
	public static final int payeco_unionpay_small = 0x7f02035f;
	/**
	 * From here the ipos values rise with each field. Where a value is skipped, as 0x7f02012d
	 * between ipos_clear_icon and ipos_comfirm_but, it belongs to a field declared elsewhere in
	 * this class.
	 */
	public static final int ipos_black_pop_back = 0x7f020117;
	public static final int ipos_bottom_bg = 0x7f020118;
	public static final int ipos_bottom_bg_unpressed = 0x7f020119;
	public static final int ipos_btn_getsms_bg = 0x7f02011a;
	public static final int ipos_btn_minimumbtn_getsms = 0x7f02011b;
	public static final int ipos_btn_more = 0x7f02011c;
	public static final int ipos_btn_right = 0x7f02011d;
	public static final int ipos_btn_whitetogray = 0x7f02011e;
	public static final int ipos_but_1 = 0x7f02011f;
	public static final int ipos_but_2 = 0x7f020120;
	public static final int ipos_but_3 = 0x7f020121;
	public static final int ipos_but_back = 0x7f020122;
	public static final int ipos_but_no_touch_back = 0x7f020123;
	public static final int ipos_but_off_1 = 0x7f020124;
	public static final int ipos_but_on_1 = 0x7f020125;
	public static final int ipos_card_type_but = 0x7f020126;
	public static final int ipos_card_type_color = 0x7f020127;
	public static final int ipos_check_1 = 0x7f020128;
	public static final int ipos_check_2 = 0x7f020129;
	public static final int ipos_check_3 = 0x7f02012a;
	public static final int ipos_check_paytype_item = 0x7f02012b;
	public static final int ipos_clear_icon = 0x7f02012c;
	public static final int ipos_comfirm_but = 0x7f02012e;
	public static final int ipos_comfirm_buttong_gray = 0x7f02012f;
	public static final int ipos_confirm = 0x7f020130;
	public static final int ipos_creditcard_cvv2 = 0x7f020131;
	public static final int ipos_creditcard_valid_date = 0x7f020132;
	public static final int ipos_down_arrow = 0x7f020133;
	public static final int ipos_faq = 0x7f020134;
	public static final int ipos_faq_1 = 0x7f020135;
	public static final int ipos_get_message_but = 0x7f020136;
	public static final int ipos_gou_ico = 0x7f020137;
	public static final int ipos_ico_1 = 0x7f020139;
	public static final int ipos_ico_2 = 0x7f02013a;
	public static final int ipos_ico_3 = 0x7f02013b;
	public static final int ipos_ico_4 = 0x7f02013c;
	public static final int ipos_ico_5 = 0x7f02013d;
	public static final int ipos_ico_6 = 0x7f02013e;
	public static final int ipos_ico_7 = 0x7f02013f;
	public static final int ipos_ico_failure = 0x7f020140;
	public static final int ipos_ico_safe = 0x7f020141;
	public static final int ipos_ico_safe_small = 0x7f020142;
	public static final int ipos_ico_success = 0x7f020143;
	public static final int ipos_item_bg_55 = 0x7f020145;
	public static final int ipos_item_bg_70 = 0x7f020146;
	public static final int ipos_line = 0x7f020147;
	public static final int ipos_listarrow_1 = 0x7f020148;
	public static final int ipos_loading_back1 = 0x7f02014a;
	public static final int ipos_loading_back2 = 0x7f02014b;
	public static final int ipos_loading_back3 = 0x7f02014c;
	public static final int ipos_loading_cmpay = 0x7f02014d;
	public static final int ipos_loading_cmpay_logo = 0x7f02014e;
	public static final int ipos_loading_dian = 0x7f02014f;
	public static final int ipos_loading_pic = 0x7f020150;
	public static final int ipos_logo2 = 0x7f020151;
	public static final int ipos_main_backbtn = 0x7f020152;
	public static final int ipos_manimum_backbtn = 0x7f020154;
	public static final int ipos_menu_but_55px_2 = 0x7f020155;
	public static final int ipos_menu_but_55px_bottom = 0x7f020156;
	public static final int ipos_menu_but_55px_top = 0x7f020157;
	public static final int ipos_menu_but_70px_1 = 0x7f020158;
	public static final int ipos_menu_but_70px_2 = 0x7f020159;
	public static final int ipos_orders_back = 0x7f02015b;
	public static final int ipos_orders_back_1 = 0x7f02015c;
	public static final int ipos_orders_bg = 0x7f02015d;
	public static final int ipos_orders_but_1 = 0x7f02015e;
	public static final int ipos_orders_but_2 = 0x7f02015f;
	public static final int ipos_other_login_but = 0x7f020160;
	public static final int ipos_pic_circle = 0x7f020161;
	public static final int ipos_pop_addpassword_centre = 0x7f020162;
	public static final int ipos_pop_addpassword_left = 0x7f020163;
	public static final int ipos_pop_addpassword_right = 0x7f020164;
	public static final int ipos_pop_back = 0x7f020165;
	public static final int ipos_pop_back_1 = 0x7f020166;
	public static final int ipos_pop_box_1 = 0x7f020167;
	public static final int ipos_pop_btn_closedialog = 0x7f020168;
	public static final int ipos_pop_but1_1 = 0x7f020169;
	public static final int ipos_pop_but1_2 = 0x7f02016a;
	public static final int ipos_pop_but2_1 = 0x7f02016b;
	public static final int ipos_pop_but2_2 = 0x7f02016c;
	public static final int ipos_pop_but3_1 = 0x7f02016d;
	public static final int ipos_pop_but3_2 = 0x7f02016e;
	public static final int ipos_pop_but4_1 = 0x7f02016f;
	public static final int ipos_pop_but4_2 = 0x7f020170;
	public static final int ipos_pop_but_back_1 = 0x7f020171;
	public static final int ipos_pop_but_back_2 = 0x7f020172;
	public static final int ipos_pop_but_back_3 = 0x7f020173;
	public static final int ipos_pop_but_back_4 = 0x7f020174;
	public static final int ipos_pop_but_back_7 = 0x7f020175;
	public static final int ipos_pop_but_back_8 = 0x7f020176;
	public static final int ipos_pop_but_center = 0x7f020177;
	public static final int ipos_pop_but_left = 0x7f020178;
	public static final int ipos_pop_but_r_1 = 0x7f020179;
	public static final int ipos_pop_but_r_2 = 0x7f02017a;
	public static final int ipos_pop_but_r_3 = 0x7f02017b;
	public static final int ipos_pop_but_r_4 = 0x7f02017c;
	public static final int ipos_pop_but_right = 0x7f02017d;
	public static final int ipos_pop_close_but_1 = 0x7f02017e;
	public static final int ipos_pop_close_but_2 = 0x7f02017f;
	public static final int ipos_pop_password_1 = 0x7f020180;
	public static final int ipos_pop_password_2 = 0x7f020181;
	public static final int ipos_pop_password_3 = 0x7f020182;
	public static final int ipos_pop_password_centre = 0x7f020183;
	public static final int ipos_pop_password_left = 0x7f020184;
	public static final int ipos_pop_password_right = 0x7f020185;
	public static final int ipos_pop_right_arrow = 0x7f020186;
	public static final int ipos_pop_right_arrow2 = 0x7f020187;
	public static final int ipos_pop_select_pay = 0x7f020188;
	public static final int ipos_pop_sms_but_1 = 0x7f020189;
	public static final int ipos_pop_sms_but_2 = 0x7f02018a;
	public static final int ipos_process = 0x7f02018b;
	public static final int ipos_prompt_ico_1 = 0x7f02018c;
	public static final int ipos_refresh_ico_1 = 0x7f02018d;
	public static final int ipos_reg_but_1 = 0x7f02018e;
	/**
	 * The next declared value is ipos_sms_but_1 at 0x7f0201a3. The 19 values 0x7f020190 through
	 * 0x7f0201a2 in between belong to the group that starts with ipos_right_arrow.
	 */
	public static final int ipos_reg_but_2 = 0x7f02018f;
	public static final int ipos_sms_but_1 = 0x7f0201a3;
	public static final int ipos_sms_but_2 = 0x7f0201a4;
	public static final int ipos_sms_but_3 = 0x7f0201a5;
	/**
	 * The two values after this one, 0x7f0201a7 and 0x7f0201a8, are held by ipos_tab_but1 and
	 * ipos_tab_but2, so the run continues at ipos_top_back with 0x7f0201a9.
	 */
	public static final int ipos_success_ico = 0x7f0201a6;
	public static final int ipos_top_back = 0x7f0201a9;
	public static final int ipos_top_back_but_1 = 0x7f0201aa;
	public static final int ipos_top_back_but_2 = 0x7f0201ab;
	public static final int ipos_wheel_bg = 0x7f0201ad;
	public static final int ipos_wheel_val = 0x7f0201ae;
	/**
	 * These 19 fields, through ipos_shaps_white, take the consecutive values 0x7f020190 to
	 * 0x7f0201a2. They fill exactly the span between ipos_reg_but_2 (0x7f02018f) and
	 * ipos_sms_but_1 (0x7f0201a3).
	 */
	public static final int ipos_right_arrow = 0x7f020190;
	public static final int ipos_select_but_24px_1 = 0x7f020191;
	public static final int ipos_select_but_24px_2 = 0x7f020192;
	public static final int ipos_select_but_30px_1 = 0x7f020193;
	public static final int ipos_select_but_30px_2 = 0x7f020194;
	public static final int ipos_selector_button_bg = 0x7f020195;
	/**
	 * This field lives in R$drawable with the 0x7f02 prefix, so it identifies a drawable resource
	 * whatever its _text suffix suggests. The same holds for ipos_selector_yl_button_text.
	 */
	public static final int ipos_selector_button_text = 0x7f020196;
	public static final int ipos_selector_yl_button_bg = 0x7f020197;
	public static final int ipos_selector_yl_button_text = 0x7f020198;
	public static final int ipos_shap_mazarine = 0x7f020199;
	public static final int ipos_shap_normal_gray = 0x7f02019a;
	public static final int ipos_shap_normalblue = 0x7f02019b;
	public static final int ipos_shap_normalgray = 0x7f02019c;
	public static final int ipos_shap_progressback = 0x7f02019d;
	public static final int ipos_shap_yl_button_pressed = 0x7f02019e;
	public static final int ipos_shap_yl_button_unpressed = 0x7f02019f;
	public static final int ipos_shaps_gray = 0x7f0201a0;
	public static final int ipos_shaps_paysuccess_bg = 0x7f0201a1;
	public static final int ipos_shaps_white = 0x7f0201a2;
	/**
	 * These two fill 0x7f0201a7 and 0x7f0201a8, the values skipped between ipos_success_ico and
	 * ipos_top_back in the main run.
	 */
	public static final int ipos_tab_but1 = 0x7f0201a7;
	public static final int ipos_tab_but2 = 0x7f0201a8;
	/**
	 * 0x7f0201af is the highest ipos drawable value, one above ipos_wheel_val. It is a different
	 * resource from ipos_btn_whitetogray, which holds 0x7f02011e.
	 */
	public static final int ipos_white_to_gray = 0x7f0201af;
}
