/*
 * Drives the points-mall detail screen with two lookups by product id, for query data and checked
 * data, and one submit for cart or immediate exchange, all sent through MallDetailPageModel. The
 * lookups carry AppConfig's province and city codes, while the submit carries the stored phone
 * number and the business fields it is given. Every outcome goes to the MallDetailInf view, which
 * is the same object supplied as context.
 */
package com.lanviza.cmcc.presenter.mall;

import android.content.Context;

import com.lanviza.cmcc.beans.mall.MallDetailCheckedReq;
import com.lanviza.cmcc.beans.mall.MallDetailQueryReq;
import com.lanviza.cmcc.beans.mall.MallProduceReq;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.util.DefaultData;
import com.lanviza.cmcc.model.mall.MallDetailPageModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.mall.MallDetailInf;

/**
 * 积分商城详情界面
 * 
 */
public class MallDetailPagePresenter extends BasePresenter {
	MallDetailInf mallDetailInf = null;
	private MallDetailPageModel mallDetailPageModel = null;
	/**
	 * Holds the latest submit callback; each mallProduce call overwrites it. The lookups use their
	 * own anonymous callbacks instead.
	 */
	private PresenterCallBackInf callBackInf = null;

	/**
	 * The intersection bound lets one argument be both the Context the model is built with and the
	 * view that receives results, so callers need no cast.
	 */
	public <T extends Context & MallDetailInf> MallDetailPagePresenter(T mContext) {
		this.mContext = mContext;
		mallDetailInf = mContext;
		mallDetailPageModel = new MallDetailPageModel(this.mContext);
	}

	/**
	 * 请求详情查询接口getQueryData(q)
	 * 
	 * @param prodId
	 *            活动编号
	 */
	public void startLoadQueryData(String prodId) {
		MallDetailQueryReq req = new MallDetailQueryReq();
		req.setProvinceCode(AppConfig.provinceCode);
		req.setCityCode(AppConfig.cityCode);
		req.setProdId(prodId);
		// Success goes to setQueryData, business failure to the dialog and HTTP failure to
		// onHttpFailure.
		mallDetailPageModel.getQueryData(req, new PresenterCallBackInf() {
			@Override
			public void onBusinessSuccess(Object data) {
				mallDetailInf.setQueryData(data);
			}

			@Override
			public void onBusinessFailure(String code, String message) {
				mallDetailInf.onFailureShowDialog(code, message);
			}

			@Override
			public void onHttpFailure(String code, String message) {
				mallDetailInf.onHttpFailure(code, message);
			}
		});

	}

	/**
	 * 请求详情查询接口getCheckedData(q)
	 * 
	 * @param prodId
	 *            活动编号
	 */
	public void startLoadCheckedData(String prodId) {
		MallDetailCheckedReq req = new MallDetailCheckedReq();
		req.setProdId(prodId);
		req.setProvinceCode(AppConfig.provinceCode);
		req.setCityCode(AppConfig.cityCode);
		// Same routing as the query lookup, except that success goes to setCheckedData.
		mallDetailPageModel.getCheckedData(req, new PresenterCallBackInf() {
			@Override
			public void onBusinessSuccess(Object data) {
				mallDetailInf.setCheckedData(data);
			}

			@Override
			public void onBusinessFailure(String code, String message) {
				mallDetailInf.onFailureShowDialog(code, message);
			}

			@Override
			public void onHttpFailure(String code, String message) {
				mallDetailInf.onHttpFailure(code, message);
			}
		});

	}

	/**
	 * 放入购物车或者立即兑换提交接口
	 * 
	 * @param prodId
	 *            活动编号
	 */
	public void mallProduce(String prodId, String bunessType,
			String bunessCode, String spid, String bizCode, String bunessName,
			String effectMode) {
		// Unlike the two lookups, this request has no province or city codes. It is keyed by
		// AppConfig.userPhoneNo plus the six business values passed in.
		MallProduceReq req = new MallProduceReq();
		req.setCellNum(AppConfig.userPhoneNo);
		req.setBunessType(bunessType);
		req.setBunessCode(bunessCode);
		req.setSpid(spid);
		req.setBizCode(bizCode);
		req.setBunessName(bunessName);
		req.setEffectMode(effectMode);
		callBackInf = new PresenterCallBackInf() {

			@Override
			public void onHttpFailure(String code, String message) {
				// The incoming code and message are not used here. The view gets the entry stored
				// under key "220" in DefaultData.getHttpCode(), through the same method that shows
				// a success result.
				mallDetailInf.showSucceedMessage(DefaultData
						.getHttpCode().get("220"));
			}

			@Override
			public void onBusinessSuccess(Object data) {
				mallDetailInf.showSucceedMessage(data);

			}

			// Business failures open a dialog.
			@Override
			public void onBusinessFailure(String code, String message) {
				mallDetailInf.onFailureShowDialog(code, message);
			}
		};
		// The callback is kept in callBackInf as well as handed to the model, so it stays
		// reachable until the next submit replaces it.
		mallDetailPageModel.mallProduce(req, callBackInf);
	}
}
