/*
 * Maps each string resource name to the int id that Android's resource lookup takes, so code can
 * name a string as R$string.login instead of a raw number. Each member is a static final int with
 * a constant initializer, so javac copies the value into every class that reads it. A changed
 * value here reaches those classes only after they are recompiled, and every value must agree with
 * the resource table packaged with the app. Names are listed in ASCII order, capitals before
 * underscore and lowercase, and each value is larger than the one above it.
 */
package com.valvalio.ech.jfmall;

/**
 * Declared final and made up only of static constants, so callers read fields straight off the
 * class and never need an instance or a subclass.
 */
public final class R$string {
    /**
     * Read as hex, 2131427372 is 0x7F0B002C: in Android's id layout the high byte 0x7F marks the
     * app's own package, the next byte 0x0B the resource type, and the low 16 bits the entry, here
     * index 44. Every id in this class shares the 0x7F0B prefix, so only the low 16 bits tell them
     * apart.
     */
    public static final int app_name = 2131427372;
    public static final int autologin = 2131427384;
    public static final int clear_search_history = 2131427451;
    public static final int click_get = 2131427453;
    public static final int common_call = 2131427458;
    public static final int common_send = 2131427460;
    /**
     * This entry and the two below hold consecutive values (2131427486, 487, 488), while the next
     * field jumps to 2131427524. Ids here are therefore not consecutive in general, and no code
     * should reach a neighbouring string by adding to one of them.
     */
    public static final int dialog_cancel = 2131427486;
    public static final int dialog_know = 2131427487;
    public static final int dialog_ok = 2131427488;
    public static final int fmall_client_no_support = 2131427524;
    public static final int hall_map_gaode_errer = 2131427532;
    /**
     * The step from 2131427545 here to 2131427810 on the next line is the widest in the class;
     * code must treat each value only as an opaque key.
     */
    public static final int instapager_login_html = 2131427545;
    /**
     * From here down to jfmall_you_bian_hint, the 204 fields run without a gap from 2131427810 to
     * 2131428013, that is, 810 plus 203 in the last digits.
     */
    public static final int jfmall_add = 2131427810;
    public static final int jfmall_add_shoppingcart_brand = 2131427811;
    public static final int jfmall_add_shoppingcart_ok = 2131427812;
    public static final int jfmall_add_success = 2131427813;
    public static final int jfmall_add_to_comm = 2131427814;
    public static final int jfmall_addlist_no_add = 2131427815;
    public static final int jfmall_address = 2131427816;
    public static final int jfmall_address_add = 2131427817;
    public static final int jfmall_address_modify = 2131427818;
    public static final int jfmall_address_nologin = 2131427819;
    public static final int jfmall_address_patten = 2131427820;
    public static final int jfmall_addtoshopping_nologin = 2131427821;
    public static final int jfmall_area_hint = 2131427822;
    public static final int jfmall_brand_category = 2131427823;
    public static final int jfmall_brand_list_no = 2131427824;
    public static final int jfmall_cancle = 2131427825;
    public static final int jfmall_category = 2131427826;
    public static final int jfmall_city_hint = 2131427827;
    public static final int jfmall_clean_col = 2131427828;
    public static final int jfmall_clean_history = 2131427829;
    public static final int jfmall_clean_ok = 2131427830;
    public static final int jfmall_code = 2131427831;
    public static final int jfmall_col_brand = 2131427832;
    public static final int jfmall_col_branderror = 2131427833;
    public static final int jfmall_col_deleteok = 2131427834;
    public static final int jfmall_col_nologin = 2131427835;
    public static final int jfmall_col_ok = 2131427836;
    public static final int jfmall_collect_nologin = 2131427837;
    public static final int jfmall_collected_time = 2131427838;
    public static final int jfmall_collection = 2131427839;
    public static final int jfmall_confirm = 2131427840;
    public static final int jfmall_confirm_return = 2131427841;
    /**
     * Although some names here read like settings, only the int id is kept in this field. The text
     * it leads to is known only when Android resolves the id at run time, e.g. through
     * Context.getString(int).
     */
    public static final int jfmall_debug_flag = 2131427842;
    public static final int jfmall_del_add = 2131427843;
    public static final int jfmall_delete_address_ok_button_text = 2131427844;
    public static final int jfmall_delivery_time = 2131427845;
    public static final int jfmall_det_brand_error = 2131427846;
    public static final int jfmall_det_channel = 2131427847;
    public static final int jfmall_det_limited = 2131427848;
    public static final int jfmall_det_off = 2131427849;
    public static final int jfmall_det_score_no = 2131427850;
    public static final int jfmall_det_sold = 2131427851;
    public static final int jfmall_dhb = 2131427852;
    public static final int jfmall_easyown = 2131427853;
    public static final int jfmall_easyown_mainname = 2131427854;
    public static final int jfmall_easyown_name = 2131427855;
    public static final int jfmall_exchange_count = 2131427856;
    public static final int jfmall_global = 2131427857;
    public static final int jfmall_global_mainname = 2131427858;
    public static final int jfmall_global_mainname_diamond = 2131427859;
    public static final int jfmall_global_mainname_gold = 2131427860;
    public static final int jfmall_global_mainname_silver = 2131427861;
    public static final int jfmall_global_name = 2131427862;
    public static final int jfmall_help = 2131427863;
    public static final int jfmall_history = 2131427864;
    public static final int jfmall_home_title = 2131427865;
    public static final int jfmall_hot_by_history = 2131427866;
    public static final int jfmall_hot_by_month = 2131427867;
    public static final int jfmall_hot_by_new = 2131427868;
    /**
     * Like every field in the class, this holds the id of a string resource, not a port number or
     * other value; callers must resolve it to text before they can parse anything from it.
     */
    public static final int jfmall_http_port = 2131427869;
    public static final int jfmall_https_bothFlag = 2131427870;
    public static final int jfmall_https_interface_url = 2131427871;
    public static final int jfmall_https_port = 2131427872;
    public static final int jfmall_i_can_no = 2131427873;
    public static final int jfmall_ican_nologin = 2131427874;
    public static final int jfmall_icanexchange = 2131427875;
    public static final int jfmall_icanexchduiange = 2131427876;
    public static final int jfmall_leimu = 2131427877;
    public static final int jfmall_local_list_no = 2131427878;
    public static final int jfmall_local_nologin = 2131427879;
    public static final int jfmall_local_ware = 2131427880;
    public static final int jfmall_logistics_remind = 2131427881;
    public static final int jfmall_mainflag = 2131427882;
    public static final int jfmall_modify_success = 2131427883;
    public static final int jfmall_myhistory = 2131427884;
    public static final int jfmall_myshoppingCart = 2131427885;
    public static final int jfmall_mzone = 2131427886;
    public static final int jfmall_mzone_mainname = 2131427887;
    public static final int jfmall_mzone_name = 2131427888;
    public static final int jfmall_name_patten = 2131427889;
    public static final int jfmall_need_https = 2131427890;
    public static final int jfmall_network_failed = 2131427891;
    public static final int jfmall_new_price = 2131427892;
    /**
     * Names differing only in case or underscore, such as this one and jfmall_no_brand_info two
     * lines below, are still distinct Java identifiers and distinct resources, so a rename must
     * match the exact spelling.
     */
    public static final int jfmall_noNetWorkExit_content = 2131427893;
    public static final int jfmall_noNetWorkExit_name = 2131427894;
    public static final int jfmall_no_brand_info = 2131427895;
    public static final int jfmall_no_col = 2131427896;
    public static final int jfmall_no_his = 2131427897;
    public static final int jfmall_no_name = 2131427898;
    public static final int jfmall_no_shoppingcart = 2131427899;
    public static final int jfmall_not_select = 2131427900;
    public static final int jfmall_old_price = 2131427901;
    public static final int jfmall_order_detail = 2131427902;
    public static final int jfmall_order_detail_totalPrice = 2131427903;
    public static final int jfmall_order_end = 2131427904;
    public static final int jfmall_order_item_id = 2131427905;
    public static final int jfmall_order_item_invoice = 2131427906;
    public static final int jfmall_order_item_num = 2131427907;
    public static final int jfmall_order_item_price = 2131427908;
    public static final int jfmall_order_item_price_left = 2131427909;
    public static final int jfmall_order_item_price_right = 2131427910;
    public static final int jfmall_order_item_subtime = 2131427911;
    public static final int jfmall_order_item_totalnum = 2131427912;
    public static final int jfmall_order_list = 2131427913;
    public static final int jfmall_order_list_no = 2131427914;
    public static final int jfmall_order_list_oneyear = 2131427915;
    public static final int jfmall_order_list_six = 2131427916;
    public static final int jfmall_order_list_three = 2131427917;
    public static final int jfmall_order_nologin = 2131427918;
    public static final int jfmall_order_pag_deliverfee = 2131427919;
    public static final int jfmall_order_pag_productfee = 2131427920;
    public static final int jfmall_order_receiver_addr = 2131427921;
    public static final int jfmall_order_receiver_info = 2131427922;
    public static final int jfmall_order_receiver_mobile = 2131427923;
    public static final int jfmall_order_receiver_name = 2131427924;
    public static final int jfmall_order_receiver_zipcode = 2131427925;
    public static final int jfmall_order_shipping_method = 2131427926;
    public static final int jfmall_order_start = 2131427927;
    public static final int jfmall_order_start_price = 2131427928;
    public static final int jfmall_order_subitem_id = 2131427929;
    public static final int jfmall_order_subitem_paytype = 2131427930;
    public static final int jfmall_order_subitem_price = 2131427931;
    public static final int jfmall_order_subitem_send = 2131427932;
    public static final int jfmall_order_subitem_status = 2131427933;
    public static final int jfmall_order_trace = 2131427934;
    public static final int jfmall_other_failed = 2131427935;
    public static final int jfmall_own_score = 2131427936;
    public static final int jfmall_personal_curvalue = 2131427937;
    public static final int jfmall_point_range_txt_hint = 2131427938;
    public static final int jfmall_price_name = 2131427939;
    public static final int jfmall_product_card = 2131427940;
    public static final int jfmall_product_detail = 2131427941;
    public static final int jfmall_product_detail_collection = 2131427942;
    public static final int jfmall_product_parameter_desc = 2131427943;
    public static final int jfmall_product_stock = 2131427944;
    public static final int jfmall_progress = 2131427945;
    public static final int jfmall_push_count_error = 2131427946;
    public static final int jfmall_push_count_over = 2131427947;
    public static final int jfmall_push_limited = 2131427948;
    public static final int jfmall_push_local = 2131427949;
    public static final int jfmall_push_modify = 2131427950;
    public static final int jfmall_push_no_add = 2131427951;
    public static final int jfmall_push_no_address = 2131427952;
    public static final int jfmall_push_order_button = 2131427953;
    public static final int jfmall_push_order_receiver_info = 2131427954;
    public static final int jfmall_push_order_time_way = 2131427955;
    public static final int jfmall_push_score = 2131427956;
    public static final int jfmall_push_sold = 2131427957;
    /**
     * Within the contiguous jfmall run, the position of a name follows from its sort order, so
     * adding or removing one name would shift the id of every later entry in the run.
     */
    public static final int jfmall_query_deliverFee_null = 2131427958;
    public static final int jfmall_receiver_addr = 2131427959;
    public static final int jfmall_receiver_addr_hint = 2131427960;
    public static final int jfmall_receiver_mobile = 2131427961;
    public static final int jfmall_receiver_mobile_hint = 2131427962;
    public static final int jfmall_receiver_name = 2131427963;
    public static final int jfmall_receiver_name_hint = 2131427964;
    public static final int jfmall_reference_deliverFee = 2131427965;
    public static final int jfmall_register_alert_ok_button_text = 2131427966;
    public static final int jfmall_save_address_ok_button_text = 2131427967;
    public static final int jfmall_score = 2131427968;
    public static final int jfmall_seach_ware_name_hint = 2131427969;
    public static final int jfmall_search = 2131427970;
    public static final int jfmall_search_button_txt = 2131427971;
    public static final int jfmall_search_input_error = 2131427972;
    public static final int jfmall_search_patten = 2131427973;
    public static final int jfmall_search_result = 2131427974;
    public static final int jfmall_search_result_no = 2131427975;
    public static final int jfmall_send_card_message = 2131427976;
    public static final int jfmall_send_sms_code = 2131427977;
    public static final int jfmall_send_sms_hint = 2131427978;
    public static final int jfmall_server_address = 2131427979;
    public static final int jfmall_server_connect_failed = 2131427980;
    public static final int jfmall_server_return_failed = 2131427981;
    public static final int jfmall_share = 2131427982;
    public static final int jfmall_sheng_fen = 2131427983;
    public static final int jfmall_sheng_fen_hint = 2131427984;
    public static final int jfmall_shipping = 2131427985;
    public static final int jfmall_shoppingCart = 2131427986;
    public static final int jfmall_shopping_del_no = 2131427987;
    public static final int jfmall_shopping_nologin = 2131427988;
    public static final int jfmall_shopping_noselect = 2131427989;
    public static final int jfmall_shopping_numover = 2131427990;
    public static final int jfmall_shopping_score = 2131427991;
    public static final int jfmall_shoppingcart_nologin = 2131427992;
    public static final int jfmall_sms_code = 2131427993;
    public static final int jfmall_sms_code_error = 2131427994;
    public static final int jfmall_sort_button_price = 2131427995;
    public static final int jfmall_sort_button_sell = 2131427996;
    public static final int jfmall_sort_button_time = 2131427997;
    public static final int jfmall_telephone_patten = 2131427998;
    public static final int jfmall_time_out = 2131427999;
    public static final int jfmall_total_value = 2131428000;
    public static final int jfmall_user_brand_txt_hint = 2131428001;
    public static final int jfmall_usercenter = 2131428002;
    public static final int jfmall_usercenter_nologin = 2131428003;
    public static final int jfmall_version_failed = 2131428004;
    public static final int jfmall_waiting_msg = 2131428005;
    public static final int jfmall_waiting_title = 2131428006;
    public static final int jfmall_wareGradeScore = 2131428007;
    public static final int jfmall_wareName_patten = 2131428008;
    public static final int jfmall_ware_info = 2131428009;
    public static final int jfmall_warerankdispatch = 2131428010;
    public static final int jfmall_yes_name = 2131428011;
    public static final int jfmall_you_bian = 2131428012;
    /**
     * Last of the 204-entry run begun at jfmall_add; the next field jumps by 3, from 2131428013 to
     * 2131428016.
     */
    public static final int jfmall_you_bian_hint = 2131428013;
    /**
     * Back to gaps between neighbours: list_friends, load_error and login step by 1 and then 2
     * (2131428016, 017, 019), so consecutive names need not mean consecutive ids.
     */
    public static final int list_friends = 2131428016;
    public static final int load_error = 2131428017;
    public static final int login = 2131428019;
    public static final int login_autologin = 2131428020;
    public static final int login_forget_password = 2131428021;
    public static final int login_hint_passwd = 2131428022;
    public static final int login_hint_phonenum = 2131428023;
    public static final int login_hint_smspasswd = 2131428024;
    public static final int mabiao_text = 2131428025;
    public static final int mabiao_title = 2131428026;
    public static final int mabiao_yet_title = 2131428027;
    /**
     * The jump from 2131428027 on the line above to 2131428054 here is another place where
     * neighbouring names are far apart in value.
     */
    public static final int miaobiao_liuliang = 2131428054;
    public static final int miaobiao_tonghua = 2131428055;
    public static final int mingdao_share_content = 2131428059;
    public static final int mms_login = 2131428061;
    public static final int no_data = 2131428071;
    public static final int popw_eval = 2131428139;
    public static final int popw_favorite = 2131428140;
    public static final int popw_report = 2131428141;
    public static final int popw_share = 2131428142;
    /**
     * The ten pull_to_refresh fields that start here hold consecutive ids from 2131428146 to
     * 2131428155, but that holds only for this run and is no general rule.
     */
    public static final int pull_to_refresh_footer_pull_label = 2131428146;
    public static final int pull_to_refresh_footer_refreshing_label = 2131428147;
    public static final int pull_to_refresh_footer_refreshing_more_label = 2131428148;
    public static final int pull_to_refresh_footer_release_label = 2131428149;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131428150;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131428151;
    public static final int pull_to_refresh_from_bottom_release_label = 2131428152;
    public static final int pull_to_refresh_pull_label = 2131428153;
    public static final int pull_to_refresh_refreshing_label = 2131428154;
    public static final int pull_to_refresh_release_label = 2131428155;
    public static final int query_rehresh_message = 2131428158;
    /**
     * Values climb from 2131428158 to 2131428242 here; as everywhere in this class, only equality
     * of ids is meaningful.
     */
    public static final int search = 2131428242;
    public static final int search_activity = 2131428243;
    public static final int search_by_activity = 2131428244;
    public static final int search_by_business = 2131428245;
    public static final int search_hite = 2131428253;
    public static final int search_loading = 2131428256;
    public static final int search_noresult = 2131428257;
    public static final int search_result = 2131428258;
    public static final int search_tuijian = 2131428259;
    public static final int search_yaoyiyao = 2131428260;
    public static final int share = 2131428290;
    public static final int share_canclebtn = 2131428291;
    public static final int share_title = 2131428292;
    public static final int share_to_mingdao = 2131428293;
    public static final int share_to_qzone_default = 2131428295;
    public static final int share_twoweima = 2131428296;
    public static final int share_twoweima_url = 2131428297;
    public static final int sinaweibo = 2131428301;
    public static final int str_progress = 2131428331;
    public static final int tencentweibo = 2131428341;
    public static final int title_close = 2131428345;
    public static final int use_login_button = 2131428365;
    public static final int website = 2131428384;
    public static final int wechat = 2131428385;
    public static final int wechatfavorite = 2131428387;
    public static final int wechatmoments = 2131428388;
    public static final int weibo_oauth_regiseter = 2131428389;
    public static final int weibo_upload_content = 2131428390;
    /**
     * The sixteen wt_dc fields from here on are consecutive (2131428393 to 2131428408), and the
     * xlistview fields that follow continue the run without a break.
     */
    public static final int wt_dc_app_category = 2131428393;
    public static final int wt_dc_app_name = 2131428394;
    public static final int wt_dc_app_publisher = 2131428395;
    public static final int wt_dc_app_version = 2131428396;
    public static final int wt_dc_charge_threshold_minimum = 2131428397;
    public static final int wt_dc_dcsid = 2131428398;
    public static final int wt_dc_debug = 2131428399;
    public static final int wt_dc_enabled = 2131428400;
    public static final int wt_dc_event_retry_maximum = 2131428401;
    public static final int wt_dc_event_table_size_maximum = 2131428402;
    public static final int wt_dc_send_interval_millis = 2131428403;
    public static final int wt_dc_session_maximum = 2131428404;
    public static final int wt_dc_session_timeout = 2131428405;
    public static final int wt_dc_timezone = 2131428406;
    public static final int wt_dc_url = 2131428407;
    public static final int wt_dc_use_uncaught_exception_handler = 2131428408;
    public static final int xlistview_footer_hint_normal = 2131428409;
    public static final int xlistview_footer_hint_ready = 2131428410;
    public static final int xlistview_header_hint_loading = 2131428411;
    public static final int xlistview_header_hint_normal = 2131428412;
    public static final int xlistview_header_hint_ready = 2131428413;
    /**
     * At 2131428414, or 0x7F0B043E, the largest id in the class; its low 16 bits give entry index
     * 1086 under the same 0x7F0B prefix as app_name.
     */
    public static final int xlistview_header_last_time = 2131428414;

    /**
     * The explicit public no-argument constructor allows instances, but they carry no state: every
     * field is static, so behaviour is the same through an instance or through the class.
     */
    public R$string() {
    }
}
