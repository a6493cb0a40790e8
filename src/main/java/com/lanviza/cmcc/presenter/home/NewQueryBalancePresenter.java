/*
 * Requests balance data for a terminal through NewQueryBalanceModel and routes each outcome to
 * QueryBalanceActivity. A non-empty list is displayed, while a null or empty list shows the
 * no-data state. A business failure opens a dialog with its code and description, and an HTTP
 * failure goes to the activity's own handler.
 */
package com.lanviza.cmcc.presenter.home;

import com.lanviza.cmcc.model.home.NewQueryBalanceModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.querybalance.QueryBalanceActivity;

import java.util.List;

/**
 * @Description:
 * 余额查询 Presenter
 */
public class NewQueryBalancePresenter extends BasePresenter {

    QueryBalanceActivity queryBalanceActivity = null;
    private NewQueryBalanceModel baseModel;

    /**
     * The activity is both the Context for the model and the view for every callback.
     */
    public NewQueryBalancePresenter(QueryBalanceActivity activity) {
        mContext = activity;
        this.queryBalanceActivity = activity;
        this.baseModel = new NewQueryBalanceModel(mContext);
    }

    /**
     * @Description: 获取余额查询数据
     */
    public void getQueryBalanceData(String terminal) {

        baseModel.getQueryBalanceData(terminal, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object successData) {

                // This is a raw List cast, so a result of another type throws ClassCastException
                // before the checks below run.
                List mainList = (List) successData;

                if (mainList != null && mainList.size() > 0) {
                    queryBalanceActivity.setQueryBalanceData(mainList);
                } else {
                    queryBalanceActivity.showNodata();
                }

            }

            @Override
            public void onBusinessFailure(String code, String desc) {
                queryBalanceActivity.onFailureShowDialog(code, desc);
            }

            @Override
            public void onHttpFailure(String code, String desc) {
                queryBalanceActivity.onHttpFailure(code, desc);
            }
        });
    }
}
