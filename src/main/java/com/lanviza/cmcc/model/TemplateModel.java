/*
 * Queries the integral balance through HttpUtils and turns the HTTP outcome into presenter
 * callbacks. The constructor stores the Context that the request uses. getQueryBalanceData sends
 * request code "20002" with a new request bean and routes the result to the presenter. A response
 * with a matching return code becomes a business success, any other code becomes a business
 * failure, and transport errors pass straight through.
 */
package com.lanviza.cmcc.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mine.integral.IntegralReqBean;
import com.lanviza.cmcc.beans.mine.integral.IntegralResBean;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class TemplateModel extends BaseModel{

    public TemplateModel(Context ctx){
        mContext = ctx;
    }


    /**
     * 获取积分余额
     * @param presenterCallBackInf
     */
    public void getQueryBalanceData(final PresenterCallBackInf presenterCallBackInf){

        IntegralReqBean reqBean = new IntegralReqBean();
        // The result reaches the caller only through the callback below, because this method
        // returns nothing.
        HttpUtils.getInstance().requestData(mContext, "20002", reqBean,"", new ModelCallBackInf() {
            @Override
            public void onHttpSuccess(ResponseBean response) {
                String code = response.getRetCode();
                // The body is parsed before the code check, so it is parsed for failing responses
                // too, but the parsed bean is passed on only on success.
                IntegralResBean jsonBean = JSON.parseObject(response.getRspBody(), IntegralResBean.class);
                // Only the exact string "000000" counts as success. A null code, or any other
                // value such as "000001", goes to onBusinessFailure with the response's own code
                // and description.
                if (code != null && "000000".equals(code)) {
                    // 交易成功
                    presenterCallBackInf.onBusinessSuccess(jsonBean);
                } else {
                    presenterCallBackInf.onBusinessFailure(response.getRetCode(), response.getRetDesc());
                }

            }

            @Override
            public void onHttpFailure(String code, String errMsg) {
                // A transport failure skips the return-code check and reaches the presenter's
                // onHttpFailure with its code and message unchanged.
                presenterCallBackInf.onHttpFailure(code, errMsg);
            }
        });
    }

}
