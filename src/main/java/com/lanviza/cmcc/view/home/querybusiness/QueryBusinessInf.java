/*
 * Callback for the screen hosting QueryBusinessAdapter: it takes a list of strings paired with
 * views, and opens an unsubscribe dialog for the item whose row button was pressed.
 */
package com.lanviza.cmcc.view.home.querybusiness;

import android.view.View;

import com.lanviza.cmcc.beans.home.querybusiness.QueryBusinessItemBean;
import com.lanviza.cmcc.view.ViewCallBackInf;

import java.util.List;

public interface QueryBusinessInf extends ViewCallBackInf{

	/**
	 * 设置业务代办数据
	 */
	public void setBusinessData(List<String> list, List<View> data);
	
	/**
	 * 显示退订对话框
	 */
	public void showUnOrderDiaog(QueryBusinessItemBean bean);
 
}
