/*
 * Loads the icon configuration for the server tab through ServerPageModel and pushes matching
 * icons into the ServerFragment. Each icon is matched on a substring of its dir code and assigned
 * to a numbered slot. Every failure path, including an empty result, calls setData with null and
 * slot 3, so the fragment has a single way to learn that no icon is available.
 */
package com.lanviza.cmcc.presenter.server;

import com.lanviza.cmcc.beans.icon.IconBean;
import com.lanviza.cmcc.model.server.ServerPageModel;
import com.lanviza.cmcc.presenter.BasePresenter;
import com.lanviza.cmcc.presenter.PresenterCallBackInf;
import com.lanviza.cmcc.view.tabs.ServerFragment;

import java.util.List;

/**
 *  访问常用功能图标
 */
public class ServerPagePresenter extends BasePresenter{
	ServerFragment serverFragment = null;
	private ServerPageModel accessIconDataMod=null;
	
	/**
	 * The context comes from the fragment's getActivity(), which is null while the fragment is not
	 * attached, so build this after attachment.
	 */
	public ServerPagePresenter(ServerFragment serverFragment2){
		mContext=serverFragment2.getActivity();
		serverFragment=serverFragment2;
		accessIconDataMod=new ServerPageModel(mContext);
	}
	
	
	/**
	 * 开始获取图标配置数据
	 */
	public void startLoadData(boolean isOnlyCache){
		// isOnlyCache is passed unchanged to the model, which decides whether a network request is
		// made.
		accessIconDataMod.getServerData(isOnlyCache,new PresenterCallBackInf() {
			
			@Override
			public void onHttpFailure(String errorCode,String resultMsg) {		
				// A network failure gives the same null/3 signal as a business failure.
				serverFragment.setData(null,3);
			}
			
			@Override
			public void onBusinessSuccess(Object obj) {
				
				if(obj!= null){
					// An unchecked cast: the model must deliver a List of IconBean here, or a
					// ClassCastException is thrown outside the try block.
					List<IconBean> iconlist =(List<IconBean>)obj;
					
					// Any exception inside the loop, for example a null dir code, stops the loop
					// and is ignored; setData calls already made stay in place.
					try{
						// For example, [A with "x_102101", B with "y_102100"] gives setData(A,0)
						// then setData(B,1); icons matching neither code are skipped, and several
						// matches of one code reach the same slot in list order.
						for(int i=0; i<iconlist.size(); i++){
							IconBean icon = iconlist.get(i);
							
							if(iconlist.get(i).getDirCode().contains("_102100")){
								serverFragment.setData(iconlist.get(i), 1);
								
							}else if(iconlist.get(i).getDirCode().contains("_102101")){
								serverFragment.setData(iconlist.get(i), 0);
							}
							
						}
					}catch (Exception e) {
						
					}
					
				}else{
					//无图标数据
					serverFragment.setData(null, 3);
				}
			}
			
			@Override
			public void onBusinessFailure(String errorCode,String resultMsg) {
				// A business error is reduced to the null/3 signal, and its code and message are
				// dropped.
				serverFragment.setData(null, 3);		
			}
		});
	}

}
