/*
 * Loads provinces for a selection screen and details for one province. The presenter is its own
 * callback for list loads, so both the filtered and the full list arrive at onBusinessSuccess and
 * go to setAllProvince. loadInfo uses a separate callback that passes only the first matching
 * entry. The activity must implement ProvinceChooseInf.
 */
package com.lanviza.cmcc.presenter.home.provicecitychoose;

import android.app.Activity;

import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.home.provincecitychoose.ProvinceChooseModel;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.provicecitychoose.ProvinceChooseInf;

import java.util.List;

public class ProvinceChoosePresenter extends BaseModel implements PresenterCallBackInf {

	ProvinceChooseInf provinceChooseInf = null;
	private ProvinceChooseModel provinceChooseModel = null;

	public ProvinceChoosePresenter(Activity mContext) {
		this.mContext = mContext;
		provinceChooseInf = (ProvinceChooseInf) mContext;
		provinceChooseModel = new ProvinceChooseModel(mContext);
	}

	public void startLoadProvinceList(String name) {
		if (provinceChooseModel == null) {
			provinceChooseModel = new ProvinceChooseModel(mContext);
		}
		// A null or empty name loads every province, and any other text goes to the model's name
		// lookup.
		if (name != null && !"".equals(name)) {
			provinceChooseModel.loadProvince(this, name);
		} else {
			provinceChooseModel.loadAllProvince(this);
		}
	}

	public void loadInfo(String provinceCode) {
		if (provinceChooseModel == null) {
			provinceChooseModel = new ProvinceChooseModel(mContext);
		}
		provinceChooseModel.loadInfo(provinceCode, new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String code, String errorMessage) {

			}

			@Override
			public void onBusinessSuccess(Object object) {
				if (provinceChooseInf != null) {
					// A null or empty result is reported as null, so the view must handle a
					// missing province.
					if (object != null && ((List) object).size() > 0) {
						provinceChooseInf.setProvinceInfo(((List<ProCityBean>) object).get(0));
					} else {
						provinceChooseInf.setProvinceInfo(null);
					}
				}
			}

			@Override
			public void onBusinessFailure(String code, String message) {
			}
		});
	}

	@Override
	public void onHttpFailure(String code, String errorMessage) {

	}

	@Override
	public void onBusinessSuccess(Object object) {
		// Receives the results of both list loads started in startLoadProvinceList, and expects a
		// list of ProCityBean.
		if (provinceChooseInf != null) {
			provinceChooseInf.setAllProvince((List<ProCityBean>) object);
		}
	}

	@Override
	public void onBusinessFailure(String code, String message) {
	}
}
