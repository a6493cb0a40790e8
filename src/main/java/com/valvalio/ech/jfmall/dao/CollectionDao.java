package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The logged-in user's favourites: a page of them (cxsc), deletion by ware ids (scsc); failures
 * reach the handler as in ShoppingCartDao.
 */
public class CollectionDao {

	/** The page's wares, or null after a failure message. */
	public ArrayList<ProductModel> getCollections(Context context, Handler handler, int pageNo, int pageSize) {
		JSONObject json = new JSONObject();
		try {
			json.put("pageNo", pageNo);
			json.put("pageNum", pageSize);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		JSONObject result = ShoppingCartDao.call(context, handler, "cxsc", json);
		if (result == null)
			return null;
		ArrayList<ProductModel> wares = new ArrayList<ProductModel>();
		JSONArray array = result.optJSONArray("retInfo");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject row = array.optJSONObject(i);
			ProductModel ware = new ProductModel();
			ware.setProduct_id(row.optString("wareId"));
			ware.setProduct_name(row.optString("wareName"));
			ware.setOut_product_pic(context.getString(GeneralUtil.findStringID("jfmall_pic_address_head"))
					+ row.optString("mainPicFile"));
			ware.setGIntegral(row.optString("gCurValue"));
			ware.setMIntegral(row.optString("mCurValue"));
			ware.setEIntegral(row.optString("eCurValue"));
			ware.setOriginalIntegral(row.optString("wareIntegralValue"));
			wares.add(ware);
		}
		return wares;
	}

	public boolean deleteCollections(Context context, Handler handler, JSONArray wareIds) {
		JSONObject json = new JSONObject();
		try {
			json.put("wareIds", wareIds);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return ShoppingCartDao.call(context, handler, "scsc", json) != null;
	}
}
