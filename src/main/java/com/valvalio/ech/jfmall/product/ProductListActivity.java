/*
 * Shows a paged list of products for the category or brand ids passed in the launching Intent,
 * with three sort buttons above the list. onCreate binds the views, creates ProductListHandler and
 * the adapter, then calls loadProducts, which shows the SDK progress dialog and starts a
 * ProductLoadThread. The thread, handler and every listener are given this activity, and the
 * paging and sort fields are package-private, so code in the same package can reach them.
 * onDestroy walks the view tree from RootView, detaching background callbacks and emptying view
 * groups.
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
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.view.ProductItemAdapter;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductListActivity extends JFMallActivity implements AdapterView.OnItemClickListener {

	ListView productListView;
	private ImageView shoppingCartButton;
	LinearLayout resInfoLayout;
	LinearLayout resInfoTxtLayout;
	Button refreshButton;

	String smallKindId;
	String wareBrandId;
	String categoryName;
	Handler handler;
	List<ProductModel> productList = new ArrayList<ProductModel>();
	/**
	 * Starts at 0; nothing in this file changes it.
	 */
	int selectedSortId = 0;
	Boolean hasMore = true;
	/**
	 * Holds the view id of the highlighted sort button; initComponent sets it to the middle
	 * button's id.
	 */
	int selectedButtonId = 0;
	/**
	 * Paging is 1-based: the first request uses page 1, with pageSize rows per page.
	 */
	int pageIndex = 1;
	/**
	 * Initial sort key; together with sortOrder "DESC" it is the ordering in effect while the
	 * middle button, whose label is the sell string, is preselected.
	 */
	String sortField = "SALE_AMOUNT";
	int pageSize = 10;
	String sortOrder = "DESC";

	LinearLayout progressFooter;
	ProductItemAdapter productAdapter;
	List<Map<String, Object>> dataList;
	ProductActivityDao productDao;
	Button sortLeftButton;
	Button sortMiddleButton;
	Button sortRightButton;
	/**
	 * Replaced in onCreate by the Intent's "user" extra, which is null when the extra is absent,
	 * so this empty instance does not survive creation.
	 */
	UserModel user = new UserModel();
	
	/**
	 * Both callbacks are built during field initialisation, before onCreate, and keep a reference
	 * to this activity.
	 */
	SDKDialogClickListener dialogClickListener = new ProductListDialogListener(this);
	OnProgressCancelCallBack progressCancelCallback = new ProductListProgressCallback(this);
	
	/**
	 * Shows the progress dialog first, then drops the loading footer so it is not shown during a
	 * full load, then starts the background load. It touches views, so it must run on the UI
	 * thread.
	 */
	final void loadProducts() {
		ModuleInterface.getInstance().showProgressDialog(ProductListActivity.this,progressCancelCallback);
		productListView.removeFooterView(progressFooter);
		Thread loadThread = new ProductLoadThread(ProductListActivity.this);
		loadThread.start();
	}

	// 回收资源
	private void recycleViewTree(View v) {
		// Depth first: a background Drawable holds a callback to its view, so clearing it breaks
		// that link; children are visited before their parent is emptied.
		if (v.getBackground() != null) {
			v.getBackground().setCallback(null);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				recycleViewTree(((ViewGroup) v).getChildAt(i));
			}
			// AdapterView.removeAllViews throws UnsupportedOperationException, so list-like groups
			// keep their children.
			if (!(v instanceof AdapterView)) {
				((ViewGroup) v).removeAllViews();
			}
		}
	}

	/**
	 * Queues an empty message with what = 0 on handler before starting BrandDataThread. handler is
	 * only set in onCreate, so this must not be called earlier.
	 */
	final void loadBrandData() {
		handler.sendEmptyMessage(0);
		Thread loadBrandThread = new BrandDataThread(this);
		loadBrandThread.start();
	}

	/**
	 * Needs setContentView to have run: otherwise findViewById returns null and the first setText
	 * throws.
	 */
	public void initComponent() {

		sortLeftButton = (Button) findViewById(GeneralUtil.findID("sort_button_left"));
		sortMiddleButton = (Button) findViewById(GeneralUtil.findID("sort_button_middle"));
		sortRightButton = (Button) findViewById(GeneralUtil.findID("sort_button_right"));
		sortLeftButton.setText(GeneralUtil.findStringID("jfmall_sort_button_price"));
		sortMiddleButton.setText(GeneralUtil.findStringID("jfmall_sort_button_sell"));
		sortRightButton.setText(GeneralUtil.findStringID("jfmall_sort_button_time"));
		sortLeftButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_score"));
		sortMiddleButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_range_btn"));
		sortRightButton.setBackgroundResource(GeneralUtil.findDrawableID("jfmall_pro_list_time_btn"));

		sortMiddleButton.setGravity(android.view.Gravity.CENTER);
		// The middle button starts selected, and its id is recorded so a later click can tell
		// which button is active.
		sortMiddleButton.setSelected(true);
		selectedButtonId = sortMiddleButton.getId();
		sortLeftButton.setOnClickListener(new SortLeftClickListener(this));
		sortMiddleButton.setOnClickListener(new SortMiddleClickListener(this));
		sortRightButton.setOnClickListener(new SortRightClickListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws
		// AndroidRuntimeException.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_product_list_activity"));
		super.onCreate(savedInstanceState);
		initComponent();
		resInfoLayout = (LinearLayout) findViewById(GeneralUtil.findID("resInfoLayout"));
		resInfoTxtLayout = (LinearLayout) findViewById(GeneralUtil.findID("resInfoTxt"));
		refreshButton = (Button) findViewById(GeneralUtil.findID("refreshButton"));
		shoppingCartButton = (ImageView) findViewById(GeneralUtil.findID("shoppingcart_btn"));
		shoppingCartButton.setVisibility(View.GONE);
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		shoppingCartButton.setOnClickListener(new CartClickListener(this));

		handler = new ProductListHandler(ProductListActivity.this);
		String titleText = getIntent().getStringExtra("title");
		user = (UserModel) getIntent().getSerializableExtra("user");
		
		final TextView titleTextView = (TextView) findViewById(GeneralUtil.findID("titleText"));
		titleTextView.setText(titleText);

		// Either id may be null if the caller did not put it in the Intent.
		smallKindId = getIntent().getStringExtra("smallKindId");
		wareBrandId = getIntent().getStringExtra("wareBrandId");
		productListView = (ListView) findViewById(GeneralUtil.findID("product_list"));
		LayoutInflater mInflater = getLayoutInflater();
		progressFooter = (LinearLayout) mInflater.inflate(GeneralUtil.findLayoutID("jfmall_product_list_progressbar"), null);
		// The footer is added before setAdapter and removed right after. Older ListView versions
		// refuse addFooterView once an adapter is set, and adding one first makes the list wrap
		// the adapter so footers can be added and removed later.
		productListView.addFooterView(progressFooter);
		productAdapter = new ProductItemAdapter(ProductListActivity.this, productListView, true);
		productListView.setAdapter(productAdapter);
		productListView.removeFooterView(progressFooter);
		productListView.setOnScrollListener(new ProductListScrollListener(this));

		/**
		 * 产品信息浏览；
		 */
		productListView.setOnItemClickListener(new ProductItemClickListener(this));

		// First page load at creation, with the default sort.
		loadProducts();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The layout must contain a view with id RootView, because recycleViewTree dereferences
		// its argument without a null check.
		recycleViewTree(getWindow().findViewById(GeneralUtil.findID("RootView")));
		System.gc();
	}

	/**
	 * Item taps reach ProductItemClickListener, which onCreate registers, not this method.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
