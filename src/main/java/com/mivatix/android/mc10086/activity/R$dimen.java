/*
 * Maps each dimension resource name to its int identifier, so Java code can refer to sizes,
 * margins, paddings and text sizes declared in the app's resources. Every constant is an
 * identifier, not a measurement: dimen_10dip holds 0x7f06001b, and the size itself is read from
 * the resource table at run time through the Android Resources API. All identifiers here share the
 * 0x7f06 prefix, the upper bytes of the standard Android package-type-entry layout, and differ
 * only in the low entry index. The class has no methods and no state beyond these constants.
 */
package com.mivatix.android.mc10086.activity;

/**
 * Every field is a static final int with a constant initializer, so Java copies each value into
 * the code that uses it; a changed value only takes effect where callers are recompiled, and a
 * value that no longer matches the resource table makes lookups return a different dimension or
 * throw Resources.NotFoundException.
 */
public final class R$dimen {
	/**
	 * Declaration order does not follow identifier order: this field holds entry 0x0006, while
	 * exchangedialog_height further down holds entry 0x0000.
	 */
	public static final int activity_horizontal_margin = 0x7f060006;
	public static final int activity_vertical_margin = 0x7f060008;

	/**
	 * 兑换对话框 高度
	 */
	public static final int exchangedialog_height = 0x7f060000;
	
	/**
	 * 兑换对话框 提示信息 高度
	 */
	public static final int exchangedialog_info_height = 0x7f060001;
	
	/**
	 * 分类 premium goods 按钮 字号
	 */
	public static final int category_pg_button_text_size = 0x7f060002;

	/**
	 * 首页 字号
	 */
	public static final int home_pg_text_size = 0x7f060003;

	/**
	 * 首页下面导航文字第二层 字号
	 */
	public static final int bottom_tab_font_size = 0x7f060009;
	
	/** home pg 首页的 通用Padding */
	public static final int home_pg_common_padding_10 = 0x7f060004;
	
	/**
	 * home pg 首页 CRAZY ITEMS 区域内容 padding
	 */
	public static final int home_pg_crazy_content_padding_10 = 0x7f060005;
	
	/**
	 * 3 dip
	 */
	public static final int dimen_3dip = 0x7f06003b;

	/**
	 * 5 dip
	 */
	public static final int dimen_5dip = 0x7f06004c;
	
	/** 
	 * 20 dip
	 */
	public static final int dimen_20dip = 0x7f06002f;
	
	/** 
	 * 0 dip
	 */
	public static final int dimen_0dip = 0x7f060015;

	/**
	 * 首页第二层的 PREMIUM GOODS 内容区域 顶部 分割线 高度
	 */
	public static final int down_line_prompt = 0x7f060007;
	
	/**
	 * PREMIUM GOODS 大图区域 高度
	 */
	public static final int home_page_ad_height = 0x7f060069;
	
	/** 2 dip */
	public static final int dimen_2dip = 0x7f060033;
	/** 10 dip */
	public static final int dimen_10dip = 0x7f06001b;

	/** 1 dip */
	public static final int dimen_1dip = 0x7f06002d;
	
	/** 17 dip */
	public static final int dimen_17dip = 0x7f06002a;
	
	/** padding_right（即 gap） */
	public static final int full_name_margin_right = 0x7f060066;
	
	/** ipos padding_left_right */
	public static final int ipos_activity_horizontal_ipos_margin = 0x7f06006d;
	
	/** ipos padding_top_bottom */
	public static final int ipos_activity_vertical_ipos_margin = 0x7f06006e;
	
	/**
	 * The three indicator_ constants take consecutive entries 0x006a, 0x006b and 0x006c.
	 */
	public static final int indicator_corner_radius = 0x7f06006a;
	
	public static final int indicator_internal_padding = 0x7f06006b;
	
	public static final int indicator_right_padding = 0x7f06006c;
	
	public static final int list_padding = 0x7f06008e;
	
	/**
	 * The four default_ev_ constants take consecutive entries 0x000d through 0x0010; a default_ev_
	 * name also appears in R$integer, under the separate 0x7f0a prefix, so the same prefix of a
	 * name does not mean the same resource type.
	 */
	public static final int default_ev_border_radius = 0x7f06000d;

	public static final int default_ev_border_width = 0x7f06000e;

	public static final int default_ev_password_radius = 0x7f06000f;

	public static final int default_ev_password_width = 0x7f060010;

	/**
	 * This entry, 0x008f, sits just below the payeco_ sizes declared at the end of the class,
	 * which fill every entry from 0x0090 through 0x0099.
	 */
	public static final int payeco_button_textsize = 0x7f06008f;
	
	/**
	 * Entry 0x009e is the highest identifier declared in this class.
	 */
	public static final int yipx = 0x7f06009e;
	
	/** ipos对一个像素 */
	public static final int ipos_margin_1_dp = 0x7f060076;
	
	/** ipos对2个像素 */
	public static final int ipos_margin_2_dp = 0x7f06007c;
	
	/** ipos对3个像素 */
	public static final int ipos_margin_3_dp = 0x7f060082;
	
	/** ipos对4个像素 */
	public static final int ipos_margin_4_dp = 0x7f060087;
	
	/** ipos对5个像素 */
	public static final int ipos_margin_5_dp = 0x7f060089;
	
	/** ipos对6个像素 */
	public static final int ipos_margin_6_dp = 0x7f06008a;
	
	/** ipos对8个像素 */
	public static final int ipos_margin_8_dp = 0x7f06008d;
	
	/** ipos对10个像素 */
	public static final int ipos_margin_10_dp = 0x7f060070;
	
	/** ipos对12个像素 */
	public static final int ipos_margin_12_dp = 0x7f060071;
	
	/** ipos对14个像素 */
	public static final int ipos_margin_14_dp = 0x7f060072;
	
	/** ipos对15个像素 */
	public static final int ipos_margin_15_dp = 0x7f060073;
	
	/** ipos对16个像素 */
	public static final int ipos_margin_16_dp = 0x7f060074;

	/** ipos对18个像素 */
	public static final int ipos_margin_18_dp = 0x7f060075;
	
	/** ipos对20个像素 */
	public static final int ipos_margin_20_dp = 0x7f060077;

	/** ipos对21个像素 */
	public static final int ipos_margin_21_dp = 0x7f060078;

	/** ipos对22个像素 */
	public static final int ipos_margin_22_dp = 0x7f060079;

	
	/** ipos对23个像素 */
	public static final int ipos_margin_23_dp = 0x7f06007a;

	/** ipos对25个像素 */
	public static final int ipos_margin_25_dp = 0x7f06007b;

	/** ipos对30个像素 */
	public static final int ipos_margin_30_dp = 0x7f06007d;

	/** ipos对32个像素 */
	public static final int ipos_margin_32_dp = 0x7f06007e;
	
	/** ipos对33个像素 */
	public static final int ipos_margin_33_dp = 0x7f06007f;
	
	/** ipos对35个像素 */
	public static final int ipos_margin_35_dp = 0x7f060080;
	
	/** ipos对38个像素 */
	public static final int ipos_margin_38_dp = 0x7f060081;
		
	/** ipos对40个像素 */
	public static final int ipos_margin_40_dp = 0x7f060083;
	
	/** ipos对42个像素 */
	public static final int ipos_margin_42_dp = 0x7f060084;

	/** ipos对43个像素 */
	public static final int ipos_margin_43_dp = 0x7f060085;
	
	/** ipos对48个像素 */
	public static final int ipos_margin_48_dp = 0x7f060086;

	/** ipos对50个像素 */
	public static final int ipos_margin_50_dp = 0x7f060088;
	
	/** ipos对70个像素 */
	public static final int ipos_margin_70_dp = 0x7f06008b;	
	
	/** ipos对80个像素 */
	public static final int ipos_margin_80_dp = 0x7f06008c;
	
	/** ipos对100个像素 */
	public static final int ipos_margin_100_dp = 0x7f06006f;

	/**
	 * 0.5 dip
	 */
	public static final int dimen_0_5dip = 0x7f060011;
	/**
	 * As the 0.5 dip comment above shows for dimen_0_5dip, an underscore in these names stands
	 * where a decimal point would be; the name is only a label, and the size actually used is
	 * whatever the resource table holds for this identifier.
	 */
	public static final int dimen_1_33dip = 0x7f060016;

	public static final int dimen_1_67dip = 0x7f060017;
	
	/**
	 * The dimen_ constants are sorted neither by size nor by identifier, so find an existing one
	 * by name before adding another, or two names may end up describing the same size.
	 */
	public static final int dimen_110dip = 0x7f06001d;
	public static final int dimen_30dip = 0x7f060035;
	public static final int dimen_40dip = 0x7f06003d;
	public static final int dimen_200dip = 0x7f06002e;
	public static final int dimen_64dip = 0x7f060051;
	public static final int dimen_4dip = 0x7f060047;

	public static final int dimen_8dip = 0x7f060059;
	public static final int dimen_15dip = 0x7f060025;
	public static final int dimen_16dip = 0x7f060027;
	public static final int dimen_18dip = 0x7f06002c;
	public static final int dimen_25dip = 0x7f060030;
	public static final int dimen_35dip = 0x7f060038;
	public static final int dimen_90dip = 0x7f06005a;
	public static final int dimen_4_67dip = 0x7f06003c;
	public static final int dimen_6_67dip = 0x7f06004d;
	public static final int dimen_44dip = 0x7f060040;
	public static final int dimen_49dip = 0x7f060046;
	public static final int dimen_93_33dip = 0x7f06005b;
	public static final int dimen_11_33dip = 0x7f06001c;
	public static final int dimen_13_33dip = 0x7f060020;
	public static final int dimen_14_33dip = 0x7f060022;
	public static final int dimen_17_33dip = 0x7f060028;
	public static final int dimen_29_33dip = 0x7f060032;
	public static final int dimen_33_33dip = 0x7f060036;
	public static final int dimen_3_33dip = 0x7f060034;
	public static final int dimen_37_33dip = 0x7f06003a;
	public static final int dimen_26_67dip = 0x7f060031;
	public static final int dimen_133_33dip = 0x7f060021;

	/**
	 * These three take consecutive entries 0x0012 to 0x0014, between dimen_0_5dip at 0x0011 and
	 * dimen_0dip at 0x0015.
	 */
	public static final int dimen_020dip = 0x7f060012;
	public static final int dimen_040dip = 0x7f060013;
	public static final int dimen_05dip = 0x7f060014;
	public static final int dimen_36_67dip = 0x7f060039;
	public static final int dimen_43dip = 0x7f06003f;
	public static final int dimen_45dip = 0x7f060042;
	public static final int dimen_49_33dip = 0x7f060045;
	public static final int dimen_51_33dip = 0x7f060049;
	public static final int dimen_54_67dip = 0x7f06004b;
	public static final int dimen_61_33dip = 0x7f06004f;
	public static final int dimen_62_67dip = 0x7f060050;
	public static final int dimen_66_67dip = 0x7f060052;
	public static final int dimen_73_33dip = 0x7f060054;
	public static final int dimen_76_67dip = 0x7f060055;
	public static final int dimen_95dip = 0x7f06005c;

	/** 首页下面导航文字第二层 padding_left_right */
	public static final int bottom_tab_padding_up = 0x7f06000b;
	/** 首页下面导航文字  padding_right */
	public static final int bottom_tab_padding_drawable = 0x7f06000a;	

	public static final int checkbox_text_size = 0x7f06000c;
	
	public static final int dimen_150dip = 0x7f060023;
	public static final int dimen_106_67dip = 0x7f06001a;
	public static final int dimen_153_33dip = 0x7f060024;
	public static final int dimen_48_67dip = 0x7f060044;
	public static final int dimen_46_67dip = 0x7f060043;
	public static final int dimen_34_67dip = 0x7f060037;
	public static final int dimen_166_67dip = 0x7f060026;
	public static final int dimen_86_67dip = 0x7f060058;
	public static final int dimen_80dip = 0x7f060056;
	public static final int dimen_104dip = 0x7f060019;
	public static final int dimen_100dip = 0x7f060018;
	public static final int dimen_120dip = 0x7f06001e;
	public static final int dimen_123_33dip = 0x7f06001f;
	public static final int dimen_180dip = 0x7f06002b;
	public static final int dimen_82dip = 0x7f060057;
	public static final int dimen_173_33dip = 0x7f060029;
	
	public static final int dimen_50dip = 0x7f060048;
	
	public static final int text_mid_size = 0x7f06009d;
	
	/**
	 * The font_ constants fill entries 0x005d through 0x0065 in the same order as they are
	 * declared, from font_14px up to font_72px.
	 */
	public static final int font_14px = 0x7f06005d;
	public static final int font_16px = 0x7f06005e;
	public static final int font_18px = 0x7f06005f;
	public static final int font_20px = 0x7f060060;
	public static final int font_22px = 0x7f060061;
	public static final int font_24px = 0x7f060062;
	public static final int font_26px = 0x7f060063;
	public static final int font_28px = 0x7f060064;
	public static final int font_72px = 0x7f060065;
	
	/**
	 * popup_item_padding, shadow_width and slidingmenu_offset take consecutive entries 0x009a,
	 * 0x009b and 0x009c.
	 */
	public static final int popup_item_padding = 0x7f06009a;
	public static final int shadow_width = 0x7f06009b;
	
	/** slidingmenu偏移量 */
	public static final int slidingmenu_offset = 0x7f06009c;
	/**
	 * header_footer_top_bottom_padding holds the higher entry (0x0068), and the left/right padding
	 * declared after it holds 0x0067, another case where source order is no guide to identifiers.
	 */
	public static final int header_footer_top_bottom_padding = 0x7f060068;
	public static final int header_footer_left_right_padding = 0x7f060067;
	
	public static final int dimen_45_33dip = 0x7f060041;
	public static final int dimen_41_33dip = 0x7f06003e;
	public static final int dimen_52dip = 0x7f06004a;
	
	public static final int dimen_60dip = 0x7f06004e;
	public static final int dimen_70dip = 0x7f060053;
	
	/**
	 * In source order these run middle, normal, small, large, but in identifier order large
	 * (0x0090) comes first and smaller (0x0099) last.
	 */
	public static final int payeco_middle_textsize = 0x7f060092;
	public static final int payeco_normal_textsize = 0x7f060093;
	public static final int payeco_small_textsize = 0x7f060098;
	public static final int payeco_large_textsize = 0x7f060090;
	public static final int payeco_larger_textsize = 0x7f060091;
	public static final int payeco_smaller_textsize = 0x7f060099;
	public static final int payeco_pwkeyboard_button_textsize = 0x7f060095;
	public static final int payeco_pwkeyboard_hight = 0x7f060096;
	public static final int payeco_pwkeyboard_width = 0x7f060097;
	public static final int payeco_pw_textsize = 0x7f060094;
}
