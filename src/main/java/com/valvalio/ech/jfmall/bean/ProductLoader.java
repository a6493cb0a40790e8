package com.valvalio.ech.jfmall.bean;

import android.content.Context;

import com.valvalio.ech.jfmall.utils.GeneralUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's ware rows into the home gallery's wares (pictures under jfmall_pic_address_head).
 */
public class ProductLoader {

	public List<ServiceItemHolder> load(Context context, JSONArray rows) {
		List<ServiceItemHolder> wares = new ArrayList<ServiceItemHolder>();
		for (int i = 0; rows != null && i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			ServiceItemHolder ware = new ServiceItemHolder();
			ware.setProduct_id(row.optString("wareId"));
			ware.setProduct_name(row.optString("wareName"));
			ware.setOut_product_pic(context.getString(GeneralUtil.findStringID("jfmall_pic_address_head")) + row.optString("mainPicFile"));
			ware.setIntroc_short(row.optString("funcDesc"));
			ware.setOriginalIntegral(row.optString("wareIntegralValue"));
			ware.setGIntegral(row.optString("gCurValue"));
			ware.setMIntegral(row.optString("mCurValue"));
			ware.setEIntegral(row.optString("eCurValue"));
			wares.add(ware);
		}
		return wares;
	}
}
