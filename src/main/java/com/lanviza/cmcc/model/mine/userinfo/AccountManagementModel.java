/*
 * Fetches the signed-in user's account data from the backend for a presenter. Each public method
 * builds a UserInfoReqBean carrying the phone number held in AppConfig and sends it through the
 * shared HttpUtils instance under its own service code. The reply becomes one of three presenter
 * callbacks: business success with a parsed UserInfoResBean, business failure with the server's
 * code and description, or the HTTP failure passed through unchanged.
 */
package com.lanviza.cmcc.model.mine.userinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoReqBean;
import com.lanviza.cmcc.beans.mine.userinfo.UserInfoResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class AccountManagementModel extends BaseModel{
    /**
     * Keeps the context in the inherited mContext field, which both requests below hand to
     * HttpUtils.
     */
    public AccountManagementModel(Context context){
        this.mContext=context;
    }

    /**
     * 获取用户信息
     * @param callBackInf
     */
    public void getUserInfo(final PresenterCallBackInf callBackInf){
        try{
            UserInfoReqBean userInfoReqBean=new UserInfoReqBean();
            // The number is read from the static AppConfig field at call time, so whatever
            // AppConfig holds then is sent.
            userInfoReqBean.setCellNum(AppConfig.userPhoneNo);
            HttpUtils.getInstance().requestData(mContext, "20007", userInfoReqBean, "", new ModelCallBackInf() {
                @Override
                public void onHttpSuccess(ResponseBean response) {
                    String retCode = response.getRetCode();
                    // Only the exact code "000000" counts as success; any other code, null
                    // included, goes to onBusinessFailure with the server's description.
                    if(retCode!=null&&"000000".equals(retCode)){
                        UserInfoResBean bean = JSON.parseObject(response.getRspBody(),UserInfoResBean.class);
                        callBackInf.onBusinessSuccess(bean);
                    }else{
                        callBackInf.onBusinessFailure(response.getRetCode(), response.getRetDesc());
                    }
                }

                @Override
                public void onHttpFailure(String retCode, String textDesc) {
                    callBackInf.onHttpFailure(retCode, textDesc);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取积分
     * @param callBackInf
     */
    public void getTotalPoints(final PresenterCallBackInf callBackInf){
        try{
            UserInfoReqBean userInfoReqBean=new UserInfoReqBean();
            userInfoReqBean.setCellNum(AppConfig.userPhoneNo);
            // Same flow as getUserInfo except for the service code, and the reply body is parsed
            // into the same UserInfoResBean type.
            HttpUtils.getInstance().requestData(mContext, "91001", userInfoReqBean, "", new ModelCallBackInf() {
                @Override
                public void onHttpSuccess(ResponseBean response) {
                    String retCode = response.getRetCode();
                    if(retCode!=null&&"000000".equals(retCode)){
                        UserInfoResBean bean = JSON.parseObject(response.getRspBody(),UserInfoResBean.class);
                        callBackInf.onBusinessSuccess(bean);
                    }else{
                        callBackInf.onBusinessFailure(response.getRetCode(), response.getRetDesc());
                    }
                }

                @Override
                public void onHttpFailure(String retCode, String textDesc) {
                    callBackInf.onHttpFailure(retCode, textDesc);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
