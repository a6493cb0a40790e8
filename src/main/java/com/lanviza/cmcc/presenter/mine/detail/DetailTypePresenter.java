/*
 * Fetches the list of detail types: getDetailTypeList sends a request through DetailTypeModel and
 * hands the response, or either kind of failure, to the DetailTypeInf view.
 */
package com.lanviza.cmcc.presenter.mine.detail;

import android.app.Activity;

import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeReqBean;
import com.lanviza.cmcc.beans.mine.detial.type.DetailTypeResBean;
import com.lanviza.cmcc.model.mine.detail.DetailTypeModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mine.detail.DetailTypeInf;

public class DetailTypePresenter extends BasePresenter {
    private Activity activity = null;
    DetailTypeInf detailTypeInf = null;
    private DetailTypeModel detailTypeModel = null;

    public DetailTypePresenter(Activity activity, DetailTypeInf detailTypeInf) {
        this.activity = activity;
        this.detailTypeInf = detailTypeInf;
        // The model is built from the activity given here and serves every later getDetailTypeList
        // call.
        detailTypeModel = new DetailTypeModel(this.activity);
    }

    /**
     * 获取消费类型列表
     */
    public void getDetailTypeList() {
        // Unlike the other detail requests, no phone number or other field is set on this request
        // before sending.
        DetailTypeReqBean detailTypeReqBean = new DetailTypeReqBean();
        detailTypeModel.getDetailTypeList(detailTypeReqBean, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object obj) {
                // A response of any other type throws ClassCastException on this cast.
                DetailTypeResBean detailTypeResBean = (DetailTypeResBean) obj;
                detailTypeInf.setDetailTypeList(detailTypeResBean);
            }

            // A business failure opens a dialog; HTTP failures are reported separately.
            @Override
            public void onBusinessFailure(String code, String msg) {
                detailTypeInf.onFailureShowDialog(code, msg);
            }

            @Override
            public void onHttpFailure(String code, String msg) {
                detailTypeInf.onHttpFailure(code, msg);
            }
        });
    }
}
