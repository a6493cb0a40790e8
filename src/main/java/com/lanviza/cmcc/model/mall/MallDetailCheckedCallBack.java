/*
 * Relays the reply to the mall detail "checked" request with service code "30010", which
 * MallDetailPageModel starts. Code "000000" yields a parsed MallDetailCheckDataRes as business
 * success. Other codes, null included, become a business failure, and transport errors pass
 * through unchanged.
 */
package com.lanviza.cmcc.model.mall;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mall.MallDetailCheckDataRes;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

class MallDetailCheckedCallBack implements ModelCallBackInf {

    final MallDetailPageModel model;

    final PresenterCallBackInf preCallBack;

    MallDetailCheckedCallBack(MallDetailPageModel model,
            PresenterCallBackInf preCallBack) {
        this.model = model;
        this.preCallBack = preCallBack;
    }

    @Override
    public void onHttpSuccess(ResponseBean bean) {
        String retCode = bean.getRetCode();
        if (retCode != null && "000000".equals(retCode)) {
            MallDetailCheckDataRes queryRes = JSON.parseObject(
                bean.getRspBody(), MallDetailCheckDataRes.class);
            // preCallBack is not null-checked, so getCheckedData must be given a non-null
            // presenter callback.
            preCallBack.onBusinessSuccess(queryRes);
        } else {
            preCallBack.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
        }
    }

    @Override
    public void onHttpFailure(String errorCode, String errorMessage) {
        preCallBack.onHttpFailure(errorCode, errorMessage);
    }

}
