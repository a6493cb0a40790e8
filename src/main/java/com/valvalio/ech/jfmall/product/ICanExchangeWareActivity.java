/*
 * Lists products the user can exchange, or local wares when serviceName is "getLocalWare", and
 * only the title differs between the two. Paging and sort state (pageNo, pageSize, sortField,
 * sortOrder) are held as fields, and three sort buttons have their own listeners. loadProducts
 * shows a progress dialog, removes the list footer and starts RefreshExchangeThread.
 * refreshProducts posts message 0 to refreshHandler and then starts LoadExchangeProductsThread.
 * onDestroy detaches drawable callbacks and empties the view tree under RootView.
 */
package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.ProductActivityDao;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.view.ProductItemAdapter;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

public class ICanExchangeWareActivity extends JFMallActivity  implements AdapterView.OnItemClickListener{
	private ImageView cartButton;
	String cachedTitle;
	ListView productList;
	ProductItemAdapter productItemAdapter;
	LinearLayout footerView, resultInfoLayout, resultInfoText;
	ProductActivityDao productDao;
	Button refreshButton, sortSellButton, sortPriceButton, sortTimeButton;
	Handler refreshHandler;
	List<ProductModel> products = new ArrayList<ProductModel>();
	UserModel currentUser;
	int pageIndex = 0;
	Boolean hasMore = true;
	String serviceName = "";
	int sortButtonId = 0;

	/**
	 * By default the first page of 10 records is requested, sorted by sales amount in descending
	 * order.
	 */
	int pageNo = 1;     //页码
	String sortField = "SALE_AMOUNT";          //需要排序的字段名
	int pageSize = 10;  //加载记录数
	String sortOrder = "DESC";          //排序方式(DESC降序  ASC 升序)
	ICallBack callBack = new ExchangeCallBack(this);
	SDKDialogClickListener dialogListener = new ExchangeDialogClickListener(this);
	OnProgressCancelCallBack cancelCallback = new ExchangeProgressCancelListener(this);
	
	//加载产品列表
	final void loadProducts(){	
		ModuleInterface.getInstance().showProgressDialog(ICanExchangeWareActivity.this, cancelCallback);
		// The footer is removed before each load starts.
		this.productList.removeFooterView(this.footerView);
		new RefreshExchangeThread(this).start();		
	}
	
	/**
	 * Recursive: every view's background drops its callback, and each ViewGroup is emptied after
	 * its children, except AdapterViews, whose removeAllViews throws
	 * UnsupportedOperationException.
	 */
	private void recycleViews(View view) { 
		if (view.getBackground() != null) view.getBackground().setCallback(null); 
		if (view instanceof ViewGroup) { 
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) 
		recycleViews(((ViewGroup) view).getChildAt(i)); 
		if (!(view instanceof AdapterView)) 
		((ViewGroup) view).removeAllViews(); 
		} 
	}
	
	//刷新产品
	final void refreshProducts(){
		// The handler is sent message 0 before the thread starts.
		this.refreshHandler.sendEmptyMessage(0);
		new LoadExchangeProductsThread(ICanExchangeWareActivity.this).start();
	}
	
	public void initComponent(){

		this.sortPriceButton = (Button) findViewById(GeneralUtil.findID("sort_button_left"));
		this.sortSellButton = (Button) findViewById(GeneralUtil.findID("sort_button_middle"));
		this.sortTimeButton = (Button) findViewById(GeneralUtil.findID("sort_button_right"));
		
		sortPriceButton.setText(GeneralUtil.findStringID("jfmall_sort_button_price"));
		sortSellButton.setText(GeneralUtil.findStringID("jfmall_sort_button_sell"));
		sortTimeButton.setText(GeneralUtil.findStringID("jfmall_sort_button_time"));
		
		sortPriceButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_score"));
		sortSellButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_range_btn"));
		sortTimeButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_time_btn"));
				
		sortSellButton.setGravity(Gravity.CENTER);
		// The sales button starts selected, matching the default sortField SALE_AMOUNT, and its id
		// is stored in sortButtonId.
		sortSellButton.setSelected(true);
		sortButtonId = sortSellButton.getId();
		
		sortPriceButton.setOnClickListener(new SortPriceClickListener(this));
		sortSellButton.setOnClickListener(new SortSellClickListener(this));
		sortTimeButton.setOnClickListener(new SortTimeClickListener(this));		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_product_list_activity"));
		super.onCreate(savedInstanceState);
		
		initComponent();
		
		// The intent must carry serviceName, because the equals call below dereferences it.
		serviceName = this.getIntent().getStringExtra("serviceName");
		currentUser = GlobalUtil.getInstance(this).user;
		this.resultInfoLayout = (LinearLayout) findViewById(GeneralUtil.findID("resInfoLayout"));
		this.resultInfoText = (LinearLayout) findViewById(GeneralUtil.findID("resInfoTxt"));
		this.refreshButton = (Button) findViewById(GeneralUtil.findID("refreshButton"));
		this.cartButton = (ImageView)findViewById(GeneralUtil.findID("shoppingcart_btn"));
		// The cart button is hidden, yet it still gets a click listener below.
		this.cartButton.setVisibility(View.GONE);
		
		refreshButton.setOnClickListener(new ExchangeRefreshListener(ICanExchangeWareActivity.this));
		cartButton.setOnClickListener(new ExchangeCartClickListener(this));		
		refreshHandler = new ExchangeHandler(ICanExchangeWareActivity.this);
		
		TextView tv = (TextView) findViewById(GeneralUtil.findID("titleText"));
		if(serviceName.equals("getLocalWare")){
			tv.setText(getResources().getString(GeneralUtil.findStringID("jfmall_local_ware")));
		}else{
			tv.setText(getResources().getString(GeneralUtil.findStringID("jfmall_icanexchduiange")));
		}
		
		productList = (ListView) findViewById(GeneralUtil.findID("product_list"));
		// A transparent cache hint stops the list from painting a solid colour behind rows while
		// scrolling.
		productList.setCacheColorHint(0);
		footerView = (LinearLayout) getLayoutInflater().inflate(GeneralUtil.findLayoutID("jfmall_product_list_progressbar"), null);
		// The footer is added before setAdapter and removed right after, because older ListView
		// versions accept footers only if one existed when the adapter was set.
		productList.addFooterView(footerView);
		productItemAdapter = new ProductItemAdapter(this, productList, true);
		productList.setAdapter(productItemAdapter);
		productList.removeFooterView(footerView);
		productList.setOnScrollListener(new ExchangeScrollListener(this));
		productList.setOnItemClickListener(new ExchangeProductItemClickListener(this));
		loadProducts();
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy on the view with id "RootView".
		recycleViews(getWindow().findViewById(GeneralUtil.findID("RootView")));
		// System.gc only requests a collection and does not force one.
		System.gc();
	}

	/**
	 * The list uses ExchangeProductItemClickListener, set in onCreate, so this method is not the
	 * list's click handler.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {	
		
	}

}
