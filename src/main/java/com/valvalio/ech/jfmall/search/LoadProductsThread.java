package com.valvalio.ech.jfmall.search;

import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Searches the wares (busicode lpssjk) by name, brand and point range for the page pageNo, in the
 * chosen order; the page reaches the handler as what=1, no wares at all as 5, no further page as 6, a
 * failure as 7 (obj the server's message, else arg1 the code).
 */
class LoadProductsThread extends Thread {
	final SearchResultActivity activity;

	LoadProductsThread(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			JSONObject json = new JSONObject();
			json.put("wareName", activity.wareName);
			json.put("wareBrand", activity.wareBrand);
			json.put("valueLevel", activity.valueLevel);
			json.put("sortColumn", activity.sortField);
			json.put("sortWay", activity.sortOrder);
			json.put("pageNo", activity.pageNo);
			json.put("pageNum", activity.pageSize);
			json.put("busicode", "lpssjk");
			JSONObject result = new HttpRequestHelper().post(
					activity.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), activity, false,
					new BasicNameValuePair("paramdata", json.toString()));
			String retCode = result.getString("retCode");
			if ("0001".equals(retCode)) {
				activity.handler.sendEmptyMessage(activity.pageNo == 1 ? Global.NO_INFO : Global.NO_MORE_INFO);
			} else if (!"0000".equals(retCode)) {
				if ("1001".equals(retCode))
					activity.handler.obtainMessage(Global.INTEL_ERROR, result.getString("msg")).sendToTarget();
				else
					activity.handler.obtainMessage(Global.INTEL_ERROR, Integer.parseInt(retCode), 0).sendToTarget();
			} else {
				String picHead = activity.getString(GeneralUtil.findStringID("jfmall_pic_address_head"));
				JSONArray array = result.getJSONArray("retInfo");
				ArrayList<ProductModel> page = new ArrayList<ProductModel>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject ware = array.getJSONObject(i);
					ProductModel model = new ProductModel();
					model.setProduct_id(ware.getString("wareId"));
					model.setProduct_name(ware.getString("wareName"));
					model.setOut_product_pic(picHead + ware.getString("mainPicFile"));
					model.setIntroc_short(ware.getString("funcDesc"));
					model.setGIntegral(ware.getString("gCurValue"));
					model.setMIntegral(ware.getString("mCurValue"));
					model.setEIntegral(ware.getString("eCurValue"));
					model.setOriginalIntegral(ware.getString("wareIntegralValue"));
					model.setDeliverFee(ware.getString("integralValue"));
					model.setDeliverProviceName(ware.getString("provinceName"));
					model.setiSpackagePostal(ware.getString("iSpackagePostal"));
					page.add(model);
				}
				activity.handler.obtainMessage(1, page).sendToTarget();
			}
		} catch (Exception e) {
			activity.handler.obtainMessage(Global.INTEL_ERROR, 0, 0).sendToTarget();
		}
	}
}
