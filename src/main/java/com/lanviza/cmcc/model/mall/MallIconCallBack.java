/*
 * Relays the reply to the mall list request with service code "30008", which MallPageModel starts.
 * On code "000000" the body is parsed as MallListResData and only its getBussines() value reaches
 * the presenter. Other codes become a business failure, and transport errors pass through.
 */
package com.lanviza.cmcc.model.mall;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mall.MallListResData;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

class MallIconCallBack implements ModelCallBackInf {

    final MallPageModel model;

    final PresenterCallBackInf preCallBack;

    MallIconCallBack(MallPageModel model,
            PresenterCallBackInf preCallBack) {
        this.model = model;
        this.preCallBack = preCallBack;
    }

    @Override
    public void onHttpSuccess(ResponseBean bean) {
        String retCode = bean.getRetCode();
        if (retCode != null && "000000".equals(retCode)) {
            MallListResData iconRes = JSON.parseObject(bean.getRspBody(),
                    MallListResData.class);
            // The presenter gets the extracted getBussines() value, not the MallListResData
            // object, and must handle that type.
            preCallBack.onBusinessSuccess(iconRes.getBussines());
        } else {
            preCallBack.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
        }

    }

    @Override
    public void onHttpFailure(String errorCode, String errorMessage) {
        preCallBack.onHttpFailure(errorCode, errorMessage);
    }

}
