package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.entity.SimpleProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The logged-in user's cart on the server: query (cxgwc), add (tjgwc), change a quantity
 * (xggwcsl), delete (scgwc). Failures reach the handler as in the other DAOs: 7 (obj the
 * server's message, else arg1 the code), 15 not logged in.
 */
public class ShoppingCartDao {

	/** The cart's rows, or null after a failure message. */
	public ArrayList<SimpleProductModel> getCartList(Context context, Handler handler) {
		JSONObject result = call(context, handler, "cxgwc", new JSONObject());
		if (result == null)
			return null;
		ArrayList<SimpleProductModel> items = new ArrayList<SimpleProductModel>();
		JSONArray array = result.optJSONArray("retInfo");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject row = array.optJSONObject(i);
			SimpleProductModel item = new SimpleProductModel();
			item.setProduct_cartId(row.optString("cartId"));
			item.setProduct_id(row.optString("wareId"));
			item.setProduct_code(row.optString("wareCode"));
			item.setProduct_name(row.optString("wareName"));
			item.setOut_product_pic(context.getString(GeneralUtil.findStringID("jfmall_pic_address_head"))
					+ row.optString("mainPicFile"));
			item.setCurrentIntegral(row.optInt("integralValue"));
			item.setOriginalIntegral(row.optInt("wareIntegralValue"));
			item.setProduct_num(row.optInt("amount"));
			item.setProduct_max_num(row.optInt("maxAmount"));
			item.setSupportClient(true);
			items.add(item);
		}
		return items;
	}

	/** Adds amount of the ware; the count of wares now in the cart, or -1 after a failure message. */
	public int addToCart(Context context, Handler handler, String wareId, int amount) {
		JSONObject json = new JSONObject();
		try {
			json.put("wareId", wareId);
			json.put("amount", amount);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		JSONObject result = call(context, handler, "tjgwc", json);
		return result == null ? -1 : result.optJSONObject("retInfo").optInt("scCount");
	}

	public boolean changeNum(Context context, Handler handler, String cartId, int amount) {
		JSONObject json = new JSONObject();
		try {
			json.put("cartId", cartId);
			json.put("amount", amount);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return call(context, handler, "xggwcsl", json) != null;
	}

	public boolean deleteItems(Context context, Handler handler, JSONArray cartIds) {
		JSONObject json = new JSONObject();
		try {
			json.put("cartIds", cartIds);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return call(context, handler, "scgwc", json) != null;
	}

	/** Sends the request; the reply when it succeeded, else null after telling the handler. */
	public static JSONObject call(Context context, Handler handler, String busicode, JSONObject json) {
		Message m = new Message();
		m.what = Global.INTEL_ERROR;
		try {
			json.put("busicode", busicode);
			JSONObject result = new HttpRequestHelper().post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true,
					new BasicNameValuePair("paramdata", json.toString()));
			if (!"ok".equals(result.optString("isLogin"))) {
				handler.sendEmptyMessage(Global.CONNECTION_OUTTIME);
				return null;
			}
			if ("1".equals(result.getString("isSuccess")))
				return result;
			if ("1001".equals(result.getString("retCode")))
				m.obj = result.getString("msg");
			else
				m.arg1 = Integer.parseInt(result.getString("retCode"));
		} catch (Exception e) {
			m.arg1 = 0;
		}
		handler.sendMessage(m);
		return null;
	}
}
