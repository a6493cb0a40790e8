/*
 * Holds int identifiers for dimension resources: many are named after a size, such as dimen_10dip
 * or font_14px, and the rest after a screen or widget. Every value shares the top 16 bits 0x7f06,
 * from exchangedialog_height (0x7f060000) to yipx (0x7f06009e). Declaration order does not follow
 * value order. As compile-time constants, they are inlined wherever they are read and need a
 * recompile of readers to change.
 */
package com.valvalio.ech.jfmall;

/**
 * A number inside a name is only a label. dimen_10dip holds 0x7f06001b, which is 2131099675 in
 * decimal (0x7f060000 is 2131099648, plus 27), not 10. The real size comes from resolving the ID,
 * e.g. with Resources.getDimensionPixelSize(id), which converts the stored dimension to pixels for
 * the current display.
 */
public final class R$dimen {
	/** 公共页腰左右或上下字体之比 */
	public static final int category_pg_button_text_size = 0x7f060002;
	/** 退换货对话框高度 */
	public static final int exchangedialog_height = 0x7f060000;
	/** 退换货对话框信息高度 */
	public static final int exchangedialog_info_height = 0x7f060001;
	/** 公共页腰左右或上下内边距 */
	public static final int home_pg_common_padding_10 = 0x7f060004;
	/** 公共页腰左右或上下字体之比 */
	public static final int home_pg_text_size = 0x7f060003;
	/** 品牌馆示例活动内容左右内边距大小 */
	public static final int home_pg_crazy_content_padding_10 = 0x7f060005;
	/** 活动申明左右内边距大小 */
	public static final int activity_horizontal_margin = 0x7f060006;
	/** 活动申明左边距大小 */
	public static final int down_line_prompt = 0x7f060007;
	/** 一元购底部勾选框字体大小 */
	public static final int checkbox_text_size = 0x7f06000c;
	/** 底部标签栏距上边距大小 */
	public static final int bottom_tab_padding_up = 0x7f06000b;
	/** 底部标签栏发两个标签之间距离大小 */
	public static final int bottom_tab_padding_drawable = 0x7f06000a;
	/** 底部标签栏字体大小 */
	public static final int bottom_tab_font_size = 0x7f060009;
	/**
	 * dimen_1dip sits at 0x7f06002d, after dimen_18dip (0x7f06002c) and well above dimen_1_33dip
	 * (0x7f060016). The IDs of the dimen_ entries do not grow with the size in their names.
	 */
	public static final int dimen_1dip = 0x7f06002d;
	public static final int dimen_0dip = 0x7f060015;
	/**
	 * dimen_05dip (0x7f060014) and dimen_0_5dip (0x7f060011) are different entries, as are
	 * dimen_020dip (0x7f060012) and dimen_040dip (0x7f060013). A change to one spelling leaves the
	 * others as they were.
	 */
	public static final int dimen_05dip = 0x7f060014;
	public static final int dimen_2dip = 0x7f060033;
	public static final int dimen_020dip = 0x7f060012;
	public static final int dimen_040dip = 0x7f060013;
	public static final int dimen_0_5dip = 0x7f060011;
	/**
	 * dimen_100dip (0x7f060018) has a lower ID than dimen_10dip (0x7f06001b). Do not sort or pick
	 * these constants by value and expect the sizes to come out in order.
	 */
	public static final int dimen_100dip = 0x7f060018;
	public static final int dimen_104dip = 0x7f060019;
	public static final int dimen_106_67dip = 0x7f06001a;
	public static final int dimen_10dip = 0x7f06001b;
	public static final int dimen_110dip = 0x7f06001d;
	public static final int dimen_11_33dip = 0x7f06001c;
	public static final int dimen_120dip = 0x7f06001e;
	public static final int dimen_123_33dip = 0x7f06001f;
	public static final int dimen_133_33dip = 0x7f060021;
	public static final int dimen_13_33dip = 0x7f060020;
	public static final int dimen_14_33dip = 0x7f060022;
	public static final int dimen_150dip = 0x7f060023;
	public static final int dimen_153_33dip = 0x7f060024;
	public static final int dimen_15dip = 0x7f060025;
	public static final int dimen_166_67dip = 0x7f060026;
	public static final int dimen_16dip = 0x7f060027;
	public static final int dimen_173_33dip = 0x7f060029;
	public static final int dimen_17_33dip = 0x7f060028;
	public static final int dimen_17dip = 0x7f06002a;
	public static final int dimen_180dip = 0x7f06002b;
	public static final int dimen_18dip = 0x7f06002c;
	public static final int dimen_1_33dip = 0x7f060016;
	public static final int dimen_1_67dip = 0x7f060017;
	public static final int dimen_200dip = 0x7f06002e;
	public static final int dimen_20dip = 0x7f06002f;
	public static final int dimen_25dip = 0x7f060030;
	public static final int dimen_26_67dip = 0x7f060031;
	public static final int dimen_29_33dip = 0x7f060032;
	public static final int dimen_30dip = 0x7f060035;
	public static final int dimen_33_33dip = 0x7f060036;
	public static final int dimen_34_67dip = 0x7f060037;
	public static final int dimen_35dip = 0x7f060038;
	public static final int dimen_36_67dip = 0x7f060039;
	public static final int dimen_37_33dip = 0x7f06003a;
	public static final int dimen_3_33dip = 0x7f060034;
	public static final int dimen_3dip = 0x7f06003b;
	public static final int dimen_40dip = 0x7f06003d;
	public static final int dimen_41_33dip = 0x7f06003e;
	public static final int dimen_43dip = 0x7f06003f;
	public static final int dimen_44dip = 0x7f060040;
	public static final int dimen_45_33dip = 0x7f060041;
	public static final int dimen_45dip = 0x7f060042;
	public static final int dimen_46_67dip = 0x7f060043;
	public static final int dimen_48_67dip = 0x7f060044;
	public static final int dimen_49_33dip = 0x7f060045;
	public static final int dimen_49dip = 0x7f060046;
	public static final int dimen_4_67dip = 0x7f06003c;
	public static final int dimen_4dip = 0x7f060047;
	public static final int dimen_50dip = 0x7f060048;
	public static final int dimen_51_33dip = 0x7f060049;
	public static final int dimen_52dip = 0x7f06004a;
	public static final int dimen_54_67dip = 0x7f06004b;
	public static final int dimen_5dip = 0x7f06004c;
	public static final int dimen_60dip = 0x7f06004e;
	public static final int dimen_61_33dip = 0x7f06004f;
	public static final int dimen_62_67dip = 0x7f060050;
	public static final int dimen_64dip = 0x7f060051;
	public static final int dimen_66_67dip = 0x7f060052;
	public static final int dimen_6_67dip = 0x7f06004d;
	public static final int dimen_70dip = 0x7f060053;
	public static final int dimen_73_33dip = 0x7f060054;
	public static final int dimen_76_67dip = 0x7f060055;
	public static final int dimen_80dip = 0x7f060056;
	public static final int dimen_82dip = 0x7f060057;
	public static final int dimen_86_67dip = 0x7f060058;
	public static final int dimen_8dip = 0x7f060059;
	public static final int dimen_90dip = 0x7f06005a;
	public static final int dimen_93_33dip = 0x7f06005b;
	public static final int dimen_95dip = 0x7f06005c;
	/** 首页广告的高度 */
	public static final int home_page_ad_height = 0x7f060069;
	/** 轮播图底部按钮大小 */
	public static final int indicator_corner_radius = 0x7f06006a;
	/** 轮播图底部按钮之间边距大小 */
	public static final int indicator_internal_padding = 0x7f06006b;
	/** 轮播图底部按钮右边距大小 */
	public static final int indicator_right_padding = 0x7f06006c;
	/** header和footer的左右补白 */
	public static final int header_footer_left_right_padding = 0x7f060067;
	/** header和footer的上下补白 */
	public static final int header_footer_top_bottom_padding = 0x7f060068;
	/**
	 * The font_ entries fill 0x7f06005d (font_14px) through 0x7f060065 (font_72px) without gaps,
	 * in the same order as the sizes in their names. Nothing here ties the px in a name to the
	 * unit stored in the resource.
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
	/** 名字的右边距 */
	public static final int full_name_margin_right = 0x7f060066;
	/** 瀑布流container的间距 */
	public static final int list_padding = 0x7f06008e;
	/** popupwindow的item的间距 */
	public static final int popup_item_padding = 0x7f06009a;
	/** 阴影间距 */
	public static final int shadow_width = 0x7f06009b;
	/** 菜单栏距离 */
	public static final int slidingmenu_offset = 0x7f06009c;
	/** 中文字大小 **/
	public static final int text_mid_size = 0x7f06009d;
	/** 一个像素大小 */
	public static final int yipx = 0x7f06009e;
}
