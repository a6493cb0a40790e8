/*
 * Submits a password change for a presenter: the caller supplies a filled ChangePasswordReqBean,
 * which is sent as given under its service code through HttpUtils, and the reply is mapped to a
 * business success, a business failure or an HTTP failure.
 */
package com.lanviza.cmcc.model.mine.userinfo;

import android.content.Context;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mine.ChangePasswordReqBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class ChangePasswordModel extends BaseModel{
    public ChangePasswordModel(Context context){
        this.mContext=context;
    }

    public void startChang(ChangePasswordReqBean reqBean,final PresenterCallBackInf callBackInf){
        HttpUtils.getInstance().requestData(mContext,"20005",reqBean,"",new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean response) {
                String retCode=response.getRetCode();
                // Success here is the code "210008", not the "000000" used by the other models. On
                // success the presenter gets the server's description string rather than a parsed
                // body, and any other code, null included, is a business failure.
                if(retCode!=null&&"210008".equals(retCode)){
                    callBackInf.onBusinessSuccess(response.getRetDesc());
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
