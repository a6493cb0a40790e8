package com.valvalio.ech.jfmall.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvalio.ech.jfmall.entity.BrandItem;
import com.valvalio.ech.jfmall.entity.UserModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The brands (busicode pplb) as beans: id, name and logo file.
 */
public class BrandDao {

	/** The brands that the user's brand can exchange (all, for no user), or null after a failure. */
	public ArrayList<BrandItem> getBrands(UserModel user) {
		JSONObject json = new JSONObject();
		try {
			json.put("wareBrand", user == null ? null : user.getWareBrand());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		Object info = UserDao.call("pplb", json);
		return info instanceof JSONArray
				? new Gson().<ArrayList<BrandItem>>fromJson(info.toString(), new TypeToken<ArrayList<BrandItem>>() {}.getType())
				: null;
	}
}
