/*
 * Holds a table of named int compile-time constants for layouts, with no methods or state. Every
 * value lies between 2130903043 and 2130903325, a range that does not overlap the values in R$id,
 * R$integer or R$raw, so a number from this table never equals a field in those tables. As with
 * the other tables, Java copies each value into the classes that read it when they are compiled.
 */
package com.valvalio.ech.jfmall;

public final class R$layout
{
	public static final int bannerview = 2130903043;
	public static final int base_titlebar_two = 2130903046;
	public static final int common_gridview_item = 2130903056;
	public static final int general_def_page = 2130903078;
	public static final int general_dialog = 2130903079;
	public static final int general_picker_view = 2130903080;
	public static final int general_tab_mask = 2130903081;
	public static final int general_tab_menu = 2130903082;
	public static final int general_title_more = 2130903083;
	public static final int imgpreview = 2130903092;
	public static final int item_for_tab_menu_left = 2130903146;
	public static final int item_for_tab_menu_right = 2130903147;
	public static final int item_for_tab_menu_single = 2130903148;
	public static final int jfmall_category_activity = 2130903152;
	public static final int jfmall_category_fragment = 2130903153;
	public static final int jfmall_category_thirditem = 2130903154;
	public static final int jfmall_category_topitem = 2130903155;
	public static final int jfmall_fragtest_layout = 2130903156;
	public static final int jfmall_home_banner_item_layout = 2130903157;
	public static final int jfmall_home_banner_layout = 2130903158;
	public static final int jfmall_home_grid_image_item = 2130903159;
	public static final int jfmall_home_head_layout = 2130903160;
	public static final int jfmall_home_ican_item = 2130903161;
	public static final int jfmall_home_ican_item_layout = 2130903162;
	public static final int jfmall_home_ican_item_new = 2130903163;
	public static final int jfmall_home_ican_layout = 2130903164;
	public static final int jfmall_home_layout = 2130903165;
	/**
	 * jfmall_home_list_item1 to item7 run 2130903166 to 2130903172, directly after
	 * jfmall_home_layout at 2130903165, so item n holds 2130903165 plus n; for example item4 is
	 * 2130903169.
	 */
	public static final int jfmall_home_list_item1 = 2130903166;
	public static final int jfmall_home_list_item2 = 2130903167;
	public static final int jfmall_home_list_item3 = 2130903168;
	public static final int jfmall_home_list_item4 = 2130903169;
	public static final int jfmall_home_list_item5 = 2130903170;
	public static final int jfmall_home_list_item6 = 2130903171;
	public static final int jfmall_home_list_item7 = 2130903172;
	public static final int jfmall_home_menu_grid_layout = 2130903173;
	public static final int jfmall_home_menu_item = 2130903174;
	public static final int jfmall_home_menu_layout = 2130903175;
	public static final int jfmall_home_score_range_layout = 2130903176;
	public static final int jfmall_home_score_select_layout = 2130903177;
	/**
	 * The _new field follows its base field here (2130903177, 2130903178), but for the ican items
	 * jfmall_home_ican_item_layout (2130903162) sits between jfmall_home_ican_item (2130903161)
	 * and jfmall_home_ican_item_new (2130903163).
	 */
	public static final int jfmall_home_score_select_layout_new = 2130903178;
	public static final int jfmall_keyword_search = 2130903179;
	public static final int jfmall_list_item_category = 2130903180;
	public static final int jfmall_list_item_category_brand = 2130903181;
	public static final int jfmall_list_item_category_child = 2130903182;
	public static final int jfmall_loadfile_progress_layout = 2130903183;
	public static final int jfmall_progress_layout = 2130903184;
	/**
	 * The horizontal and vertical pull-to-refresh header fields are adjacent, 2130903185 and
	 * 2130903186.
	 */
	public static final int jfmall_pull_to_refresh_header_horizontal = 2130903185;
	public static final int jfmall_pull_to_refresh_header_vertical = 2130903186;
	public static final int jfmall_radio_list = 2130903187;
	public static final int jfmall_search_hashirstory = 2130903188;
	public static final int jfmall_search_item_hirstory = 2130903189;
	public static final int jfmall_search_item_hot = 2130903190;
	public static final int jfmall_search_item_score = 2130903191;
	public static final int jfmall_tab = 2130903192;
	public static final int jfmall_title = 2130903193;
	public static final int login_number = 2130903195;
	public static final int login_tab = 2130903196;
	/**
	 * The numbers jump from login_tab_double 2130903197 to menu_share 2130903209, so adding to a
	 * value across such a jump gives a number that belongs to no field in this table.
	 */
	public static final int login_tab_double = 2130903197;
	public static final int menu_share = 2130903209;
	public static final int my_popuwindow_item = 2130903216;
	public static final int my_popuwindow_view = 2130903217;
	public static final int progress = 2130903232;
	public static final int refresh_footer = 2130903248;
	public static final int refresh_header = 2130903249;
	public static final int refresh_top_item = 2130903250;
	public static final int share_editpage_layout = 2130903288;
	public static final int share_twoweima_layout = 2130903289;
	public static final int share_viewpager_item = 2130903290;
	public static final int showtoasttime_layout = 2130903292;
	/**
	 * slidingmenumain also names a field in R$id with the value 2131297384; the same name in two
	 * tables does not give the same number.
	 */
	public static final int slidingmenumain = 2130903293;
	public static final int spinner_item = 2130903294;
	public static final int spinner_list = 2130903295;
	public static final int toast = 2130903302;
	public static final int widget_date_picker = 2130903322;
	/**
	 * xlistview_footer and xlistview_header (2130903324, 2130903325) share their names with
	 * prefixes of R$id fields, but the two tables hold separate values.
	 */
	public static final int xlistview_footer = 2130903324;
	public static final int xlistview_header = 2130903325;
}
