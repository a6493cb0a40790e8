/*
 * Declares one int constant per dimension resource. Each value is a resource identifier beginning
 * with 0x7f06, not a size: ipos_margin_10_dp holds 0x7f060070 (low part 112), not 10. The size a
 * name refers to lives in the resource table, and every constant must keep matching its entry
 * there. As compile-time constants, the values are copied into the classes that read them, so
 * those classes must be recompiled after any change here.
 */
package com.brinofen.ipos2;

public final class R$dimen
{
	public static final int ipos_activity_horizontal_ipos_margin = 0x7f06006d;
	public static final int ipos_activity_vertical_ipos_margin = 0x7f06006e;
	public static final int ipos_margin_10_dp = 0x7f060070;
	public static final int ipos_margin_12_dp = 0x7f060071;
	public static final int ipos_margin_14_dp = 0x7f060072;
	public static final int ipos_margin_15_dp = 0x7f060073;
	public static final int ipos_margin_16_dp = 0x7f060074;
	public static final int ipos_margin_18_dp = 0x7f060075;
	/**
	 * Within the ipos_margin group, values follow the character order of the names rather than the
	 * sizes. "1_dp" sorts after "18_dp" because '_' comes after '8', so this field holds
	 * 0x7f060076, just above ipos_margin_18_dp at 0x7f060075.
	 */
	public static final int ipos_margin_1_dp = 0x7f060076;
	public static final int ipos_margin_20_dp = 0x7f060077;
	public static final int ipos_margin_21_dp = 0x7f060078;
	public static final int ipos_margin_22_dp = 0x7f060079;
	public static final int ipos_margin_23_dp = 0x7f06007a;
	public static final int ipos_margin_25_dp = 0x7f06007b;
	public static final int ipos_margin_2_dp = 0x7f06007c;
	public static final int ipos_margin_30_dp = 0x7f06007d;
	public static final int ipos_margin_32_dp = 0x7f06007e;
	public static final int ipos_margin_33_dp = 0x7f06007f;
	public static final int ipos_margin_35_dp = 0x7f060080;
	public static final int ipos_margin_38_dp = 0x7f060081;
	public static final int ipos_margin_3_dp = 0x7f060082;
	public static final int ipos_margin_40_dp = 0x7f060083;
	public static final int ipos_margin_42_dp = 0x7f060084;
	public static final int ipos_margin_43_dp = 0x7f060085;
	public static final int ipos_margin_48_dp = 0x7f060086;
	public static final int ipos_margin_4_dp = 0x7f060087;
	public static final int ipos_margin_50_dp = 0x7f060088;
	public static final int ipos_margin_5_dp = 0x7f060089;
	public static final int ipos_margin_6_dp = 0x7f06008a;
	public static final int ipos_margin_70_dp = 0x7f06008b;
	public static final int ipos_margin_80_dp = 0x7f06008c;
	public static final int ipos_margin_8_dp = 0x7f06008d;
	/**
	 * By the same ordering, "100_dp" sorts before "10_dp" because '0' precedes '_'. That is why
	 * this last-declared margin holds 0x7f06006f, one below ipos_margin_10_dp at 0x7f060070.
	 */
	public static final int ipos_margin_100_dp = 0x7f06006f;
	/**
	 * The eleven payeco dimensions run consecutively from 0x7f06008f here to 0x7f060099 for
	 * payeco_smaller_textsize, in declaration order.
	 */
	public static final int payeco_button_textsize = 0x7f06008f;
	public static final int payeco_large_textsize = 0x7f060090;
	public static final int payeco_larger_textsize = 0x7f060091;
	public static final int payeco_middle_textsize = 0x7f060092;
	public static final int payeco_normal_textsize = 0x7f060093;
	public static final int payeco_pw_textsize = 0x7f060094;
	public static final int payeco_pwkeyboard_button_textsize = 0x7f060095;
	public static final int payeco_pwkeyboard_hight = 0x7f060096;
	public static final int payeco_pwkeyboard_width = 0x7f060097;
	public static final int payeco_small_textsize = 0x7f060098;
	public static final int payeco_smaller_textsize = 0x7f060099;
	/**
	 * This is a separate resource from ipos_activity_horizontal_ipos_margin (0x7f06006d) despite
	 * the similar name. The identifiers differ, so using one in place of the other reads a
	 * different dimension.
	 */
	public static final int activity_horizontal_margin = 0x7f060006;
	public static final int default_ev_border_radius = 0x7f06000d;
	public static final int default_ev_border_width = 0x7f06000e;
	public static final int default_ev_password_radius = 0x7f06000f;
	public static final int default_ev_password_width = 0x7f060010;
}
