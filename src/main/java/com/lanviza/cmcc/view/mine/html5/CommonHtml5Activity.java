/*
 * Hosts a web page in a WebViewEx and links it to native screens. onCreate reads the launching
 * Intent's extras, builds the title bar, then configures the web view and loads the start URL. The
 * page calls enteryMobile through the "sdkInterface" bridge; the JSON is posted to mHandler,
 * handed to WebJSBusiness in processing, and any reply is pushed back through
 * fashion.mobileInvoke. Results from screens started for a result arrive in onActivityResult,
 * become JsResponse objects, and go to MyWebjsBusinessCallbackInf, whose code switch either
 * changes the title bar or sends the JSON into the page. The web view sits in a static field
 * shared with the static initHTML.
 */
package com.lanviza.cmcc.view.mine.html5;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView.HitTestResult;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lanviza.cmcc.R;
import com.lanviza.cmcc.base.MyPopOnitemClickListener;
import com.lanviza.cmcc.base.WebJSBusiness;
import com.lanviza.cmcc.base.WebJSBusinessCallBack;
import com.lanviza.cmcc.beans.js.JsResponse;
import com.lanviza.cmcc.beans.push.PushMessageInfo;
import com.lanviza.cmcc.core.config.AppConfig;
import com.lanviza.cmcc.core.config.PageIntent;
import com.lanviza.cmcc.core.http.Urls;
import com.lanviza.cmcc.view.UIDetailActivity;
import com.lanviza.lib.tools.AppUtils;
import com.lanviza.lib.tools.Base64;
import com.lanviza.lib.tools.CommonDbUtils;
import com.lanviza.lib.tools.MyBitmapFactory;
import com.lanviza.lib.tools.MyLog;
import com.lanviza.lib.tools.SharedDbUitls;
import com.lanviza.lib.view.WebViewEx;
import com.lanviza.sdk.module.ModuleInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * web页面容器  包含在线充值
 */
public class CommonHtml5Activity extends UIDetailActivity implements View.OnLongClickListener{

	/**
	 * Card value taken from the CARD_PASSWORD extra; isSelectPayCard sends it to the page only
	 * when it is non-empty.
	 */
	private String password = "";

    /**
     * Extra key under which the launching Intent passes the card value that is read into password.
     */
    public static final String CARD_PASSWORD = "card_password" ;

    /**
     * Controls both setSupportZoom and setBuiltInZoomControls in initSettings; nothing in this
     * class changes it.
     */
    private boolean isSupportZoom = true ;

    /**
     * Start page loaded by initSettings and loaded again when the callback receives code 22 or 14.
     */
    String url = null ;

    /**
     * Static so the static initHTML can reach it; onResume assigns it again and onDestroy clears
     * it.
     */
    static WebViewEx payment_web = null ;

    /**
     * Created lazily by processing or resultToHtml, so bridge replies and activity results share
     * one callback.
     */
    private MyWebjsBusinessCallbackInf callBack =  null ;

	private WebJSBusiness webJSBusiness = null ;
	
    /**
     * Created in initViews; carries what 0 (JSON from the page) and what 1 (card prefill) to the
     * main thread.
     */
    Handler mHandler = null ;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initViews assigns payment_web and mHandler, which initSettings needs, and
		// initSettings ends by loading the url that QueryBundleData sets.
		QueryBundleData(getIntent().getExtras());
		initViews();
		showPage();
		initSettings();
	}
    
    private void QueryBundleData(Bundle bundle) {
    	
    	url = bundle.getString("url");
        
        if (null == url || "".equals(url)) {
			
			// An absent or empty "url" extra falls back to the address that Urls maps to the code
			// "90011".
			url = Urls.getUrlByCode().get("90011");
		}
        
        String messageId = bundle.getString("markId");
        
        // A non-empty "markId" starts ShareContentTool with the title bar's share button.
        if(messageId != null && ! messageId.equals("")){
        	ShareContentTool shareTool = new ShareContentTool(this,titleShareBtn);
        	shareTool.startAction(messageId);
        }
        
        password = bundle.getString(CARD_PASSWORD);
        String id = bundle.getString("msgId");
        String type = bundle.getString("newType");
        // A message is marked read only when msgId is non-empty and newType is non-null; type "24"
        // is tracked in shared preferences, every other type in the PushMessageInfo table.
        if(id != null && !id.equals("") && type != null){
	        if("24".equals(type)){
	        	
	        	// The preference key is the login province code when logged in, otherwise the
	        	// default province code.
	        	String prefixCode = AppConfig.islogin? AppConfig.loginprovinceCode : AppConfig.provinceCode;
	        	
	        	String allId = SharedDbUitls.getInstance(mContext).getPreString(prefixCode);
	   		 	// Ids form a comma-separated list: stored "a,b" plus id "c" gives "a,b,c", while
	   		 	// an empty or missing value gives "c". The id is added without checking whether
	   		 	// the list already holds it.
	   		 	if(allId != null && !"".equals(allId)){
	   		 		allId = allId + "," + id;
	   		 	}else{
	   		 		allId = ""+id;
	   		 	}
	   			
	   			SharedDbUitls.getInstance(mContext).setPreString(prefixCode, allId);
	        }else{
	        	List<PushMessageInfo> list = CommonDbUtils.getInstance(mContext).findAll(Selector.from
					(PushMessageInfo.class).where("msgId","=",id));
				// Only the first matching row is used; its notification is cleared in any case,
				// and readStatus is written only when it is not already "0".
				if(list!=null && list.size()>0){
					PushMessageInfo info = list.get(0);
					AppUtils.clearNotificationById(getApplicationContext(), info.getNotificationId());
					if(!"0".equals(info.getReadStatus())){
						info.setReadStatus("0");
						CommonDbUtils.getInstance(mContext).update(info,"readStatus");
					}
				}
				
			} 
        }
        
	}

	private void initViews(){
		// Created before anything can post to it, including the bridge and onResume.
		mHandler = new MyHandler(this);
		setContentViewItem(R.layout.activity_common_html);
		setPageName(getIntent().getExtras().getString("pagetitle"));
        findViewById(R.id.titlebar_layout).setVisibility(View.VISIBLE);
        payment_web = (WebViewEx) findViewById(R.id.payment_web);
        titleBackBtn = (Button) findViewById(R.id.titlebar_backBtn);

        titleBackBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The back button steps back through the page history and closes the activity only
                // from the first page.
                if (payment_web.canGoBack()) {

                    payment_web.goBack();

                } else {

                    finish();
                }

            }
        });

    }
	
	private void initSettings(){
        WebSettings wSet = payment_web.getSettings();
        payment_web.setScrollBarStyle(WebViewEx.SCROLLBARS_OUTSIDE_OVERLAY);
        String ua=payment_web.getSettings().getUserAgentString();
        // Appends " lanviza/" and the app's version name to the default user agent, so the page
        // can read the app version.
        ua+=" lanviza/"+AppUtils.getAppVersionName(this);
        payment_web.getSettings().setUserAgentString(ua);
        // A setting of "AUTOSELECT" is kept; any other encoding is replaced with UTF-8.
        if (!	"AUTOSELECT".equals(wSet.getDefaultTextEncodingName())){
            wSet.setDefaultTextEncodingName("UTF-8");
        }

        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(isSupportZoom);
        wSet.setBuiltInZoomControls(isSupportZoom);
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        // 获得屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Maps screen density to zoom: 240 and DENSITY_XHIGH (320) and DENSITY_TV (213) give FAR,
        // 160 gives MEDIUM, 120 gives CLOSE, and any other value, e.g. 480, gives MEDIUM.
        int density = dm.densityDpi;
        if (density == 240) {
            wSet.setDefaultZoom(ZoomDensity.FAR);
        } else if (density == 160) {
            wSet.setDefaultZoom(ZoomDensity.MEDIUM);
        } else if (density == 120) {
            wSet.setDefaultZoom(ZoomDensity.CLOSE);
        } else if (density == DisplayMetrics.DENSITY_XHIGH) {
            wSet.setDefaultZoom(ZoomDensity.FAR);
        } else if (density == DisplayMetrics.DENSITY_TV) {
            wSet.setDefaultZoom(ZoomDensity.FAR);
        } else {
            wSet.setDefaultZoom(ZoomDensity.MEDIUM);
        }
        wSet.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
        // webview 本地存储的使用
        wSet.setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes.
        wSet.setAppCacheMaxSize(1024 * 1024 * 8);// 设置缓冲大小，我设的是8M
        String appCachePath = getApplicationContext().getDir("cache",
                Context.MODE_PRIVATE).getPath();
        wSet.setAppCachePath(appCachePath);
        wSet.setDatabaseEnabled(true);
        wSet.setGeolocationDatabasePath(getDir("database",
                Context.MODE_PRIVATE).getPath());
        // 和JS交互最重要的就是这个地方了
        JSInterface jsobj = new JSInterface(this);
        // The page reaches JSInterface as window.sdkInterface, e.g.
        // sdkInterface.enteryMobile(json).
        payment_web.addJavascriptInterface(jsobj, "sdkInterface");

        payment_web.setDownloadListener(new MyWebViewDownLoadListener());
        // Loading comes after the bridge and download listener are registered, so both are in
        // place for the first page.
        payment_web.loadUrl(url);
        payment_web.setOnLongClickListener(this);
        payment_web.requestFocus();
        
    }
	
	/**
	 * Inner handler that keeps a reference to the activity: what 0 passes msg.obj as a JSON string
	 * to processing, what 1 calls isSelectPayCard, and other values are ignored.
	 */
	class MyHandler extends Handler{
		
		private CommonHtml5Activity activity;
		
		MyHandler(CommonHtml5Activity activity){
			this.activity = activity;
		}
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				String content = (String) msg.obj;
				activity.processing(content);
				break;
			case 1:
				activity.isSelectPayCard();
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		payment_web = (WebViewEx) findViewById(R.id.payment_web);
		// The card prefill runs 1500 ms after each resume; onStop removes it if the activity stops
		// first.
		mHandler.sendEmptyMessageDelayed(1, 1500);
	}
	
	public class JSInterface {

        CommonHtml5Activity activity = null ;

        public JSInterface(CommonHtml5Activity activity){

            this.activity = activity ;

        }

        /**
         * Bridge methods run on a WebView thread rather than the UI thread, so the JSON is posted
         * to mHandler as message 0 instead of being handled here.
         */
        @JavascriptInterface
        public void enteryMobile(String json){
        	Message msg = new Message();
			msg.what = 0;
			msg.obj = json;
			activity.mHandler.sendMessage(msg);
        }
    }
	
    /**
     * 页面初始化
     */
    public static void initHTML() {

    	// Sends the page a CODE 0 "initJS" response naming the OS as android; nothing happens when
    	// no web view is set.
    	JsResponse response = new JsResponse();
        response.setCODE(0);
        response.setBUSINESSNAME("initJS");
        response.setOSTYPE("android");
        
        String jsonResult = JSON.toJSONString(response);

        if(payment_web != null){
        	
        	MyLog.writeSystemLog("initHTML:" + jsonResult);
        	
        	payment_web.loadUrl("javascript:fashion.mobileInvoke('" + jsonResult + "')");
        }

    }
    
    final void isSelectPayCard(){
    	
    	// With a non-empty card value, sends CODE 13 with that value to
    	// recharge.setPrepaidCardTab.
    	if(password != null && !"".equals(password)){
    		
    		JsResponse response = new JsResponse();
            response.setCODE(13);
            response.setBUSINESSNAME("setPrepaidCardTab");

            response.setCARDNUMBER(password);

            String jsonStr = JSON.toJSONString(response);
            payment_web.loadUrl("javascript:recharge.setPrepaidCardTab('" + jsonStr + "')");
    	}
    }

    /**
     * 对js传来的json进行分析处理，然后做出相应的页面跳转等操作，并将反馈结果传给js
     * @param jsonStr
     */
    final void processing(String jsonStr){
    	
		// Both helpers are created on first use and reused. requestResolveJson returns a reply
		// right away and can also report later through callBack.
		if(webJSBusiness == null){
			
			webJSBusiness = new WebJSBusiness(CommonHtml5Activity.this);
		}

		if (callBack == null) {

			callBack = new MyWebjsBusinessCallbackInf(this);
		}
    	
        String jsonResult = webJSBusiness.requestResolveJson(jsonStr,callBack);
        MyLog.writeSystemLog("给js返回的响应response:" + jsonResult);
        // A null or empty reply means nothing is sent back right away; the reply is escaped
        // because it is placed inside a single-quoted JavaScript string.
        if(jsonResult != null && !"".equals(jsonResult) && payment_web != null){
			payment_web.loadUrl("javascript:fashion.mobileInvoke('" + escapeJs(jsonResult) + "')");
		}
    }

    protected void dismisTopRightbtn(){
        titleShareBtn.setVisibility(View.GONE);
    }

     /**
      * Flag "1" hides the share button; any other flag, null included, shows the back button and
      * turns the share button into an icon that opens page "DF00501".
      */
     final void showTopRightbtn(String flag){

         titleShareBtn.setVisibility(View.VISIBLE);
         if("1".equals(flag)){
             titleShareBtn.setVisibility(View.GONE);
         }else{
             titleBackBtn.setVisibility(View.VISIBLE);
             titleShareBtn.setBackgroundResource(R.drawable.icon_ewimg);
             titleShareBtn.setOnClickListener(
                     new OnClickListener() {

                         @Override
                         public void onClick(View v) {
                             PageIntent.getInstent().startIntent(CommonHtml5Activity.this, null, "DF00501");
                         }
                     }
             );
         }

     }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 0 to 3 select card scan, contact pick, photo and QR scan; other codes go
		// straight to super.
		switch (requestCode) {
		case 0:
			getOcrPassword(resultCode, data);
			
			break;
			
		case 1:
			getContacts(resultCode, data);
			
			break;
			
		case 2:
			getPhoneBitmap(resultCode, data);
			
			break;
			
		case 3:
			getScanResult(resultCode, data);
			
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * When the result is not RESULT_OK, the new JsResponse goes on without any fields set.
	 */
	private void getOcrPassword(int resultCode, Intent data){
		JsResponse response = new JsResponse();
		if (resultCode == RESULT_OK) {
			String cardNumber = data.getStringExtra("password");
			response.setCODE(12);
			if (cardNumber != null && !"".equals(cardNumber)) {
				response.setRESULT("ok");
				response.setCARDNUMBER(cardNumber);
			} else {
				response.setRESULT("error");
				response.setCARDNUMBER("");
			}
		}
		resultToHtml(response);
	}
	
	/**
	 * Reads the chosen contact's has_phone_number and _id, then queries that contact's phone rows.
	 * Each row overwrites the response, so the last row decides the result. Any exception gives an
	 * error response with code 29.
	 */
	private void getContacts(int resultCode, Intent data){
		JsResponse response = new JsResponse();
		String[] str = { null, null };
		if (resultCode == RESULT_OK) {
			try {
				Uri contentUri = data.getData();
				Cursor cursor = managedQuery(contentUri, null, null, null, null);
				if (cursor.moveToFirst()) {
					String id_ = cursor.getString(cursor.getColumnIndex("has_phone_number"));// 是否有电话
					String peopleId = cursor.getString(cursor.getColumnIndex("_id"));// 联系人id
					// Only the text "1", in any case, counts as having a phone.
					Boolean hasPhone = Boolean.parseBoolean(("1".equalsIgnoreCase(id_) ? "true"
							: "false"));
					// 根据联系人的ID获取此人的电话号码
					if (hasPhone) {
						Cursor phones = getContentResolver().query(
								ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
								"contact_id = " + peopleId, null, null);
						while (phones.moveToNext()) {
							String phone = phones.getString(phones
									.getColumnIndex("data1"));// 电话号码
							String name = phones.getString(phones
									.getColumnIndex("display_name"));// 联系人名
							str[0] = phone;
							str[1] = name;
							if (phone != null && !"".equals(phone)) {
								StringBuffer sb = new StringBuffer();
								sb.append(phone);
								// Spaces are removed, so "138 0000 0000" becomes "13800000000".
								phone = sb.toString().replaceAll(" ", "");
								response.setRESULT("ok");
								response.setCODE(29);
								response.setUSERPHONENUM(phone);
								response.setNAME(name);
							} else {
								response.setRESULT("error");
								response.setCODE(29);
								response.setUSERPHONENUM(null);
								response.setNAME(null);
							}
						}
						phones.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				response.setRESULT("error");
				response.setCODE(29);
				response.setUSERPHONENUM(null);
				response.setNAME(null);
			}
		}
		resultToHtml(response);
	}
	
	/**
	 * Reads the captured photo from a fixed path on external storage, compresses it and encodes it
	 * as a base64 JPEG data URI with code 43, then deletes the photo. If storage is not mounted
	 * nothing is sent; if the photo is missing a response with no fields set is sent.
	 */
	private void getPhoneBitmap(int resultCode, Intent data){
		JsResponse response = new JsResponse();
		if (resultCode == RESULT_OK) {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				File files = new File(Environment.getExternalStorageDirectory()
						+ "/10086Image/jspaizhao.jpg");
				if (files.exists()) {
					Bitmap bitmap = MyBitmapFactory.compressImage(Environment.getExternalStorageDirectory()
							+ "/10086Image/jspaizhao.jpg");
					
					ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
					String string = "";
					if (bitmap != null) {
						// Quality 100 applies to this re-encode only; MyBitmapFactory has already
						// compressed the image.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
						string = Base64.encode(outputStream.toByteArray());
					}
					try {
						// The base64 text is also written to file.txt in the same folder, creating
						// the folder and file if needed; write failures are only printed.
						File jsImageDir = new File(Environment.getExternalStorageDirectory()+ "/10086Image/");
						File testFile = new File(Environment.getExternalStorageDirectory()+ "/10086Image/file.txt");
						
						if(!jsImageDir.exists()){
							jsImageDir.mkdirs();
						}
						if(!testFile.exists()){
							testFile.createNewFile();
						}
						FileOutputStream outputTest = new FileOutputStream(testFile);
						outputTest.write(string.getBytes());
						outputTest.close();

					} catch (Exception e) {
						e.printStackTrace();
					}
					if (bitmap != null) {
						response.setRESULT("ok");
						response.setCODE(43);
						response.setIMAGE("data:image/jpg;base64," + string);
					} else {
						response.setRESULT("error");
						response.setCODE(43);
					}

					// The bitmap is recycled only after its base64 string exists, which frees its
					// pixel memory.
					if (bitmap != null && !bitmap.isRecycled()) {
						bitmap.recycle();
						System.gc();
					}
					files.delete();
				}
				resultToHtml(response);
			}
			
		}
	}
	
	/**
	 * resultCode is not checked; a response with code 53 is sent only when the returned Intent
	 * carries a "RES" extra.
	 */
	private void getScanResult(int resultCode, Intent data){
		JsResponse response = new JsResponse();
		if (data != null) {
			if (data.getStringExtra("RES") != null) {
		
				String zxingResult = data.getStringExtra("RES");
				
				if (zxingResult != null) {
					response.setRESULT("ok");
					response.setCODE(53);
					response.setQRSTRING(zxingResult);
				} else {
					response.setRESULT("error");
					response.setCODE(53);

				}
				
				resultToHtml(response);
			}
		}
	}
	
	/**
	 * Backslashes are doubled before quotes are escaped; in the other order the backslash added
	 * before a quote would be doubled too. Example: a'b\c becomes a\'b\\c.
	 */
	private static String escapeJs(String s){
		return s.replace("\\", "\\\\").replace("'", "\\'");
	}
	
	/**
	 * Native results go through the same callback as bridge replies, so both reach the page by the
	 * same code switch.
	 */
	private void resultToHtml(JsResponse response){
		if (response != null) {
			if (callBack == null) {

				callBack = new MyWebjsBusinessCallbackInf(this);
			}
			MyLog.writeSystemLog("html界面中 的onActivityResult 返回值" + JSON.toJSONString(response));
			callBack.requestResolveJson(response);
		}
	}
	
	 /**
	  * Acts on a JsResponse by its code: some codes change the title bar, some send the JSON back
	  * to the page, and some reload the start page.
	  */
	 class MyWebjsBusinessCallbackInf implements WebJSBusinessCallBack {

    	CommonHtml5Activity activity = null ;
    	
    	MyWebjsBusinessCallbackInf(CommonHtml5Activity activity){
    		
    		this.activity = activity ;
    	}
    	
		@Override
		public void requestResolveJson(final JsResponse response) {
			if(response != null){
			    MyLog.writeSystemLog("返回给 html 页面的响应:" + JSON.toJSONString(response));
				int code = response.getCODE();
				switch (code) {
	                // Code 8 sets a non-empty title and hides the share button.
	                case 8 :
	                	String title =  response.getTITLE();

                        if(title != null && !"".equals(title)){

                            activity.setPageName(title);
                        }

                        dismisTopRightbtn();
	                    break;
                    // Code 15 sets a non-empty title, then lets FLAG decide whether the share
                    // button is shown.
                    case 15 :
                        String str =  response.getTITLE();

                        if(str != null && !"".equals(str)){

                            activity.setPageName(str);
                        }

                        showTopRightbtn(response.getFLAG());
                        break;
	                case 16 :
                        String flag = response.getFLAG();
                        // Flag "0" makes the share button call a global page function named by
                        // BUSINESSNAME with no arguments, e.g. "doShare" runs
                        // javascript:doShare(). Flag "1" hides the button, and other flags change
                        // nothing.
                        if("0".equals(flag)){
                            activity.setShareBtnEnabled(new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    payment_web.loadUrl("javascript:" + response.getBUSINESSNAME() + "()");
                                }
                            });

                        }else if("1".equals(flag)){

                            activity.titleShareBtn.setVisibility(View.GONE);

                        }
                        break;
                    case 17 :
                        PageIntent.getInstent().startIntent(activity, null, "DF00501");

                        break;
	                // Codes 12, 43, 29, 53, 9, 56 and 61 send the full response, escaped, to
	                // fashion.mobileInvoke.
	                case 12 :
	                	payment_web.loadUrl("javascript:fashion.mobileInvoke('" + escapeJs(JSON.toJSONString(response)) + "')");
	                	
	                    break;
	                case 43 :
	                	payment_web.loadUrl("javascript:fashion.mobileInvoke('" + escapeJs(JSON.toJSONString(response)) + "')");
	                    break;
                    case 29:
                        payment_web.loadUrl("javascript:fashion.mobileInvoke('"+ escapeJs(JSON.toJSONString(response)) + "')");
                        break;
                    case 53:
                    	payment_web.loadUrl("javascript:fashion.mobileInvoke('"+ escapeJs(JSON.toJSONString(response)) + "')");
                    	break;
                    // Code 22 loads the start page again while keeping history.
                    case 22 :
                        payment_web.loadUrl(url);

                        break;
                    case 14:

                        payment_web.loadUrl(url);

                        // Code 14 also clears the back history and the in-memory cache; false
                        // leaves disk cache files in place.
                        payment_web.clearHistory();

                        payment_web.clearCache(false);
                        break;
                    case 9:
                    case 56:
                    case 61:
                    	
                    	payment_web.loadUrl("javascript:fashion.mobileInvoke('"+ escapeJs(JSON.toJSONString(response)) + "')");

                    	break;
	                // Other codes are ignored.
	                default:

	                    break;
	            }
			}
		}
		
    }
	
	class MyWebViewDownLoadListener implements DownloadListener {

	    @Override
	    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
	        try
	        {
	                System.out.println("url===" + url);
	                // Downloads are handed to whichever app handles ACTION_VIEW for the URL; an
	                // exception, such as having no such app, is printed and ignored.
	                Uri uri = Uri.parse(url);
	                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	                startActivity(intent);
	        }
	        catch(Exception e)
	        {
	                e.printStackTrace();
	        }
	    }

	    }

	
	/**
	 * 对图片长按操作
	 */
	@Override
	public boolean onLongClick(View src){
		// The cast holds because only payment_web registers this listener. A long press on an
		// image with a non-empty URL opens the save pop-up and returns false, leaving the event
		// unconsumed; every other long press returns true.
		HitTestResult result = ((WebViewEx)src).getHitTestResult();
		if (result.getType() == HitTestResult.IMAGE_TYPE ) {
			String url = result.getExtra();
			MyLog.writeSystemLog("长按识别二维码的图片url " + url);
			if(url!=null && !url.equals("")){								
				ModuleInterface.getInstance().showSavePop(mContext, new View(mContext), new MyPopOnitemClickListener(url, mContext));
				return false;
			}
		}
		return true;	
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean flag = false ;

        // Back steps through the page history while it can; otherwise back hides the share button
        // and the key goes to the base class.
        if((keyCode == KeyEvent.KEYCODE_BACK) && payment_web.canGoBack()){ //如果返回键，webview可以后退

            payment_web.goBack() ;

            flag = true ;
        }else{

            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismisTopRightbtn();
            }

            flag = super.onKeyDown(keyCode, event);
        }

	    return flag;
	}

    @Override
    protected void onStop() {
        // Removes both message kinds, so no queued bridge call or card prefill runs after the
        // activity stops.
        if(mHandler != null){
            mHandler.removeMessages(0);
            mHandler.removeMessages(1);
        }
        super.onStop();
    }

    @Override
	protected void onDestroy() {
        // The static field is cleared only when it still holds this activity's view, so a view set
        // by another instance is kept.
        if (payment_web == findViewById(R.id.payment_web)) {
            payment_web = null ;
        }
		super.onDestroy();
	}

}
