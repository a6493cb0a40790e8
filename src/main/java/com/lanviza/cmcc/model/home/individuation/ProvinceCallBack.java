/*
 * Receives the HTTP reply to the province request from ProvinceModel and forwards it to the
 * presenter callback. Return code "000000" means the body is parsed as ProvinceDataRes and
 * reported as business success. Any other code is reported as business failure with the code and
 * description, and transport errors pass through unchanged. When the presenter callback is null,
 * every result is dropped.
 */
package com.lanviza.cmcc.model.home.individuation;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.province.ProvinceDataRes;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

class ProvinceCallBack implements ModelCallBackInf {

    final ProvinceModel model;

    final PresenterCallBackInf preCallBack;

    ProvinceCallBack(ProvinceModel model,
            PresenterCallBackInf preCallBack) {
        this.model = model;
        this.preCallBack = preCallBack;
    }

    @Override
    public void onHttpSuccess(ResponseBean bean) {
        String retCode = bean.getRetCode();
        // A null retCode fails this test and is reported as a business failure with a null code.
        if (retCode != null && "000000".equals(retCode)) {
            ProvinceDataRes provinceRes = JSON.parseObject(
                bean.getRspBody(), ProvinceDataRes.class);
            if (preCallBack != null)
                preCallBack.onBusinessSuccess(provinceRes);

        } else {
            if (preCallBack != null)
                preCallBack.onBusinessFailure(retCode, bean.getRetDesc());

        }
    }

    @Override
    public void onHttpFailure(String errorCode, String errorMessage) {
        if (preCallBack != null)
            preCallBack.onHttpFailure(errorCode, errorMessage);
    }

}
