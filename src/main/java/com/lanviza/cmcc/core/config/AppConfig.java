/*
 * Static, process-wide state: login flags, the province and city of the user's number and those
 * picked at login, user details, push switches and a cached screen size. getUserInfo copies stored
 * values from SharedDbUitls into these fields. Until it runs, the fields keep their initial
 * values: empty strings for the province, city and phone fields, but null for the password, level,
 * status, name, brand and query date. PageIntent calls getUserInfo each time a login window
 * closes, then reads islogin.
 */
package com.lanviza.cmcc.core.config;

import android.content.Context;

import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.utils.AndroidUtils;

//（1.是否登录；2.获取登录时的用户信息，手机号码等
public class AppConfig {

    /**
     *是否登陆
     */
    public static boolean islogin = false;


    /**
     *判读是否登陆验密和短信
     */
    public static boolean isloginsms = false;

    /**
     * 用户手机号所属的省市
     */
    public static String provinceName = "";

    /**
     * Filled by getUserInfo from the key province_of_user_phone.
     */
    public static String provinceCode = "";

    public static String cityName = "";

    /**
     * Filled by getUserInfo from the key city_of_user_phone.
     */
    public static String cityCode = "";

    // 登陆选择的省市
    public static String loginprovinceName = "";

    /**
     * The login fields load from their own keys, such as login_provincecode, so they can differ
     * from the province and city of the user's number above.
     */
    public static String loginprovinceCode = "";

    public static String logincityName = "";

    public static String logincityCode = "";







    /**
     * 用户输入的密码
     */
    public static String userPassWord;

    /**
     * 用户级别
     */
    public static String userLevel ;

    /**
     * 用户状态
     */
    public static String userStatus;
    /**
     * 用户名
     */
    public static String userName;
    /**
     * 用户品牌
     */
    public static String brand;
    /**
     * 用户查询时间
     */
    public static String queryDate;
    public static String userPhoneNo="";
    /**
     * 存储手机屏幕的宽度
     */
    private static int phoneWidth = 0;

    /**
     * 存储手机屏幕的高度
     */
    private static int phoneHeight = 0;

    /**
     * PageIntent.startIntent maps this same string to the main tab screen.
     */
    public static final String BUSINESSSUCCESS = "000000";

    public static String channel;
    public static String version;
    public static final String Empty ="";

    public static final int SURPLUS = 0 ;
    public static final int YET = 1 ;

    public static String path = "/data/data/com.mivatix.android.mc10086.activity/";
    public static boolean isInitProvinceAndCity = false;
    /**
     * PageIntent sets this, isSendCid and changeUserState to true after a successful login through
     * any of its login windows.
     */
    public static boolean isChanggeCity = false;
    public static boolean isSendCid = false;
    public static boolean pushChangeCity = false;
    public static String cid;
    /**
     * PreferencesConfig declares string constants named like this and the next two switches.
     */
    public static int PUSHSWITCH = 0;
    //月跟踪
    public static int MONTHSWITCH = 0;
    //夜间接收
    public static int NIGHTSWITCH = 0;
    //切换用户
    public static boolean changeUserState = false;
    //马标切换
    public static int mabiaoChangeState = 0;
    //是否已显示优惠广告
    public static boolean isShowedAd = false;

    //获取用户的登陆信息
    public static void  getUserInfo(Context  context){
        // A null context leaves every field as it was instead of failing.
        if(context != null) {
            // Every call reads each value again from storage, so calling it after a login
            // refreshes all fields together.
            islogin = SharedDbUitls.getInstance(context).getPreBoolean(
                    "is_login");
            isloginsms = SharedDbUitls.getInstance(context).getPreBoolean(
                    "is_login_sms");
            userPassWord = SharedDbUitls.getInstance(context).getPreString("user_password");
            userPhoneNo = SharedDbUitls.getInstance(context).getPreString(
                    "phone_number");
            userLevel =  SharedDbUitls.getInstance(context).getPreString("userLevel");
            userStatus = SharedDbUitls.getInstance(context).getPreString("userStatus");
            userName =  SharedDbUitls.getInstance(context).getPreString("user_name");
            brand =  SharedDbUitls.getInstance(context).getPreString("user_brand");
            queryDate =  SharedDbUitls.getInstance(context).getPreString("query_date");
            provinceName =  SharedDbUitls.getInstance(context).getPreString("province_name");
            cityCode =  SharedDbUitls.getInstance(context).getPreString("city_of_user_phone");
            cityName =  SharedDbUitls.getInstance(context).getPreString("city_name");
            provinceCode =  SharedDbUitls.getInstance(context).getPreString("province_of_user_phone");
            logincityCode =  SharedDbUitls.getInstance(context).getPreString("login_CITYcode");
            loginprovinceCode =  SharedDbUitls.getInstance(context).getPreString("login_provincecode");
            logincityName =  SharedDbUitls.getInstance(context).getPreString("login_city_name");
            loginprovinceName =  SharedDbUitls.getInstance(context).getPreString("login_province_name");





        }
    }

    /**
     * 获取手机屏幕宽度
     ***/
    public static int getPhoneWidth(Context context) {
        // Zero means not yet measured: the first call measures through AndroidUtils, and later
        // calls return the cached value and ignore their context.
        if (phoneWidth == 0) {
            phoneWidth = AndroidUtils.getDisplayPx(context).getWidth();
        }
        return phoneWidth;
    }

    /**
     * 获取手机屏幕高度
     ***/
    public static int getPhoneHeight(Context context) {
        // Cached like the width, but measured separately, so the two values may come from
        // different calls.
        if (phoneHeight == 0) {
            phoneHeight = AndroidUtils.getDisplayPx(context).getHeight();
        }
        return phoneHeight;
    }




}
