/*
 * Serves the search screen: hot keywords and search results come from HttpUtils, while the keyword
 * history lives in the SearchHistory table of the common database. Each request method stores its
 * presenter callback in a field that the anonymous response handler reads through
 * SearchModel.this. A second call made before the first reply arrives therefore sends both replies
 * to the newer callback. searchResData records its key in the history before sending.
 * getSearchHistory trims the table to five entries and returns them newest first.
 */
package com.lanviza.cmcc.model.menu;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.menu.db.SearchHistory;
import com.lanviza.cmcc.beans.menu.search.HotSearchDataRes;
import com.lanviza.cmcc.beans.menu.search.HotSearchReq;
import com.lanviza.cmcc.beans.menu.search.SearchDataRes;
import com.lanviza.cmcc.beans.menu.search.SearchReq;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.model.BaseModel;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.lib.tools.CommonDbUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchModel extends BaseModel{

	public SearchModel(Context mContext) {
		this.mContext = mContext;
	}

	/**
	 * Set on each getHotSearchData call and read only when that request's response arrives.
	 */
	PresenterCallBackInf hotSearchPreCallback;
	private PresenterCallBackInf historySearchPreCallback;
	public void getHotSearchData(HotSearchReq req,PresenterCallBackInf hotSearchPreCallback){
		this.hotSearchPreCallback = hotSearchPreCallback;

		try{
			HttpUtils.getInstance().requestData(mContext,"30005", req, "", new ModelCallBackInf() {

				@Override
				public void onHttpSuccess(ResponseBean bean) {
					String retCode = bean.getRetCode();

					// A null retCode fails this check and is reported as a business failure with a
					// null code.
					if("000000".equals(retCode)){
						HotSearchDataRes res = JSON.parseObject(bean.getRspBody(), HotSearchDataRes.class);
						SearchModel.this.hotSearchPreCallback.onBusinessSuccess(res);
					}else{
						SearchModel.this.hotSearchPreCallback.onBusinessFailure(retCode, bean.getRetDesc());
					}
				}

				@Override
				public void onHttpFailure(String code, String desc) {
					SearchModel.this.hotSearchPreCallback.onHttpFailure(code, desc);
				}
			});

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	//主页面历史搜索
	public void getSearchHistory(PresenterCallBackInf historySearchPreCallback){
		this.historySearchPreCallback = historySearchPreCallback;
		
		//获取历史记录
		List<SearchHistory> histories = CommonDbUtils.getInstance(mContext).findAll(SearchHistory.class);
		List<SearchHistory> result = new ArrayList<SearchHistory>();
		//最多只保留最近5条搜索记录
		if(histories != null && histories.size() >5){
			//重新存入
			CommonDbUtils.getInstance(mContext).deleteAll(SearchHistory.class);
			
			// With 7 stored rows, i runs from 2 to 6, so the last five rows in findAll order are
			// saved again after the table was cleared.
			for(int i = histories.size()-5; i < histories.size(); i++) {
				saveSearchHistory(histories.get(i).getSearchContent());
			}
		}
		
		//则重新获取一次
		histories = CommonDbUtils.getInstance(mContext).findAll(SearchHistory.class);
		if(histories != null){
			//获得倒序保存的结果
			for(int i = 0; i < histories.size(); i ++){
				// Index size-i-1 walks the list backwards: for rows A, B, C the result is C, B, A.
				result.add(histories.get(histories.size()-i-1));
			}
		}
		
		this.historySearchPreCallback.onBusinessSuccess(result);
	}

	/**
	 * Deleting every matching row before saving keeps each search text stored once, and re-inserts
	 * a repeated search as a new row.
	 */
	private void saveSearchHistory(String content) {
		SearchHistory history = new SearchHistory();
		history.setSearchContent(content);
		
		//删除以前重复的纪录
		CommonDbUtils.getInstance(mContext).delete(SearchHistory.class, WhereBuilder.b("searchContent", "=", content));
		
		//保存
		CommonDbUtils.getInstance(mContext).save(history);
	}
	
	public void deleteSearchHistory(String msg){
		SearchHistory history = new SearchHistory();
		history.setSearchContent(msg);
		CommonDbUtils.getInstance(mContext).delete(SearchHistory.class,WhereBuilder.b("searchContent", "=", msg));
	}

	public void deleteAllHistory(){
		CommonDbUtils.getInstance(mContext).deleteAll(SearchHistory.class);
	}

	PresenterCallBackInf resPreCallback = null;
	/**
	 * The key is saved even if the request later fails. A null body, an empty body or "{}" yields
	 * onBusinessSuccess(null), so the presenter receives null instead of a SearchDataRes.
	 */
	public void searchResData(PresenterCallBackInf resPreCallback , SearchReq req){
		this.resPreCallback = resPreCallback;
		
		//主动保存最新一条搜索纪录
		saveSearchHistory(req.getSearchKey());
		
		try{
			HttpUtils.getInstance().requestData(mContext,"30006", req, "", new ModelCallBackInf() {

				@Override
				public void onHttpSuccess(ResponseBean bean) {
					// A null bean triggers no callback at all, so the presenter hears nothing for
					// that request.
					if(bean!=null){
						String retCode = bean.getRetCode();
						if("000000".equals(retCode)){
							if(bean.getRspBody()!=null && !bean.getRspBody().equals("") && !bean.getRspBody().equals("{}")){
								SearchDataRes res = JSON.parseObject(bean.getRspBody(), SearchDataRes.class);
								SearchModel.this.resPreCallback.onBusinessSuccess(res);
							}else{
								SearchModel.this.resPreCallback.onBusinessSuccess(null);
							}

						}else{
							SearchModel.this.resPreCallback.onBusinessFailure(retCode, bean.getRetDesc());
						}
					}
				}

				@Override
				public void onHttpFailure(String code, String desc) {
					SearchModel.this.resPreCallback.onHttpFailure(code, "");
				}
			});

		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
