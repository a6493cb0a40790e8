/*
 * Relays the reply to the produce request with service code "20013" from MallDetailPageModel,
 * without parsing any body. On code "000000" the presenter receives the return description string
 * as its success value. Other codes send the code and description as a failure, and transport
 * errors pass through.
 */
package com.lanviza.cmcc.model.mall;

import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

class MallProduceCallBack implements ModelCallBackInf {

    final MallDetailPageModel model;

    final PresenterCallBackInf preCallBack;

    MallProduceCallBack(MallDetailPageModel model,
            PresenterCallBackInf preCallBack) {
        this.model = model;
        this.preCallBack = preCallBack;
    }

    @Override
    public void onHttpSuccess(ResponseBean bean) {
        String retCode = bean.getRetCode();
        if (retCode != null && "000000".equals(retCode)) {
            // The success payload is a String, so presenter code must handle it as one.
            preCallBack.onBusinessSuccess(bean.getRetDesc());
        } else {
            preCallBack.onBusinessFailure(bean.getRetCode(), bean.getRetDesc());
        }
    }

    @Override
    public void onHttpFailure(String errorCode, String errorMessage) {
        preCallBack.onHttpFailure(errorCode, errorMessage);
    }

}
