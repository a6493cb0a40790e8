/*
 * Lists the products that match a search, with paged loading and three sort buttons. onCreate
 * reads the ware name, brand and value level from the intent, sets up the sort buttons, and builds
 * the list with a progress footer, a ProductItemAdapter and scroll and click listeners. It then
 * calls loadProducts. Loading runs on new threads: LoadProductsThread for the first load and
 * PagingLoadThread for later pages. The thread, handler and listener objects are each given this
 * activity, so the package-private fields below serve as state shared among them.
 */
package com.valvalio.ech.jfmall.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.view.ProductItemAdapter;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * J分商城搜索结果界面
 */

public class SearchResultActivity extends JFMallActivity {

	ListView listView = null;
	private ImageView cartButton;
	private TextView titleView = null;
	List<ProductModel> products = new ArrayList<ProductModel>();
	ProductItemAdapter productAdapter;

	LinearLayout footerView;
	int scrollOffset = 0;
	/**
	 * Starts true, before any page has loaded.
	 */
	Boolean hasMore = true;
	RelativeLayout sortButtonsLayout;
	Button sortPriceButton, sortSellButton, sortTimeButton;
	/**
	 * Holds the view ID of the highlighted sort button. initComponent sets it to the sales button,
	 * matching the default sortField and sortOrder.
	 */
	int selectedSortId = 0;
	LinearLayout resInfoLayout, resInfoTextLayout;
	Button refreshButton;

	Handler handler = null;
	/**
	 * Paging starts at page 1 with 10 items per page.
	 */
	int pageNo = 1;
	int pageSize = 10;
	/**
	 * The default sort is by sales amount, descending, which agrees with the sales button being
	 * selected at startup.
	 */
	String sortField = "SALE_AMOUNT";
	String sortOrder = "DESC";
	String searchKeyword;
	String keywordFilter = null;
	String wareName = null;
	String wareBrand = null;
	String valueLevel = null;

	/**
	 * Both listeners are created at field initialization, so they exist before onCreate runs and
	 * can be passed to the first progress dialog.
	 */
	SDKDialogClickListener dialogClickListener = new DialogClickListener(this);
	OnProgressCancelCallBack progressCancelCallback = new ProgressCancelListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_product_list_activity"));
		super.onCreate(savedInstanceState);
		initComponent();
		cartButton = (ImageView) findViewById(GeneralUtil.findID("shoppingcart_btn"));

		// Created before loadProducts and before the scroll listener can call startPagingLoad,
		// which sends its first message through this handler.
		handler = new ProductHandler(this);

		// Each filter is null when its extra is missing from the intent.
		wareName = getIntent().getStringExtra("wareName");
		wareBrand = getIntent().getStringExtra("wareBrand");
		valueLevel = getIntent().getStringExtra("valueLevel");

		titleView = (TextView) findViewById(GeneralUtil.findID("titleText"));
		titleView.setText(getResources().getString(GeneralUtil.findStringID("jfmall_search_result")));

		resInfoLayout = (LinearLayout) findViewById(GeneralUtil.findID("resInfoLayout"));
		resInfoTextLayout = (LinearLayout) findViewById(GeneralUtil.findID("resInfoTxt"));
		refreshButton = (Button) findViewById(GeneralUtil.findID("refreshButton"));
		sortButtonsLayout = (RelativeLayout) findViewById(GeneralUtil.findID("sort_buttons"));

		// The cart button is hidden, but its click listener is still attached below.
		cartButton.setVisibility(View.GONE);
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		cartButton.setOnClickListener(new CartClickListener(this));
		listView = (ListView) findViewById(GeneralUtil.findID("product_list"));
		// **************设置底部显示****************
		LayoutInflater inflater = getLayoutInflater();
		footerView = (LinearLayout) inflater.inflate(
				GeneralUtil.findLayoutID("jfmall_product_list_progressbar"), null);

		// The footer is added before setAdapter, which older Android versions require for list
		// footers.
		listView.addFooterView(footerView);
		// **************设置底部显示*****************
		productAdapter = new ProductItemAdapter(SearchResultActivity.this,
				listView, true);
		listView.setAdapter(productAdapter);
		listView.setOnScrollListener(new ProductScrollListener(this));
		listView.setOnItemClickListener(new ProductItemClickListener(this));
		loadProducts();
	}

	/**
	 * Shows a progress dialog whose cancel action goes to progressCancelCallback, then starts a
	 * fresh LoadProductsThread on each call.
	 */
	final void loadProducts() {
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallback);
		LoadProductsThread loadProductsThread = new LoadProductsThread(this);
		loadProductsThread.start();
	}

	/**
	 * Sends message 0 to the handler before starting the paging thread, so the UI-thread work for
	 * 0 is queued ahead of the load.
	 */
	final void startPagingLoad() {
		handler.sendEmptyMessage(0);
		PagingLoadThread pagingLoadThread = new PagingLoadThread(this);
		pagingLoadThread.start();
	}

	public void initComponent() {
		sortPriceButton = (Button) findViewById(GeneralUtil.findID("sort_button_left"));
		sortSellButton = (Button) findViewById(GeneralUtil.findID("sort_button_middle"));
		sortTimeButton = (Button) findViewById(GeneralUtil.findID("sort_button_right"));

		// The int overload of setText resolves these IDs as string resources.
		sortPriceButton.setText(GeneralUtil.findStringID("jfmall_sort_button_price"));
		sortSellButton.setText(GeneralUtil.findStringID("jfmall_sort_button_sell"));
		sortTimeButton.setText(GeneralUtil.findStringID("jfmall_sort_button_time"));

		sortPriceButton
				.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_score"));
		sortSellButton
				.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_range_btn"));
		sortTimeButton
				.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_time_btn"));

		sortSellButton.setGravity(Gravity.CENTER);
		// Marks the sales button as selected and stores its ID, so the initial highlight matches
		// the default SALE_AMOUNT ordering.
		sortSellButton.setSelected(true);
		selectedSortId = sortSellButton.getId();
		sortPriceButton.setOnClickListener(new SortPriceClickListener(this));
		sortSellButton.setOnClickListener(new SortSellClickListener(this));
		sortTimeButton.setOnClickListener(new SortTimeClickListener(this));
	}

}
