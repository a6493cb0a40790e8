/*
 * Loads feedback history from the backend: the caller's FeedbackHistoryReq is sent under its
 * service code through HttpUtils. A "000000" reply is parsed into FeedbackHistoryDataRes and
 * passed to the presenter, while other codes and transport errors become the matching failure
 * callbacks.
 */
package com.lanviza.cmcc.model.server;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.server.feedback.FeedbackHistoryDataRes;
import com.lanviza.cmcc.beans.server.feedback.FeedbackHistoryReq;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class FeedbackHistoryModel extends BaseModel{
    public FeedbackHistoryModel(Context context){
        this.mContext=context;
    }

    public void startLoadData(FeedbackHistoryReq feedbackHistoryReq, final PresenterCallBackInf callBackInf){
        HttpUtils.getInstance().requestData(mContext,"30024",feedbackHistoryReq,"",new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean response) {
                String retCode=response.getRetCode();
                // There is no try/catch here, unlike the userinfo models, so an exception from
                // requestData leaves this method, and one from parsing leaves onHttpSuccess.
                if("000000".equals(retCode)){
                    FeedbackHistoryDataRes feedbackHistoryDataRes= JSON.parseObject(response.getRspBody(),FeedbackHistoryDataRes.class);
                    callBackInf.onBusinessSuccess(feedbackHistoryDataRes);
                }else{
                    callBackInf.onBusinessFailure(retCode,response.getRetDesc());
                }
            }

            @Override
            public void onHttpFailure(String retCode, String textDesc) {
                callBackInf.onHttpFailure(retCode,textDesc);
            }
        });
    }
}
