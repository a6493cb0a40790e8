/*
 * Sends the province data request with service code "30021" through HttpUtils. ProvinceCallBack
 * relays the reply to the presenter callback given to loadData.
 */
package com.lanviza.cmcc.model.home.individuation;

import android.content.Context;

import com.lanviza.cmcc.beans.home.province.ProvinceReq;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;

public class ProvinceModel extends BaseModel {

    private ModelCallBackInf modelCallBackInf = null;

    public ProvinceModel(Context context) {
        this.mContext = context;
    }

    /**
     * 获取省份数据
     */
    public void loadData(ProvinceReq paramsRequest,
            PresenterCallBackInf callback) {
        // An exception while starting the request is only printed. In that case the presenter
        // callback is never called.
        try {
            HttpUtils.getInstance().requestData(mContext, "30021",
                paramsRequest, "", new ProvinceCallBack(this, callback));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
