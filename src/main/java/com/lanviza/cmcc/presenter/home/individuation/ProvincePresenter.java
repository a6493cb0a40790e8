/*
 * Builds a paged province-features request from AppConfig's province and city codes plus the
 * caller's page and unit, and hands it to ProvinceModel. The model answers through one of three
 * callbacks, and each is forwarded to a different method of the ProvinceFeaturesInf view, which is
 * the same activity passed in as context.
 */
package com.lanviza.cmcc.presenter.home.individuation;

import com.lanviza.cmcc.beans.home.province.ProvinceReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.home.individuation.ProvinceModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.individuation.ProvinceFeaturesActivity;
import com.lanviza.cmcc.view.home.individuation.ProvinceFeaturesInf;

public class ProvincePresenter extends BasePresenter {
	private ProvinceModel provinceModel = null;
	/**
	 * Each callback checks this for null before forwarding, so a result that arrives while it is
	 * null is ignored.
	 */
	ProvinceFeaturesInf provinceFeaturesInf = null;

	public ProvincePresenter(ProvinceFeaturesActivity mContext) {
		this.mContext = mContext;
		provinceFeaturesInf = mContext;
		provinceModel = new ProvinceModel(this.mContext);
	}

	/**
	 * The location codes are read from AppConfig at call time, so a code changed later applies to
	 * the next load.
	 */
	public void loadData(int page, int unit) {
		ProvinceReq req = new ProvinceReq();
		req.setCityCode(AppConfig.cityCode);//地市编号
		req.setProvinceCode(AppConfig.provinceCode);//省份编号
		req.setPage(page);
		req.setUnit(unit);

		// The payload reaches setLoadData as an untyped Object. Business failures open a dialog,
		// and HTTP failures go to onHttpFailure.
		provinceModel.loadData(req, new PresenterCallBackInf() {
			@Override
			public void onHttpFailure(String code, String message) {
				if (provinceFeaturesInf != null) {
					provinceFeaturesInf.onHttpFailure(code, message);
				}
			}
			@Override
			public void onBusinessSuccess(Object data) {
				if (provinceFeaturesInf != null) {
					provinceFeaturesInf.setLoadData(data);
				}
			}

			@Override
			public void onBusinessFailure(String code, String message) {
				if (provinceFeaturesInf != null) {
					provinceFeaturesInf.onFailureShowDialog(code, message);
				}
			}
		});
	}

}
