/*
 * Loads one page of the points-mall list. It builds a MallListReq from AppConfig's province and
 * city codes plus the caller's page and unit, and passes it with a refresh flag to
 * MallPageModel.getIconData. Results go to a MallpageInf view that is supplied separately from the
 * context.
 */
package com.lanviza.cmcc.presenter.mall;

import android.content.Context;

import com.lanviza.cmcc.beans.mall.MallListReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.mall.MallPageModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mall.MallpageInf;

import java.util.ArrayList;

/**
 * 积分商城Presenter层
 * 
 */
public class MallPagePresenter extends BasePresenter {

	MallpageInf mallpageInf = null;
	private MallPageModel accessIconDataMod = null;

	public MallPagePresenter(MallpageInf mallpageInf, Context mContext) {
		this.mContext = mContext;
		this.mallpageInf = mallpageInf;
		accessIconDataMod = new MallPageModel(this.mContext);
	}

	public void startLoadData(int page, int unit, boolean isRefresh) {
		MallListReq req = new MallListReq();
		req.setProvinceCode(AppConfig.provinceCode);
		req.setCityCode(AppConfig.cityCode);
		req.setPage(page);
		req.setUnit(unit);
		// isRefresh is not set on the request; it goes straight to the model alongside it.
		accessIconDataMod.getIconData(req, isRefresh,
				new PresenterCallBackInf() {

					@Override
					public void onBusinessSuccess(Object data) {
						// The payload is cast unchecked to a raw ArrayList, so any other payload
						// type throws ClassCastException here before the view is called.
						ArrayList list = (ArrayList) data;
						mallpageInf.setData(list);
					}
					@Override
					public void onBusinessFailure(String code, String message) {
						mallpageInf
								.onFailureShowDialog(code, message);
					}
					@Override
					public void onHttpFailure(String code, String message) {
						mallpageInf.onHttpFailure(code, message);
					}
				});
	}
}
