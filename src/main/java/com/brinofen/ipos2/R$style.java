/*
 * Declares one int constant per style resource, each a 0x7f0c-prefixed identifier matching the
 * style of the same name in the resource table. javac inlines these compile-time constants, so the
 * classes that use them need recompiling after a change. Unlike the string identifiers, these
 * declarations are not in numeric order. AppBaseTheme holds 0x7f0c0002, while the
 * ipos_content_text_2 to _5 group, declared last, holds 0x7f0c0020 to 0x7f0c0023.
 */
package com.brinofen.ipos2;

public final class R$style
{
	public static final int AppBaseTheme = 0x7f0c0002;
	public static final int AppTheme = 0x7f0c0003;
	/**
	 * 0x7f0c0006 is the only payeco value below the ipos styles; the other payeco styles run from
	 * 0x7f0c0057 to 0x7f0c005b.
	 */
	public static final int Payeco_MyDialog = 0x7f0c0006;
	public static final int ipos_MyCheckBox1 = 0x7f0c0012;
	public static final int ipos_MyCheckBox2 = 0x7f0c0013;
	public static final int ipos_MyCheckBox3 = 0x7f0c0014;
	public static final int ipos_TextSelectTitle = 0x7f0c0015;
	public static final int ipos_TextTitle = 0x7f0c0016;
	public static final int ipos_TextTitle1 = 0x7f0c0017;
	public static final int ipos_TextTitleWhite = 0x7f0c0018;
	public static final int ipos_back_button = 0x7f0c0019;
	public static final int ipos_btnTitle = 0x7f0c001a;
	public static final int ipos_btnTitle1 = 0x7f0c001b;
	/**
	 * ipos_content_Font is declared before ipos_contentFont but holds 0x7f0c001e against
	 * 0x7f0c001c. 'F' sorts before '_', and ipos_contentRed (0x7f0c001d) takes the value in
	 * between.
	 */
	public static final int ipos_content_Font = 0x7f0c001e;
	public static final int ipos_contentFont = 0x7f0c001c;
	public static final int ipos_contentRed = 0x7f0c001d;
	public static final int ipos_dialog = 0x7f0c0024;
	public static final int ipos_dialogStyle = 0x7f0c0025;
	public static final int ipos_dialogStyleNoAnimation = 0x7f0c0026;
	public static final int ipos_dialog_button = 0x7f0c0027;
	public static final int ipos_dialog_message = 0x7f0c0028;
	public static final int ipos_dialog_title = 0x7f0c0029;
	public static final int ipos_edit_text = 0x7f0c002a;
	public static final int ipos_getSms = 0x7f0c002b;
	public static final int ipos_hint_text_1 = 0x7f0c002c;
	public static final int ipos_item_text_1 = 0x7f0c002d;
	public static final int ipos_item_text_2 = 0x7f0c002e;
	public static final int ipos_list_item_text = 0x7f0c002f;
	public static final int ipos_minibtnTitle = 0x7f0c0030;
	public static final int ipos_moneyStyle = 0x7f0c0031;
	public static final int ipos_nameTitle = 0x7f0c0032;
	public static final int payeco_datepPickDialog = 0x7f0c0057;
	public static final int payeco_fullHeightDialog = 0x7f0c0058;
	public static final int payeco_keyboardButton = 0x7f0c0059;
	/**
	 * This field is declared before payeco_pluginNormalText but holds the higher value, 0x7f0c005b
	 * against 0x7f0c005a.
	 */
	public static final int payeco_qunar_creditKeyboardDigitButton = 0x7f0c005b;
	public static final int payeco_pluginNormalText = 0x7f0c005a;
	public static final int ipos_IposDialogActivity = 0x7f0c0011;
	public static final int ipos_style_progressdialog = 0x7f0c0033;
	public static final int ipos_testProgressBarStyle = 0x7f0c0034;
	public static final int ipos_unialertdialog = 0x7f0c003a;
	/**
	 * 0x7f0c001f follows ipos_content_Font (0x7f0c001e). ipos_content_text_2 through _5, declared
	 * at the end, continue the run from 0x7f0c0020 to 0x7f0c0023.
	 */
	public static final int ipos_content_text_1 = 0x7f0c001f;
	public static final int ipos_DialogTheme = 0x7f0c0010;
	public static final int ipos_title_bar_text = 0x7f0c0038;
	public static final int ipos_uniprogressdialog = 0x7f0c003b;

	public static final int ipos_text_about_item = 0x7f0c0035;
	public static final int ipos_title_text_1 = 0x7f0c0039;
	public static final int ipos_text_btn = 0x7f0c0036;
	public static final int ipos_text_in_gh_item = 0x7f0c0037;
	public static final int ipos_content_text_2 = 0x7f0c0020;
	public static final int ipos_content_text_3 = 0x7f0c0021;
	public static final int ipos_content_text_4 = 0x7f0c0022;
	public static final int ipos_content_text_5 = 0x7f0c0023;

}
