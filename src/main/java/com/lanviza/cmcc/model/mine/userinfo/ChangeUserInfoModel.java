/*
 * Sends an edited user profile, supplied by the caller as a ChangeUserInfoReqBean, to the backend.
 * The outcome reaches the presenter as a business success, a business failure or an HTTP failure.
 */
package com.lanviza.cmcc.model.mine.userinfo;

import android.content.Context;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mine.ChangeUserInfoReqBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class ChangeUserInfoModel extends BaseModel{
    public ChangeUserInfoModel(Context context){
        this.mContext=context;
    }

    public void startChang(ChangeUserInfoReqBean reqBean,final PresenterCallBackInf callBackInf){
        HttpUtils.getInstance().requestData(mContext,"20017",reqBean,"",new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean response) {
                String retCode=response.getRetCode();
                if(retCode!=null&&"000000".equals(retCode)){
                    // The reply body is never read; success is signalled with an empty string, so
                    // the payload carries no data and only which callback fired matters.
                    callBackInf.onBusinessSuccess("");
                }else{
                    callBackInf.onBusinessFailure(retCode, response.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String retCode, String textDesc) {
                callBackInf.onHttpFailure(retCode, textDesc);
            }
        });
    }
}
