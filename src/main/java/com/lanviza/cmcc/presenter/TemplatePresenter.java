/*
 * Fetches balance-query data through TemplateModel and passes a successful result straight to the
 * owning TemplateActivity. Both failure callbacks are empty, so an error leaves the screen
 * unchanged.
 */
package com.lanviza.cmcc.presenter;

import com.lanviza.cmcc.model.TemplateModel;
import com.lanviza.cmcc.view.TemplateActivity;

/**
 * @Description: Presenter
 */
public class TemplatePresenter extends BasePresenter {

	TemplateActivity templateActivity = null;
	private TemplateModel baseModel;

	/**
	 * The activity serves both as the Context handed to the model and as the view that receives
	 * results.
	 */
	public TemplatePresenter(TemplateActivity activity) {
		mContext = activity;
		this.templateActivity = activity;
		this.baseModel = new TemplateModel(mContext);
	}

	/**
	 * @Description: 获取余额查询数据
	 */
	public void getQueryData() {

		baseModel.getQueryBalanceData(new PresenterCallBackInf() {
			@Override
			public void onBusinessSuccess(Object successData) {
				templateActivity.setQueryData(successData);
			}

			@Override
			public void onBusinessFailure(String code, String desc) {

			}

			@Override
			public void onHttpFailure(String code, String desc) {

			}
		});
	}
}
