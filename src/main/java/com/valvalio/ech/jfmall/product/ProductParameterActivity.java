/*
 * Shows a product's parameters in a WebView. onCreate sets the title, sets UTF-8 as the default
 * text encoding, creates ParameterHandler and reads the "product" extra. It then calls
 * getProductDetailThread, which shows the progress dialog and starts ProductDetailThread with this
 * activity.
 */
package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

/**
 * 产品参数；
 */
public class ProductParameterActivity extends JFMallActivity {
	WebView webView;
	String productDetail;
	Handler handler;
	String productId;
	ProductModel product;
	/**
	 * Built during field initialisation, before onCreate has bound any view.
	 */
	Runnable loadRunnable = new ParameterRunnable(this);
	
	SDKDialogClickListener dialogClickListener = new ParameterDialogListener(this);
	OnProgressCancelCallBack progressCancelCallback = new ParameterProgressCallback(this);

	
	public void getProductDetailThread() {
		// The dialog is shown on the UI thread before the worker starts.
		ModuleInterface.getInstance().showProgressDialog(ProductParameterActivity.this,progressCancelCallback);
		Thread loadProductDetailThread = new ProductDetailThread(this);
		loadProductDetailThread.start();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_product_paramter_activity"));
		TextView titleTextView = (TextView) findViewById(GeneralUtil.findID("titleText"));
		titleTextView.setText(GeneralUtil.findStringID("jfmall_product_parameter_desc"));
		super.onCreate(savedInstanceState);
		webView = (WebView) findViewById(GeneralUtil.findID("webview_id"));
		// Used for loaded content that declares no charset.
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		handler = new ParameterHandler(this);
		// getExtras() returns null when the Intent has no extras, so the caller must supply
		// "product" or this line throws.
		product = (ProductModel) getIntent().getExtras().getSerializable("product");
		getProductDetailThread();
	}
}
