package com.valvalio.ech.jfmall.dao;

import android.content.Context;

import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;
import com.google.gson.Gson;
import com.lanviza.sdk.module.ModuleInterface;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The older shop's user requests: the logged-in user (hqyhxx), the first-level categories (yjfl)
 * and the brands (pplb). Each leaves its outcome in GlobalUtil.ERROR_TYPE / ERROR_MESSAGE.
 */
public class UserDao {

	/** The user of the number the SDK has logged in. */
	public UserModel confirmUser() {
		return confirmUser(ModuleInterface.getInstance().getPhoneNumber(context()));
	}

	/** The user of the number; on success he becomes the logged-in user. An empty user after a failure. */
	public UserModel confirmUser(String phoneNumber) {
		JSONObject json = new JSONObject();
		try {
			json.put("userMobile", phoneNumber);
			json.put("flag", "1");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Object info = call("hqyhxx", json);
		if (info == null)
			return new UserModel();
		UserModel user = new Gson().fromJson(info.toString(), UserModel.class);
		GlobalUtil.getInstance(context()).user = user;
		GlobalUtil.getInstance(context()).is_login = true;
		return user;
	}

	/** The categories (categoryId, categoryName), or null after a failure. */
	public ArrayList<HashMap<String, Object>> getCategories(UserModel user) {
		return rows(call("yjfl", new JSONObject()), "navbarKindId", "categoryId", "kindName", "categoryName");
	}

	/** The brands that the user's brand can exchange (brand_id, brand_name), or null. */
	public ArrayList<HashMap<String, Object>> getBrands(UserModel user) {
		JSONObject json = new JSONObject();
		try {
			json.put("wareBrand", user == null ? null : user.getWareBrand());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return rows(call("pplb", json), "wareBrandId", "brand_id", "wareBrandName", "brand_name");
	}

	/** All the app's brands (brandId, brandName), or null after a failure. */
	public ArrayList<HashMap<String, Object>> getAPPBrands() {
		return rows(call("pplb", new JSONObject()), "wareBrandId", "brandId", "wareBrandName", "brandName");
	}

	/** Each row of the array as a map, its fields under the given names (field, name, field, name...). */
	private static ArrayList<HashMap<String, Object>> rows(Object info, String... names) {
		if (!(info instanceof JSONArray))
			return null;
		JSONArray array = (JSONArray) info;
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < array.length(); i++) {
			HashMap<String, Object> row = new HashMap<String, Object>();
			for (int n = 0; n < names.length; n += 2)
				row.put(names[n + 1], array.optJSONObject(i).optString(names[n]));
			rows.add(row);
		}
		return rows;
	}

	private static Context context() {
		return GlobalUtil.getInstance(null).getContext();
	}

	/** The reply's retInfo, or null with ERROR_TYPE/ERROR_MESSAGE telling why. */
	static Object call(String busicode, JSONObject json) {
		Context context = context();
		try {
			json.put("busicode", busicode);
			JSONObject result = new HttpRequestHelper().post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, true,
					new BasicNameValuePair("paramdata", json.toString()));
			if ("1".equals(result.getString("isSuccess"))) {
				GlobalUtil.ERROR_TYPE = "0";
				return result.opt("retInfo");
			}
			GlobalUtil.ERROR_TYPE = "error";
			GlobalUtil.ERROR_MESSAGE = result.optString("msg");
		} catch (Exception e) {
			GlobalUtil.ERROR_TYPE = "network";
			GlobalUtil.ERROR_MESSAGE = "";
		}
		return null;
	}
}
