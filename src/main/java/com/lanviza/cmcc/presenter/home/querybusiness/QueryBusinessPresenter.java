/*
 * Builds the tabbed list of a user's subscribed businesses and handles unsubscribing from one.
 * getBusinessList sends the configured phone number, turns each returned product group into one
 * pager page plus a title, and passes both lists to the view in matching order. unOrderBusiness
 * sends an unsubscribe request. On success or business failure, dismissing the result dialog
 * reloads the list through getBusinessList so the pages reflect the change. HTTP failures go
 * straight to the view without a reload.
 */
package com.lanviza.cmcc.presenter.home.querybusiness;

import android.content.Context;
import android.view.View;

import com.lanviza.cmcc.R;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessItemBean;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessReqBean;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessResBean;
import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessTypeListBean;
import com.lanviza.cmcc.beans.home.unsubscribebusiness.UnsubscribeReqBean;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.model.home.querybusiness.QueryBusinessModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.home.querybusiness.QueryBusinessInf;
import com.lanviza.cmcc.view.home.querybusiness.ViewPagerItem;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class QueryBusinessPresenter extends BasePresenter {
	public QueryBusinessPresenter(Context mContext, QueryBusinessInf businessInf) {
		this.mContext = mContext;
		this.businessInf = businessInf;
		businessModel = new QueryBusinessModel(mContext);
		viewPagerItem = new ViewPagerItem(mContext);
	}

	/**
	 * These fields are declared after the constructor, but field initializers run before the
	 * constructor body, so these nulls do not erase the values set there.
	 */
	QueryBusinessInf businessInf = null;
	private QueryBusinessModel businessModel = null;
	ViewPagerItem viewPagerItem = null;

	public void getBusinessList() {
		QueryBusinessReqBean bean = new QueryBusinessReqBean();
		bean.setCellNum(AppConfig.userPhoneNo);
		businessModel.getBusinessList(bean, new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object object) {
				QueryBusinessResBean bean = (QueryBusinessResBean) object;
				// The two lists run in parallel: the title at index i names the page at index i.
				List<String> currentNameList = new ArrayList<String>();
				List<View> lists = new ArrayList<View>();
				if (viewPagerItem == null) {
					viewPagerItem = new ViewPagerItem(mContext);
				}
				// A null response updates nothing. A non-null response with no groups still calls
				// setBusinessData with two empty lists, which clears the pages.
				if (bean != null) {
					List<QueryBusinessTypeListBean> lisBunessInfoList = bean.getBunessInfoList();
					if (lisBunessInfoList != null && lisBunessInfoList.size() > 0) {
						// One operation time from the response is shared by every page.
						String oprTime = bean.getOprTime();
						for (int i = 0; i < lisBunessInfoList.size(); i++) {
							QueryBusinessTypeListBean items = lisBunessInfoList.get(i);
							String productType = items.getProductType();
							ArrayList<QueryBusinessItemBean> itemsList = (ArrayList<QueryBusinessItemBean>) items
									.getBunessInfo();
							// Codes 01 to 04 map to page types 0 to 3, each with a matching title
							// string. Groups with any other code or a null code are skipped, so
							// there can be fewer pages than groups. For example, groups 02, 09 and
							// 01 give two pages, type 1 and then type 0.
							if (productType != null && "01".equals(productType)) {
								lists.add(viewPagerItem.createView(itemsList, 0, oprTime));
								currentNameList.add(mContext.getResources().getString(R.string.ViewPagerItem_title1));
							} else if (productType != null && "02".equals(productType)) {
								lists.add(viewPagerItem.createView(itemsList, 1, oprTime));
								currentNameList.add(mContext.getResources().getString(R.string.ViewPagerItem_title2));
							} else if (productType != null && "03".equals(productType)) {
								lists.add(viewPagerItem.createView(itemsList, 2, oprTime));
								currentNameList.add(mContext.getResources().getString(R.string.ViewPagerItem_title3));
							} else if (productType != null && "04".equals(productType)) {
								lists.add(viewPagerItem.createView(itemsList, 3, oprTime));
								currentNameList.add(mContext.getResources().getString(R.string.ViewPagerItem_title4));
							}
						}

					}
					businessInf.setBusinessData(currentNameList, lists);
				}
			}

			@Override
			public void onBusinessFailure(String code, String message) {
				businessInf.onFailureShowDialog(code, message);
			}

			@Override
			public void onHttpFailure(String code, String errorMessage) {
				businessInf.onHttpFailure(code, errorMessage);
			}
		});

	}

	public void unOrderBusiness(final String bunessTypeName, final String bunessCode, String spid, String bizCode,
			final String bunessName) {
		UnsubscribeReqBean bean = new UnsubscribeReqBean();
		bean.setBunessCode(bunessCode);
		bean.setSpid(spid);
		bean.setBizCode(bizCode);
		bean.setOprCode("02");
		bean.setCellNum(AppConfig.userPhoneNo);
		bean.setBunessType(bunessTypeName);
		bean.setBunessName(bunessName);
		businessModel.unOrderBusiness(bean, new PresenterCallBackInf() {

			@Override
			public void onBusinessSuccess(Object object) {
				// String.replace swaps every asterisk in the resource text for the business name.
				String info = mContext.getResources().getString(R.string.unsubscribe_inf).replace("*", bunessName);
				ModuleInterface.getInstance().showDialog(mContext, info, null,
						mContext.getResources().getString(R.string.DialogButton_ok), new SDKDialogClickListener() {

							// Either button reloads the list, so closing the dialog from either
							// side refreshes the pages.
							@Override
							public void rightButtonClick(String string) {
								getBusinessList();
							}

							@Override
							public void leftButtonClick(String string) {
								getBusinessList();
							}
						});
			}

			@Override
			public void onBusinessFailure(String code, String message) {
				// The server's failure message is shown as it is, and either button reloads the
				// list just as on success.
				ModuleInterface.getInstance().showDialog(mContext, message, null,
						mContext.getResources().getString(R.string.DialogButton_ok), new SDKDialogClickListener() {

							@Override
							public void rightButtonClick(String string) {
								getBusinessList();
							}

							@Override
							public void leftButtonClick(String string) {
								getBusinessList();
							}
						});
			}

			@Override
			public void onHttpFailure(String code, String errorMessage) {
				businessInf.onHttpFailure(code, errorMessage);
			}
		});

	}
}
