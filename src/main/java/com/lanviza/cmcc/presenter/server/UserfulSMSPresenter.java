/*
 * Loads the useful-SMS list page by page and sends each outcome to the SMS screen. It reuses the
 * useful-numbers request bean, filled with AppConfig's province and city codes plus page and unit.
 * The constructor stores the activity as both view interface and context and builds the SMS model
 * from it, so the model exists before any load. A first load and a load-more differ only in their
 * success target.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.userfulnum.UserfulNumReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.server.UserfulSMSModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.userfulsms.UserfulSMSInf;
import com.lanviza.cmcc.view.server.userfulsms.UserfulSmsActicity;

/**
 * 有用短信中心businessPresenter
 */
public class UserfulSMSPresenter extends BasePresenter {
    UserfulSMSInf userfulSMSInf = null;
    private UserfulSMSModel model = null;
    public UserfulSMSPresenter(UserfulSmsActicity userfulSmsActicity) {
        this.userfulSMSInf = userfulSmsActicity;
        mContext = userfulSmsActicity;
        model = new UserfulSMSModel(mContext);
    }
    /**
     * The page number is passed both in the request and as a separate model argument, alongside
     * the isHttp flag.
     */
    public void startLoadData(int page, int unit, boolean isHttp) {
        UserfulNumReq userfulNumReq = new UserfulNumReq();
        userfulNumReq.setProvinceCode(AppConfig.provinceCode);
        userfulNumReq.setCityCode(AppConfig.cityCode);
        userfulNumReq.setPage(page);
        userfulNumReq.setUnit(unit);
        model.loadData(userfulNumReq, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object object) {
                userfulSMSInf.setLoadData(object);
            }

            // Business failures go to a dialog, while HTTP failures go to a separate view method,
            // so the screen can treat the two cases differently.
            @Override
            public void onBusinessFailure(String code, String message) {
                userfulSMSInf.onFailureShowDialog(code, message);
            }

            @Override
            public void onHttpFailure(String code, String message) {
                userfulSMSInf.onHttpFailure(code, message);
            }
        }, page, isHttp);
    }
    public void startLoadMoreData(int page, int unit, boolean isHttp) {
        UserfulNumReq userfulNumReq = new UserfulNumReq();
        userfulNumReq.setProvinceCode(AppConfig.provinceCode);
        userfulNumReq.setCityCode(AppConfig.cityCode);
        userfulNumReq.setPage(page);
        userfulNumReq.setUnit(unit);
        model.loadData(userfulNumReq, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object object) {
                // Results from a later page go to setLoadMoreData, which is the only difference
                // from startLoadData.
                userfulSMSInf.setLoadMoreData(object);
            }

            @Override
            public void onBusinessFailure(String code, String message) {
                userfulSMSInf.onFailureShowDialog(code, message);
            }

            @Override
            public void onHttpFailure(String code, String message) {
                userfulSMSInf.onHttpFailure(code, message);
            }
        }, page, isHttp);
    }
}
