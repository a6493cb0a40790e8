package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;

import com.valvalio.ech.jfmall.entity.SimpleOrderItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The logged-in user's orders of the last timeRange days (busicode ddcx), newest first; failures
 * reach the handler as in ShoppingCartDao.
 */
public class OrderDao {

	/** The orders, or null after a failure message. */
	public ArrayList<SimpleOrderItem> getOrders(Context context, Handler handler, String timeRange) {
		JSONObject json = new JSONObject();
		try {
			json.put("timeRange", timeRange);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		JSONObject result = ShoppingCartDao.call(context, handler, "ddcx", json);
		if (result == null)
			return null;
		ArrayList<SimpleOrderItem> orders = new ArrayList<SimpleOrderItem>();
		JSONArray array = result.optJSONArray("retInfo");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject row = array.optJSONObject(i);
			SimpleOrderItem order = new SimpleOrderItem();
			order.setOrdSeq(row.optString("ordSeq"));
			order.setOrdOprTime(row.optString("ordOprTime"));
			order.setPackageNum(row.optString("packageNum"));
			order.setOrderSumPoint(row.optString("orderSumPoint"));
			order.setOrderSumCash(row.optString("orderSumCash"));
			order.setOrderProductSumFee(row.optString("orderProductSumFee"));
			order.setOrderDeliverSumFee(row.optString("orderDeliverSumFee"));
			orders.add(order);
		}
		return orders;
	}
}
