/*
 * Fetches the cities for a province and city code and hands the list to the activity, which must
 * implement ProCityChooseInf or the constructor's cast fails. The model is created on the first
 * load and reused after that.
 */
package com.lanviza.cmcc.presenter.home.provicecitychoose;

import android.app.Activity;

import com.lanviza.cmcc.beans.citychoose.ProCityBean;
import com.lanviza.cmcc.model.home.provincecitychoose.ProCityChooseModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.provicecitychoose.ProCityChooseInf;

import java.util.List;

public class ProCityChoosePresenter extends BasePresenter
{
	public ProCityChoosePresenter(Activity mContext) {
		this.mContext = mContext;
		proCityChooseInf = (ProCityChooseInf) mContext;
	}

	/**
	 * Field initializers run before the constructor body, so this null assignment does not undo
	 * the view set in the constructor.
	 */
	ProCityChooseInf proCityChooseInf = null;
	private ProCityChooseModel proCityChooseModel = null;
	
	public void startLoadData(String provinceId, String cityCode) {
		if (proCityChooseModel == null) {
			proCityChooseModel = new ProCityChooseModel(mContext);
		}
		proCityChooseModel.startLoadData(provinceId, cityCode, new PresenterCallBackInf()
		{
			@Override
			public void onHttpFailure(String arg0, String arg1)
			{
				
			}
			
			@Override
			public void onBusinessSuccess(Object object)
			{
				proCityChooseInf.setAllCity((List<ProCityBean>)object);
			}
			
			@Override
			public void onBusinessFailure(String code,
					String message)
			{
			}
		});
	}
}
