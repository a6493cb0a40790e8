/*
 * Gathers constants the rest of the program shares: string keys, integer business and status
 * codes, layout and jump flags, and file-system paths. The paths are built by concatenation:
 * JNI_FOREVER_PATH is "/data/data/" plus APP, and JNI_PATH adds "/" and cacheFileName, so changing
 * APP or cacheFileName moves both paths. Every field except FORMAT_DATA_ELEVEN is a final
 * compile-time constant, which Java copies into each class that reads it. Changing a value
 * therefore means rebuilding those classes as well.
 */
package com.android.common.sdk.tools;

public class SdkSign {
	/** 应用包名 */
	public static final String APP = "com.mivatix.android.mc10086.activity";

	/** 集分宝用户信息 */
	public static final String USER_INFORMATION = "USER_INFORMATION";
	/** 城市ID 用于集分宝 */
	public static final String USER_CITY_ID = "city_of_user_phone";
	/** 省份ID 用于集分宝 */
	public static final String USER_PROVINCE_ID = "province_of_user_phone";

	/**
	 * No two of the string keys in this class have the same value, so a new key must not reuse any
	 * of them, or the two would be indistinguishable.
	 */
	public static final String BRAND = "user_brand";
	/** 缓存用户名的内存空间名 */
	public static final String USERNAME = "user_name";
	public static final String PHONENUM = "phone_number";
	public static final String CITYNAME = "city_name";
	public static final String PROVINCENAME = "province_name";
	public static final String PHONENUMSTRS = "phonenumstrs";
	public static final String PHONENUMSTRSMS = "phonenumstrsms";
	public static final String PHONE_DISPLAY = "phone_display";
	public static final String PHONENUM_SERVER = "phonenum_server";
	/**
	 * Unlike most neighbouring values this one is camelCase ("statusBarHeight"), so a search for
	 * the stored key must use the literal exactly as written.
	 */
	public static final String STATEBAR_HEIGHT = "statusBarHeight";
	public static final String LATITUDES = "latitudes";
	public static final String LONGITUDES = "longitudes";
	/** 是否正常登陆 */
	public static final String ISLOGIN = "is_login";

	/** 登陆时间 */
	public static final String LOGINTIMES = "login_times";
	/** 缓存密码状态的内存空间名 */
	public static final String REMEMBERPWD = "remember_passwd";
	/** 缓存自动登录状态的内存空间名 */
	public static final String AUTOLOGIN = "auto_login";
	public static final String FIRSTSTART = "first_start";
	public static final String ISREMIND = "is_remind";
	public static final String UNREADTIME = "unreadtime";
	public static final String UNREADCOUNT = "unreadcount";
	public static final String HAS_SHORTCUT = "has_shortCut";
	public static final String APPISFIRSTDEVICE = "appIsFirstDevice";

	/** 微信应用ID */
	public static final String WX_APP_ID = "YOUR_WX_APP_ID";

	/**
	 * ZERO through NINE hold the number their name spells, but several BUSINESS_ names do not:
	 * BUSINESS_ELEVEN is 1101 and BUSINESS_TWO is 291. Always compare against the constant, never
	 * against the number in its name.
	 */
	public static final int ZERO = 0;

	public static final int ONE = 1;
	/**
	 * BUSINESS_ONE equals ONE, and BUSINESS_THREE below equals THREE. A single switch cannot have
	 * case labels for both members of a pair, because Java rejects duplicate case values at
	 * compile time.
	 */
	public static final int BUSINESS_ONE = 1;

	public static final int TWO = 2;

	public static final int THREE = 3;
	public static final int BUSINESS_THREE = 3;

	public static final int BUSINESS_FIVE = 5;
	public static final int SIX = 6;
	public static final int EIGHT = 8;
	public static final int NINE = 9;

	public static final int BUSINESS_ELEVEN = 1101; // 成为重点客户
	public static final int BUSINESS_FOURTEEN = 1401;
	/**
	 * The codes mix widths: 15 here sits next to the four-digit 1101 and 1401. A check on the
	 * number of digits therefore cannot tell a BUSINESS_ code from a non-code.
	 */
	public static final int BUSINESS_FIFTEEN = 15;
	public static final int EIGHTEEN = 18;
	/** 25 招商审批 */
	public static final int BUSINESS_TWENTY_FIVE = 2501;
	/** 摇一摇办理流程 */
	public static final int BUSINESS_THIRTEEN = 1301;
	public static final int BUSINESS_TWENTY_SEVEN = 2701;
	public static final int BUSINESS_FORTY_SEVEN = 4701;
	public static final int BUSINESS_ONE_HUNDRED_AND_ONE = 101;

	/** 加载缓存班务未审批处理 **/
	public static final int BUSINESS_TWENTY_EIGHT = 2801;
	/** 加载缓存班务审批通过未处理 **/
	public static final int BUSINESS_TWO = 291;
	public static final int BUSINESS_FIFTY_NINTH = 59;
	public static final int BUSINESS_FIFTY_FIVE = 55;
	public static final int BUSINESS_FIFTY_SIX = 56;

	public static final int BUSINESS_FIFTY_FOUR = 5401;
	public static final int BUSINESS_FORTY_EIGHT = 48;
	public static final int BUSINESS_FORTY_NINTH = 49;

	/**
	 * The approval codes 30, 31, 32 and 36 are not consecutive, so code that loops over a range of
	 * these values would also visit 33 to 35, which no constant here holds.
	 */
	public static final int BUSINESS_THIRSTY = 30; // 业务审批
	public static final int BUSINESS_THIRSTY_ONE = 31; // 终端机审批
	public static final int BUSINESS_THIRSTY_TWO = 32; // 营业记时申请
	public static final int BUSINESS_THIRSTY_SIX = 36; // 申请特殊号码
	/** 68 汇报资源包*/
	public static final int BUSINESS_SIXTY_EIGHT = 68;
	/** 73 代理新客户登记*/
	public static final int BUSINESS_SEVENTY_THREE = 73;
	/** 74 营业补录*/
	public static final int BUSINESS_SEVENTY_FOUR = 74;

	/**
	 * Checked one by one, no two BUSINESS_ constants share a value: for example, this one is 100
	 * and BUSINESS_ONE_HUNDRED_AND_ONE is 101. Any of them can therefore serve as a distinct
	 * switch case.
	 */
	public static final int BUSINESS_100 = 100;
	/**
	 * 以下并不代表业务号 随便写着的
	 */
	/** 返回数据code 业务成功*/
	public static final int RET_SUDATA = 200;
	/** 返回数据code 业务失败 */
	public static final int RET_FADATA = 220;

	/** 布局左上角标志 */
	public static final int LOCATIONTOP = 1;
	/** 布局下方标志 */
	public static final int LOCATIONBOTTOM = 2;
	/** 布局左侧标志 */
	public static final int LOCATIONLEFT = 3;
	/** 布局右侧标志 */
	public static final int LOCATIONRIGHT = 4;

	/** 流程待办跳转标识 */
	public static final int JUMP_FLAG_SDK = 1;
	/**
	 * JUMP_FLAG_CLIENT 0 and JUMP_FLAG_SDK 1 have the same values as ZERO, ONE and LOCATIONTOP. An
	 * int alone does not show which group it belongs to, so the reader must know the context.
	 */
	public static final int JUMP_FLAG_CLIENT = 0;

	/** 缓存流程待办数据key */
	public static final String QUERYDATE = "query_date";

	/**
	 * Its value, "ResponseData", is capitalised, unlike the snake_case values of most keys here; a
	 * lookup must match that case exactly.
	 */
	public static final String RESPONSEDATA = "ResponseData";
	/** 缓存版本更新检测日期**/
	public static final String VERSIONQUERYDATE = "version_query_date";
	/** 初始值**/
	public static final int INIT = -1;
	public static final String DETIALED = "detailed";
	public static final String IS_DETAIL_VALIDATION = "IS_DETAIL_VALIDATION";

	/**
	 * SCREEN_W, SCREEN_H, DENSITY and DENSITYDPI are only names; this class holds no screen
	 * values, just the strings to store or look them up under.
	 */
	public static final String SCREEN_W = "screen_width";
	public static final String SCREEN_H = "screen_height";
	public static final String DENSITY = "screen_density";
	public static final String DENSITYDPI = "screen_densityDpi";
	public static final String IS_SMSISSUED = "is_smsissued";
	public static final String IS_FIRST_TO_SMS = "is_first_to_sms";
	/** 用户密码缓存失效标示*/
	public static final String TIMEOUT = "time_out";
	/**是否第一次使用选择登录方式*/
	public static final String IS_FIRST_TO_LOGINPAGE = "isFirstToLoginPage";
	/**是否第一次进入查询统计*/
	public static final String IS_FIRST_TO_TRAFFIC = "isFirstToTraffic";
	/**是否第一次短信登录*/
	public static final String isSMSLogin = "isSMSLogin";
	/** 判断是否免密登录 */
	public static final String ISLOGINSMS = "is_login_sms";
	/** 判断是记住密码还是自动登录同步登录  用于区分短信登录密码本地存储问题
	 *  0:短信登录 1：密码登录
	 */
	public static final String REMEMBERPWD_STATE = "remember_passwd_state";
	/** 判断是记住密码还是自动登录同步登录  用于微信登录 区分密码和自动登录
	 *  1:密码登录    2:自动登录
	 */
	public static final String AUTOLOGIN_STATE = "auto_login_state";
	/** 用于定位的省市区编码 */
	public static final String AREACODE = "area_code";
	/** 判断是否退地 */
	public static final String ISUNSUBSCRIBE = "is_unsubscribe";
	/** 点击详细时候 本号码是否已经验证是退地状态 */
	public static final String ISLOGINCHANGE = "is_login_change";
	
	/** 判断分享图片是否是网络地址*/
	public static final String DOWNLOAD_IMG = "is_download_img";

	public static final String INDIVIDUATION = "individuation";

	/** 缓存目录名**/
	public static final String cacheFileName = "MC10086Cache";
	public static final String START_TIME = "start_time";
	/**
	 * NINETYNINE is 99 and unrelated to BUSINESS_ONE_HUNDRED_AND_ONE (101) or BUSINESS_100 (100),
	 * although the three values lie close together.
	 */
	public static final int NINETYNINE = 99;
	/** 积分商城缓存目录名**/
	public static final String JFMallCacheFileName = "JFMallCache";
	/**
	 * COMEFROM and ISLOADADV are plain string keys like the ones above. Their values, "come_from"
	 * and "is_loadadv", do not clash with any other key in this class.
	 */
	public static final String COMEFROM = "come_from";
	public static final String ISLOADADV = "is_loadadv";
	
	/** 以下跟加密有关*/
	/** 用于登陆保存jni文件路径 */
	public static final String path = "/data/data/com.valvalio.ech.jfmall/";
	/** "/data/data/com.mivatix.android.mc10086.activity"  这个地址永久有效的*/
	public static final String JNI_FOREVER_PATH = "/data/data/"+APP;
	/** "/data/data/com.mivatix.android.mc10086.activity/MC10086Cache"  这个地址永久有效的*/
	public static final String JNI_PATH = JNI_FOREVER_PATH +"/"+ cacheFileName;
	
	/**
	 * Not final, so any code may reassign this pattern and every later reader sees the new one. In
	 * SimpleDateFormat upper-case "S" is milliseconds, so the trailing "SSS" prints the milliseconds
	 * padded to three digits, e.g. "12:30:05.123".
	 */
	public static String FORMAT_DATA_ELEVEN = "yyyy-MM-dd HH:mm:ss.SSS";

}
