/*
 * Declares one int constant per color resource, so code names a color by its identifier rather
 * than by the color value. The class has no methods and no state beyond these static final fields.
 * Each value begins with 0x7f08 and must keep matching the entry of the same name in the resource
 * table built with this class. Because the fields are compile-time constants, javac copies their
 * values into every class that reads them, so a changed value reaches those classes only after
 * they are recompiled.
 */
package com.brinofen.ipos2;

public final class R$color
{
	public static final int ipos_black = 0x7f08002c;
	public static final int ipos_blue = 0x7f08002d;
	public static final int ipos_btn_mazarine = 0x7f08002e;
	public static final int ipos_btn_normalBlue = 0x7f08002f;
	public static final int ipos_btn_normalGray = 0x7f080030;
	public static final int ipos_color_0185d0 = 0x7f080031;
	public static final int ipos_color_13252e = 0x7f080032;
	public static final int ipos_color_29bb05 = 0x7f080033;
	public static final int ipos_color_356285 = 0x7f080034;
	public static final int ipos_color_5a6164 = 0x7f080035;
	public static final int ipos_color_888888 = 0x7f080036;
	public static final int ipos_color_aeaeae = 0x7f080037;
	public static final int ipos_color_aeafaf = 0x7f080038;
	public static final int ipos_color_e0000000 = 0x7f080039;
	public static final int ipos_content_blue = 0x7f08003a;
	public static final int ipos_content_grey = 0x7f08003b;
	public static final int ipos_dividerLine = 0x7f08003c;
	public static final int ipos_drak_grey = 0x7f08003d;
	public static final int ipos_gray = 0x7f08003e;
	public static final int ipos_green = 0x7f08003f;
	public static final int ipos_grey = 0x7f080040;
	public static final int ipos_light_grey = 0x7f080041;
	public static final int ipos_lighter_grey = 0x7f080042;
	public static final int ipos_mid_grey = 0x7f080043;
	public static final int ipos_minipay_list_bg = 0x7f080044;
	public static final int ipos_minipay_list_divider = 0x7f080045;
	public static final int ipos_orange = 0x7f080046;
	public static final int ipos_pay_blue = 0x7f080047;
	public static final int ipos_pwd_divider = 0x7f080048;
	public static final int ipos_red = 0x7f080049;
	public static final int ipos_string_color = 0x7f08004a;
	public static final int ipos_text_black = 0x7f08004b;
	public static final int ipos_text_blue = 0x7f08004c;
	public static final int ipos_top_black = 0x7f08004d;
	public static final int ipos_transparent = 0x7f08004e;
	/**
	 * The nine payeco entries take consecutive values in declaration order, from 0x7f080082 for
	 * payeco_bgColor to 0x7f08008a for payeco_titleTextColor (low parts 130 to 138 in decimal).
	 */
	public static final int payeco_bgColor = 0x7f080082;
	public static final int payeco_hintTextColor = 0x7f080083;
	public static final int payeco_textColorBlack = 0x7f080084;
	public static final int payeco_textColorBlue = 0x7f080085;
	public static final int payeco_textColorGrayTwo = 0x7f080086;
	public static final int payeco_textColorWhite = 0x7f080087;
	public static final int payeco_textColorYellow = 0x7f080088;
	public static final int payeco_tipsTextColor = 0x7f080089;
	public static final int payeco_titleTextColor = 0x7f08008a;
	public static final int default_ev_border_color = 0x7f08001d;
	public static final int default_ev_password_color = 0x7f08001e;
	/**
	 * Declared near the end, yet it holds 0x7f08002b, one below ipos_black at 0x7f08002c.
	 * Declaration order in this class therefore does not track numeric order, and a field's
	 * position says nothing about its value.
	 */
	public static final int ipos_bg_color = 0x7f08002b;
	public static final int ipos_white = 0x7f08004f;
}
