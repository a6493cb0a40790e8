/*
 * Loads city data through CityChooseforWlanModel instead of the general city model. Both methods
 * pass the model's success object straight to CityChooseInf.setCityData without casting or
 * checking it.
 */
package com.lanviza.cmcc.presenter.home.citychoose;

import com.lanviza.cmcc.model.home.citychoose.CityChooseforWlanModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.citychoose.CityChooseInf;
import com.lanviza.cmcc.view.home.citychoose.CityChooseforWlanActivity;

public class CityChooseforWlanPresenter extends BasePresenter {

	CityChooseInf cityChooseInf = null;

	private CityChooseforWlanModel cityChooseforWlanModel = null;

	/**
	 * The activity is stored as mContext, used as the view interface and passed to the model, so
	 * its type has to implement CityChooseInf.
	 */
	public CityChooseforWlanPresenter(CityChooseforWlanActivity context) {
		mContext = context;
		cityChooseInf = context;
		cityChooseforWlanModel = new CityChooseforWlanModel(context);
	}

	public void loadAllData() {
		cityChooseforWlanModel.loadAllData(new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object object) {
				cityChooseInf.setCityData(object);
			}

			// Both error callbacks are empty, so neither business nor HTTP failures reach the
			// view, and no dialog or empty state is shown.
			@Override
			public void onBusinessFailure(String errorCode, String errorMessage) {

			}

			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {

			}
		});
	}

	public void loadData(String cityKey) {
		cityChooseforWlanModel.loadData(cityKey, new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object object) {
				cityChooseInf.setCityData(object);
			}

			@Override
			public void onBusinessFailure(String errorCode, String errorMessage) {

			}

			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {

			}
		});
	}
}
