/*
 * Holds a flat table of named int constants with no methods and no state beyond these values. Each
 * field is public static final and set from a literal, so it is a compile-time constant that Java
 * copies into any class that reads it; such a class keeps the number it was compiled with until it
 * is itself recompiled. Names are case-sensitive and kept exactly as spelled, so pairs such as
 * FILL and fill, or phoneNo_clear_img and phoneno_clear_img, are separate fields with different
 * values. Related names often hold neighboring numbers, as noted at the fields below.
 */
package com.valvalio.ech.jfmall;

public final class R$id
{
	/**
	 * FILL (2131296278) and STROKE (2131296279) are adjacent, while the lowercase fill
	 * (2131296282) and stroke (2131296283) are separate fields with their own values, so the case
	 * of the name decides which number a caller gets.
	 */
	public static final int FILL = 2131296278;
	/**
	 * LinearLayout_HasHirstory (2131296897) and LinearLayout_NoHirstory (2131296907) are 10 apart,
	 * and each matching tag field sits one above its layout: tvHasHirstory_Tag is 2131296898 and
	 * tvNoHirstory_Tag is 2131296908.
	 */
	public static final int LinearLayout_HasHirstory = 2131296897;
	public static final int LinearLayout_NoHirstory = 2131296907;
	public static final int STROKE = 2131296279;
	public static final int activity_layout = 2131296851;
	public static final int ad_image = 2131296843;
	public static final int autoVP = 2131296342;
	public static final int autologin_btn = 2131296945;
	public static final int autologin_rel = 2131296944;
	public static final int backview = 2131297036;
	public static final int banner_layout = 2131296848;
	public static final int banner_menu_layouy = 2131296849;
	/**
	 * both, disabled and manualOnly continue straight into the four pull fields, so the run is
	 * consecutive from 2131296284 to 2131296290; flip and rotate follow at 2131296291 and
	 * 2131296292.
	 */
	public static final int both = 2131296284;
	public static final int bottom = 2131297037;
	public static final int brand_image = 2131296885;
	public static final int bt_miss = 2131296517;
	public static final int btn_Search = 2131296894;
	public static final int btn_cleanhirstory = 2131296906;
	public static final int cancel_btn = 2131296490;
	public static final int category_arrow = 2131296884;
	public static final int category_icon = 2131296838;
	public static final int category_image = 2131296883;
	public static final int category_line = 2131296841;
	public static final int category_name = 2131296839;
	public static final int category_text = 2131296840;
	public static final int checksms_btn = 2131296941;
	public static final int common_btn = 2131296491;
	public static final int common_title = 2131296828;
	public static final int content = 2131296405;
	public static final int content_view = 2131296863;
	public static final int day_whellView = 2131297536;
	public static final int detail_layout = 2131296829;
	/**
	 * dialog_btn1 and dialog_btn2 are consecutive (2131296408, 2131296409), and so are their
	 * _parent fields (2131296488, 2131296489), so changing the digit in a name moves to the other
	 * button and also to the other container.
	 */
	public static final int dialog_btn1 = 2131296408;
	public static final int dialog_btn1_parent = 2131296488;
	public static final int dialog_btn2 = 2131296409;
	public static final int dialog_btn2_parent = 2131296489;
	public static final int disabled = 2131296285;
	public static final int double_lv = 2131296494;
	public static final int download_layout = 2131296865;
	public static final int etSearch2 = 2131296896;
	public static final int fill = 2131296282;
	public static final int fl_inner = 2131296887;
	public static final int flip = 2131296291;
	public static final int forget_password_btn = 2131296946;
	public static final int framelayout = 2131296844;
	public static final int fullscreen = 2131296295;
	public static final int galleryHot = 2131296899;
	public static final int galleryScore = 2131296902;
	public static final int gridViewHot = 2131296909;
	public static final int gridViewScore = 2131296911;
	public static final int grid_image = 2131296847;
	public static final int grid_imagview = 2131296417;
	public static final int grid_textview = 2131296418;
	public static final int home_common_title = 2131296878;
	public static final int ican_flow = 2131296861;
	public static final int ican_layout = 2131296850;
	public static final int ican_more = 2131296860;
	public static final int imageView2 = 2131297163;
	public static final int imageView_cancle = 2131297164;
	public static final int image_content = 2131296852;
	/**
	 * image_tag and the three jfmall_ position and size fields form the consecutive run 2131296262
	 * to 2131296265, the lowest values in this table.
	 */
	public static final int image_tag = 2131296262;
	public static final int indicator = 2131297243;
	public static final int item_ico = 2131296853;
	public static final int item_name = 2131296854;
	public static final int item_score = 2131296855;
	public static final int ivSearch3 = 2131296895;
	public static final int jfmall_ican_product_position = 2131296263;
	public static final int jfmall_menu_position = 2131296264;
	public static final int jfmall_menu_size = 2131296265;
	public static final int jfmall_viewflow = 2131296845;
	public static final int jfmall_viewflowindic = 2131296846;
	public static final int keywordsFlow = 2131296881;
	public static final int keywords_frame = 2131296880;
	/**
	 * left (2131296293) and right (2131296294) are adjacent, and fullscreen, margin and none
	 * follow them at 2131296295 to 2131296297.
	 */
	public static final int left = 2131296293;
	public static final int left_whellView = 2131296492;
	public static final int line = 2131296426;
	public static final int linearLayout3 = 2131296407;
	public static final int list_grid = 2131296870;
	public static final int list_image = 2131296869;
	public static final int list_input_histroy = 2131296934;
	public static final int list_item_category = 2131296882;
	public static final int list_name = 2131296868;
	public static final int list_views = 2131296864;
	public static final int llSecondCategory = 2131296837;
	public static final int loaderror_msg_layout = 2131296486;
	public static final int loaderror_msg_txt = 2131296487;
	public static final int login_btn = 2131296949;
	public static final int login_btn_lay = 2131296948;
	public static final int login_change_lay = 2131296950;
	public static final int login_close = 2131296927;
	public static final int login_close_lay = 2131296926;
	public static final int login_hidden_layout = 2131296929;
	public static final int login_logo_ral = 2131296925;
	public static final int login_page_layout = 2131296928;
	public static final int login_rel = 2131296947;
	public static final int login_tab_rel = 2131296924;
	public static final int mListview = 2131296905;
	public static final int manualOnly = 2131296286;
	public static final int margin = 2131296296;
	public static final int memu_grid = 2131296873;
	public static final int message = 2131296406;
	public static final int month_wheelView = 2131297535;
	/**
	 * Each more_ _lay field is exactly one below its _tv partner, for example more_evalu_lay
	 * 2131296496 and more_evalu_tv 2131296497; by value the order is evalu, share, favor, report,
	 * not the alphabetical order of the names.
	 */
	public static final int more_evalu_lay = 2131296496;
	public static final int more_evalu_tv = 2131296497;
	public static final int more_favor_lay = 2131296500;
	public static final int more_favor_tv = 2131296501;
	public static final int more_report_lay = 2131296502;
	public static final int more_report_tv = 2131296503;
	public static final int more_share_lay = 2131296498;
	public static final int more_share_tv = 2131296499;
	public static final int my_popu_text = 2131297069;
	public static final int nodata_msg_layout = 2131296484;
	public static final int nodata_msg_txt = 2131296485;
	public static final int none = 2131296297;
	public static final int part_grid = 2131296859;
	public static final int password_clear_img = 2131296939;
	/**
	 * phoneNo_clear_img (2131296933) and phoneno_clear_img (2131296923) differ only in the case of
	 * one letter and hold values 10 apart, so a wrong capital still compiles and quietly yields
	 * the other number.
	 */
	public static final int phoneNo_clear_img = 2131296933;
	public static final int phoneno_clear_img = 2131296923;
	public static final int phoneno_txt = 2131296922;
	public static final int point1 = 2131297039;
	public static final int point2 = 2131297040;
	public static final int popup_window_cancel = 2131297072;
	public static final int popup_window_list = 2131297071;
	public static final int popup_window_title = 2131297070;
	public static final int progress = 2131296388;
	public static final int progressBar = 2131296368;
	public static final int progressbar_layout = 2131296367;
	public static final int progressbar_msg_txt = 2131296369;
	public static final int progress_layout = 2131296833;
	public static final int progress_view = 2131296886;
	/**
	 * The four pull direction fields are consecutive, from pullDownFromTop 2131296287 to
	 * pullUpFromBottom 2131296290, in the same order as their names.
	 */
	public static final int pullDownFromTop = 2131296287;
	public static final int pullFromEnd = 2131296288;
	public static final int pullFromStart = 2131296289;
	public static final int pullUpFromBottom = 2131296290;
	/**
	 * The pull_to_load_ fields run progress 2131297239, image 2131297240, text 2131297241, which
	 * is not the alphabetical order of the names, so sorting by name does not give sorting by
	 * value.
	 */
	public static final int pull_to_load_image = 2131297240;
	public static final int pull_to_load_progress = 2131297239;
	public static final int pull_to_load_text = 2131297241;
	public static final int pull_to_refresh_header = 2131297238;
	/**
	 * A shared prefix does not mean nearby numbers: pull_to_refresh_image is 2131296888, but
	 * pull_to_refresh_header is 2131297238 and pull_to_refresh_updated_at is 2131297242.
	 */
	public static final int pull_to_refresh_image = 2131296888;
	public static final int pull_to_refresh_progress = 2131296889;
	public static final int pull_to_refresh_sub_text = 2131296891;
	public static final int pull_to_refresh_text = 2131296890;
	public static final int pull_to_refresh_updated_at = 2131297242;
	public static final int refresh_hint = 2131297244;
	public static final int refresh_time = 2131297245;
	public static final int relativeLayout1 = 2131296378;
	public static final int right = 2131296294;
	public static final int right_whellView = 2131296493;
	public static final int rotate = 2131296292;
	public static final int score_layout = 2131296857;
	public static final int score_range = 2131296874;
	public static final int score_range_grid = 2131296875;
	public static final int score_range_layout = 2131296876;
	public static final int scrollView1 = 2131296903;
	public static final int scrollview = 2131296862;
	public static final int search_btn = 2131296871;
	public static final int search_hint = 2131296879;
	public static final int search_menu = 2131296877;
	public static final int secondCategory = 2131296834;
	public static final int seekview = 2131296866;
	public static final int seekview_text = 2131296867;
	public static final int selected_view = 2131296277;
	public static final int share_cancle_btn = 2131297041;
	public static final int share_content_layout = 2131297375;
	public static final int share_editpage = 2131297376;
	public static final int share_progressbar_layout = 2131297374;
	public static final int share_showicon_grid = 2131297381;
	public static final int share_showimage = 2131297377;
	public static final int share_showtextsize = 2131297378;
	public static final int share_twoweima_image = 2131297379;
	/**
	 * share_viewpager (2131297038) lies next to point1 and point2 (2131297039, 2131297040) and
	 * share_cancle_btn (2131297041), not next to the other share_ fields, which span 2131297374 to
	 * 2131297381.
	 */
	public static final int share_viewpager = 2131297038;
	public static final int showtime_txt = 2131297383;
	public static final int showtip = 2131297166;
	public static final int showurl = 2131297380;
	public static final int single_lv = 2131296495;
	public static final int slidingmenumain = 2131297384;
	public static final int sms_passwrod_btn = 2131296951;
	public static final int spinnerItem_text = 2131297385;
	public static final int spinnerList = 2131297387;
	public static final int spinner_radioBtn = 2131297386;
	/**
	 * start_page_iv (2131296516) and bt_miss (2131296517) are adjacent despite unrelated names.
	 */
	public static final int start_page_iv = 2131296516;
	public static final int stroke = 2131296283;
	public static final int subCategory_fragment = 2131296832;
	public static final int sub_linearLayout = 2131296836;
	public static final int sub_scrlllview = 2131296835;
	public static final int subject_item_image = 2131296856;
	public static final int subject_item_score = 2131296858;
	public static final int tab_label = 2131296915;
	public static final int tab_menu_left_tv = 2131296820;
	public static final int tab_menu_right_tv = 2131296821;
	public static final int tab_menu_single_item_tv = 2131296822;
	public static final int testViewPager = 2131296842;
	public static final int textView1 = 2131297162;
	public static final int textView11 = 2131296901;
	public static final int textView3 = 2131296904;
	public static final int textViewLine = 2131296900;
	public static final int titleBtnLeft_rel = 2131296892;
	public static final int titleBtnRight_rel = 2131296917;
	/**
	 * Each title button is one above its container: titleBtnLeft_rel 2131296892 and
	 * titleLeftButton 2131296893, and likewise titleBtnRight_rel 2131296917 and titleRightButton
	 * 2131296918.
	 */
	public static final int titleLeftButton = 2131296893;
	public static final int titleRightButton = 2131296918;
	public static final int titleText = 2131296916;
	/**
	 * The lowercase title_ fields stay within 2131296344 to 2131296363, with title_back_btn,
	 * title_close_btn, title_share_btn, title_collection_btn and title_tip_btn consecutive from
	 * 2131296359 to 2131296363.
	 */
	public static final int title_back_btn = 2131296359;
	public static final int title_bar_layout = 2131296344;
	public static final int title_bar_rel = 2131296358;
	public static final int title_close_btn = 2131296360;
	public static final int title_collection_btn = 2131296362;
	public static final int title_leftbtn_rel = 2131296350;
	public static final int title_name_txt = 2131296353;
	public static final int title_rightbtn_rel = 2131296355;
	public static final int title_share_btn = 2131296361;
	public static final int title_tip_btn = 2131296363;
	public static final int titlename_tv = 2131297537;
	public static final int toast_msg_tv = 2131297432;
	public static final int topcategory_linlayout = 2131296831;
	public static final int topcategory_scrlllview = 2131296830;
	public static final int tvHasHirstory_Tag = 2131296898;
	public static final int tvItemHotSearch = 2131296913;
	public static final int tvItemScoreSearch = 2131296914;
	public static final int tvNoHirstory_Tag = 2131296908;
	public static final int tvScoreSearch = 2131296910;
	public static final int tv_hirstory_item = 2131296912;
	/**
	 * The user_phoneno_ fields run from 2131296930 to 2131296932 and the user_password_ fields
	 * from 2131296935 to 2131296938; the layout field user_password_rel_layout (2131296936) sits
	 * between the rel and img fields.
	 */
	public static final int user_password_edt = 2131296938;
	public static final int user_password_img = 2131296937;
	public static final int user_password_rel = 2131296935;
	public static final int user_password_rel_layout = 2131296936;
	public static final int user_passwordsms_img = 2131296942;
	public static final int user_phoneno_edt = 2131296932;
	public static final int user_phoneno_img = 2131296931;
	public static final int user_phoneno_rel = 2131296930;
	public static final int user_score = 2131296872;
	public static final int user_sms_rel_layout = 2131296940;
	public static final int user_smspassword_edt = 2131296943;
	public static final int vpindicator = 2131296343;
	/**
	 * The footer fields (2131297539, 2131297540) come just before the header fields (2131297541 to
	 * 2131297545), and within the header xlistview_header_arrow is last at 2131297545, after the
	 * hint text field.
	 */
	public static final int xlistview_footer_content = 2131297539;
	public static final int xlistview_footer_hint_textview = 2131297540;
	public static final int xlistview_header_arrow = 2131297545;
	public static final int xlistview_header_content = 2131297541;
	public static final int xlistview_header_hint_textview = 2131297544;
	public static final int xlistview_header_progressbar = 2131297543;
	public static final int xlistview_header_text = 2131297542;
	/**
	 * year_whellView 2131297534, month_wheelView 2131297535 and day_whellView 2131297536 rise from
	 * year to day; the spellings whell and wheel are mixed, so a caller must use each name exactly
	 * as declared.
	 */
	public static final int year_whellView = 2131297534;
}
