/*
 * Requests balance data for a terminal through QueryBalanceModel and reports to
 * QueryBalanceActivity. A business failure opens the activity's dialog with its code and
 * description, and an HTTP failure goes to the activity's HTTP handler.
 */
package com.lanviza.cmcc.presenter.home;

import com.lanviza.cmcc.beans.home.mealmargin.MealMarginSecondListBean;
import com.lanviza.cmcc.model.home.QueryBalanceModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.querybalance.QueryBalanceActivity;

import java.util.List;

/**
 * @Description: 余额查询 Presenter
 */
public class QueryBalancePresenter extends BasePresenter {

	QueryBalanceActivity queryBalanceActivity = null;
	private QueryBalanceModel baseModel;

	public QueryBalancePresenter(QueryBalanceActivity activity) {
		mContext = activity;
		this.queryBalanceActivity = activity;
		this.baseModel = new QueryBalanceModel(mContext);
	}

	/**
	 * @Description: 获取余额查询数据
	 */
	public void getQueryBalanceData(String terminal) {

		baseModel.getQueryBalanceData(terminal, new PresenterCallBackInf() {
			@Override
			public void onBusinessSuccess(Object successData) {

				// Unchecked cast: the model must deliver a list of MealMarginSecondListBean, or
				// reading items below throws ClassCastException.
				List<MealMarginSecondListBean> mainList = (List<MealMarginSecondListBean>) successData;

				// No-data is shown when the list is null or empty, or when the first item's meal
				// info is null or empty; only the first item is checked.
				if (mainList != null && mainList.size() > 0) {

					if (mainList.get(0).getMealInfo() != null && mainList.get(0).getMealInfo().size() > 0) {
						

					} else {
						queryBalanceActivity.showNodata();
					}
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
