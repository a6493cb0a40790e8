/*
 * Shows a ranked product list using the same layout as the product list screen. Three tab buttons
 * take their labels from the jfmall_hot_by_month, _history and _new strings, and the title comes
 * from a string resource rather than the Intent. onCreate binds views, creates RankHandler and the
 * adapter, then calls loadProducts, which shows the progress dialog and starts RankLoadThread.
 * Threads and listeners each receive this activity and can reach its package-private paging
 * fields; onDestroy clears the view tree from RootView.
 */
package com.valvalio.ech.jfmall.product;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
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
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.view.ProductItemAdapter;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 产品信息显示；
 */
public class WareRankDispatchActivity extends JFMallActivity implements AdapterView.OnItemClickListener {

	ListView productListView;
	private ImageView shoppingCartButton;
	LinearLayout resInfoLayout;
	LinearLayout resInfoTxtLayout;
	Button refreshButton;

	String rankTitle;
	Handler handler;
	List<ProductModel> productList = new ArrayList<ProductModel>();
	/**
	 * Starts at 0; nothing in this file changes it.
	 */
	int selectedPageIndex = 0;
	/**
	 * View id of the highlighted tab; initComponent sets it to the middle button's id.
	 */
	int selectedButtonId = 0;
	/**
	 * 1-based page counter for the ranking request.
	 */
	int pageIndex = 1;
	/**
	 * The sort type is held as a String, starting at "0".
	 */
	String sortType = "0";

	LinearLayout progressFooter;
	ProductItemAdapter productAdapter;
	List<Map<String, Object>> dataList;
	ProductActivityDao productDao;
	Button hotByMonthButton;
	Button hotByHistoryButton;
	Button hotByNewButton;
	SDKDialogClickListener dialogClickListener = new RankDialogListener(this);
	OnProgressCancelCallBack progressCancelCallback = new RankProgressCallback(this);

	/**
	 * Dialog first, then the footer is removed, then the worker starts. It touches views, so it
	 * must run on the UI thread.
	 */
	final void loadProducts() {

		ModuleInterface.getInstance().showProgressDialog(WareRankDispatchActivity.this,progressCancelCallback);
		productListView.removeFooterView(progressFooter);
		Thread loadThread = new RankLoadThread(this);
		loadThread.start();
	}

	// 回收资源
	private void recycleViewTree(View v) {
		// Clears each background Drawable's callback and recurses into children before emptying
		// the parent; AdapterView is skipped because its removeAllViews throws
		// UnsupportedOperationException.
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				recycleViewTree(((ViewGroup) v).getChildAt(i));
			}
			if (!(v instanceof AdapterView)) {
				((ViewGroup) v).removeAllViews();
			}
		}

	}

	/**
	 * Queues an empty message with what = 0 on handler, then starts RankBrandThread; handler is
	 * only set in onCreate.
	 */
	final void loadRankData() {
		handler.sendEmptyMessage(0);
		Thread loadBrandThread = new RankBrandThread(this);
		loadBrandThread.start();
	}

	/**
	 * Reuses the sort_button ids of the shared list layout, giving those buttons ranking labels
	 * and backgrounds; setContentView must already have run.
	 */
	public void initComponent() {

		hotByMonthButton = (Button) findViewById(GeneralUtil.findID("sort_button_left"));
		hotByHistoryButton = (Button) findViewById(GeneralUtil.findID("sort_button_middle"));
		hotByNewButton = (Button) findViewById(GeneralUtil.findID("sort_button_right"));

		hotByMonthButton.setText(GeneralUtil.findStringID("jfmall_hot_by_month"));
		hotByHistoryButton.setText(GeneralUtil.findStringID("jfmall_hot_by_history"));
		hotByNewButton.setText(GeneralUtil.findStringID("jfmall_hot_by_new"));
		hotByMonthButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_month_btn"));
		hotByHistoryButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_history_btn"));
		hotByNewButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_new_btn"));

		hotByHistoryButton.setGravity(android.view.Gravity.CENTER);
		// The middle tab starts selected, and its id is recorded in selectedButtonId.
		hotByHistoryButton.setSelected(true);
		selectedButtonId = hotByHistoryButton.getId();

		hotByMonthButton.setOnClickListener(new RankSortLeftListener(this));
		hotByHistoryButton.setOnClickListener(new RankSortMiddleListener(this));
		hotByNewButton.setOnClickListener(new RankSortRightListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The same layout as ProductListActivity, so the view ids looked up below match that
		// screen.
		setContentView(GeneralUtil.findLayoutID("jfmall_product_list_activity"));
		super.onCreate(savedInstanceState);
		initComponent();
		resInfoLayout = (LinearLayout) findViewById(GeneralUtil.findID("resInfoLayout"));
		resInfoTxtLayout = (LinearLayout) findViewById(GeneralUtil.findID("resInfoTxt"));
		refreshButton = (Button) findViewById(GeneralUtil.findID("refreshButton"));
		shoppingCartButton = (ImageView) findViewById(GeneralUtil.findID("shoppingcart_btn"));
		shoppingCartButton.setVisibility(View.GONE);
		refreshButton.setOnClickListener(new RankRefreshListener(this));
		shoppingCartButton.setOnClickListener(new RankCartListener(this));

		handler = new RankHandler(WareRankDispatchActivity.this);
		final TextView titleTextView = (TextView) findViewById(GeneralUtil.findID("titleText"));
		// The string resource id is resolved through getResources() before being set on the title.
		titleTextView.setText(getResources().getString(GeneralUtil.findStringID("jfmall_warerankdispatch")));

		productListView = (ListView) findViewById(GeneralUtil.findID("product_list"));
		LayoutInflater mInflater = getLayoutInflater();
		progressFooter = (LinearLayout) mInflater.inflate(GeneralUtil.findLayoutID("jfmall_product_list_progressbar"), null);
		// The footer is added before setAdapter so the list wraps the adapter and can take footers
		// later, then it is removed until needed.
		productListView.addFooterView(progressFooter);
		// Passes false as the third argument, where ProductListActivity passes true.
		productAdapter = new ProductItemAdapter(WareRankDispatchActivity.this, productListView, false);
		productListView.setAdapter(productAdapter);
		
		productListView.removeFooterView(progressFooter);

		productListView.setOnScrollListener(new RankScrollListener(this));

		/**
		 * 产品信息浏览；
		 */
		productListView.setOnItemClickListener(new RankItemClickListener(this));

		// First ranking load when the screen is created.
		loadProducts();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Requires a view with id RootView in the layout, since recycleViewTree dereferences its
		// argument.
		recycleViewTree(getWindow().findViewById(GeneralUtil.findID("RootView")));
		System.gc();
	}

	/**
	 * Taps reach RankItemClickListener, registered in onCreate, not this method.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}
}
