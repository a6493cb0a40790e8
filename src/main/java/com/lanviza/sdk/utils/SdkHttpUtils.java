/*
 * Singleton that looks up the endpoint URL for a function code, wraps the caller's body in a JSON
 * request envelope, posts it asynchronously and returns the parsed ResponseBean or the failure
 * status through ModelCallBackInf. Cookies received on success are stored under COOKIE, and
 * getEntity sends their 32-character MD5 as t in later requests, so each response shapes what the
 * next request carries. Errors while building or sending are only printed, and then no callback
 * fires.
 */
package com.lanviza.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.view.Display;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.RequestBean;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.AsyncHttpUtil;
import com.lanviza.lib.tools.MD5Util;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.sdk.Interface.ModelCallBackInf;
import com.lanviza.sdk.util.MessageCatalog;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class SdkHttpUtils {


    SdkHttpUtils() {

    }

    public static SdkHttpUtils getInstance() {
        return SdkHttpUtils.LazyHolder.INSTANCE;
    }


    /**
     * cid and ctid both get the encoded client id, en is "3" only for code 60001, sp is width x
     * height such as 1080x1920, and st is the raw RELEASETYPE meta-data, possibly null. Exceptions
     * inside the try return a null entity. The client id and display are read before the try, so
     * their failures reach requestData's catch.
     */
    private HttpEntity getEntity(Context context, String code, Object obj, String url) {

        HttpEntity entity = null;
        String cid = AndroidUtils.getClientId(context);
        Display display = AndroidUtils.getDisplayPx(context);
        int x = display.getWidth();
        int y = display.getHeight();
        try {

            RequestBean mRequestBean = new RequestBean();

            mRequestBean.setCid(cid);
            mRequestBean.setCtid(cid);
            mRequestBean.setCv(AppUtils.getAppVersionName(context));

            if ("60001".equals(code)) {
                mRequestBean.setEn("3");
            } else {
                mRequestBean.setEn("0");
            }

            mRequestBean.setSn(Build.MODEL);
            mRequestBean.setSp(x + "x" + y);
            mRequestBean.setSt(AndroidUtils.getMetaData(context, "RELEASETYPE"));
            mRequestBean.setSv(Build.VERSION.RELEASE);

            // 已保存的COOKIE取32位MD5作为t字段
            String CookieStr = SharedDbUitls.getInstance(context).getPreString("COOKIE");

            if ("".equals(CookieStr)) {
                mRequestBean.setT("");
            } else {
                mRequestBean.setT(MD5Util.MD5(CookieStr, 32));
            }

            if (null != obj) {
                mRequestBean.setReqBody(obj);
            }
            String mRequestBeanStr = JSON.toJSONString(mRequestBean);
            MyLog.writeSystemLog(code + MessageCatalog.getFunctionNames().get(code) + "--url-" + url + "--请求报文: " + mRequestBeanStr);
            entity = new StringEntity(mRequestBeanStr, "UTF-8");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Instance field on the singleton, so every request's success callback writes the same field
     * and each response overwrites the last.
     */
    String responseStr = "";

    /***
     * 发送Http请求
     *
     * @param context
     * @param code
     * @param obj
     * @param tag
     */
    public void requestData(final Context context, final String code, Object obj, String tag, final ModelCallBackInf inf) {
        try {
            final String url = Urls.getUrlByCode().get(code);
            AsyncHttpUtil.getInstance().post(context, url, getEntity(context, code, obj, url), tag, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    responseStr = responseBody != null ? new String(responseBody) : "";
                    // Each Set-Cookie header overwrites the stored COOKIE, so with several such
                    // headers the last wins. The name match is exact and case-sensitive.
                    for (int i = 0; i < headers.length; i++) {
                        if ("Set-Cookie".equals(headers[i].getName())) {//只判断关键字  Set-Cookie
                            SharedDbUitls.getInstance(context).setPreString("COOKIE", headers[i].getValue());
                            MyLog.writeSystemLog("鉴权返回COOKIE");
                        }
                    }
                    MyLog.writeSystemLog(code + MessageCatalog.getFunctionNames().get(code) + "--响应报文:" + responseStr.toString());
                    try {
                        // Parsing happens only when a callback exists; a null parse result or a
                        // parse exception reaches neither onHttpSuccess nor onHttpFailure.
                        if (null != inf) {
                            ResponseBean mResponseBean = JSON.parseObject(responseStr, ResponseBean.class);
                            if (mResponseBean != null) {
                                inf.onHttpSuccess(mResponseBean);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyLog.writeSystemLog(code + "  JSON  Data Conversion Exception");
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    MyLog.writeSystemLog(code + MessageCatalog.getFunctionNames().get(code) + "  Request failure and return :" + statusCode);
                    if (null != inf) {
                        // Only the HTTP status code is passed, as a string, with an empty info
                        // text.
                        inf.onHttpFailure("" + statusCode, "");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The holder class is initialized on the first getInstance call, so the single instance is
     * created lazily and exactly once.
     */
    private static class LazyHolder {
        static final SdkHttpUtils INSTANCE = new SdkHttpUtils();
    }
}
