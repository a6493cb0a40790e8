/*
 * Fetches product categories from a remote JSON interface and turns them into CategoryItem lists,
 * reporting problems to the caller's Handler instead of throwing. Each method puts a busicode and
 * its parameters into one JSON object and sends it as the form field "paramdata". The request goes
 * through HttpRequestHelper.post to the URL held in the string resource jfmall_http_interface_url,
 * and the reply comes back as post's return value. On success the retInfo array is parsed. On a
 * rejected reply with certain retCode values, the server's msg is stored in lastMessage and sent
 * to the handler. On any exception, an INTEL_ERROR message is sent instead.
 */
package com.valvalio.ech.jfmall.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.valvalio.ech.jfmall.entity.CategoryItem;
import com.valvalio.ech.jfmall.ipu.util.DebugUtil;
import com.valvalio.ech.jfmall.ipu.util.GeneralUtil;
import com.valvalio.ech.jfmall.utils.Global;
import com.valvalio.ech.jfmall.utils.HttpRequestHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryService {
	/**
	 * Server msg text from the most recent rejected reply of either method; it is overwritten on
	 * each such failure and passed on as msg.obj.
	 */
	private String lastMessage;

	/**
	 * 获取二级分类
	 */
	public List<CategoryItem> getSubCategory(Context context, final Handler handler,String bigKindId) {
		// Created before the try so that the catch path and the final return hand back the same
		// list; it may be empty, or partly filled if parsing failed midway.
		List<CategoryItem> categoryItems = new ArrayList<CategoryItem>();
		HttpRequestHelper httpRequestHelper = new HttpRequestHelper();
		JSONObject jObject = new JSONObject();
		JSONObject temp = null;
		try {
			// busicode "esjfl" picks the operation and bigKindId names the parent category whose
			// children are requested.
			jObject.put("busicode", "esjfl");
			jObject.put("bigKindId", bigKindId);
			BasicNameValuePair jsonPram = new BasicNameValuePair("paramdata",
					jObject.toString());
			DebugUtil.debug("调前"+System.currentTimeMillis()+"\0"+jsonPram.toString());
			// The URL's resource id is looked up by name at runtime; a missing resource or failed
			// request ends in the catch block below.
			temp = httpRequestHelper.post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false, jsonPram);
			DebugUtil.debug("调后"+System.currentTimeMillis()+"\0"+temp.toString());
			if (temp != null) {
				// Success needs isSuccess "1" and a retCode other than "0001", so a "0001" reply
				// goes to the else branch. A missing isSuccess or retCode key makes get throw
				// JSONException, which is reported as INTEL_ERROR.
				if (((String) temp.get("isSuccess")).equals("1")
						&& !(temp.get("retCode")).equals("0001")) {
					JSONArray jArray = (JSONArray) temp.get("retInfo");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject json = jArray.getJSONObject(i);
						CategoryItem categoryItem = new CategoryItem();
						categoryItem.setCategoryId(json
								.getString("navbarKindId"));
						categoryItem.setCategoryName(json
								.getString("kindName"));
						categoryItem.setCategoryLinkUrl(json
								.getString("linkUrl"));
						List<CategoryItem> subItems = null;
						// The exact text "[{}]" counts as no children and leaves subItems null, so
						// readers of getSubItem must handle null. By contrast "[]" parses into an
						// empty list.
						if (!json.getString("smallKindDTOs").equals("[{}]")) {
							// The field is read as text and parsed again, so it works whether the
							// server sends a nested array or an array encoded as a string.
							JSONArray subJArray = new JSONArray(json.getString("smallKindDTOs"));
							subItems = new ArrayList<CategoryItem>();
							for (int j = 0; j < subJArray.length(); j++) {
								JSONObject subJson = subJArray.getJSONObject(j);
								CategoryItem subItem = new CategoryItem();
								subItem.setCategoryId(subJson
										.getString("navbarKindId"));
								subItem.setCategoryName(subJson
										.getString("kindName"));
								subItem.setCategoryIconUrl(subJson
										.getString("kindIcon"));
								subItem.setCategoryLinkUrl(subJson
										.getString("linkUrl"));
								subItems.add(subItem);
							}
						}
						categoryItem.setSubItem(subItems);
						categoryItems.add(categoryItem);
					}
					return categoryItems;
				} else {
					// One Message serves all branches, and at most one is sent. A retCode outside
					// the four listed sends nothing, and the caller just gets an empty list.
					Message msg = new Message();
	            	if(((String) temp.get("retCode")).equals("1639")){
	            		lastMessage = (String) temp.get("msg");
	            		msg.what = Global.VERTION_ERROR;
	            		msg.obj = lastMessage;
	            		handler.sendMessage(msg);
	            	}else if(((String) temp.get("retCode")).equals("1679")){
	            		lastMessage = (String) temp.get("msg");
	            		msg.what = Global.VERTION_ERROR;
	            		msg.obj = lastMessage;
	            		handler.sendMessage(msg);
	            	}else if(((String) temp.get("retCode")).equals("1689")){
	    				lastMessage = (String) temp.get("msg");
	            		msg.what = Global.VERTION_ERROR;
	            		msg.obj = lastMessage;
	            		handler.sendMessage(msg);
	    			}else if(((String) temp.get("retCode")).equals("0001")){
	    				lastMessage = (String) temp.get("msg");
	            		// The literal 3 marks the "0001" case, separate from Global.VERTION_ERROR
	            		// used for the other three codes.
	            		msg.what = 3;
	            		msg.obj = lastMessage;
	            		handler.sendMessage(msg);
	            	}
					
				}
			}
		} catch (Exception ex) {
			// Catches network, JSON and cast failures alike; the handler gets what = INTEL_ERROR,
			// arg1 = 0 and no obj.
			Message msg = new Message();
			msg.what = Global.INTEL_ERROR;
			msg.arg1 = 0;
			handler.sendMessage(msg);
		}
		return categoryItems;
	}
	
	/**
	 * 获取主分类
	 */
	public List<CategoryItem> getTopCategory(Context context, final Handler handler) {
		List<CategoryItem> categoryItems = new ArrayList<CategoryItem>();
		HttpRequestHelper httpRequestHelper = new HttpRequestHelper();
		JSONObject jObject = new JSONObject();
		JSONObject temp = null;
		try {
			// busicode "yjfl" with a fixed kindParentId of "1" requests the top level. Only
			// navbarKindId and kindName are read per entry, so these items carry no link, icon or
			// children.
			jObject.put("busicode", "yjfl");
			jObject.put("kindParentId", "1");
			BasicNameValuePair jsonPram = new BasicNameValuePair("paramdata",
					jObject.toString());
			DebugUtil.debug("调前"+System.currentTimeMillis()+"\0"+jsonPram.toString());
			temp = httpRequestHelper.post(
					context.getString(GeneralUtil.findStringID("jfmall_http_interface_url")), context, false, jsonPram);
			DebugUtil.debug("调后"+System.currentTimeMillis()+"\0"+temp.toString());
			if (temp != null) {
				// Same success rule and same retCode-to-message mapping as getSubCategory.
				if (((String) temp.get("isSuccess")).equals("1")
						&& !(temp.get("retCode")).equals("0001")) {
					JSONArray jArray = (JSONArray) temp.get("retInfo");
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject json = jArray.getJSONObject(i);
						CategoryItem categoryItem = new CategoryItem();
						categoryItem.setCategoryId(json
								.getString("navbarKindId"));
						categoryItem.setCategoryName(json
								.getString("kindName"));
						categoryItems.add(categoryItem);
					}
					return categoryItems;
				} else {
					Message msg = new Message();
	            	if(((String) temp.get("retCode")).equals("1639")){
	            		lastMessage = (String) temp.get("msg");
	            		msg.what = Global.VERTION_ERROR;
	            		msg.obj = lastMessage;
	            		handler.sendMessage(msg);
	            	}else if(((String) temp.get("retCode")).equals("1679")){
	            		lastMessage = (String) temp.get("msg");
	            		msg.what = Global.VERTION_ERROR;
	            		msg.obj = lastMessage;
	            		handler.sendMessage(msg);
	            	}else if(((String) temp.get("retCode")).equals("1689")){
	    				lastMessage = (String) temp.get("msg");
	            		msg.what = Global.VERTION_ERROR;
	            		msg.obj = lastMessage;
	            		handler.sendMessage(msg);
	    			}else if(((String) temp.get("retCode")).equals("0001")){
	    				lastMessage = (String) temp.get("msg");
	            		msg.what = 3;
	            		msg.obj = lastMessage;
	            		handler.sendMessage(msg);
	            	}
					
				}
			}
		} catch (Exception ex) {
			Message msg = new Message();
			msg.what = Global.INTEL_ERROR;
			msg.arg1 = 0;
			handler.sendMessage(msg);
		}
		return categoryItems;
	}
	

	
}
