/*
 * Sends a NumberAddressReq lookup supplied by the caller under its service code through HttpUtils.
 * A "000000" reply is parsed into NumberAddressRes for the presenter, while other codes and
 * transport errors become failure callbacks.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.numberaddress.NumberAddressReq;
import com.lanviza.cmcc.beans.server.numberaddress.NumberAddressRes;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class NumberAddressModel extends BaseModel{
    private String phoneNumber=null;
    private ModelCallBackInf modelCallBackInf=null;

    public NumberAddressModel(Context context){
        this.mContext=context;
    }

    public void startSearch(NumberAddressReq req, final PresenterCallBackInf callBackInf){
        try{
            HttpUtils.getInstance().requestData(mContext, "30017",req,"",new ModelCallBackInf(){

                @Override
                public void onHttpSuccess(ResponseBean response) {
                    String retCode = response.getRetCode();
                    // Any code but "000000", null included, goes to onBusinessFailure with the
                    // server's description; the body is parsed only on success.
                    if ("000000".equals(retCode)) {
                        NumberAddressRes bean = JSON.parseObject(response.getRspBody(), NumberAddressRes.class);
                        callBackInf.onBusinessSuccess(bean);
                    } else {
                        callBackInf.onBusinessFailure(retCode, response.getRetDesc());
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
