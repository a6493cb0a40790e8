package com.valvalio.ech.jfmall.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.valvalio.ech.jfmall.entity.SimpleProductItem;
import com.valvalio.ech.jfmall.entity.WareKindItem;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A big kind's small kinds (esjfl: bigKindId; each second-level kind lists its smallKindDTOs as a
 * JSON string) and a page of a small kind's wares, best sellers first (lpxlcxlpjk). Both answer
 * null after a failure, the server's message then in lastMessage (null when no answer came).
 */
public class BigKindDao {
	public String lastMessage;

	public List<WareKindItem> getKinds(Context context, double bigKindId) {
		try {
			JSONArray rows = call(context, new JSONObject().put("busicode", "esjfl").put("bigKindId", String.valueOf((long) bigKindId)));
			if (rows == null)
				return null;
			List<WareKindItem> kinds = new ArrayList<WareKindItem>();
			for (int i = 0; i < rows.length(); i++) {
				JSONArray small = new JSONArray(rows.getJSONObject(i).getString("smallKindDTOs"));
				for (int j = 0; j < small.length(); j++) {
					WareKindItem kind = new WareKindItem();
					kind.setKindID(small.getJSONObject(j).getDouble("navbarKindId"));
					kind.setKindName(small.getJSONObject(j).getString("kindName"));
					kinds.add(kind);
				}
			}
			return kinds;
		} catch (Exception e) {
			lastMessage = null;
			return null;
		}
	}

	public List<SimpleProductItem> getProducts(Context context, double kindId, int pageNo, int pageNum) {
		try {
			JSONArray rows = call(context, new JSONObject().put("busicode", "lpxlcxlpjk").put("smallKindId", String.valueOf((long) kindId))
					.put("sortColumn", "SALE_AMOUNT").put("sortWay", "DESC").put("pageNo", pageNo).put("pageNum", pageNum));
			if (rows == null)
				return null;
			List<SimpleProductItem> wares = new ArrayList<SimpleProductItem>();
			for (int i = 0; i < rows.length(); i++)
				wares.add(new Gson().fromJson(rows.getJSONObject(i).toString(), SimpleProductItem.class));
			return wares;
		} catch (Exception e) {
			lastMessage = null;
			return null;
		}
	}

	/** The reply's rows (none for "no data", 0001), or null with the server's message in lastMessage. */
	private JSONArray call(Context context, JSONObject json) {
		JSONObject result = new HttpRequestHelper().post(
				context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false,
				new BasicNameValuePair("paramdata", json.toString()));
		String retCode = result.optString("retCode");
		if ("0001".equals(retCode))
			return new JSONArray();
		if ("0000".equals(retCode))
			return result.optJSONArray("retInfo");
		lastMessage = result.optString("msg");
		return null;
	}
}
