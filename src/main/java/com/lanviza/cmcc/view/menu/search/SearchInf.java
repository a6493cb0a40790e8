/*
 * Declares the callbacks a search page implements to receive hot-search, keyword, history and
 * result data as untyped objects.
 */
package com.lanviza.cmcc.view.menu.search;

import com.lanviza.cmcc.view.ViewCallBackInf;

/**
 * 
 * 搜索页面接口
 */
public interface SearchInf extends ViewCallBackInf {
	void  setHotSearchData(Object result);
	void setkeyWordsSearchData(Object result);
	void  setHistorySearchData(Object result);
	void setResData(Object result); 

}
