/*
 * Runs the home screen's login and push-registration requests and keeps their results in shared
 * preferences. login picks either autoLogin, which RSA-encrypts the stored phone number and
 * password, or token_login, which may first fetch a token and then calls loginSms. Both successful
 * paths end in saveUserInformation, which writes the profile and login flags, sets static
 * AppConfig flags and notifies the presenter. sendCidToServicer reads flags left by
 * saveUserInformation and sendMapping to decide whether to send the client-id mapping. The
 * remaining methods pass emoticon market, splash ad and logout responses straight to the presenter
 * callback.
 */
package com.lanviza.cmcc.model.apptable;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.mivatix.android.jni.Algo;
import com.mivatix.android.jni.RsaInfo;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.emotionmarket.EmotionMarketReqBean;
import com.lanviza.cmcc.beans.home.curtainad.CurtainAdReq;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginInfoReq;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginReq;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginRes;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginTokenReq;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoLoginTokenRes;
import com.lanviza.cmcc.beans.push.PushSendCidReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.Des3Utils;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.utils.AndroidUtils;
import com.lanviza.sdk.utils.SdkHttpUtils;
import com.lanviza.sdk.utils.StatisticsUtils;
import com.lanviza.sdk.utils.WebtrendsUtils;

/**
 * 首页业务层类
 */
public class ApptableModel extends BaseModel
{

    /** 3DES 密钥 */
    private static final String DES3_KEY = "DES3_KEY_PLACEHOLDER_24B";

    /**
     * Keeps the context used by every preferences lookup and HTTP request in this model.
     */
    public ApptableModel(Context mContext)
    {
        super();
        this.mContext = mContext;
    }

    /**登录*/
    public void login(final PresenterCallBackInf inf)
    {
        // auto_login is checked first; saveUserInformation sets it to true after a non-sms login.
        // If neither flag is set, no request is made and the callback is never invoked.
        if (SharedDbUitls.getInstance(mContext).getPreBoolean("auto_login", false))
        {
            //自动登录
            autoLogin(inf);
        }
        else if (SharedDbUitls.getInstance(mContext).getPreBoolean("isLoginSetting"))
        {
            //免登录
            token_login(inf);
        }
    }

    /** 自动登录 */
    private void autoLogin(final PresenterCallBackInf inf)
    {
        // 从配置文件中取出被加密的 密码生成rsa
        String phoneNumber = SharedDbUitls.getInstance(mContext).getPreString("phone_number");
        // The password was stored 3DES-encoded under DES3_KEY, so it is decoded first; both it and
        // the phone number are then encrypted through Algo before being sent.
        String password = SharedDbUitls.getInstance(mContext).getPreString("user_password");
        UserInfoLoginReq req = new UserInfoLoginReq();
        Algo algo1 = new Algo();
        RsaInfo rsaInfoPassword = algo1.getEncryptstr(Des3Utils.decode(password, DES3_KEY));
        RsaInfo rsaInfoUserName = algo1.getEncryptstr(phoneNumber);
        // 密码加密失败
        if (rsaInfoPassword == null || rsaInfoPassword.getRetCode() != 0 || rsaInfoUserName == null || rsaInfoUserName.getRetCode() != 0)
        {
            // If either encryption returns null or a non-zero code, the login is dropped and the
            // presenter callback is not called.
            return;
        }
        else
        {
            req.setCellNum(rsaInfoUserName.getValue());
            req.setCcPasswd(rsaInfoPassword.getValue());
            req.setSendSmsFlag("0");

            /** web trands */
            WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment", "自动登录",
                    "ZF10008", "ZF1000800",
                    "ZF10008", "自动登录", "click");

            // Goes through the SDK HTTP helper, so the callback is the SDK's ModelCallBackInf
            // type. Only retCode "000000" with a parsable body leads to saveUserInformation; HTTP
            // failures are ignored and the presenter hears nothing.
            SdkHttpUtils.getInstance().requestData(mContext, "60001", req, "", new com.lanviza.sdk.Interface.ModelCallBackInf()
            {
                @Override
                public void onHttpSuccess(ResponseBean responseBean)
                {
                    String retCode = responseBean.getRetCode();
                    if (retCode != null && "000000".equals(retCode))
                    {
                        UserInfoLoginRes res = JSON.parseObject(responseBean.getRspBody(), UserInfoLoginRes.class);
                        if (res != null)
                        {
                            // Any type other than "sms" takes the password-login branch of
                            // saveUserInformation, which also sets auto_login.
                            saveUserInformation("autologin", res, inf);
                        }
                    }
                }

                @Override
                public void onHttpFailure(String statusCode, String responseBody)
                {

                }
            });
        }

    }

    /** 免登录 */
    private void token_login(final PresenterCallBackInf inf)
    {
        // token and IMSI come from preferences written by the last token fetch or sms login. imsi
        // is read live from the device, so after a SIM change the two no longer match.
        String token = SharedDbUitls.getInstance(mContext).getPreString("LOGIN_TOKEN");
        String IMSI = SharedDbUitls.getInstance(mContext).getPreString("LOGIN_IMSI");
        String IMEI = AppUtils.getIMEI(mContext);
        String imsi = AppUtils.getIMSI(mContext);
        // With a stored token, it is reused only when the device IMSI equals the stored one and
        // starts with 46000 or 46002; otherwise nothing is sent. With an empty token, a new one is
        // requested for this IMEI and IMSI first.
        if (!"".equals(token))
        {
            if (imsi != null && IMSI.equals(imsi))
            {
                // 仅限 46000、46002 号段的 SIM 卡
                if (imsi.startsWith("46000") || imsi.startsWith("46002"))
                {
                    loginSms(token, inf);
                }
            }
        }
        else
        {
            // 仅限 46000、46002 号段的 SIM 卡
            if (imsi != null && (imsi.startsWith("46000") || imsi.startsWith("46002")))
            {
                // Request 60004 sends IMEI and IMSI without a token. A "000000" reply carries the
                // token that loginSms then uses.
                UserInfoLoginTokenReq req = new UserInfoLoginTokenReq();
                req.setImei(IMEI);
                req.setImsi(imsi);
                HttpUtils.getInstance().requestData(mContext, "60004", req, "", new ModelCallBackInf()
                {

                    @Override
                    public void onHttpSuccess(ResponseBean responseBean)
                    {
                        String retCode = responseBean.getRetCode();
                        if (retCode != null && "000000".equals(retCode))
                        {
                            UserInfoLoginTokenRes res = JSON.parseObject(responseBean.getRspBody(), UserInfoLoginTokenRes.class);
                            if (res != null)
                            {
                                String token = res.getToken();
                                if (token != null && !"".equals(token))
                                {
                                    String imei = "";
                                    String previousIMSI = "";
                                    String phoneNumber = "";
                                    String result = "";
                                    try
                                    {
                                        // The decoded token is split on '-' into IMEI, IMSI and
                                        // phone number. For example, "A-B-C" gives imei A, IMSI B
                                        // and phone C. A token with fewer than three parts throws,
                                        // and the catch below clears the stored values.
                                        result = Des3Utils.decode(token, DES3_KEY);
                                        String[] tmp = result.split("-");
                                        imei = tmp[0];
                                        previousIMSI = tmp[1];
                                        phoneNumber = tmp[2];
                                        // These values are stored before loginSms is called
                                        // because saveUserInformation reads LOGIN_TOKEN back from
                                        // preferences.
                                        SharedDbUitls.getInstance(mContext).setPreString("LOGIN_TOKEN", token);
                                        SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMEI", imei);
                                        SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMSI", previousIMSI);
                                        SharedDbUitls.getInstance(mContext).setPreString("phone_number", phoneNumber);
                                        // 执行免登录操作
                                        loginSms(token, inf);
                                    }
                                    catch (Exception e)
                                    {
                                        // Blanking every login key makes the next token_login see
                                        // an empty token and request a fresh one.
                                        SharedDbUitls.getInstance(mContext).setPreString("LOGIN_TOKEN", "");
                                        SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMEI", "");
                                        SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMSI", "");
                                        SharedDbUitls.getInstance(mContext).setPreString("phone_number", "");
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpFailure(String statusCode, String responseBody)
                    {
                        // The failure is only logged; the presenter callback is not invoked.
                        MyLog.writeSystemLog("60004-onBusinessFailure-statusCode==" + statusCode);
                        MyLog.writeSystemLog("60004-onBusinessFailure-responseBody==" + responseBody);
                    }
                });
            }
        }
    }

    /** 免登录接口 */
    final void loginSms(final String token, final PresenterCallBackInf inf)
    {
        // Sends the token together with the device's current IMEI and IMSI under request 60005. A
        // "000000" reply with a parsable body is stored by saveUserInformation as type "sms".
        // Failures are only logged, and the presenter is not called.
        final String imei = AppUtils.getIMEI(mContext);
        final String imsi = AppUtils.getIMSI(mContext);
        UserInfoLoginTokenReq req = new UserInfoLoginTokenReq();
        req.setImei(imei);
        req.setImsi(imsi);
        req.setToken(token);

        /** web trands */
        WebtrendsUtils.getInstance(mContext).onButtonClick("/AppTabFragment", "免登录",
                "ZF10007", "ZF1000700",
                "ZF10007", "免登录", "click");
        SdkHttpUtils.getInstance().requestData(mContext, "60005", req, "", new com.lanviza.sdk.Interface.ModelCallBackInf()
        {
            @Override
            public void onHttpSuccess(ResponseBean responseBean)
            {
                String retCode = responseBean.getRetCode();
                if (retCode != null && "000000".equals(retCode))
                {
                    UserInfoLoginRes res = JSON.parseObject(responseBean.getRspBody(), UserInfoLoginRes.class);
                    if (res != null)
                    {
                        saveUserInformation("sms", res, inf);
                    }
                }
            }

            @Override
            public void onHttpFailure(String statusCode, String responseBody)
            {
                MyLog.writeSystemLog("60005-onBusinessFailure-statusCode==" + statusCode);
                MyLog.writeSystemLog("60005-onBusinessFailure-responseBody==" + responseBody);
            }
        });
    }

    /** 存储用户相关信息  */
    final void saveUserInformation(String loginType, UserInfoLoginRes res, final PresenterCallBackInf inf)
    {
        // Called from the success callbacks of autoLogin ("autologin") and loginSms ("sms"). For
        // "sms" it decodes the stored LOGIN_TOKEN again, compares the phone number to set
        // is_phonenum_chang, and rewrites the token fields; any other type sets auto_login
        // instead. Both branches then copy profile and location fields from res into preferences,
        // set AppConfig flags and call inf.onBusinessSuccess(null).
        String token = SharedDbUitls.getInstance(mContext).getPreString("LOGIN_TOKEN");
        String previousIMEI = "";
        String previousIMSI = "";
        String phoneNumber = "";
        // loginType is compared by value; any string other than "sms" counts as a password login.
        if (("sms").equals(loginType))
        {
            if (token != null && !"".equals(token))
            {
                try
                {
                    //将token解析,用-分组
                    String result = Des3Utils.decode(token, DES3_KEY);
                    // Uses the same IMEI-IMSI-phone layout as token_login. A token with fewer than
                    // three parts throws and is handled by the catch below.
                    String[] tmp = result.split("-");
                    previousIMEI = tmp[0];
                    previousIMSI = tmp[1];
                    phoneNumber = tmp[2];

                    //当phoneNumber有变化时重新对变量进行赋值
                    String NewPhoneNumber = SharedDbUitls.getInstance(mContext).getPreString("last_phone_number");
                    // Example: a stored last_phone_number of "111" and a token phone of "222" set
                    // is_phonenum_chang to true, which makes sendCidToServicer resend the mapping.
                    // Equal numbers set it to false.
                    if (!NewPhoneNumber.equals(phoneNumber))
                    {
                        //如果换了号码
                        SharedDbUitls.getInstance(mContext).setPreBoolean("is_phonenum_chang", true);
                        SharedDbUitls.getInstance(mContext).setPreString("last_phone_number", phoneNumber);
                    }
                    else
                    {
                        //如果没有换号码
                        SharedDbUitls.getInstance(mContext).setPreBoolean("is_phonenum_chang", false);
                        SharedDbUitls.getInstance(mContext).setPreString("last_phone_number", phoneNumber);
                    }
                    // 发送登录统计信息
                    StatisticsUtils.getInstance().sendLoginStatistics(mContext, res, phoneNumber);

                    // 更新token
                    SharedDbUitls.getInstance(mContext).setPreString("LOGIN_TOKEN", token);
                    // Writes the decoded parts back, so LOGIN_IMSI matches the token that
                    // token_login compares against next time.
                    SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMEI", previousIMEI);
                    SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMSI", previousIMSI);
                    SharedDbUitls.getInstance(mContext).setPreString("phone_number", phoneNumber);
                }
                catch (Exception e)
                {
                    // A token that fails to decode is cleared, yet the code below still marks the
                    // user as logged in.
                    SharedDbUitls.getInstance(mContext).setPreString("LOGIN_TOKEN", "");
                    SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMEI", "");
                    SharedDbUitls.getInstance(mContext).setPreString("LOGIN_IMSI", "");
                    SharedDbUitls.getInstance(mContext).setPreString("phone_number", "");
                    e.printStackTrace();
                }
            }
            // 设置用户登录状态
            SharedDbUitls.getInstance(mContext).setPreBoolean("is_login", true);
            // is_login_sms marks token login; the else branch sets it false for password login.
            SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_sms", true);
        }
        else
        {
            // 设置用户登录状态
            SharedDbUitls.getInstance(mContext).setPreBoolean("is_login", true);
            // Password logins also turn on auto_login, so the next login call takes the autoLogin
            // path.
            SharedDbUitls.getInstance(mContext).setPreBoolean("is_login_sms", false);
            // 设置自动登录
            SharedDbUitls.getInstance(mContext).setPreBoolean("auto_login", true);
        }
        // 记录本次查询日期
        SharedDbUitls.getInstance(mContext).setPreString("query_date", res.getCurTime());

        // 存储用户级别
        SharedDbUitls.getInstance(mContext).setPreString("userLevel",res.getUserLevel());
        // 存储用户状态
        SharedDbUitls.getInstance(mContext).setPreString("userStatus",res.getUserStatus());
        // 存储用户名称
        SharedDbUitls.getInstance(mContext).setPreString("user_name", res.getUserName());
        // 存储用户品牌标识
        SharedDbUitls.getInstance(mContext).setPreString("user_brand", res.getUserBrand());

        // 存储用户所在省
        SharedDbUitls.getInstance(mContext).setPreString("province_name", res.getProvinceName());
        // 存储用户所在城市标识
        SharedDbUitls.getInstance(mContext).setPreString("city_of_user_phone", res.getCityCode());
        // 存储用户所在城市
        SharedDbUitls.getInstance(mContext).setPreString("city_name", res.getCityName());
        // 存储用户所在省标识
        SharedDbUitls.getInstance(mContext).setPreString("province_of_user_phone", res.getProvinceCode());

        // The same province and city codes are stored again under the login_* keys, alongside the
        // *_of_user_phone pair.
        SharedDbUitls.getInstance(mContext).setPreString("login_provincecode", res.getProvinceCode());
        SharedDbUitls.getInstance(mContext).setPreString("login_CITYcode", res.getCityCode());
        //存储用户登录 省份名称、城市名称
        SharedDbUitls.getInstance(mContext).setPreString("login_province_name", res.getProvinceName());
        SharedDbUitls.getInstance(mContext).setPreString("login_city_name", res.getCityName());

        // 获取用户信息
        AppConfig.getUserInfo(mContext);
        //将属地改变状态置为true 标识属地已改变
        AppConfig.changeUserState = true;
        //登录成功 就是控制用户不能登录不同归属地号码的标识
        AppConfig.isChanggeCity = true;
        // 当前页面重新加载，重新发送一次cid和mapping映射
        AppConfig.isSendCid = true;
        // 回调界面接口
        inf.onBusinessSuccess(null);

        //登录埋点
        WebtrendsUtils.getInstance(mContext).onButtonClick("/common_libs/UserLoginWindow", "登录成功",
                "ZF10010", "ZF1001000",
                "ZF10010", "登录成功", "click");
    }

    /**
     * 发送cid和mapping的映射
     */
    public void sendCidToServicer(final PresenterCallBackInf inf)
    {
        // Sends the mapping only when the client id is non-empty and one of three cases holds: the
        // phone number changed, is_user_city_chang is set, or visitor mode is on and is_login is
        // true. When nothing is sent, the presenter callback is not invoked.
        String cid = AndroidUtils.getClientId(mContext);
        boolean isChangPhoneNum = SharedDbUitls.getInstance(mContext).getPreBoolean("is_phonenum_chang", false);
        boolean isUserCityChang = SharedDbUitls.getInstance(mContext).getPreBoolean("is_user_city_chang", false);
        boolean isVisitorMode = SharedDbUitls.getInstance(mContext).getPreBoolean("visitor_mode", false);
        boolean isLogin = SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false);
        // Example: both change flags false, visitor_mode true and is_login false pass this test,
        // but every inner branch fails, so no request is made.
        if (cid != null && !"".equals(cid) && (isChangPhoneNum || isUserCityChang || isVisitorMode))
        {
            if (isChangPhoneNum)
            {
                sendMapping(cid, inf);
            }
            // 手机号码变化以后，城市改变
            else if (isUserCityChang)
            {
                sendMapping(cid, inf);
            }
            // 登录状态的变化，需要修改mapping  只能是先游客再登录的情况
            else if (isVisitorMode && isLogin)
            {
                sendMapping(cid, inf);
            }
        }
    }

    /**
     * 对应接口 30028
     * cid和手机号码的mapping映射
     * @param cid
     */
    private void sendMapping(final String cid, final PresenterCallBackInf inf)
    {
        try
        {
            // Both change flags are cleared before the request is sent, so a failed request is not
            // resent for these reasons by later sendCidToServicer calls unless the flags are set
            // again.
            SharedDbUitls.getInstance(mContext).setPreBoolean("is_user_city_chang", false);  // 置初始状态 sendMapping已经执行过
            SharedDbUitls.getInstance(mContext).setPreBoolean("is_phonenum_chang", false);  // 置初始状态 sendMapping已经执行过
            PushSendCidReq req = new PushSendCidReq();
            int pushswitch = SharedDbUitls.getInstance(mContext).getPreInt("PUSHSWITCH");
            int monthswitch = SharedDbUitls.getInstance(mContext).getPreInt("MONTHSWITCH");
            int nightswitch = SharedDbUitls.getInstance(mContext).getPreInt("NIGHTSWITCH");
            // A missing phone_number key falls back to the visitor number 99999999999. That value
            // is non-empty, so it passes the test below unchanged.
            String phoneNumber = SharedDbUitls.getInstance(mContext).getPreString("phone_number", "99999999999");
            String userBrand = SharedDbUitls.getInstance(mContext).getPreString("user_brand", "");
            boolean isLogin = SharedDbUitls.getInstance(mContext).getPreBoolean("is_login", false);

            // 判定是否是游客模式
            if (!"".equals(phoneNumber) && (!AppConfig.pushChangeCity || isLogin))
            {
                // Visitor mode is cleared when a phone number is stored and either
                // AppConfig.pushChangeCity is false or the user is logged in. A phone_number
                // blanked by a failed token decode instead sends 99999999999 and sets
                // visitor_mode. This lets sendCidToServicer send again once is_login is true.
                SharedDbUitls.getInstance(mContext).setPreBoolean("visitor_mode", false);  // 取消游客模式
            }
            else
            {
                phoneNumber = "99999999999";
                SharedDbUitls.getInstance(mContext).setPreBoolean("visitor_mode", true);  // 置游客模式
            }
            req.setCid(cid);
            req.setBrandId(userBrand);
            req.setDeviceId("");
            req.setCellNum(phoneNumber);
            // Province and city come from the AppConfig statics, not from the preferences written
            // at login.
            req.setProvinceCode(AppConfig.provinceCode);
            req.setCityCode(AppConfig.cityCode);
            req.setPushSwitch(pushswitch);
            req.setMonthSwitch(monthswitch);
            req.setNightSwitch(nightswitch);

            // Clears the flag that saveUserInformation sets, before the reply arrives, so it is
            // reset whether or not the request succeeds.
            AppConfig.isSendCid = false;
            HttpUtils.getInstance().requestData(mContext, "30028", req, "", new ModelCallBackInf()
            {
                @Override
                public void onHttpSuccess(ResponseBean responseBean)
                {
                    String retCode = responseBean.getRetCode();
                    if (retCode != null && "000000".equals(retCode))
                    {
                        // A code other than "000000" does nothing here: neither callback is called
                        // and PUSH_ENABLE keeps its value.
                        inf.onBusinessSuccess(null);
                        // 存标记，已经发送了
                        SharedDbUitls.getInstance(mContext).setPreBoolean("PUSH_ENABLE", true);
                        // 发送cid和mapping之后，需要将下面的两个参数重置，让其重新计时
                        SharedDbUitls.getInstance(mContext).setPreInt("FIRSTTIME", 0);
                        SharedDbUitls.getInstance(mContext).setPreInt("SHERDCYCLE", 0);
                    }
                }

                @Override
                public void onHttpFailure(String statusCode, String responseBody)
                {
                    MyLog.writeSystemLog("30028-onBusinessFailure-statusCode==" + statusCode);
                    MyLog.writeSystemLog("30028-onBusinessFailure-responseBody==" + responseBody);
                    // The presenter receives null status and body; the details go only to the
                    // system log.
                    inf.onHttpFailure(null, null);
                }
            });
        }
        catch (Exception e)
        {
            // Exceptions while building or sending the request are only printed; the presenter is
            // not notified.
            e.printStackTrace();
        }
    }

    /**获取表情舱*/
    public void getemotionMarket(EmotionMarketReqBean reqBean, final PresenterCallBackInf inf)
    {
        // Passes request 30046 through. For "000000" the raw rspBody goes to onBusinessSuccess;
        // any other code, including null or empty, goes to onBusinessFailure with code and
        // description; transport errors go to onHttpFailure.
        HttpUtils.getInstance().requestData(mContext, "30046", reqBean, "", new ModelCallBackInf()
        {
            @Override
            public void onHttpSuccess(ResponseBean responseBean)
            {
                String retCode = responseBean.getRetCode();
                // The null check keeps a missing code from throwing, so it reaches
                // onBusinessFailure instead.
                if (retCode != null && !retCode.equals("") && retCode.equals("000000"))
                {
                    inf.onBusinessSuccess(responseBean.getRspBody());
                }else{
                    inf.onBusinessFailure(responseBean.getRetCode(),responseBean.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String statusCode, String responseBody)
            {
                inf.onHttpFailure(statusCode, responseBody);
            }
        });
    }

    /** 获取闪屏 */
    public void getCurtainAd(CurtainAdReq req, final PresenterCallBackInf inf)
    {
        // Uses the same relay pattern as getemotionMarket, for request 30050; the body is passed
        // on unparsed.
        HttpUtils.getInstance().requestData(mContext, "30050", req, "", new ModelCallBackInf()
        {
            @Override
            public void onHttpSuccess(ResponseBean responseBean)
            {

                String retCode = responseBean.getRetCode();
                if (retCode != null && !retCode.equals("") && retCode.equals("000000"))
                {
                    inf.onBusinessSuccess(responseBean.getRspBody());
                }else{
                    inf.onBusinessFailure(responseBean.getRetCode(),responseBean.getRetDesc());
                }
            }
            @Override
            public void onHttpFailure(String statusCode, String responseBody)
            {
                inf.onHttpFailure(statusCode,responseBody);
            }
        });
    }

    /** 退出登录 */
    public void exitUserLogin(final PresenterCallBackInf inf)
    {
        // Sends logout request 80002 with AppConfig.userPhoneNo. Whatever the reply, the stored
        // COOKIE is blanked and onBusinessSuccess(null) is called, so the presenter sees success
        // even when the request fails. Flags such as is_login and auto_login are left unchanged
        // here.
        MealMarginInfoReq reqBean = new MealMarginInfoReq();
        reqBean.setCellNum(AppConfig.userPhoneNo);
        HttpUtils.getInstance().requestData(mContext, "80002", reqBean, "", new ModelCallBackInf()
        {

            @Override
            public void onHttpSuccess(ResponseBean responseBean)
            {
                SharedDbUitls.getInstance(mContext).setPreString("COOKIE", "");
                inf.onBusinessSuccess(null);
            }

            @Override
            public void onHttpFailure(String statusCode, String responseBody)
            {
                // The failure path mirrors the success path: the cookie is cleared and success is
                // reported.
                SharedDbUitls.getInstance(mContext).setPreString("COOKIE", "");
                inf.onBusinessSuccess(null);
            }
        });
    }
}
