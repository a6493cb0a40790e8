/*
 * Shows the about page with a version label and four tappable rows: check for updates, rate the
 * app, open the guide, and dial a contact number. The update check runs only with an active
 * network. It sends request "30001" carrying the network type through HttpUtils. On return code
 * "000000" it parses a CheckUpdateRes, whose download type decides whether VersionDialog's update
 * dialog appears and which version label is visible. While VersionDialog.isDown is set, the
 * new-version label is shown at creation and tapping the check row only shows a toast.
 */
package com.lanviza.cmcc.view.menu;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.base.GuideActivity;
import com.lanviza.cmcc.beans.ResponseBean;
import com.lanviza.cmcc.beans.home.CheckUpdateReq;
import com.lanviza.cmcc.beans.home.CheckUpdateRes;
import com.lanviza.cmcc.core.checkversion.VersionDialog;
import com.lanviza.cmcc.core.http.HttpUtils;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.core.util.PageUtil;
import com.lanviza.cmcc.model.ModelCallBackInf;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.MyActivityManager;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.sdk.module.ModuleInterface;

public class AboutusActivity extends UIDetailActivity{

	private View findnewView;
	private View givemeView;
	private View newpresonView;
	/**
	 * Dialed from the contact row through a tel: URI.
	 */
	private String MENUM = "10086";
	private View callmeView = null;
	private TextView showIsNewVersionTxt;
	private TextView showFindNewVersionTxt;
	
	private TextView clientVersionTxt = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyActivityManager.getInstance().pushActivity(this);
		initViews();
		// While a download is in progress, the new-version label is shown instead of the
		// up-to-date one.
		if(VersionDialog.getInstance().isDown){
			showText(true);
		}
		showPage();
	}


	private void initViews(){
		// Must run first, because the findViewById calls below look up views in this layout.
		setContentViewItem(R.layout.activity_aboutus);
		setPageName(getString(R.string.aboutus));
		findnewView = findViewById(R.id.aboutus_findnew_view);
		// The activity is the listener for every row; onClick dispatches on the view id.
		findnewView.setOnClickListener(this);
		newpresonView = findViewById(R.id.aboutus_newperson_view);
		newpresonView.setOnClickListener(this);
		givemeView = findViewById(R.id.aboutus_givemean_view);
		givemeView.setOnClickListener(this);
		callmeView = findViewById(R.id.aboutus_callme_view);
		callmeView.setOnClickListener(this);
		showIsNewVersionTxt = (TextView)findViewById(R.id.aboutus_isnew_view);
		showFindNewVersionTxt = (TextView)findViewById(R.id.aboutus_findnew_txt);
		clientVersionTxt = (TextView)findViewById(R.id.aboutus_version_txt);
		clientVersionTxt.setText("for android "+Urls.version+"2.3.0.4");
	}
	
	private void showToast(){
		ModuleInterface.getInstance().showToast(this,getResources().getString(R.string.is_down_load),Toast.LENGTH_SHORT);
	}

	@Override
	public void onClick(View v) {
		// Passes the click to UIDetailActivity first; ids not listed below fall through to
		// default.
		super.onClick(v);
		Bundle bundle =null;
		switch (v.getId()) {
		case R.id.aboutus_findnew_view://检测更新和更新
			// Shows a toast instead of starting another check while a download is running.
			if(VersionDialog.getInstance().isDown){
				showToast();
			}else{
				checkVersion(this);
			}
			break;
		case R.id.aboutus_givemean_view://去评分
			pingFen();
			break;
		case R.id.aboutus_newperson_view://新手指引
			bundle =new Bundle();
	    	bundle.putString("flag", "0");
			PageUtil.getInstance().startActivity(mContext, GuideActivity.class, bundle);
			break;
		case R.id.aboutus_callme_view://联系我们 
			// ACTION_DIAL opens the dialer with the number filled in and doesn't place the call
			// itself.
			Uri uri = Uri.parse("tel:"+MENUM); 
			Intent intent = new Intent(Intent.ACTION_DIAL, uri); 
			startActivity(intent); 
			break;
		default:
			break;
		}
	}
	
	/**
	 * Exactly one of the two labels is visible: true shows the found-new label, false shows the
	 * is-latest label.
	 */
	private void showText(boolean isShowNew){
		if(isShowNew){
			showFindNewVersionTxt.setVisibility(View.VISIBLE);
			showIsNewVersionTxt.setVisibility(View.GONE);
		}else{
			showFindNewVersionTxt.setVisibility(View.GONE);
			showIsNewVersionTxt.setVisibility(View.VISIBLE);
		}
	}

	
	//去评分
	private void pingFen(){
		try {
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			 startActivity(intent);
		} catch (Exception e) {			
            e.printStackTrace(); 
		}
	}
	
	
	//请求是否需要更新版本
	public void checkVersion(Context c){
		// Keeps the context in mContext, which dealCheckVersion later passes to the version
		// dialog.
		mContext = c;
		ConnectivityManager conn = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		if(conn!=null){
			NetworkInfo neti = conn.getActiveNetworkInfo();
			// With no active network, no request is sent and the labels stay as they are.
			if(neti!=null){
				CheckUpdateReq req = new CheckUpdateReq();
				// Sends the NetworkInfo type constant as a decimal string.
				req.setNetType(neti.getType()+"");
				HttpUtils.getInstance().requestData(mContext, "30001", req, "", new ModelCallBackInf() {
					
					@Override
					public void onHttpSuccess(ResponseBean bean) {
						String code = bean.getRetCode();
						
							CheckUpdateRes res =  JSON.parseObject(bean.getRspBody(), CheckUpdateRes.class);
							if(code!=null){
								// Only return code "000000" reaches dealCheckVersion; other codes
								// are ignored.
								if("000000".equals(code)){
									dealCheckVersion(res);
								}
							}
						
					}
					@Override
					public void onHttpFailure(String code, String msg) {
						// A failure is only written to the system log; the page doesn't change.
						MyLog.writeSystemLog("30029-onBusinessFailure-statusCode=="+code);
						MyLog.writeSystemLog("30029-onBusinessFailure-responseBody=="+msg);
					}
				});
			}
		}
	}
	
	final void dealCheckVersion(CheckUpdateRes res){
		// Any exception while handling the response is caught and printed.
		try {
			String tag = res.getDownType();
			if(res!=null){
				
				if(tag!=null&&!"".equals(tag)){
					String downUrl = res.getDownUrl();
					// Types "0" and "1" show the update dialog with the message and URL and switch
					// to the new-version label. Any other non-empty type shows the is-latest
					// label, and a null or empty type changes nothing.
					if("0".equals(tag)||"1".equals(tag)){
						VersionDialog.getInstance().showNewVersionDialog(mContext, res.getUpdateMsg(), tag, downUrl);
						showText(true);
					}else {
						showText(false);
					}
				
				
		}
			}
		} catch (Exception e) {
		e.printStackTrace();
	}
	}
}
