/*
 * Requests the balance breakdown for a phone number through TrafficModel and reports it to a
 * TrafficInf view. getTraffic works only on the first qryInfoRsp element: it filters meal entries
 * by resource code "04", picks one of them as the main entry, finds the matching meal-up entry and
 * passes all three to setTrafficData. getQueryBalanceData skips that processing and forwards the
 * raw MealMarginRes. Both methods send business and HTTP failures to the view unchanged.
 */
package com.lanviza.cmcc.presenter.home.traffic;

import android.content.Context;

import com.lanviza.cmcc.beans.home.mealmargin.MealInfoUp;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginRes;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginSecondListBean;
import com.lanviza.cmcc.beans.home.mealmargin.MealMarginThirdListBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.home.traffic.TrafficModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.traffic.TrafficInf;

import java.util.ArrayList;
import java.util.List;

public class TrafficPresenter extends BasePresenter {
    TrafficInf trafficInf = null;
    private TrafficModel trafficModel = null;

    public TrafficPresenter(Context context, TrafficInf trafficInf) {
        this.mContext = context;
        this.trafficInf = trafficInf;
        trafficModel = new TrafficModel(context);
    }

    /**
     * Takes no parameter and queries the globally stored AppConfig.userPhoneNo, so it uses
     * whatever number is set there when it runs.
     */
    public void getTraffic() {
        trafficModel.getQueryBalanceData(AppConfig.userPhoneNo, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object data) {
                MealMarginRes res = (MealMarginRes) data;
                // A null response sends nothing to the view, not even a failure.
                if (res != null) {
                    List<MealMarginThirdListBean> mealMarginThirdListBeen = new ArrayList<MealMarginThirdListBean>();
                    MealMarginThirdListBean mealMarginThirdListBean = null;
                    int mealInfoListSize = res.getQryInfoRsp().get(0).getMealInfo().size();
                    int mealInfoUpListSize = res.getQryInfoRsp().get(0).getMealInfoUp().size();
                    // collect the meal entries with resource code 04
                    for (int i = 0; i < mealInfoListSize; i++) {
                        MealMarginThirdListBean mealMarginThirdListBeans = res.getQryInfoRsp().get(0).getMealInfo().get(i);
                        if ("04".equals(mealMarginThirdListBeans.getResourcesCode())) {
                            mealMarginThirdListBeen.add(mealMarginThirdListBeans);
                        }

                    }
                    // A single "04" entry with flowFlag "0" is chosen outright, whatever its
                    // allUnit. With more entries, the loop keeps the last one whose allUnit is not
                    // "11" and whose flowFlag is "0". For example, entries A(allUnit "11", flag
                    // "0"), B(allUnit "3", flag "0") and C(allUnit "5", flag "1") give B. If
                    // nothing qualifies, the main entry stays null.
                    if (mealMarginThirdListBeen.size() == 1 && "0".equals(mealMarginThirdListBeen.get(0).getFlowFlag())) {
                        mealMarginThirdListBean = mealMarginThirdListBeen.get(0);
                    } else {
                        for (int j = 0; j < mealMarginThirdListBeen.size(); j++) {
                            if (!mealMarginThirdListBeen.get(j).getAllUnit().equals("11") && "0".equals(mealMarginThirdListBeen.get(j).getFlowFlag())) {
                                mealMarginThirdListBean = mealMarginThirdListBeen.get(j);
                            }
                        }
                    }
                    // the last meal-up entry with code 04 wins
                    MealInfoUp mealInfoUp = null;
                    for (int i = 0; i < mealInfoUpListSize; i++) {
                        MealInfoUp mealInfoUps = res.getQryInfoRsp().get(0).getMealInfoUp().get(i);
                        if ("04".equals(mealInfoUps.getMealInfoUpCode())) {
                            mealInfoUp = mealInfoUps;
                        }
                    }

                    // Either of the first two arguments can be null here, and the full filtered
                    // list is passed as well, possibly empty.
                    trafficInf.setTrafficData(mealMarginThirdListBean, mealInfoUp, mealMarginThirdListBeen);
                }
            }

            @Override
            public void onBusinessFailure(String responseCode, String responseMessage) {
                trafficInf.onFailureShowDialog(responseCode, responseMessage);
            }

            @Override
            public void onHttpFailure(String responseCode, String responseMessage) {
                trafficInf.onHttpFailure(responseCode, responseMessage);
            }
        });
    }


    /**
     * Unlike getTraffic, the caller supplies the number, and the view receives the response
     * unfiltered, even when it is null.
     */
    public void getQueryBalanceData(String iphoneNumber) {
        trafficModel.getQueryBalanceData(iphoneNumber, new PresenterCallBackInf() {
            @Override
            public void onBusinessSuccess(Object data) {
                MealMarginRes res = (MealMarginRes) data;
                trafficInf.setQueryBalanceData(res);
            }

            @Override
            public void onBusinessFailure(String responseCode, String responseMessage) {
                trafficInf.onFailureShowDialog(responseCode, responseMessage);
            }

            @Override
            public void onHttpFailure(String responseCode, String responseMessage) {
                trafficInf.onHttpFailure(responseCode, responseMessage);
            }
        });
    }

}
