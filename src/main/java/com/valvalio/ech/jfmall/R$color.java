/*
 * Holds int identifiers for color resources; each constant names a color entry, not the color
 * value itself. Every value shares the top 16 bits 0x7f08, from activity_bg (0x7f080001) up to
 * jfmall_text_white_color (0x7f0800bf). Fields are grouped loosely by name, not by value. Since
 * they are compile-time constants, classes that read them keep the old number until they are
 * recompiled.
 */
package com.valvalio.ech.jfmall;

/**
 * Before drawing, resolve an ID with ContextCompat.getColor(context, id) or Resources.getColor.
 * Methods such as setTextColor take an ARGB value, and passing the ID directly would paint with
 * the ID's own bits: 0x7f080001 read as ARGB has alpha 0x7f, 127 of 255, so it is about half
 * transparent. Several entries share a description yet have different IDs, e.g. icon_bg
 * (0x7f08002a), main_pop_start_color (0x7f08007f) and start_color (0x7f0800a5), so editing one
 * resource leaves the others unchanged.
 */
public final class R$color {
	/** 活动页面背景1 */
	public static final int activity_bg = 0x7f080001;
	/** 活动页面背景2 */
	public static final int activity_graybg = 0x7f080002;
	/** 活动页面背景3 */
	public static final int activity_orangebg = 0x7f080003;
	/** 白色透明 */
	public static final int alpha = 0x7f080004;
	/** 白色透明 */
	public static final int alphaGray = 0x7f080005;
	/** 背景黑色 */
	public static final int black = 0x7f08000e;
	/** 文字颜色黑色 */
	public static final int black_black_text_color = 0x7f08000f;
	/** 文字颜色 */
	public static final int black_text_color = 0x7f080010;
	/** 蓝色 */
	public static final int blue = 0x7f080011;
	/** 文字颜色 */
	public static final int blue_text_color = 0x7f080012;
	/** 背景渐变颜色 - 中 */
	public static final int center_color = 0x7f080014;
	/** 灰色分割线 */
	public static final int common_line_color = 0x7f080017;
	/** 公共页腰背景红色 */
	public static final int common_page_bg = 0x7f080018;
	/** 客服电话文字颜色 */
	public static final int contactus_c = 0x7f08001a;
	/** 灰色 */
	public static final int darkGray = 0x7f08001c;
	/** 背景渐变颜色 - 尾 */
	public static final int end_color = 0x7f080020;
	/** 金币颜色 */
	public static final int golden = 0x7f080021;
	/** 浅灰色 */
	public static final int gray = 0x7f080022;
	/** 背景灰色 */
	public static final int gray_bg_color = 0x7f080023;
	/** 灰色分割线 */
	public static final int gray_line_color = 0x7f080024;
	/** 灰色字体 */
	public static final int gray_text_color = 0x7f080025;
	/** 绿色 */
	public static final int green = 0x7f080026;
	/** 绿色文字 */
	public static final int green_text_color = 0x7f080027;
	/** 背景渐变颜色 - 头 */
	public static final int icon_bg = 0x7f08002a;
	public static final int jfmall_activity_from = 0x7f080050;
	/** 填写地址界面 */
	public static final int jfmall_address_modify_text = 0x7f080051;
	/** 背景 */
	public static final int jfmall_background = 0x7f080052;
	/** activity的背景色 */
	public static final int jfmall_bg = 0x7f080053;
	/** 黑色 */
	public static final int jfmall_black = 0x7f080054;
	/** 黑色 */
	public static final int jfmall_black_txt = 0x7f080055;
	/** default bg */
	public static final int jfmall_block_bg = 0x7f080056;
	/** 蓝色 */
	public static final int jfmall_blue = 0x7f080057;
	/**
	 * The three jfmall_brand_ entries are adjacent IDs, 0x7f080058 to 0x7f08005a, each naming its
	 * own color.
	 */
	public static final int jfmall_brand_easyown = 0x7f080058;
	public static final int jfmall_brand_gotone = 0x7f080059;
	public static final int jfmall_brand_mzone = 0x7f08005a;
	/** 分类背景 */
	public static final int jfmall_category_gray = 0x7f08005b;
	/** 分类item分割线颜色 */
	public static final int jfmall_category_listview_divider = 0x7f08005c;
	public static final int jfmall_child_divider = 0x7f08005d;
	/** 点击颜色 */
	public static final int jfmall_dark_red = 0x7f08005e;
	/**
	 * jfmall_font_gray, jfmall_font_light_gray and jfmall_font_red (0x7f08005f to 0x7f080061) are
	 * distinct from jfmall_gray (0x7f080062), jfmall_light_gray (0x7f080069) and jfmall_red
	 * (0x7f080070). Changing one of them does not change its similarly named partner.
	 */
	public static final int jfmall_font_gray = 0x7f08005f;
	public static final int jfmall_font_light_gray = 0x7f080060;
	public static final int jfmall_font_red = 0x7f080061;
	/** 灰色 */
	public static final int jfmall_gray = 0x7f080062;
	/** 绿色 */
	public static final int jfmall_green = 0x7f080063;
	/** 蒙版框底色 */
	public static final int jfmall_huise = 0x7f080064;
	/** 信息灰色 */
	public static final int jfmall_info_gray = 0x7f080065;
	/**
	 * jfmall_item_press (0x7f080066) and jfmall_list_row_pressed (0x7f08006b) are separate
	 * entries, even though both names refer to a pressed state.
	 */
	public static final int jfmall_item_press = 0x7f080066;
	/** 灰色 */
	public static final int jfmall_light_black = 0x7f080067;
	/** 天蓝色 */
	public static final int jfmall_light_blue = 0x7f080068;
	/** 灰色 */
	public static final int jfmall_light_gray = 0x7f080069;
	/** 白色 */
	public static final int jfmall_list_item_white = 0x7f08006a;
	/** 列表点击背景 */
	public static final int jfmall_list_row_pressed = 0x7f08006b;
	/**
	 * jfmall_product_even_row and jfmall_product_odd_row are adjacent IDs, 0x7f08006c and
	 * 0x7f08006d, but remain two separate color entries.
	 */
	public static final int jfmall_product_even_row = 0x7f08006c;
	public static final int jfmall_product_odd_row = 0x7f08006d;
	/** 选中 */
	public static final int jfmall_radiobutton_click = 0x7f08006e;
	/** 未选中 */
	public static final int jfmall_radiobutton_unclick = 0x7f08006f;
	/** 红色 */
	public static final int jfmall_red = 0x7f080070;
	public static final int jfmall_skyblue = 0x7f080071;
	/**
	 * jfmall_text_black_color (0x7f0800be) and jfmall_text_white_color (0x7f0800bf) hold the two
	 * highest values in the class. They are still declared among the jfmall_ entries numbered
	 * 0x7f080050 to 0x7f080074, so position in this list says nothing about ID order.
	 */
	public static final int jfmall_text_black_color = 0x7f0800be;
	public static final int jfmall_text_white_color = 0x7f0800bf;
	/** 标题背景 */
	public static final int jfmall_title_bg = 0x7f080072;
	/** popup背景白色 */
	public static final int jfmall_white = 0x7f080073;
	/** 字体色 */
	public static final int jfmall_yahei = 0x7f080074;
	/** 灰色分割线 */
	public static final int line_gray = 0x7f080075;
	/** listview的分割线颜色 */
	public static final int listView_drivider = 0x7f080076;
	public static final int logintext_bg = 0x7f080077;
	/** 码标蓝色 */
	public static final int mabiao_blue = 0x7f080078;
	/** 码标灰色 */
	public static final int mabiao_gary = 0x7f080079;
	/** 码标红色 */
	public static final int mabiao_red = 0x7f08007a;
	/** 码标黄色 */
	public static final int mabiao_yellow = 0x7f08007b;
	/** 码标土黄色 */
	public static final int mabiao_yellow1 = 0x7f08007c;
	/** 主页照片墙弹出窗口背景 */
	public static final int main_pop_center_color = 0x7f08007d;
	/** 背景渐变颜色 - 尾 */
	public static final int main_pop_end_color = 0x7f08007e;
	/** 背景渐变颜色 - 头 */
	public static final int main_pop_start_color = 0x7f08007f;
	/** 橙色 */
	public static final int orange = 0x7f080080;
	public static final int order_list_item_bg = 0x7f080081;
	/** 粉色色值 */
	public static final int pink_bg_color = 0x7f08008b;
	/** 浅粉色色值 */
	public static final int pink_light_bg_color = 0x7f08008c;
	/** 点击图片的颜色效果 */
	public static final int press_click_color = 0x7f08008e;
	/** 默认图片的颜色效果 */
	public static final int press_normal_color = 0x7f08008f;
	/** 点击图片的颜色效果 */
	public static final int pressed_color = 0x7f080090;
	/** 纯蓝 */
	public static final int realblue = 0x7f080091;
	/** 红色文字 */
	public static final int red_text_color = 0x7f080092;
	/** 搜索列表颜色1 */
	public static final int search_key_color1 = 0x7f08009e;
	/** 搜索列表颜色2 */
	public static final int search_key_color2 = 0x7f08009f;
	/** 搜索列表颜色3 */
	public static final int search_key_color3 = 0x7f0800a0;
	/** 搜索列表颜色4 */
	public static final int search_key_color4 = 0x7f0800a1;
	/** 搜索列表颜色5 */
	public static final int search_key_color5 = 0x7f0800a2;
	/** 背景渐变颜色 - 头 */
	public static final int start_color = 0x7f0800a5;
	/** 文字颜色 */
	public static final int text_color_black = 0x7f0800a8;
	/** 文字颜色 */
	public static final int text_color_blue = 0x7f0800a9;
	/** 文字颜色 */
	public static final int text_color_qianhui = 0x7f0800ad;
	/** 文字颜色 */
	public static final int text_color_red = 0x7f0800ae;
	/** 文字颜色 */
	public static final int text_color_white = 0x7f0800af;
	/** 文字颜色 */
	public static final int text_color_yahei = 0x7f0800b1;
	/** 文字颜色 */
	public static final int text_color_yahui = 0x7f0800b2;
	/** 反馈文字颜色 */
	public static final int text_fankui = 0x7f0800b3;
	/** 背景渐变颜色 - 上 */
	public static final int top_color = 0x7f0800b4;
	/** 透明 */
	public static final int transparent = 0x7f0800b6;
	/** 二维码取景框遮罩 */
	public static final int viewfinder_mask = 0x7f0800b9;
	/** 白色 */
	public static final int white = 0x7f0800ba;
	/** 文字颜色白色 */
	public static final int white_text_color = 0x7f0800bb;
	/** 字体深颜色 */
	public static final int yahei = 0x7f0800bc;
	/** 字体浅颜色 */
	public static final int yahui = 0x7f0800bd;
}
