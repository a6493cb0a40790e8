package com.valvalio.ech.jfmall.product;

import com.lanviza.sdk.module.ModuleInterface;

/**
 * Fetches the postage to the chosen area and shows it with the area.
 */
class QueryFeeTask extends Thread {
	final ProductDetailActivity activity;
	final String provinceCode, cityCode, areaCode;

	QueryFeeTask(ProductDetailActivity activity, String provinceCode, String cityCode, String areaCode) {
		this.activity = activity;
		this.provinceCode = provinceCode;
		this.cityCode = cityCode;
		this.areaCode = areaCode;
	}

	@Override
	public void run() {
		final String fee = activity.queryFeeDao.queryDeliverFee(activity, activity.handler,
				activity.currentProduct.getProduct_id(), provinceCode, cityCode, areaCode);
		if (fee == null)
			return;
		activity.handler.post(new Runnable() {
			public void run() {
				ModuleInterface.getInstance().dismissProgressDialog();
				activity.deliverFeeView.setText(fee);
				activity.stockContentButton.setText(activity.selectedProvinceName + activity.selectedCityName
						+ activity.selectedAreaName);
				activity.stockResultView.setText(activity.stockStates.get(activity.selectedProvinceCode));
			}
		});
	}
}
