/*
 * Loads one service point's details for its detail screen. startLoadData builds a request from the
 * service id and type and passes it to SalePointDetailModel.loadData. The three outcomes go to the
 * view interface: a transport failure goes to onHttpFailure, a parsed result to setData, and a
 * business failure to onFailureShowDialog.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.server.salepoint.SalePointDetalReq;
import com.lanviza.cmcc.model.server.SalePointDetailModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.server.salepoint.SalePointDetailActivity;
import com.lanviza.cmcc.view.server.salepoint.SalePointDetalInf;

public class SalePointDetailPresenter extends BasePresenter {
	SalePointDetalInf salePointDetalInf = null;
	private SalePointDetailModel salePointDetailModel = null;

	public SalePointDetailPresenter(SalePointDetailActivity loginActivity) {
		this.salePointDetalInf = loginActivity;
		// The activity serves both as the view interface and as the context given to the model.
		this.mContext = loginActivity;
		salePointDetailModel = new SalePointDetailModel(mContext);
	}

	/**
	 * The call returns at once; the result reaches the view later through the callback.
	 */
	public void startLoadData(String svcId,int type) {
		SalePointDetalReq detalReq = new SalePointDetalReq();
		detalReq.setType(type);
		detalReq.setSvcId(svcId);
		salePointDetailModel.loadData(new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String errorCode, String msg) {
				salePointDetalInf.onHttpFailure(errorCode, msg);
			}

			@Override
			public void onBusinessSuccess(Object response) {
				salePointDetalInf.setData(response);
			}

			@Override
			public void onBusinessFailure(String errorCode, String msg) {
				salePointDetalInf.onFailureShowDialog(errorCode, msg);
			}

		}, detalReq);
	}
}
