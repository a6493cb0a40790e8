/*
 * Connects the service-point list screen to SalePointModel. Each of the four public methods builds
 * the same SalePointReq from the province, city, page, page size and type, and passes the
 * province, city and page to the model again. They differ only in which model method they call and
 * which view setter gets the result. loadSalePoint goes to setSalePointData, loadMoreSalePoint to
 * setMoreSalePointData, loadSelfSalePoint to setSelfSalePointData, and loadMoreSelfSalePoint to
 * setMoreSelfSalePointData. Transport failures always go to onHttpFailure and business failures to
 * onFailureShowDialog. The view therefore tells a first load from a later page, and one list from
 * the other, only by which setter is called.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.salepoint.SalePointReq;
import com.lanviza.cmcc.model.server.SalePointModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.salepoint.SalePointActivity;
import com.lanviza.cmcc.view.server.salepoint.SalePointInf;

public class SalePointPresenter extends BasePresenter {
	private SalePointModel salePointModel = null;
	SalePointInf salePointInf = null;

	public SalePointPresenter(SalePointActivity loginActivity) {
		// The activity is used both as the model's context and as the view interface.
		this.mContext = loginActivity;
		this.salePointInf = loginActivity;
		salePointModel = new SalePointModel(mContext);
	}

	/**
	 * Builds the same request as loadSalePoint, but the result goes to setMoreSalePointData so
	 * that the view can add a later page instead of replacing the list.
	 */
	public void loadMoreSalePoint(String provincecode, String cityCode, int page, int pagesize,int type) {
		SalePointReq req = new SalePointReq();
		req.setProvinceCode(provincecode);
		req.setCityCode(cityCode);
		req.setPage(page);
		// The page size is sent as the request's unit.
		req.setUnit(pagesize);
		req.setType(type);
		salePointModel.loadSalePoint(new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String errorCode, String msg) {
				salePointInf.onHttpFailure(errorCode, msg);
			}

			@Override
			public void onBusinessSuccess(Object response) {
				salePointInf.setMoreSalePointData(response);
			}

			@Override
			public void onBusinessFailure(String errorCode, String msg) {
				salePointInf.onFailureShowDialog(errorCode, msg);
			}

		}, req, provincecode, cityCode, page);
	}
	
	
	/**
	 * Builds the same request as loadSelfSalePoint; the result goes to setMoreSelfSalePointData.
	 */
	public void loadMoreSelfSalePoint(String provincecode, String cityCode, int page, int pagesize,int type) {
		SalePointReq req = new SalePointReq();
		req.setProvinceCode(provincecode);
		req.setCityCode(cityCode);
		req.setPage(page);
		req.setUnit(pagesize);
		req.setType(type);
		salePointModel.loadSelfSalePoint(new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String errorCode, String msg) {
				salePointInf.onHttpFailure(errorCode, msg);
			}

			@Override
			public void onBusinessSuccess(Object response) {
				salePointInf.setMoreSelfSalePointData(response);
			}

			@Override
			public void onBusinessFailure(String errorCode, String msg) {
				salePointInf.onFailureShowDialog(errorCode, msg);
			}

		}, req, provincecode, cityCode, page);
	}
	
	

	/**
	 * Loads a page and gives it to setSalePointData, which the view uses for the first load of
	 * this list.
	 */
	public void loadSalePoint(String provincecode, String cityCode, int page, int pagesize,int type) {
		SalePointReq req = new SalePointReq();
		req.setProvinceCode(provincecode);
		req.setCityCode(cityCode);
		req.setPage(page);
		req.setUnit(pagesize);
		req.setType(type);
		salePointModel.loadSalePoint(new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String errorCode, String msg) {
				salePointInf.onHttpFailure(errorCode, msg);
			}

			@Override
			public void onBusinessSuccess(Object response) {
				salePointInf.setSalePointData(response);
			}

			@Override
			public void onBusinessFailure(String errorCode, String msg) {
				salePointInf.onFailureShowDialog(errorCode, msg);
			}

		}, req, provincecode, cityCode, page);
	}
	
	/**
	 * Same request as loadSalePoint, sent through the model's loadSelfSalePoint; the result goes
	 * to setSelfSalePointData.
	 */
	public void loadSelfSalePoint(String provincecode, String cityCode, int page, int pagesize,int type) {
		SalePointReq req = new SalePointReq();
		req.setProvinceCode(provincecode);
		req.setCityCode(cityCode);
		req.setPage(page);
		req.setUnit(pagesize);
		req.setType(type);
		salePointModel.loadSelfSalePoint(new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String errorCode, String msg) {
				salePointInf.onHttpFailure(errorCode, msg);
			}

			@Override
			public void onBusinessSuccess(Object response) {
				salePointInf.setSelfSalePointData(response);
			}

			@Override
			public void onBusinessFailure(String errorCode, String msg) {
				salePointInf.onFailureShowDialog(errorCode, msg);
			}

		}, req, provincecode, cityCode, page);
	}
	
}
