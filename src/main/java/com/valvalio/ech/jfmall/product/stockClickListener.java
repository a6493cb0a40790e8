package com.valvalio.ech.jfmall.product;

import android.view.View;
import android.content.Intent;

import com.valvalio.ech.jfmall.utils.AddressSelectedActivity;

/**
 * Chooses the delivery area on the wheels; the answer (result 999) brings the postage there.
 */
class stockClickListener implements View.OnClickListener {
	final ProductDetailActivity activity;

	stockClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddressSelectedActivity.class);
		intent.putExtra("dbType", 2);
		intent.putExtra("showProWheelView", true);
		intent.putExtra("locate", true);
		intent.putExtra("provinceCode", activity.deliverProvinceCode);
		intent.putExtra("cityCode", activity.deliverCityCode);
		intent.putExtra("areaCode", activity.deliverAreaCode);
		activity.startActivityForResult(intent, 999);
	}
}
