/*
 * Holds preference keys, status strings, numeric selectors and fixed paths as static fields. Final
 * String fields with literal or concatenated-literal values are compile-time constants copied into
 * each class that reads them, so changing one needs those classes rebuilt. The non-final static
 * fields are read at run time and can be reassigned by any code. COOKIE names the stored cookie
 * that AsyncHttpUtil reads before each request.
 */
package com.lanviza.lib.tools;

public class Constant {

    /***
     * 系统配置相关的常量值
     */

    /**
     * 系统客户端的版本号
     */

    public static final String appVersion = "2.5.0";

    public static final String CLIENT_VERSION = "client_version";

    /**
     * android项目名称
     */

    public static final String APP = "com.mivatix.android.mc10086.activity";

    /**
     * 内存缓存目录
     */

    public static final String cacheFileName = "MC10086Cache";

    /**
     * jfmall缓存目录
     */

    public static final String JFMallCacheFileName = "JFMallCache";


    /**
     * An absolute path that ends in a slash, so a file name can be appended directly.
     */
    public static final String path = "/data/data/com.valvalio.ech.jfmall/";

    /**
     * 新的内存缓存路径
     */

    public static final String newVersionPath = "/data/data/" + APP + "/" + cacheFileName + "/";

    /**
     * 短信转发的亲情号
     */

    public static final String SINGLESIGNON = "1065800000000";

    public static final String D1 = "<KEY_PART_D1>";

    public static final String A1 = "<KEY_PART_A1>";

    public static final String B1 = "<KEY_PART_B1>";

    public static final String C1 = "<KEY_PART_C1>";

    public static final String E1 = "<KEY_PART_E1>";

    public static final String F1 = "<KEY_PART_F1>";

    public static final String G1 = "<KEY_PART_G1>";

    public static final String H1 = "<KEY_PART_H1>";

    public static final String LAST_PHONENUM = "last_phone_number";

    public static final String PHONENUM = "phone_number";

    public static final String BRAND = "user_brand";

    public static final String PHONENUMSTRS = "phonenumstrs";

    /**
     * Unlike its neighbours this key is not final, so it is read at run time and any class can
     * reassign it.
     */
    public static String USERBILLCYCLE = "user_bill_cycle";

    public static final String LAST_USER_CITY_ID = "last_city_user_phone";

    public static final String IS_INIT_PROVINCEANDCITY = "is_Init_ProvinceAndCity";


    /***
     * 注册的key值
     */

    public static final String key1 = "<KEY1_PLACEHOLDER>";

    public static final String key2 = "<KEY2_PLACEHOLDER>";

    public static final String key3 = "<KEY3_PLACEHOLDER>";

    public static final String IS_DETAIL_VALIDATION = "IS_DETAIL_VALIDATION";

    /**
     * 最近5条账单查询约定日期格式
     */

    public static String FORMAT_DATA_FOUR = "yyyy-MM-dd HH:mm:ss";


    public static final String DOWNLOAD_IMG = "is_download_img";

    public static final String CITYNAME = "city_name";

    /**
     * The three location keys are non-final, so code reading them sees any reassignment made at
     * run time.
     */
    public static String LOCATION_CITYNAME = "location_cityname";

    public static String LOCATION_LAT = "location_lat";

    public static String LOCATION_LONT = "location_lont";


    /*****积分商城主页积分图标*****/
    public static final String INTEGRALIMAGE = "integralImage";

    /**认证登录用,手机imei号码**/
    public static final String LOGIN_IMEI = "LOGIN_IMEI";

    /**认证登录用,手机imsi号码**/
    public static final String LOGIN_IMSI = "LOGIN_IMSI";

    /**认证登录用,认证登录成功后服务器所返回的token信息**/
    public static final String LOGIN_TOKEN = "LOGIN_TOKEN";

    public static final String  LOGIN_PROVINCECODE="login_provincecode";

    public static final String  LOGIN_PROVINCENAME="login_province_name";

    public static final String  LOGIN_CITYCODE="login_CITYcode";

    public static final String  LOGIN_CITYNAME="login_city_name";

    /** 是否展示广告页的标志位,第一次展示广告页,下次就不再展示，不展示:true,展示:false */
    public static final String ISSHOWADFIRST = "isshowadfirst";

    /**
     * 认证登录返回信息中的用户所要认证的号码所在省份名称。
     */

    public static final String PROVINCENAME="province_name";

    /**登录用户的信息**/

    public static final String USER_INFORMATION="USER_INFORMATION";

    /***
     * 认证登录用的cookie值
     */
    public final static String COOKIE = "COOKIE";

    /***
     * 用户登录名
     */
    public static final String USERNAME="user_name";


    /**
     * 当前用户登录密码(重要)
     */
    public static final String USERPASSWORD="user_password";


    /***
     * 用户的等级
     */
    public static final String USERLEVEL="userLevel";

    /***
     * 用户的状态
     */
    public static final String USERSTATUS="userStatus";


    /**
     * 是否自动登录
     */
    public static final String AUTOLOGIN = "auto_login";

    public static final String ISLOGIN = "is_login";

    public static final String ISLOGINSMS = "is_login_sms";

    /*
     * 是否已经处于登录状态
     */

    public static final String ISLOGINDOUBLE="is_login_double";

    public static final String ISVISITOR_MODE="visitor_mode";

    /***
     * 判断用户真实的登录信息
     */
    public static final String ISLOGINSETTING="isLoginSetting";

    /**
     * 判断用户是否登录过
     */
    public static final String ISLOGINSETTINGCLICK="isLoginSettingClick";

    public static final String MSGNOTIFY = "meg_notify";

    /***
     * 判断消息是否登录过期
     */
    public static final String LOGINMSGWARN = "loginMsgWarn";

    /***
     * 判断当前用户信息是否登录过期
     */
    public static final String LOGINTIMEWARN = "loginTimeWarn";

    /**
     * 消息通知
     */
    public static final String PUSHMSG = "pushMsg";

    public static final String PUSHBILLS = "pushBills";

    public static final String SELECTED = "selected";

    /***
     * 上次登录时间
     */
    public static final String LOGINOLDTIME = "loginoldtime";

    /***
     * 表示点击的是哪一个看多项
     */
    public static final int FOUR = 4;

    public static final int THREE = 3;

    public static final int TWO = 2;

    public static final int ONE = 1;

    /**
     * ZERO through FOUR span 0 to 4; INIT below is -1, so it never equals any of them.
     */
    public static final int ZERO = 0;

    /***
     * 初始值
     */
    public static final int INIT = -1;


    /***
     * 用于判断是哪一个设置页面
     */
    public static final int PAYMENT = 0;
    /***
     * 业务查询的动画效果
     */
    public static final int BUSINESS = 1;

    /***
     * 个人资料的动画效果
     */
    public static final int ACTIVITYS = 2;

    /**
     * 跳转首页签收
     */
    public static final String TO_MAIN_PAGE= "to_main_page";

    /***
     * 查询时间格式
     */
    public static final String QUERYDATE="query_date";

    /**
     * 用手机查到的服务器当前时间
     */
    public static final String SYSDATE="system_date";

    /**
     * 状态码
     */

    public static final String TIMEOUT="410000";

    /**
     * Status codes are held as strings, so a response code must be compared with equals, not as a
     * number.
     */
    public static final String TIMEOUT_LOGIN="400007";

    /**密度**/
    public static String density;

    /**
     * 代言的
     */
    public static final String ISPHONENUM_CHANG="is_phonenum_chang";

    public static final String USER_CITY_ID="city_of_user_phone";
    public static final String USER_PROVINCE_ID="province_of_user_phone";
    public static final String ISUSER_CITY_CHANG="is_user_city_chang";

    /**
     * Like ACTIONXIANGDAN and the other FIRST_TO_ keys, this field is not final, so its value can
     * be replaced at run time.
     */
    public static String FIRST_TO_TRAFFIC="first_to_traffic";
    public static String ACTIONXIANGDAN="exitXiangDan";

    /**
     * 新二维码状态码
     */
    public static String MABIAOSTATE="mabiaoState";
    /**
     * 账单详情过来的图标类型
     */
    public static String DETAILTYPE="DetailType";
    /**
     * 账单详情过来的页面name
     */
    public static String DETAILPAGENAME="pageName";
    /**
     * 账单详情页面过来的月份
     */
    public static String DETAILCURRENTMOUTH="CurrentMouth";
    /**
     * 账单详情页面过来的年份
     */
    public static String DETAILCURRENTYEAR="CurrentYear";

    /**
     * Each FIRST_TO_ key holds a distinct string, so each of these flags is stored under its own
     * key.
     */
    public static String FIRST_TO_MINE_CONSUME="first_to_mine_consume";

    public static String FIRST_TO_TAB_MINE="first_to_tab_mine";
    //综合消费查询
    public static String FIRST_TO_QUERYBUSINESS_CONSUME="first_to_querybuiness_consume";
}
