/*
 * Builds statistics beans for logins, anonymous starts, app downloads, web page and SMS reports
 * and ad clicks. Each bean is posted through SdkHttpUtils.requestData under its own function code.
 * Device fields come from AndroidUtils and Build, and user fields come from the arguments. Every
 * call passes empty callbacks, so success and failure are both ignored; the only lasting effect of
 * a response is the cookie that SdkHttpUtils stores. The instance holds no state and is shared
 * through a lazy holder.
 */
package com.lanviza.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.mark.MarketingInformationItem;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginRes;
import com.lanviza.cmcc.beans.server.applications.ApplicationsRes;
import com.lanviza.cmcc.beans.statistical.AdclickStat;
import com.lanviza.cmcc.beans.statistical.AdclickStatReq;
import com.lanviza.cmcc.beans.statistical.AnonymousStat;
import com.lanviza.cmcc.beans.statistical.AppStat;
import com.lanviza.cmcc.beans.statistical.LoginStat;
import com.lanviza.cmcc.beans.statistical.WebSmsStat;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.Interface.ModelCallBackInf;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计收集工具
 *
 */
public class StatisticsUtils {

    StatisticsUtils() {

    }

    public static StatisticsUtils getInstance() {
        return StatisticsUtils.LazyHolder.INSTANCE;
    }

    /**
     * 发送登录数据
     *
     * @param context
     */
    public void sendLoginStatistics(final Context context, UserInfoLoginRes mUserinfoRes,String loginName) {
        // context is cast to Activity to reach its window manager, so any other Context throws
        // ClassCastException. mUserinfoRes must be non-null, since its fields are read unguarded.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        LoginStat loginStat = new LoginStat();
        // The IMEI is read straight from TelephonyManager.getDeviceId here, not through
        // AppUtils.getIMEI as in getClientId.
        loginStat.setImei(((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getDeviceId());
        loginStat.setSysType(AndroidUtils.getSystemType(context));
        loginStat.setClientVer(AndroidUtils.getAppVersionName(context));
        loginStat.setChannelCode(AndroidUtils.getAppChannelCode(context));
        // Height comes first: a screen 1080 wide and 1920 high gives 1920x1080, the reverse order
        // of the sp field in SdkHttpUtils.
        loginStat.setScrPix(height + "x" + width);
        loginStat.setMbTypeInfo(Build.MODEL);
        loginStat.setMbosvesrion(Build.VERSION.RELEASE);
        loginStat.setCellNum(loginName);
        loginStat.setCustName(mUserinfoRes.getUserName());
        loginStat.setCityCode(mUserinfoRes.getCityCode());
        loginStat.setBrandNo(mUserinfoRes.getUserBrand());
        loginStat.setProvinceCode(mUserinfoRes.getProvinceCode());
        loginStat.setClientId(AndroidUtils.getClientId(context));
        loginStat.setNetType(AndroidUtils.getPhoneNetType(context));
        // Code 40001 selects the endpoint URL in Urls; the callback bodies are empty, so the
        // outcome is dropped.
        SdkHttpUtils.getInstance().requestData(context, "40001", loginStat, "", new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
            }

            @Override
            public void onHttpFailure(String code, String info) {
            }
        });
    }

    /**
     * 发送匿名用户登录信息
     *
     * @param context
     */
    public void sendAnonymousStatistics(final Context context) {
        // Uses the same Activity cast and device fields as sendLoginStatistics, without user
        // details, and posts under code 40002.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .getDeviceId();
        AnonymousStat anonymousStat = new AnonymousStat();
        anonymousStat.setImei(deviceId);
        anonymousStat.setSysType(AndroidUtils.getSystemType(context));
        anonymousStat.setClientVer(AndroidUtils.getAppVersionName(context));
        anonymousStat.setChannelCode(AndroidUtils.getAppChannelCode(context));
        anonymousStat.setScrPix(height + "x" + width);
        anonymousStat.setMbTypeInfo(Build.MODEL);
        anonymousStat.setMbosvesrion(Build.VERSION.RELEASE);
        anonymousStat.setClientId(AndroidUtils.getClientId(context));
        anonymousStat.setNetType(AndroidUtils.getPhoneNetType(context));
        SdkHttpUtils.getInstance().requestData(context, "40002", anonymousStat, "", new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
            }

            @Override
            public void onHttpFailure(String code, String info) {
            }
        });
    }


    public void sendAppDownStatistics(final Context context, ApplicationsRes app, boolean isLogin, String loginName) {
        AppStat appStat = new AppStat();
        // Logged-out downloads send a null cell number, and downtime is always sent as null. app
        // must be non-null.
        if (!isLogin) {
            appStat.setCellNum(null);
        } else {
            appStat.setCellNum(loginName);
        }
        appStat.setAppId(app.getAppId());
        appStat.setAppName(app.getAppName());
        appStat.setPackageId(app.getPackageId());
        appStat.setPackageName(app.getPackageName());
        appStat.setDowntime(null);
        appStat.setClientVer(AndroidUtils.getAppVersionName(context));
        appStat.setSysType(AndroidUtils.getSystemType(context));
        SdkHttpUtils.getInstance().requestData(context, "40003", appStat, "", new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
            }

            @Override
            public void onHttpFailure(String code, String info) {
            }
        });
    }

    /**
     * Webview页面上报统计
     *
     * @param context
     * @param loginName
     */
    public void sendWebStatistics(final Context context, String requestUrl, boolean isLogin, String loginName) {
        WebSmsStat webStat = new WebSmsStat();
        webStat.setType(1);
        webStat.setReportContent(requestUrl);
        // setCellNum is not called at all when isLogin is false.
        if (isLogin) {
            webStat.setCellNum(loginName);
        }
        try {
            // The version is read straight from PackageManager; on failure the exception is
            // discarded and clientVer is never set. sysType below is the fixed "1", not the
            // RELEASETYPE meta-data.
            webStat.setClientVer(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {

        }
        webStat.setSysType(1+"");
        SdkHttpUtils.getInstance().requestData(context, "40005", webStat, "", new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
            }

            @Override
            public void onHttpFailure(String code, String info) {
            }
        });
    }


    /**
     * 发送短信上报统计
     *
     * @param context
     * @param inviteCode
     * @param bodyText
     * @param isLogin
     * @param loginName
     */
    public void sendSmsStatistics(final Context context, String inviteCode, String bodyText, boolean isLogin, String loginName) {
        WebSmsStat smsStat = new WebSmsStat();
        // Type 0 marks an SMS report, while sendWebStatistics uses type 1 under the same code
        // 40005, so the type field is what tells the two apart on the server side.
        smsStat.setType(0);
        smsStat.setReportedNumber(inviteCode);
        smsStat.setReportContent(bodyText);
        if (isLogin) {
            smsStat.setCellNum(loginName);
        }
        smsStat.setClientVer(AndroidUtils.getAppVersionName(context));
        smsStat.setSysType(AndroidUtils.getSystemType(context));
        SdkHttpUtils.getInstance().requestData(context, "40005", smsStat, "", new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
            }

            @Override
            public void onHttpFailure(String code, String info) {
            }
        });
    }

    public void sendViewFlowStatistics(final Context context, MarketingInformationItem viewFlowAdveInfo, int bullitenType, boolean isLogin, String loginName, String provinceCode, String cityCode) {
        AdclickStat adclickStat = new AdclickStat();
        // Login state comes from the is_login preference, not from the isLogin parameter, which
        // this method never reads. When that preference is false, the cell number is the fixed
        // value 99999999999.
        if (!SharedDbUitls.getInstance(context).getPreBoolean("is_login", false)) {
            adclickStat.setCellNum("99999999999");
        } else {
            adclickStat.setCellNum(loginName);
        }
        adclickStat.setClientVer(AndroidUtils.getAppVersionName(context));
        adclickStat.setSysType(AndroidUtils.getSystemType(context));
        adclickStat.setProvinceCode(provinceCode);
        adclickStat.setCityCode(cityCode);
        adclickStat.setAdverType(bullitenType);
        adclickStat.setAdverLocation(viewFlowAdveInfo.getAdverLocation());
        adclickStat.setMarkId(viewFlowAdveInfo.getMarkId());
        // The single click is wrapped in a one-element list inside AdclickStatReq, which is the
        // body posted under code 40006.
        List<AdclickStat> adclickStats = new ArrayList<AdclickStat>();
        adclickStats.add(adclickStat);
        AdclickStatReq adclickReq = new AdclickStatReq();
        adclickReq.setAdverList(adclickStats);
        SdkHttpUtils.getInstance().requestData(context, "40006", adclickReq, "", new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean responseBean) {
            }

            @Override
            public void onHttpFailure(String code, String info) {
            }
        });
    }

    /**
     * 惰性单例
     *
     */
    private static class LazyHolder {
        /**
         * Created on the first getInstance call, when the holder class is initialized.
         */
        static final StatisticsUtils INSTANCE = new StatisticsUtils();
    }

}
