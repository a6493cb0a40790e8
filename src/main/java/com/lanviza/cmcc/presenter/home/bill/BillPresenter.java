/*
 * Presents the logged-in user's bills. Each public method builds a BillReqBean keyed on
 * AppConfig.userPhoneNo, hands it to BillModel with an anonymous callback, and routes the outcome
 * to the BillInfList view. Both success callbacks write the decoded response into the shared
 * resBean field, so that field holds whichever reply arrived last.
 */
package com.lanviza.cmcc.presenter.home.bill;

import android.content.Context;

import com.lanviza.cmcc.beans.home.bill.BillReqBean;
import com.lanviza.cmcc.beans.home.bill.BillResBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.home.bill.BillModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.bill.BillInfList;

public class BillPresenter extends BasePresenter{

	BillInfList billInfList = null;
	
	private BillModel billModel = null;
	
	/**
	 * Holds the last response from either request; each success callback overwrites it, even when
	 * the response is null.
	 */
	BillResBean resBean = null;
	
	public BillPresenter(Context context,BillInfList billInfList) {
		this.billInfList = billInfList;
		billModel = new BillModel(context);
	}

	public void getCurrentBillList(){
		BillReqBean billReqBean = new BillReqBean();
		billReqBean.setCellNum(AppConfig.userPhoneNo);
		billModel.getBillList(billReqBean, new PresenterCallBackInf(){

			@Override
			public void onBusinessSuccess(Object object) {
				resBean = (BillResBean) object;
				// A null reply shows the no-data state; otherwise the operation time and the bill
				// history list go to the view.
				if (resBean != null) {
					billInfList.setOprTime(resBean.getOprTime());
					billInfList.setBillList(resBean.getHistoryBillInfo());
				}else  {
					billInfList.setnodata();
				}
			}

			@Override
			public void onBusinessFailure(String errorCode, String errorMessage) {
				billInfList.onFailureShowDialog(errorCode, errorMessage);
			}

			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				billInfList.onHttpFailure(errorCode,errorMessage);
			}
		});
	}
	
	/**
	 * The lock covers only building and sending the request; the callback runs later, outside it.
	 * The month bounds are passed on exactly as given.
	 */
	public synchronized void getHistoryBillList(String bgnMonth,String endMonth){
		BillReqBean billReqBean = new BillReqBean();
		billReqBean.setCellNum(AppConfig.userPhoneNo);
		billReqBean.setBgnMonth(bgnMonth);
		billReqBean.setEndMonth(endMonth);
		billModel.getHistoryBillList(billReqBean, new PresenterCallBackInf(){

			@Override
			public void onBusinessSuccess(Object object) {
				resBean = (BillResBean) object;
				if (billInfList !=null) {
					// A missing or empty history list counts as no data, and so does a business
					// error below, so the view shows the same empty state in both cases.
					if (resBean != null && resBean.getHistoryBillInfo() != null &&resBean.getHistoryBillInfo().size()>0) {
						billInfList.setHistoryBillList(resBean.getHistoryBillInfo());
					}else{
						billInfList.setnodata();
					}
				}
			}

			@Override
			public void onBusinessFailure(String errorCode, String errorMessage) {
				billInfList.setnodata();
			}

			@Override
			public void onHttpFailure(String errorCode, String errorMessage) {
				billInfList.onHttpFailure(errorCode,errorMessage);
			}
		});
	}
}
