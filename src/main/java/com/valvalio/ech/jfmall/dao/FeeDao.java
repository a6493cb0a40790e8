package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;

import org.json.JSONObject;

/**
 * The postage of a ware to an area (busicode cxyf), in points; failures reach the handler as in
 * ShoppingCartDao.
 */
public class FeeDao {

	/** The postage, or null after a failure message. */
	public String queryDeliverFee(Context context, Handler handler, String wareId, String provinceCode,
			String cityCode, String areaCode) {
		JSONObject json = new JSONObject();
		try {
			json.put("wareId", wareId);
			json.put("provinceCode", provinceCode);
			json.put("cityCode", cityCode);
			json.put("countyCode", areaCode);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		JSONObject result = ShoppingCartDao.call(context, handler, "cxyf", json);
		return result == null ? null : result.optJSONObject("retInfo").optString("integralValue");
	}
}
