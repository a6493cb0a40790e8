/*
 * Loads hot-search terms from the mall's HTTP interface, either synchronously through the static
 * loader or in the background on the shared thread pool through HotKeyLoadTask. The background
 * path stores its result in hotKeyList and notifies the adapter and Handler.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;

import com.valvalio.ech.jfmall.adapter2.HotSearchAdapter;
import com.valvalio.ech.jfmall.entity.SearchHotKey;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.ipu.util.ThreadPoolManager;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchHotKeyDao
{
	/**
	 * Written by HotKeyLoadTask on a pool thread, which replaces it with each load's result.
	 */
	ArrayList<SearchHotKey> hotKeyList = new ArrayList();

	/**
	 * Posts busicode new_rccx for page 1 and, when isSuccess is 1 and retCode is 0000, parses
	 * retInfo.termList into the returned list. Any other reply, and any exception, yields the
	 * empty list created at the start.
	 */
	public static ArrayList<SearchHotKey> loadHotKeyData(Context context)
	{
		ArrayList hotKeys = new ArrayList();
		try
		{
			HttpRequestHelper httpHelper = new HttpRequestHelper();
			JSONObject json = new JSONObject();
			json.put("busicode", "new_rccx");
			json.put("pageNo", 1);
			BasicNameValuePair dataParams = new BasicNameValuePair("paramdata", json.toString());
			DebugUtil.debug("调前" + System.currentTimeMillis() + "\0" + dataParams.toString());
			String url = context.getString(GeneralUtil.findStringID("jfmall_http_interface_url"));
			JSONObject result = httpHelper.post(url, context, false, (NameValuePair)dataParams);
			DebugUtil.debug("调后" + System.currentTimeMillis() + "\0" + result.toString());
			if ((result != null) && (((String)result.get("isSuccess")).equals("1")))
			{
				if (result.getString("retCode").equals("0000"))
				{
					JSONArray termArray = ((JSONObject)result.get("retInfo")).getJSONArray("termList");
					Gson gson = new Gson();
					String termJson = termArray.toString();
					hotKeys = (ArrayList)gson.fromJson(termJson, new SearchHotKeyListTypeToken().getType());
				}
				else
				{
					// 比较结果未被使用
					result.getString("retCode").equals("0001");
				}
			}
		}
		catch (Exception e)
		{

			e.printStackTrace();
			return hotKeys;
		}

		return hotKeys;
	}

	/**
	 * Returns at once; the request and every callback happen later on a pool thread.
	 */
	public void loadDataThread(Context context, HotSearchAdapter adapter, Handler handler)
	{
		ThreadPoolManager.getInstance().getThreadPool().execute(new HotKeyLoadTask(this, context, adapter, handler));
	}
}
