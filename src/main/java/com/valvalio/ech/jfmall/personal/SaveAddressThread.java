package com.valvalio.ech.jfmall.personal;

import com.valvalio.ech.jfmall.dao.ShoppingCartDao;

import org.json.JSONObject;

/**
 * Saves the form as a new address (busicode tjshdz); then the form closes (what=1).
 */
class SaveAddressThread extends Thread {
	final ModifyAddrActivity activity;

	SaveAddressThread(ModifyAddrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (ShoppingCartDao.call(activity, activity.handler, "tjshdz", fields(activity, null)) != null)
			activity.handler.sendEmptyMessage(1);
	}

	/** The form's address, under the names the address list reads back. */
	static JSONObject fields(ModifyAddrActivity activity, String addressId) {
		JSONObject json = new JSONObject();
		try {
			json.put("addressId", addressId);
			json.put("receiverName", activity.name);
			json.put("receiverTel", activity.telephone);
			json.put("receiverPostCode", activity.postCode);
			json.put("receiverAddress", activity.detailAddress);
			json.put("provinceName", activity.province);
			json.put("provinceCode", activity.provinceCodeText.getText().toString());
			json.put("cityName", activity.city);
			json.put("cityCode", activity.cityCodeText.getText().toString());
			json.put("countyName", activity.area);
			json.put("countyCode", activity.areaCodeText.getText().toString());
			json.put("mainFlag", activity.addToCommonCheck.isChecked() ? "1" : "0");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return json;
	}
}
