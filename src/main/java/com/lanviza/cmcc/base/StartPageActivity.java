/*
 * Shows the launch screen, copies saved region and switch settings into AppConfig, and then sends
 * the user to the next page. onCreate reads an optional VIEW-intent URI, starts the cache-list
 * request (10002) and the launch image request (30029), and posts message 1 on handler with a 1.5
 * s delay. The handler is the hub of the flow: message 1 routes through toNextPage, message 2
 * rebuilds the city table after a cache wipe, message 3 completes the first-run path, and message
 * 8 exits the app. The isfinish field and the is_Init_ProvinceAndCity preference together decide
 * when the activity finishes, because routing and the table rebuild can complete in either order.
 */
package com.lanviza.cmcc.base;

import com.lanviza.cmcc.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.cache.CacheManagerInfo;
import com.lanviza.cmcc.beans.cache.CacheManagerRes;
import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.beans.home.StartPageImageReq;
import com.lanviza.cmcc.beans.home.StartPageImageRes;
import com.lanviza.cmcc.beans.menu.WebtrendsReqBen;
import com.lanviza.cmcc.beans.menu.WebtrendsResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.core.util.CityData;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.view.tabs.AppTabFragment;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.Constant;
import com.lanviza.lib.tools.FileUtils;
import com.lanviza.lib.tools.ImageUtil;
import com.lanviza.lib.tools.MyActivityManager;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;
import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.sdk.utils.SdkHttpUtils;
import com.lanviza.sdk.utils.StatisticsUtils;
import com.lanviza.sdk.utils.Urls;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.webtrends.mobile.analytics.WebtrendsConfigurator;
import com.webtrends.mobile.analytics.WebtrendsDataCollector;

import java.io.File;
import java.util.List;

public class StartPageActivity extends BaseActivity {
    Context mContext;
    ImageView appStartPageImg;
    /**
     * Read from the auto_login preference in initTokenLogin; when true, the token and IMSI check
     * there is skipped.
     */
    private boolean isAutoLogin;
    /**
     * 判断数据库有没有初始化完成
     */
    boolean isDbCreatefinish = false;
    /**
     * Set once routing has run, either by toNextPage's returning-user branch or by message 3;
     * message 2 finishes the activity only if this is already true.
     */
    boolean isfinish = false;
    /**
     * True once the launch image has finished loading; message 1 consumes the flag to give the
     * image one extra second on screen before routing.
     */
    boolean isLoadSuccess = false;

    /**
     * Value of the url query parameter from a VIEW intent; toNextPage forwards it to
     * AppTabFragment as the url extra when it is non-null and non-empty.
     */
    private String urlHtml5;

    /**
     * 跳过启动页广告
     */
    ImageView appStartPageSkip = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // A non-null extras bundle is treated as push data and passed whole to AppTabFragment in
        // toNextPage.
        pushBundle = getIntent().getExtras();
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                try {
                    String visitorId = uri.toString();
                    // Example: for a URI ending in ?url=x&wt_vtid=abc the tail after wt_vtid is
                    // "=abc", and splitting that on = gives ["", "abc"], so sss is "abc". Without
                    // wt_vtid, str[1] throws, the catch skips the visitor id, and url is still
                    // read below.
                    String[] str = visitorId.split("wt_vtid");
                    String sss;
                    // A tail of exactly "=" means the parameter is present but has no value, so no
                    // visitor id is set.
                    if (str[1].equals("=")) {// visitorid 的值是空的
                        sss = "";
                    } else {
                        String[] s = str[1].split("=");
                        sss = s[1];// 获取到wt_vtid后面的字符串
                    }
                    if (!"".equals(sss)) {// visitorid不是空
                        // The collector is configured before the custom visitor id is handed to
                        // its instance.
                        WebtrendsConfigurator.ConfigureDC(this);
                        WebtrendsDataCollector.getInstance().setCustomVisitorId(sss);// 传递应用URL中获取到的VisitorID
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 获取url参数
                urlHtml5 = uri.getQueryParameter("url");
            }
        }
        setContentView(R.layout.home_start_activity_layout);
        MyActivityManager.getInstance().pushActivity(this);
        // initDate must run after setContentView because it looks up the launch image and skip
        // views from this layout.
        initDate();

        // 获取缓存数据
        initCacheData();
        // 初始化启动页数据和图片
        initPageData();
        // 清除掉之前的推送通知
        clearNotification();
        // 全局延迟1.5秒启动activity
        handler.sendEmptyMessageDelayed(1, 1500);
        // 获取定位信息
        startGetLocation();

    }

    /**
     * Cancels each notification whose id appears in the comma-separated PUSHIDS preference. For
     * example, "3,,7" cancels 3 and 7 and skips the empty piece; an empty preference does nothing.
     */
    private void clearNotification() {
        String result = SharedDbUitls.getInstance(mContext).getPreString(
                "PUSHIDS");
        if (!"".equals(result)) {
            String[] ids = result.split(",");
            if (ids != null && ids.length > 0) {
                for (int i = 0; i < ids.length; i++) {
                    if (!"".equals(ids[i])) {
                        int id = Integer.parseInt(ids[i]);
                        AppUtils.clearNotificationById(mContext, id);
                    }
                }
            }
        }
    }

    /**
     * 启动activity逻辑
     */
    final void toNextPage() {
        // Counts as located only when both the saved province code and the saved city code are
        // non-empty.
        boolean isLocation = false;
        // 判断是否第一次使用
        if (!AppUtils.getAppVersionName(mContext).equals(
                "" + SharedDbUitls.getInstance(mContext).getPreString(
                        "client_version"))) {
            // A stored client_version that differs from the running version name means a first run
            // or an upgrade. Anonymous statistics are sent and the new-version dialog is shown;
            // its button then continues through cleanCache and message 3.
            StatisticsUtils.getInstance().sendAnonymousStatistics(mContext);
            showDialog();
        } else {
            // The first-run path sets the same isClickApp preference in message 3.
            SharedDbUitls.getInstance(mContext).setPreBoolean("isClickApp",
                    true);
            // 判断是否能定位
            String proCode = ""
                    + SharedDbUitls.getInstance(mContext).getPreString(
                    "province_of_user_phone");
            String cityCode = ""
                    + SharedDbUitls.getInstance(mContext).getPreString(
                    "city_of_user_phone");
            if (!"".equals(proCode) && !"".equals(cityCode)) {
                isLocation = true;
            }
            if (isLocation) {// 已经定位
                // Push extras take precedence. The deep-link url, if any, is added to the push
                // bundle, and the whole bundle goes to AppTabFragment.
                if (pushBundle != null) {// 存在推送
                    if (!"".equals(urlHtml5) && urlHtml5 != null) {
                        pushBundle.putString("url", urlHtml5);
                    }
                    PageUtil.getInstance().startActivity(mContext,
                            AppTabFragment.class, pushBundle);
                    finish();
                } else {
                    // Without push extras, a fresh bundle carrying only the url is built; with no
                    // url, AppTabFragment starts with no extras.
                    if (!"".equals(urlHtml5) && urlHtml5 != null) {
                        pushBundle = new Bundle();
                        pushBundle.putString("url", urlHtml5);
                        PageUtil.getInstance().startActivity(mContext,
                                AppTabFragment.class, pushBundle);
                    } else {
                        PageUtil.getInstance().startActivity(mContext,
                                AppTabFragment.class);
                    }
                    finish();
                }
            } else {// 没有定位

                // Not located, so try to resolve the city name stored under LOCATION_CITYNAME
                // against the ProCityBean table. initDate blanks that value at startup, so a match
                // is possible only if it has been written again before routing runs.
                boolean isLastCitySelected = false;

                Bundle bundle = new Bundle();
                // The same flag "1" bundle goes to the home tabs or to the CF00701 page, depending
                // on whether a city is matched.
                bundle.putString("flag", "1");
                String cityNameFromLocation = SharedDbUitls.getInstance(
                        StartPageActivity.this)
                        .getPreString(Constant.LOCATION_CITYNAME);
                cityNameFromLocation = ""
                        + cityNameFromLocation;
                if (!"".equals(cityNameFromLocation)) {
                    // Queries by exact cityName. The loop re-checks the name and takes the first
                    // matching row.
                    List<ProCityBean> listProvice = CommonDbUtils
                            .getInstance(mContext).findAll(
                                    Selector.from(ProCityBean.class).where(
                                            "cityName", "=",
                                            cityNameFromLocation));
                    if (listProvice != null) {
                        for (int j = 0; j < listProvice.size(); j++) {
                            ProCityBean proCityBeanInfo = listProvice.get(j);
                            if (proCityBeanInfo != null
                                    && proCityBeanInfo.getCityName().equals(
                                    cityNameFromLocation)) {
                                // The matched row is written to preferences, which initDate reads
                                // on the next launch, and to AppConfig for the current process.
                                SharedDbUitls.getInstance(
                                        StartPageActivity.this).setPreString(
                                        "province_name",
                                        proCityBeanInfo.getProviceName());
                                SharedDbUitls.getInstance(
                                        StartPageActivity.this).setPreString(
                                        "city_of_user_phone",
                                        proCityBeanInfo.getCityCode());
                                SharedDbUitls.getInstance(
                                        StartPageActivity.this).setPreString(
                                        "city_name",
                                        proCityBeanInfo.getCityName());
                                SharedDbUitls.getInstance(
                                        StartPageActivity.this).setPreString(
                                        "province_of_user_phone",
                                        proCityBeanInfo.getProviceCode());
                                // 全局变量更换
                                AppConfig.provinceCode = proCityBeanInfo
                                        .getProviceCode();
                                AppConfig.provinceName = proCityBeanInfo
                                        .getProviceName();

                                AppConfig.cityCode = proCityBeanInfo.getCityCode();
                                AppConfig.cityName = proCityBeanInfo.getCityName();
                                // 已经从列表定位
                                isLastCitySelected = true;
                                break;
                            }
                        }
                    }
                }
                if (isLastCitySelected) {// 有数，就进入首页
                    bundle.putString("FROM", "CITY");
                    PageUtil.getInstance().startActivity(mContext,
                            AppTabFragment.class, bundle);
                    finish();
                } else {
                    // No saved city matched: open the page registered under code CF00701 with flag
                    // 1, without finishing this activity here.
                    PageIntent.getInstent().startIntent(mContext, bundle,
                            "CF00701");
                }
            }
            // Lets message 2 finish this activity if the city table rebuild completes after
            // routing.
            isfinish = true;
            // 已经加载完数据
            AppConfig.isInitProvinceAndCity = SharedDbUitls.getInstance(mContext)
                    .getPreBoolean("is_Init_ProvinceAndCity");
            // Finish here only if the province and city table is already initialised; otherwise
            // message 2 finishes later.
            if (AppConfig.isInitProvinceAndCity) {
                finish();
            }
        }
    }

    /**
     * Binds the views, restores AppConfig from preferences, resets the login state, and starts the
     * token, location-clearing and tracking setup. Message 3 also runs it again after a cache
     * wipe, when preferences have been cleared.
     */
    final void initDate() {
        appStartPageImg = (ImageView) findViewById(R.id.home_start_activity_layout_image);
        appStartPageSkip = (ImageView) findViewById(R.id.home_start_activity_layout_skip);
        appStartPageSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the pending message 1 before routing stops toNextPage from running a
                // second time when the timer fires.
                handler.removeMessages(1);
                toNextPage();

            }
        });

        // 获取缓存中公共信息
        AppConfig.provinceName = SharedDbUitls.getInstance(mContext)
                .getPreString("province_name");// 省份名称
        AppConfig.cityCode = SharedDbUitls.getInstance(mContext).getPreString(
                "city_of_user_phone");// 地级市用户所在的地级市编码
        AppConfig.cityName = SharedDbUitls.getInstance(mContext).getPreString(
                "city_name");// 地级市的名字
        AppConfig.provinceCode = SharedDbUitls.getInstance(mContext)
                .getPreString("province_of_user_phone");// 用户所在的省份编码
        AppConfig.PUSHSWITCH = SharedDbUitls.getInstance(mContext).getPreInt(
                "PUSHSWITCH");// 推送开关
        AppConfig.MONTHSWITCH = SharedDbUitls.getInstance(mContext).getPreInt(
                "MONTHSWITCH");
        AppConfig.NIGHTSWITCH = SharedDbUitls.getInstance(mContext).getPreInt(
                "NIGHTSWITCH");

        AppConfig.version = AppUtils.getAppVersionName(mContext);
        AppConfig.channel = AppUtils.getAppChannelCode(mContext);
        // Each launch starts logged out: both login flags are cleared and the stored cookie is
        // blanked.
        SharedDbUitls.getInstance(mContext)
                .setPreBoolean("is_login", false);
        SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_double",
                false);
        SharedDbUitls.getInstance(mContext).setPreString("COOKIE", "");
        // Urls.flag keeps its current value as the default when UrlVersions has never been saved.
        Urls.flag = SharedDbUitls.getInstance(StartPageActivity.this)
                .getPreInt("UrlVersions", Urls.flag);

        // initTokenLogin compares against client_version before anything in this launch rewrites
        // it, so on an upgrade it sees the old version and skips the token check.
        initTokenLogin();
        // 清除定位
        clearLocation();
        // 添加webTrends
        webTrends();
        // When AppUtils.getDataInfo returns false for this package, message 8 exits the app after
        // 3 s.
        boolean getDataInfo = AppUtils.getDataInfo(mContext, getPackageName());
        if (!getDataInfo) {
            handler.sendEmptyMessageDelayed(8, 3000);
        }
    }

    /**
     * Asks service 30053 whether tracking should run and toggles WebtrendsDataCollector to match.
     */
    private void webTrends() {
        final WebtrendsReqBen reqBen = new WebtrendsReqBen();
        reqBen.setChannelCode(AppUtils.getAppChannelCode(mContext));// 渠道ID，需要上行
        SdkHttpUtils.getInstance().requestData(mContext, "30053", reqBen,
                "", new com.lanviza.sdk.Interface.ModelCallBackInf() {

                    @Override
                    public void onHttpSuccess(ResponseBean data) {
                        String retCode = data.getRetCode();// 业务编码
                        WebtrendsResBean json = JSON.parseObject(
                                data.getRspBody(), WebtrendsResBean.class);
                        // Acted on only for retCode 000000 with a parsed body. An ispush of "1"
                        // turns collection off, "0" turns it on, and any other value leaves it
                        // unchanged.
                        if (retCode != null && retCode.equals("000000") && json != null) {
                            try {
                                String ispush = json.getIspush();// 0--开启，1--关闭
                                if ("1".equals(ispush)) {// 关闭
                                    WebtrendsDataCollector.setConfigured(false);
                                } else if ("0".equals(ispush)) {// 开启
                                    WebtrendsDataCollector.setConfigured(true);
                                }
                            } catch (Exception e) {
                                System.out.println("30053 设置开关错误" + e.getMessage());
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void onHttpFailure(String statusCode,
                                              String responseBody) {
                        // A failure is only logged, so the collector keeps whatever configuration
                        // it already had.
                        MyLog.writeSystemLog("30053-onBusinessFailure-statusCode==" + statusCode);
                    }
                });
    }

    /**
     * Blanks the saved latitude, longitude and city name, so a location from an earlier launch is
     * not reused by toNextPage.
     */
    private void clearLocation() {
        SharedDbUitls.getInstance(this).setPreString(Constant.LOCATION_LAT, "");
        SharedDbUitls.getInstance(this)
                .setPreString(Constant.LOCATION_LONT, "");
        SharedDbUitls.getInstance(this).setPreString(Constant.LOCATION_CITYNAME, "");
    }

    /**
     * The left button title is empty and its handler does nothing. Only the right button matters:
     * it wipes the cache and moves on to message 3.
     */
    private void showDialog() {
        ModuleInterface.getInstance().showDialog(StartPageActivity.this,
                mContext.getResources().getString(R.string.dialog_new_version_str1) + mContext.getResources().getString(R.string.dialog_new_version_str2),
                "", mContext.getResources().getString(R.string.dialog_new_version_rightbt)
                ,new SDKDialogClickListener() {

                    @Override
                    public void leftButtonClick(String btnTitle) {
                        // No use
                    }

                    @Override
                    public void rightButtonClick(String btnTitle) {
                        // cleanCache posts message 2 after 100 ms while message 3 follows after
                        // 1.5 s. Normally, then, the city table is rebuilt and
                        // is_Init_ProvinceAndCity is saved before message 3 checks it and
                        // finishes.
                        cleanCache();
                        handler.sendEmptyMessageDelayed(3, 1500);
                    }
                }, null, false, null);

    }

    /**
     * 清除缓存
     */
    final void cleanCache() {
        // Drops the database, clears every preference, and deletes both cache directories before
        // posting message 2. An exception in any step skips the remaining steps, including message
        // 2.
        try {
            CommonDbUtils.getInstance(mContext).dropDb();
            // Clearing preferences also removes client_version and is_Init_ProvinceAndCity;
            // message 3 writes the version back and message 2 writes the flag.
            SharedDbUitls.getInstance(mContext).clear();
            FileUtils
                    .delete(new File(
                            "/data/data/com.mivatix.android.mc10086.activity/MC10086Cache/"));
            AndroidUtils.delectSdcardJFMallCache();
            handler.sendEmptyMessageDelayed(2, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a returning user on the same client_version without auto login, checks whether the saved
     * login still fits this device.
     */
    private void initTokenLogin() {
        isAutoLogin = SharedDbUitls.getInstance(mContext).getPreBoolean(
                "auto_login", false);
        // 如果不是新版本并且用户没有选择自动登录，检查token和imsi是否一致
        if (AppUtils.getAppVersionName(mContext).equals(
                SharedDbUitls.getInstance(mContext).getPreString(
                        "client_version"))
                && !isAutoLogin) {
            if ("".equals(SharedDbUitls.getInstance(mContext).getPreString(
                    "LOGIN_TOKEN"))) {
                // With no token stored but an unchanged IMSI, sendSms finds nothing to do.
                sendSms();
            } else {
                String imsi = SharedDbUitls.getInstance(mContext).getPreString(
                        "LOGIN_IMSI");
                String tempImsi = AppUtils.getIMSI(mContext);
                // A null current IMSI skips the resend and keeps the stored login.
                if (tempImsi != null && !tempImsi.equals(imsi)) {
                    sendSms();
                }
            }
        }
    }

    /**
     * 利用IMEI和IMSI发送短信
     */
    private void sendSms() {
        // Acts only when both the IMEI and the IMSI are readable and the IMSI differs from the
        // saved LOGIN_IMSI. It then clears the saved token, IMEI, IMSI and phone number.
        try {
            String imsi = SharedDbUitls.getInstance(mContext).getPreString(
                    "LOGIN_IMSI");
            String imei = AppUtils.getIMEI(mContext);
            String tempImsi = AppUtils.getIMSI(mContext);
            if (null != imei && null != tempImsi && !tempImsi.equals(imsi)) {
                SharedDbUitls.getInstance(mContext).setPreString("LOGIN_TOKEN",
                        "");
                SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMEI",
                        "");
                SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMSI",
                        "");
                SharedDbUitls.getInstance(mContext).setPreString("phone_number",
                        "");
                // The SMS body is "<imei>-<imsi>" and is sent only for IMSIs with one of the two
                // listed prefixes. Any other IMSI just loses its stored login.
                if (tempImsi.startsWith("46000")
                        || tempImsi.startsWith("46002")) {
                    final String content = imei + "-" + tempImsi;
                    AppUtils.sendSms(mContext, content, "1065899967000");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取图片信息
     */
    private void initPageData() {
        // Requests the launch image from service 30029 using an empty request object.
        StartPageImageReq req = new StartPageImageReq();
        HttpUtils.getInstance().requestData(this, "30029", req, "",
                new ModelCallBackInf() {

                    @Override
                    public void onHttpSuccess(ResponseBean data) {
                        // 业务编码
                        String retCode = data.getRetCode();
                        StartPageImageRes json = JSON.parseObject(data.getRspBody(), StartPageImageRes.class);

                        if (retCode != null
                                && retCode
                                .equals("000000")) {
                            // On success with a non-empty image URL, the image is loaded into the
                            // launch view. A missing URL leaves the default image, and routing
                            // proceeds at 1.5 s.
                            if (json != null && json.getStartImgurl() != null && !"".equals(json.getStartImgurl())) {
                                ImageUtil.Display(appStartPageImg, json.getStartImgurl(), 6, new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String s, View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                                        // A failed load leaves the flag false, so message 1 routes
                                        // without extra delay.
                                        isLoadSuccess = false;
                                    }

                                    @Override
                                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                        // The skip button appears only once an image has actually
                                        // loaded, and setting the flag makes the next message 1
                                        // wait another second.
                                        appStartPageSkip.setVisibility(View.VISIBLE);
                                        isLoadSuccess = true;
                                    }

                                    @Override
                                    public void onLoadingCancelled(String s, View view) {
                                        appStartPageSkip.setVisibility(View.GONE);
                                        isLoadSuccess = false;
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onHttpFailure(String statusCode,
                                              String responseBody) {
                        MyLog.writeSystemLog("30029-onBusinessFailure-statusCode==" + statusCode);
                        MyLog.writeSystemLog("30029-onBusinessFailure-responseBody==" + responseBody);
                    }
                });
    }

    /**
     * 初始化获取缓存数据接口
     */
    private void initCacheData() {

        // Service 10002 returns the server time and the list of cached business entries; no
        // request body is sent.
        HttpUtils.getInstance().requestData(this, "10002", null, "",
                new ModelCallBackInf() {

                    @Override
                    public void onHttpSuccess(ResponseBean data) {
                        // 业务编码
                        String retCode = data.getRetCode();
                        CacheManagerRes json = JSON.parseObject(data.getRspBody(), CacheManagerRes.class);

                        if (retCode != null
                                && retCode
                                .equals("000000")) {
                            if (json != null) {
                                // system_date is stored whenever the body parses with retCode
                                // 000000, even if the list is empty.
                                SharedDbUitls.getInstance(mContext)
                                        .setPreString("system_date", json.getSysTime());// 系统时间
                                List<CacheManagerInfo> CacheManagerItem = json
                                        .getCacheItem();
                                // An empty or missing list leaves the existing local entries
                                // untouched instead of wiping them.
                                if (CacheManagerItem != null
                                        && CacheManagerItem.size() > 0) {
                                    // 先清空本地数据，再存进去
                                    CommonDbUtils.getInstance(mContext)
                                            .deleteAll(CacheManagerInfo.class);
                                    // Server entries are saved in list order after all old rows
                                    // have been deleted.
                                    for (int i = 0; i < CacheManagerItem.size(); i++) {
                                        CacheManagerInfo item = CacheManagerItem
                                                .get(i);
                                        CommonDbUtils.getInstance(mContext)
                                                .save(item);
                                    }
                                    // Three extra entries with fixed bus codes are appended after
                                    // the server list, the last one with a fixed timestamp.
                                    CacheManagerInfo info = new CacheManagerInfo();
                                    info.setBusCode("20012");
                                    CacheManagerInfo info1 = new CacheManagerInfo();
                                    info1
                                            .setBusCode(".20009");
                                    CacheManagerInfo info2 = new CacheManagerInfo();
                                    info2
                                            .setBusCode("30049");
                                    info2.setBusTimestamp("123456");
                                    CommonDbUtils.getInstance(mContext)
                                            .save(info);
                                    CommonDbUtils.getInstance(mContext).save(
                                            info1);
                                    CommonDbUtils.getInstance(mContext).save(
                                            info2);
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpFailure(String statusCode,
                                              String responseBody) {
                        MyLog.writeSystemLog("10002-onBusinessFailure-statusCode==" + statusCode);
                        MyLog.writeSystemLog("10002-onBusinessFailure-responseBody==" + responseBody);
                    }
                });
    }

    /**
     * Posting uses this activity's thread, so every case runs on the same thread as the view
     * callbacks and the click handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Worked example: the image loads before 1.5 s, so message 1 reposts itself
                    // for 1 s and clears the flag; at 2.5 s the flag is false and routing runs.
                    // The skip button cancels this chain.
                    if (isLoadSuccess) {
                        handler.sendEmptyMessageDelayed(1, 1000);
                        isLoadSuccess = false;
                    } else {
                        toNextPage();
                    }
                    break;
                case 2:
                    // Rebuilds the city data after the wipe. The flag saved next is what
                    // toNextPage and message 3 read to decide whether to finish.
                    CityData.getInstance().checkCityTableData(mContext);
                    isDbCreatefinish = true;
                    SharedDbUitls.getInstance(mContext).setPreBoolean("is_Init_ProvinceAndCity", isDbCreatefinish);
                    if (isfinish) {
                        finish();
                    }
                    break;
                case 3:
                    // initDate runs again so AppConfig and the preferences are repopulated after
                    // the wipe; it also re-registers the skip listener and the checks it starts.
                    initDate();
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "1");
                    // Saving client_version here makes the next launch take the returning-user
                    // path in toNextPage.
                    SharedDbUitls.getInstance(mContext).setPreString("client_version", AppUtils.getAppVersionName(mContext));
                    PageUtil.getInstance().startActivity(mContext,
                            GuideActivity.class, bundle);
                    AppConfig.isInitProvinceAndCity = SharedDbUitls.getInstance(mContext).getPreBoolean("is_Init_ProvinceAndCity");
                    SharedDbUitls.getInstance(mContext).setPreBoolean("isClickApp", true);
                    isfinish = true;
                    if (AppConfig.isInitProvinceAndCity) {
                        finish();
                    }
                    break;
                case 8:// 应用信息校验未通过，退出应用
                    MyActivityManager.getInstance().exitApp(mContext);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Holds the launch intent extras, or a bundle built in toNextPage to carry urlHtml5 when there
     * are no extras.
     */
    private Bundle pushBundle;

}
