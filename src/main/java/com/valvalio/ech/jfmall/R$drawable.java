/*
 * Maps names to fixed int values, one public static final int per name, with no methods and no
 * state beyond these fields. Other code picks an entry by naming its field, such as
 * R$drawable.jfmall_loading01, rather than by writing the number. No two fields here share a
 * value. Values mostly rise in the character order of the names, and six fields spread through the
 * listing take the block above every other value. Because every field is a compile-time constant,
 * its number is copied into each class that reads it, so an edited value reaches callers only
 * after they are recompiled.
 */
package com.valvalio.ech.jfmall;

/**
 * The class is final, so it can't be subclassed. It declares no constructor, so it keeps the
 * implicit public one, but nothing is stored per instance, so every field is reached through the
 * class name.
 */
public final class R$drawable {
		/**
		 * Each field has a literal initializer, which makes it a compile-time constant. javac
		 * inlines the number at every use, and the field may serve as a switch case label. Values
		 * are not contiguous: this one is 2130837532 and the next is 2130837535, so 2130837533 and
		 * 2130837534 have no name in this class.
		 */
		public static final int app_logo=2130837532;
		public static final int arrow_right_n=2130837535;
		public static final int arrow_right_p=2130837536;
		public static final int background_gray=2130837540;
		public static final int background_gray_img=2130837541;
		public static final int background_trans=2130837542;
		public static final int background_white=2130837543;
		public static final int background_white_img=2130837544;
		public static final int bg_wheel_center=2130837550;
		public static final int bg_wheel_top=2130837551;
		public static final int bitmap_2=2130837561;
		public static final int bitmap_3=2130837562;
		public static final int blue_point=2130837563;
		public static final int btn_gray=2130837565;
		public static final int btn_gray_n=2130837566;
		public static final int btn_gray_p=2130837567;
		public static final int button_blue=2130837571;
		public static final int button_selector=2130837580;
		public static final int button_transparent=2130837581;
		public static final int button_transparent_bg=2130837582;
		public static final int button_transparent_click=2130837583;
		public static final int button_white=2130837585;
		public static final int button_white_bg=2130837587;
		public static final int button_white_click=2130837588;
		public static final int button_white_noclick_bg=2130837589;
		public static final int check_click=2130837593;
		public static final int common_feature_default=2130837612;
		public static final int common_icon_default=2130837613;
		public static final int common_line_bg=2130837616;
		public static final int common_viewflow_default=2130837635;
		public static final int curtainad=2130837639;
		public static final int default_4g_left=2130837640;
		public static final int default_4g_right=2130837641;
		public static final int dialog_bg=2130837655;
		public static final int dialog_divider_line=2130837656;
		public static final int dialog_divider_line_img=2130837657;
		public static final int divider_solid_line=2130837662;
		public static final int double_left_n=2130837663;
		public static final int double_left_s=2130837664;
		public static final int double_right_bg=2130837665;
		public static final int drawable_title_back=2130837692;
		public static final int frame_dialog_bluebtn=2130837705;
		public static final int frame_dialog_whitebtn=2130837706;
		public static final int frame_dialog_whitebtn1=2130837707;
		public static final int frame_dialog_whitebtn2=2130837708;
		public static final int frame_xian_s=2130837711;
		public static final int gridviewitem_unselectbg=2130837717;
		public static final int gridviewitem_unselectedbg=2130837718;
		public static final int ic_action_search=2130837727;
		public static final int ic_launcher=2130837728;
		public static final int ic_pulltorefresh_arrow=2130837730;
		public static final int ic_pulltorefresh_arrow_up=2130837731;
		public static final int ico_eval_gray=2130837733;
		public static final int ico_favorite_n=2130837734;
		public static final int ico_favorite_s=2130837735;
		public static final int ico_report=2130837736;
		public static final int ico_share=2130837737;
		public static final int img_list_item_icon_loading=2130837771;
		public static final int img_prev_loading=2130837773;
		public static final int input_clear=2130837776;
		/**
		 * From input_clear at 2130837776 the values jump to 2130837936 here, leaving 159 numbers
		 * unnamed in this class. From this field to jfmall_zise_btn_bg the values then run in
		 * steps of one, apart from the fields that take a top-block value. For example, jfmall_01
		 * to jfmall_11 are 2130837937 to 2130837947.
		 */
		public static final int jf_icon=2130837936;
		public static final int jfmall_01=2130837937;
		public static final int jfmall_02=2130837938;
		public static final int jfmall_03=2130837939;
		public static final int jfmall_04=2130837940;
		public static final int jfmall_05=2130837941;
		public static final int jfmall_06=2130837942;
		public static final int jfmall_07=2130837943;
		public static final int jfmall_08=2130837944;
		public static final int jfmall_09=2130837945;
		public static final int jfmall_10=2130837946;
		public static final int jfmall_11=2130837947;
		public static final int jfmall_add_delete_bt=2130837948;
		public static final int jfmall_add_to_car=2130837949;
		public static final int jfmall_address_add=2130837950;
		public static final int jfmall_address_select_bg=2130837951;
		public static final int jfmall_address_select_bt_bg=2130837952;
		public static final int jfmall_address_selecter_bt1=2130837953;
		public static final int jfmall_address_selecter_bt2=2130837954;
		/**
		 * This value breaks the run: the field before is 2130837954 and the field after is
		 * 2130837955. It belongs to the block 2130838582–2130838587, above xlistview_arrow's
		 * 2130838572. In value order that block is this field, jfmall_button_uncheckable,
		 * jfmall_product_even_row_normal, jfmall_product_odd_row_normal, none and transparent.
		 */
		public static final int jfmall_address_spinner=2130838582;
		public static final int jfmall_addto_shoppingcart=2130837955;
		public static final int jfmall_adnroid_drop_down_list=2130837956;
		public static final int jfmall_android_background_corners=2130837957;
		public static final int jfmall_android_big_button_disable=2130837958;
		public static final int jfmall_android_big_button_focus=2130837959;
		public static final int jfmall_android_big_button_normal=2130837960;
		public static final int jfmall_android_big_button_pressed=2130837961;
		public static final int jfmall_android_big_button_x=2130837962;
		public static final int jfmall_android_edit_style=2130837963;
		public static final int jfmall_android_layout_bg_white=2130837964;
		public static final int jfmall_android_list_idex=2130837965;
		public static final int jfmall_android_list_row_bg=2130837966;
		public static final int jfmall_android_my_address=2130837967;
		public static final int jfmall_android_my_celect=2130837968;
		public static final int jfmall_android_my_orders=2130837969;
		public static final int jfmall_android_sort_middle=2130837970;
		public static final int jfmall_android_sort_middle_pressed=2130837971;
		/**
		 * These two lines are listed out of value order. jfmall_android_spinner_left is
		 * 2130837973, and jfmall_android_spinner_lef_x on the next line is 2130837972. The values
		 * follow character order, where '_' (0x5F) sorts before 't' (0x74), so "lef_x" comes ahead
		 * of "left" even though the lines show the reverse.
		 */
		public static final int jfmall_android_spinner_left=2130837973;
		public static final int jfmall_android_spinner_lef_x=2130837972;
		public static final int jfmall_android_spinner_left_pressed=2130837974;
		public static final int jfmall_android_spinner_right=2130837975;
		public static final int jfmall_android_spinner_right_pressed=2130837976;
		public static final int jfmall_android_spinner_right_x=2130837977;
		public static final int jfmall_android_title_bg=2130837978;
		public static final int jfmall_arrow01=2130837979;
		public static final int jfmall_arrow02=2130837980;
		public static final int jfmall_back=2130837981;
		public static final int jfmall_back1=2130837982;
		public static final int jfmall_back2=2130837983;
		public static final int jfmall_background_address_even=2130837984;
		public static final int jfmall_background_address_odd=2130837985;
		public static final int jfmall_background_checkbox=2130837986;
		public static final int jfmall_background_corners=2130837987;
		public static final int jfmall_background_partcategorychild=2130837988;
		public static final int jfmall_background_pushmessage_confirm=2130837989;
		public static final int jfmall_background_send=2130837990;
		public static final int jfmall_background_spinner=2130837991;
		public static final int jfmall_banner_loading=2130837992;
		public static final int jfmall_bg=2130837993;
		public static final int jfmall_bg48=2130837994;
		public static final int jfmall_bg_item=2130837995;
		public static final int jfmall_bg_item_selected=2130837996;
		public static final int jfmall_bigkind_select_bg=2130837997;
		public static final int jfmall_bigkind_unselect_bg=2130837998;
		public static final int jfmall_btn_select=2130837999;
		public static final int jfmall_btn_sortby_left=2130838000;
		public static final int jfmall_btn_sortby_right=2130838001;
		public static final int jfmall_btn_unselect=2130838002;
		public static final int jfmall_button=2130838003;
		public static final int jfmall_button003=2130838004;
		public static final int jfmall_button004=2130838005;
		/**
		 * The same character order explains this value. '2' (0x32) sorts before '_' (0x5F), so
		 * jfmall_button0042 takes 2130838006, just ahead of jfmall_button004_down at 2130838007
		 * and jfmall_button004_up at 2130838008.
		 */
		public static final int jfmall_button0042=2130838006;
		public static final int jfmall_button004_down=2130838007;
		public static final int jfmall_button004_up=2130838008;
		public static final int jfmall_button_font_style=2130838009;
		/**
		 * This value, 2130838583, comes from the top block. The run around it is unbroken by it:
		 * jfmall_button_font_style is 2130838009 and jfmall_buttonbg is 2130838010.
		 */
		public static final int jfmall_button_uncheckable=2130838583;
		public static final int jfmall_buttonbg=2130838010;
		public static final int jfmall_cancle=2130838011;
		public static final int jfmall_category_default=2130838012;
		public static final int jfmall_category_loading=2130838013;
		public static final int jfmall_category_no_image=2130838014;
		public static final int jfmall_checked=2130838015;
		public static final int jfmall_coll_box1=2130838016;
		public static final int jfmall_coll_box2=2130838017;
		public static final int jfmall_collected=2130838018;
		public static final int jfmall_collection_box_bg=2130838019;
		public static final int jfmall_collection_cancel=2130838020;
		public static final int jfmall_collection_delete_btn=2130838021;
		public static final int jfmall_collection_sure=2130838022;
		public static final int jfmall_confirm_order_pic=2130838023;
		public static final int jfmall_default_ptr_flip=2130838024;
		public static final int jfmall_default_ptr_rotate=2130838025;
		public static final int jfmall_dialog_bg=2130838026;
		public static final int jfmall_dialog_bluebtn=2130838027;
		public static final int jfmall_dialog_bluebtn1=2130838028;
		public static final int jfmall_dialog_bluebtn2=2130838029;
		public static final int jfmall_dialog_divider_line=2130838030;
		public static final int jfmall_dialog_whitebtn=2130838031;
		public static final int jfmall_dialog_whitebtn1=2130838032;
		public static final int jfmall_dialog_whitebtn2=2130838033;
		public static final int jfmall_dialogbg=2130838034;
		public static final int jfmall_edit_text=2130838035;
		public static final int jfmall_edit_text_bg=2130838036;
		public static final int jfmall_edit_text_disable=2130838037;
		public static final int jfmall_edit_text_focused=2130838038;
		public static final int jfmall_empty_red_btn_bg=2130838039;
		public static final int jfmall_error=2130838040;
		public static final int jfmall_expander_ic_maximized=2130838041;
		public static final int jfmall_expander_ic_minimized=2130838042;
		public static final int jfmall_group_icon_selector=2130838043;
		public static final int jfmall_history_btn_bg=2130838044;
		public static final int jfmall_home_acitivity_item_selector_corners=2130838045;
		public static final int jfmall_home_acitivity_item_selector_top_corners=2130838046;
		public static final int jfmall_home_activity_item_selector_bottom_corners=2130838047;
		public static final int jfmall_home_activity_item_selector_no_corners=2130838048;
		public static final int jfmall_home_bottom=2130838049;
		public static final int jfmall_home_middle=2130838050;
		public static final int jfmall_home_search=2130838051;
		public static final int jfmall_home_top=2130838052;
		public static final int jfmall_hotkey_corners_bg=2130838053;
		public static final int jfmall_hotkey_corners_fouse=2130838054;
		public static final int jfmall_htokey_selector=2130838055;
		public static final int jfmall_indicator_arrow=2130838056;
		public static final int jfmall_indicator_bg_bottom=2130838057;
		public static final int jfmall_indicator_bg_top=2130838058;
		public static final int jfmall_item_bg_image=2130838059;
		public static final int jfmall_land=2130838060;
		public static final int jfmall_light_blue_btn_bg=2130838061;
		public static final int jfmall_line=2130838062;
		public static final int jfmall_list_item_bg_image=2130838063;
		public static final int jfmall_list_item_bg_image1=2130838064;
		public static final int jfmall_list_item_category=2130838065;
		public static final int jfmall_ljdh=2130838066;
		public static final int jfmall_load_image=2130838067;
		/**
		 * Three separately numbered loading sets start after this field. jfmall_loading0001–0012
		 * are 2130838069–2130838080, jfmall_loading01–09 are 2130838081–2130838089, and
		 * jfmall_loading1–12 are 2130838090–2130838101. Each is a distinct field with its own
		 * value, so a name from one set never matches a value in another.
		 */
		public static final int jfmall_loading=2130838068;
		public static final int jfmall_loading0001=2130838069;
		public static final int jfmall_loading0002=2130838070;
		public static final int jfmall_loading0003=2130838071;
		public static final int jfmall_loading0004=2130838072;
		public static final int jfmall_loading0005=2130838073;
		public static final int jfmall_loading0006=2130838074;
		public static final int jfmall_loading0007=2130838075;
		public static final int jfmall_loading0008=2130838076;
		public static final int jfmall_loading0009=2130838077;
		public static final int jfmall_loading0010=2130838078;
		public static final int jfmall_loading0011=2130838079;
		public static final int jfmall_loading0012=2130838080;
		public static final int jfmall_loading01=2130838081;
		public static final int jfmall_loading02=2130838082;
		public static final int jfmall_loading03=2130838083;
		public static final int jfmall_loading04=2130838084;
		public static final int jfmall_loading05=2130838085;
		public static final int jfmall_loading06=2130838086;
		public static final int jfmall_loading07=2130838087;
		public static final int jfmall_loading08=2130838088;
		public static final int jfmall_loading09=2130838089;
		/**
		 * This set follows text order, not numeric order. jfmall_loading1 is 2130838090, then
		 * jfmall_loading10, 11 and 12 take 2130838091–2130838093, and jfmall_loading2 only comes
		 * at 2130838094, so jfmall_loading9 lands on 2130838101. Adding an offset to
		 * jfmall_loading1 therefore does not give frame n; each frame has to be named.
		 */
		public static final int jfmall_loading1=2130838090;
		public static final int jfmall_loading10=2130838091;
		public static final int jfmall_loading11=2130838092;
		public static final int jfmall_loading12=2130838093;
		public static final int jfmall_loading2=2130838094;
		public static final int jfmall_loading3=2130838095;
		public static final int jfmall_loading4=2130838096;
		public static final int jfmall_loading5=2130838097;
		public static final int jfmall_loading6=2130838098;
		public static final int jfmall_loading7=2130838099;
		public static final int jfmall_loading8=2130838100;
		public static final int jfmall_loading9=2130838101;
		public static final int jfmall_loading_left=2130838102;
		public static final int jfmall_loading_right=2130838103;
		public static final int jfmall_login=2130838104;
		public static final int jfmall_logo=2130838105;
		public static final int jfmall_more=2130838106;
		public static final int jfmall_more_acitivity_item_selector_top_corners=2130838107;
		public static final int jfmall_more_activity_item_selector_bottom_corners=2130838108;
		public static final int jfmall_mycollection_clean_bg=2130838109;
		public static final int jfmall_new_01=2130838110;
		public static final int jfmall_new_02=2130838111;
		public static final int jfmall_new_03=2130838112;
		public static final int jfmall_new_04=2130838113;
		public static final int jfmall_new_05=2130838114;
		/**
		 * The numbers in these names skip 06–12 and 21, but the values do not. jfmall_new_05 is
		 * 2130838114 and jfmall_new_13 is 2130838115, so the number in a name can't be turned into
		 * a value by arithmetic.
		 */
		public static final int jfmall_new_13=2130838115;
		public static final int jfmall_new_14=2130838116;
		public static final int jfmall_new_15=2130838117;
		public static final int jfmall_new_16=2130838118;
		public static final int jfmall_new_17=2130838119;
		public static final int jfmall_new_18=2130838120;
		public static final int jfmall_new_19=2130838121;
		public static final int jfmall_new_20=2130838122;
		public static final int jfmall_new_22=2130838123;
		public static final int jfmall_new_default=2130838124;
		public static final int jfmall_no_collection_bg=2130838125;
		public static final int jfmall_no_history_bg=2130838126;
		public static final int jfmall_no_image=2130838127;
		public static final int jfmall_no_login=2130838128;
		public static final int jfmall_no_order_bg=2130838129;
		public static final int jfmall_no_shopping_product_bg=2130838130;
		public static final int jfmall_order_arrow=2130838131;
		public static final int jfmall_order_list_six1=2130838132;
		public static final int jfmall_order_list_six2=2130838133;
		public static final int jfmall_order_list_six_btn=2130838134;
		public static final int jfmall_order_list_three1=2130838135;
		public static final int jfmall_order_list_three2=2130838136;
		public static final int jfmall_order_list_three_btn=2130838137;
		public static final int jfmall_order_list_year1=2130838138;
		public static final int jfmall_order_list_year2=2130838139;
		public static final int jfmall_order_list_year_btn=2130838140;
		public static final int jfmall_order_push_btn_bg=2130838141;
		public static final int jfmall_point_line=2130838142;
		public static final int jfmall_pro_count_add=2130838143;
		public static final int jfmall_pro_count_reduce=2130838144;
		public static final int jfmall_pro_list_history1=2130838145;
		public static final int jfmall_pro_list_history2=2130838146;
		public static final int jfmall_pro_list_history_btn=2130838147;
		public static final int jfmall_pro_list_month1=2130838148;
		public static final int jfmall_pro_list_month2=2130838149;
		public static final int jfmall_pro_list_month_btn=2130838150;
		public static final int jfmall_pro_list_new1=2130838151;
		public static final int jfmall_pro_list_new2=2130838152;
		public static final int jfmall_pro_list_new_btn=2130838153;
		public static final int jfmall_pro_list_range1=2130838154;
		public static final int jfmall_pro_list_range2=2130838155;
		public static final int jfmall_pro_list_range_btn=2130838156;
		public static final int jfmall_pro_list_score=2130838157;
		public static final int jfmall_pro_list_score_down=2130838158;
		public static final int jfmall_pro_list_score_up=2130838159;
		public static final int jfmall_pro_list_time1=2130838160;
		public static final int jfmall_pro_list_time2=2130838161;
		public static final int jfmall_pro_list_time_btn=2130838162;
		public static final int jfmall_product_detail_zjll=2130838163;
		/**
		 * This field and the next take 2130838584 and 2130838585 from the top block. Their
		 * neighbours jfmall_product_detail_zjll at 2130838163 and jfmall_progress_anim at
		 * 2130838164 stay one apart.
		 */
		public static final int jfmall_product_even_row_normal=2130838584;
		public static final int jfmall_product_odd_row_normal=2130838585;
		public static final int jfmall_progress_anim=2130838164;
		public static final int jfmall_progress_cancle=2130838165;
		public static final int jfmall_progress_cancle1=2130838166;
		public static final int jfmall_progress_cancle2=2130838167;
		public static final int jfmall_progress_xian=2130838168;
		public static final int jfmall_prompt=2130838169;
		public static final int jfmall_pronum_edit_bg=2130838170;
		public static final int jfmall_pushmes1=2130838171;
		public static final int jfmall_pushmes2=2130838172;
		public static final int jfmall_radiobutton_font_style=2130838173;
		public static final int jfmall_red_btn_bg=2130838174;
		public static final int jfmall_right_button=2130838175;
		public static final int jfmall_score_gallery_corners_bg=2130838176;
		public static final int jfmall_score_gallery_corners_fouse=2130838177;
		public static final int jfmall_score_gallery_selector=2130838178;
		public static final int jfmall_score_range_bg=2130838179;
		public static final int jfmall_score_range_bg1=2130838180;
		public static final int jfmall_search_corners_bg=2130838181;
		public static final int jfmall_searchbutton_corner_bg=2130838182;
		public static final int jfmall_send_btn=2130838183;
		public static final int jfmall_send_btn_bg=2130838184;
		public static final int jfmall_share=2130838185;
		public static final int jfmall_shoppingcart_add=2130838186;
		public static final int jfmall_shoppingcart_add1=2130838187;
		public static final int jfmall_shoppingcart_add2=2130838188;
		public static final int jfmall_shoppingcart_bg=2130838189;
		public static final int jfmall_shoppingcart_no=2130838190;
		public static final int jfmall_shoppingcart_num_bg=2130838191;
		public static final int jfmall_shoppingcart_reduce=2130838192;
		public static final int jfmall_shoppingcart_reduce1=2130838193;
		public static final int jfmall_shoppingcart_reduce2=2130838194;
		public static final int jfmall_sms_btn_bg=2130838195;
		public static final int jfmall_special_topic_more=2130838196;
		public static final int jfmall_special_topic_selector=2130838197;
		public static final int jfmall_special_topicl_corners_bg=2130838198;
		public static final int jfmall_special_topicl_corners_fouse=2130838199;
		public static final int jfmall_spinner_item_background=2130838200;
		public static final int jfmall_spinner_item_bg_image=2130838201;
		public static final int jfmall_spinner_yj1=2130838202;
		public static final int jfmall_spinner_yj2=2130838203;
		public static final int jfmall_star_bg=2130838204;
		public static final int jfmall_star_empty=2130838205;
		public static final int jfmall_star_empty1=2130838206;
		public static final int jfmall_star_full=2130838207;
		public static final int jfmall_star_full1=2130838208;
		public static final int jfmall_tab=2130838209;
		public static final int jfmall_title_arrow=2130838210;
		public static final int jfmall_title_bg_small=2130838211;
		public static final int jfmall_title_line=2130838212;
		public static final int jfmall_titlebar_bg_small=2130838213;
		public static final int jfmall_top_category_backgroud=2130838214;
		public static final int jfmall_top_line=2130838215;
		public static final int jfmall_topic_bold_icon=2130838216;
		public static final int jfmall_topic_detail_bg=2130838217;
		public static final int jfmall_topic_detail_icon=2130838218;
		public static final int jfmall_topic_expandeble_icon=2130838219;
		public static final int jfmall_touming=2130838220;
		public static final int jfmall_unchecked=2130838221;
		public static final int jfmall_uncollected=2130838222;
		public static final int jfmall_user_socre_bg=2130838223;
		public static final int jfmall_wheel_bg=2130838224;
		public static final int jfmall_wheel_val=2130838225;
		public static final int jfmall_window_bg=2130838226;
		public static final int jfmall_zise_btn_bg=2130838227;
		/**
		 * After jfmall_zise_btn_bg at 2130838227, the values restart at 2130838229. From here to
		 * xlistview_arrow they keep rising but with gaps; for example, my_switch_on at 2130838337
		 * is followed by no_data_icon at 2130838342.
		 */
		public static final int jt_down=2130838229;
		public static final int jt_up=2130838230;
		public static final int light_blue_point=2130838234;
		public static final int list_driver=2130838236;
		public static final int list_menu_item_left=2130838237;
		public static final int list_menu_item_right=2130838238;
		public static final int load_error_icon=2130838240;
		/**
		 * loading01–loading12 take 2130838241–2130838252 and are separate from the jfmall_loading
		 * sets. Every name in this set has two digits, so text order and numeric order agree, and
		 * loadingNN equals 2130838240 plus NN. For example, loading07 is 2130838247.
		 */
		public static final int loading01=2130838241;
		public static final int loading02=2130838242;
		public static final int loading03=2130838243;
		public static final int loading04=2130838244;
		public static final int loading05=2130838245;
		public static final int loading06=2130838246;
		public static final int loading07=2130838247;
		public static final int loading08=2130838248;
		public static final int loading09=2130838249;
		public static final int loading10=2130838250;
		public static final int loading11=2130838251;
		public static final int loading12=2130838252;
		public static final int login_autologin_selected=2130838253;
		public static final int login_autologin_unselected=2130838254;
		public static final int login_close=2130838255;
		public static final int login_close_click=2130838256;
		public static final int login_close_selecter=2130838257;
		public static final int login_history_num_bg_normal=2130838258;
		public static final int login_history_num_selected=2130838259;
		public static final int login_history_num_selector=2130838260;
		public static final int login_input_clear=2130838261;
		public static final int login_line=2130838262;
		public static final int login_logo=2130838263;
		public static final int login_password=2130838264;
		public static final int login_up_img=2130838265;
		public static final int login_username=2130838266;
		public static final int my_switch_bg=2130838334;
		public static final int my_switch_bg_w=2130838335;
		public static final int my_switch_off=2130838336;
		public static final int my_switch_on=2130838337;
		public static final int no_data_icon=2130838342;
		/**
		 * none takes 2130838586 from the top block, in the middle of values near
		 * 2130838342–2130838373. Despite its name, it holds a non-zero value that differs from
		 * every other field here.
		 */
		public static final int none=2130838586;
		public static final int picker_view_bg=2130838373;
		public static final int pickview_wheel_bg=2130838374;
		public static final int pickview_wheel_val=2130838375;
		public static final int pref_last_item=2130838377;
		public static final int pref_last_item_n=2130838378;
		public static final int pref_last_item_p=2130838379;
		public static final int progress_cancle=2130838380;
		public static final int progress_cancle1=2130838381;
		public static final int progress_cancle2=2130838382;
		public static final int progress_xian=2130838383;
		public static final int radiobtn_checked=2130838391;
		public static final int radiobtn_unchecked=2130838392;
		public static final int radiobutton_selector=2130838393;
		public static final int refresh_arrow_down=2130838415;
		public static final int refresh_arrow_up=2130838416;
		public static final int sdk_login_bg=2130838444;
		public static final int search_btn_bg=2130838446;
		public static final int selected_point=2130838452;
		public static final int share_editpage_image=2130838470;
		public static final int share_more=2130838471;
		public static final int share_qq=2130838472;
		public static final int share_qrcode=2130838473;
		public static final int share_renren=2130838474;
		public static final int share_sinawb=2130838475;
		public static final int share_sms=2130838476;
		public static final int share_tencentwb=2130838477;
		/**
		 * The share_ fields run from 2130838470 to 2130838477. share_twoweima then jumps to
		 * 2130838481, and share_weixin, share_weixinfriends and share_zone follow at
		 * 2130838482–2130838484.
		 */
		public static final int share_twoweima=2130838481;
		public static final int share_weixin=2130838482;
		public static final int share_weixinfriends=2130838483;
		public static final int share_zone=2130838484;
		public static final int splite_line=2130838493;
		public static final int splite_line_img=2130838494;
		public static final int tab_in_page_n=2130838501;
		public static final int tab_in_page_s=2130838502;
		public static final int tab_mask_bg=2130838510;

		/**
		 * This selected/unselected pair takes consecutive values, 2130838521 and 2130838522. The
		 * same holds for the _n/_p pairs, such as arrow_right_n and arrow_right_p at 2130837535
		 * and 2130837536, because their names differ only in the last part.
		 */
		public static final int title_back_selected=2130838521;
		public static final int title_back_unselected=2130838522;
		public static final int title_bg_small=2130838526;
		public static final int titlebar_bg_small=2130838545;
		public static final int toast_bg=2130838546;
		public static final int top_category_backgroud=2130838547;
		public static final int unselected_point=2130838559;
		/**
		 * xlistview_arrow holds 2130838572, the highest value among the fields that sit in name
		 * order. Every larger value belongs to one of the six top-block fields.
		 */
		public static final int xlistview_arrow=2130838572;
	/**
	 * transparent takes 2130838587, the largest value in the class, and is placed after
	 * xlistview_arrow rather than among the t names. Its value is one above none's 2130838586, and
	 * it closes the top block.
	 */
	public static final int transparent=2130838587;
	
}
