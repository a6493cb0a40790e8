package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.valvalio.ech.jfmall.entity.TopicProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.valvalio.ech.jfmall.view.TopicProductAdapter;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic's wares (ztlpcx: topicId, pageNo, pageNum; each ware carries its topic, topicInfo).
 */
public class TopicDao {

	/**
	 * Loads the page on a worker thread; its wares join the adapter on the handler's thread, then
	 * the handler gets them as what 1 (5 when the page is empty, 7 a failure: obj the server's
	 * message, else arg1 its code).
	 */
	public void loadDataThread(final Context context, final int pageNo, final int pageSize, final String topicId,
			final TopicProductAdapter adapter, final Handler handler) {
		new Thread() {
			@Override
			public void run() {
				Message m = handler.obtainMessage(Global.INTEL_ERROR);
				try {
					JSONObject json = new JSONObject();
					json.put("busicode", "ztlpcx");
					json.put("topicId", topicId);
					json.put("pageNo", pageNo);
					json.put("pageNum", pageSize);
					JSONObject result = new HttpRequestHelper().post(
							context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false,
							new BasicNameValuePair("paramdata", json.toString()));
					if ("1".equals(result.getString("isSuccess"))) {
						final List<TopicProductModel> wares = new ArrayList<TopicProductModel>();
						JSONArray rows = result.optJSONArray("retInfo");
						for (int i = 0; rows != null && i < rows.length(); i++) {
							TopicProductModel ware = new Gson().fromJson(rows.getJSONObject(i).toString(), TopicProductModel.class);
							wares.add(ware);
						}
						handler.post(new Runnable() {
							@Override
							public void run() {
								adapter.addProducts(wares);
							}
						});
						handler.obtainMessage(wares.isEmpty() ? 5 : 1, wares).sendToTarget();
						return;
					}
					if ("1001".equals(result.getString("retCode")))
						m.obj = result.getString("msg");
					else
						m.arg1 = Integer.parseInt(result.getString("retCode"));
				} catch (Exception e) {
					m.arg1 = 0;
				}
				handler.sendMessage(m);
			}
		}.start();
	}
}
