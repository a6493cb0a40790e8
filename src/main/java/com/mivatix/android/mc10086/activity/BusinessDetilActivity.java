/*
 * Shows a product's details in a WebView and handles buying. onCreate takes the product name, flag
 * and serialized MobilityDetailRetDataBean from the intent, maps the effect-mode code to a label
 * and strips double quotes from the content. It then hands the id, content, script setting and
 * image name to a JavaScript bridge named myObject before loading a bundled asset page. Tapping
 * the buy button shows a confirm dialog when islogin is true and isloginsms is false; otherwise it
 * sends request 2001 with the product ID and buyCallback.
 */
package com.mivatix.android.mc10086.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.android.common.sdk.Interface.ICallBack;
import com.android.common.sdk.Interface.SDKDialogClickListener;
import com.android.common.sdk.Module.ModuleInterface;
import com.mivatix.android.mc10086.R;
import com.mivatix.android.mc10086.tools.MC10086Application;
import com.mivatix.android.mc10086.tools.MessageTable;
import com.mivatix.android.mc10086.tools.MyObject;
import com.mivatix.android.userdef.mobilitydetail.MobilityDetailRetDataBean;
import com.lanviza.lib.tools.DebugLog;

import java.util.HashMap;
import java.util.Map;

/** 
 * <br>功能简述: 产品的详细页面 <br>
 * 功能详细描述: <br>
 * 注意:
 */
public class BusinessDetilActivity extends CommonActivity implements View.OnClickListener {

	private WebView webView = null;
	private String productContent;
	String productId;
	String productName;
	private Button buyButton;
	/**
	 * Holds the raw effect-mode code at first, then its text label after onCreate maps it.
	 */
	private String effectMode;
	 /**
	  * Created with the activity and passed to the JavaScript bridge object.
	  */
	 public Handler handler = new Handler();
	 private SharedPreferences userPrefs = null;
	 private MobilityDetailRetDataBean mobilityDetail;
    
    /** 
     * <br>功能简述: 弹出确认对话框 <br>
     * 功能详细描述: <br>
     * 注意:
     */
    final void showConfirmDialog() {
        // Assumes MSG5028 exists in the message table; a missing key leaves null and the replace
        // throws.
        String warring28 = MessageTable.getMessageMap().get(
                "MSG5028");
        
        // String.replace swaps every literal "*" for the product name.
        warring28 = warring28.replace("*",productName);
        ModuleInterface.getInstance().showDialog(this,
                warring28,
                getResources().getString(R.string.btn_text_confirm),
                getResources().getString(
                        R.string.btn_text_cancel),
                dialogListener, "");
    }
    
    /** 弹框监听 */
	SDKDialogClickListener dialogListener = new SdkDialogListener(
			this);
    
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.business_button:
			// Only the state islogin true with isloginsms false asks for confirmation; every other
			// state requests directly.
			if (islogin == true && isloginsms == false) {
				showConfirmDialog();
			} else {
				Bundle b = new Bundle();
				b.putString("productID", productId);
				// Request 2001 carries only productID; its reply goes to buyCallback.
				requestGridItem(2001, null, b,
						BusinessDetilActivity.class,
						buyCallback);
			}
			break;
		default:
			break;
		}
	}
	/**
	 * 功能简述:购买回调请求
	 * 功能详细描述:
	 * 注意:
	 */
	ICallBack buyCallback = new BuyCallback(this);
	
    /** 
     * <br>功能简述:订购回调  <br>
     * 功能详细描述: <br>
     * 注意:
     */
    ICallBack orderCallback = new OrderCallback(this);
    
	@SuppressLint("JavascriptInterface")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.info("BusinessDetilActivity   onCreate");
		
		setContentViewItem(R.layout.businesss_detil);
		
		MC10086Application.getInstance().addActivity(this);
		//实例化userpref文件的对象，用于存储和读取该文件
		userPrefs = this.getSharedPreferences("USER_INFORMATION", MODE_PRIVATE);
		
		// Falls back to "15" when no script value is stored.
		String script = userPrefs.getString("script", "15");
		
		Bundle b = this.getIntent().getExtras();
		productName = b.getString("PRODUCTNAME");
		String businessName = b.getString("flag");
		mobilityDetail = (MobilityDetailRetDataBean) b
				.getSerializable("ResponseData");
		effectMode = mobilityDetail.getEffct_mode();
		Map<String,String> effectValueMap=new HashMap<String, String>();
		// Codes "01" to "04" map to labels; any other code, or a null one, leaves effectMode null.
		effectValueMap.put("01", "立即生效收取半月月租");
		effectValueMap.put("02","立即生效收取全月月租");
		effectValueMap.put("03","立即生效套餐包外资费");
		effectValueMap.put("04","下账单生效");
		effectMode=effectValueMap.get(effectMode);
		
		productContent = mobilityDetail.getProductcontent();
		
		if (productContent != null && !("").equals(productContent)) {
			// replaceAll removes every double quote before the content is handed to the bridge.
			productContent = productContent.replaceAll("\"", "");
		}
		
		productId = mobilityDetail.getProductid();
		String imgName = mobilityDetail.getProductimgname();
		buyButton = (Button) findViewById(R.id.business_button);
			//点击事件处理
		buyButton.setOnClickListener(this);
		setPageName(businessName);
		webView = (WebView) findViewById(R.id.productContent);
		// Fully transparent ARGB, so the layout background shows through.
		webView.setBackgroundColor(0x00000000);
		WebSettings webSettings = webView.getSettings();
		webSettings.setSupportZoom(false);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setJavaScriptEnabled(true);
		// Exposes MyObject to page scripts as myObject; it needs the JavaScript setting enabled
		// above.
		webView.addJavascriptInterface(new MyObject(this, handler,
				productId, productContent, script, imgName), "myObject");
		// The page is loaded after the interface is added, since an added interface only becomes
		// visible to the next page load.
		webView.loadUrl("file:///android_asset/business.html");
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        MC10086Application.getInstance().removeActivity(this);
        System.gc();
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		DebugLog.info("BusinessDetilActivity   onResume");
	}
}
