/*
 * Relays the reply to the mall detail query with service code "30009". Code "000000" means the
 * body is parsed into MallDetailQueryDataRes and reported as business success. Any other code,
 * null included, goes to business failure with the code and description.
 */
package com.lanviza.cmcc.model.mall;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.mall.MallDetailQueryDataRes;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

class MallDetailQueryCallBack implements ModelCallBackInf {

    final MallDetailPageModel model;

    final PresenterCallBackInf preCallBack;

    MallDetailQueryCallBack(MallDetailPageModel model,
            PresenterCallBackInf preCallBack) {
        this.model = model;
        this.preCallBack = preCallBack;
    }

    @Override
    public void onHttpSuccess(ResponseBean bean) {
        String retCode = bean.getRetCode();

        if (retCode != null && "000000".equals(retCode)) {
            MallDetailQueryDataRes queryRes = JSON.parseObject(
                bean.getRspBody(), MallDetailQueryDataRes.class);
            preCallBack.onBusinessSuccess(queryRes);
        } else {
            preCallBack.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
        }

    }

    @Override
    public void onHttpFailure(String errorCode, String errorMessage) {
        // Transport errors bypass parsing. preCallBack has no null check, so it must be non-null.
        preCallBack.onHttpFailure(errorCode, errorMessage);
    }

}
