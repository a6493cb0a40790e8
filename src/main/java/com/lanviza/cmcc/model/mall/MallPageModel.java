/*
 * Starts the mall list request with service code "30008" through HttpUtils. It passes the caller's
 * flag and the current province and city codes from AppConfig. MallIconCallBack relays the reply
 * to the presenter callback.
 */
package com.lanviza.cmcc.model.mall;

import android.content.Context;

import com.lanviza.cmcc.beans.mall.MallListReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class MallPageModel extends BaseModel {

    public MallPageModel(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public void getIconData(MallListReq paramsRequest, boolean flag,
            PresenterCallBackInf presterCallBack) {
        try {
            // flag is forwarded unchanged. The AppConfig codes are read at call time, so they must
            // be set before this runs.
            HttpUtils.getInstance().requestData(mContext, "30008",
                paramsRequest, "", flag,AppConfig.provinceCode ,AppConfig.cityCode,new MallIconCallBack(this, presterCallBack));
        } catch (Exception e) {
            // The exception is only printed, so the presenter gets no callback in that case.
            e.printStackTrace();
        }

    }

}
