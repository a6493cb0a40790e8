/*
 * Shows the signed-in user's collected products as a list, where the user can delete chosen items,
 * clear them all, refresh, or add an item to the shopping cart. Each server action first shows an
 * SDK progress dialog and then starts its own thread class, which is given this activity. The
 * CollectionHandler, the SDK callback and the dialog and cancel listeners are separate classes
 * that also hold this activity. The products list and checkStates are the shared state they work
 * on. The CollectionAdapter is handed the same products list object.
 */
package com.valvalio.ech.jfmall.personal;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.CollectionDao;
import com.valvalio.ech.jfmall.dao.ShoppingCartDao;
import com.valvalio.ech.jfmall.entity.ProductModel;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.view.CollectionAdapter;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MyCollectionActivity extends JFMallActivity {
	/**
	 * Taken from GlobalUtil in onCreate; its ware brand decides which integral price addToCar
	 * reads.
	 */
	UserModel user;

	private String wareBrand;

	LinearLayout editLayout;

	private Button deleteButton, cleanButton;
	private ImageView shoppingCartButton;

	ListView collectList;
	Button refreshButton;

	TextView noCollectionText;
	RelativeLayout titleRightLayout, titleLeftLayout;
	Button titleRightButton;

	private LayoutInflater inflater;
	LinearLayout refreshLayout;
	LinearLayout footerProgress;
	CollectionAdapter collectionAdapter;

	/**
	 * Last integral price picked by addToCar; it keeps its previous value when wareBrand is none
	 * of "0", "1" or "2".
	 */
	private String integral;
	ShoppingCartDao shoppingCartDao;
	CollectionDao collectionDao;

	String pendingId;

	Handler handler;
	int totalCount;

	/**
	 * These three handlers are built during construction, before onCreate runs, and each keeps a
	 * reference to this activity.
	 */
	ICallBack callBack = new MyCollectionCallBack(this);
	SDKDialogClickListener dialogListener = new DialogClickHandler(this);
	OnProgressCancelCallBack progressCancelCallBack = new ProgressCancelHandler(
			this);

	ArrayList<ProductModel> products = new ArrayList<ProductModel>();
	/**
	 * Check flags for list rows; getState returns this same list object, so callers read and
	 * change the live flags.
	 */
	List<Boolean> checkStates = new ArrayList<Boolean>();
	Boolean loading = false;
	boolean isLoading = false;
	Boolean hasMore = false;
	/**
	 * Paging counters start at offset 0 and page 1, with pageSize 20.
	 */
	int offset = 0;
	int pageNo = 1;
	int pageSize = 20;

	// 加载收藏列表
	final void loadCollections() {
		// The dialog is shown before the thread starts, so it is already up while the load runs.
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallBack);
		new CollectionLoadThread(this).start();
	}

	// 释放资源
	private void releaseViews(View view) {

		// Clearing the drawable's callback drops its link back to this view, so a drawable that
		// outlives the view no longer keeps it reachable.
		if (view.getBackground() != null)
			view.getBackground().setCallback(null);

		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				releaseViews(((ViewGroup) view).getChildAt(i));
			}
			// AdapterView.removeAllViews throws UnsupportedOperationException, so list-type views
			// keep their children and only have them released by the recursion above.
			if (!(view instanceof AdapterView)) {
				((ViewGroup) view).removeAllViews();
			}

		}
	}

	final void refreshCollections() {
		// Message 0 is sent before the thread starts, so handler must already be set by onCreate;
		// calling this earlier would throw a NullPointerException.
		handler.sendEmptyMessage(0);
		new CollectionRefreshThread(this).start();
	}

	// 加入购物车
	public void addToCar(int postion) {

		// wareBrand selects the price column: "0" reads G, "1" reads E, "2" reads M. For example,
		// brand "1" with an item whose E integral is "0" leads to the dialog below instead of an
		// add.
		if ("0".equals(wareBrand)) {
			integral = products.get(postion).getGIntegral();
		} else if ("1".equals(wareBrand)) {
			integral = products.get(postion).getEIntegral();
		} else if ("2".equals(wareBrand)) {
			integral = products.get(postion).getMIntegral();
		}

		// When the chosen integral is the string "0", only a dialog with the
		// jfmall_add_shoppingcart_brand text is shown and nothing is added; any other value,
		// including null, goes on to addToShoppingCart.
		if ("0".equals(integral)) {
			ModuleInterface
					.getInstance()
					.showDialog(
							this,
							this.getString(GeneralUtil
									.findStringID("jfmall_add_shoppingcart_brand")),
							null, "确定", dialogListener,
							"", true, null);
		} else {

			addToShoppingCart(products.get(postion).getProduct_id());

		}

	}

	// 加入购物车
	public void addToShoppingCart(String id) {
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallBack);
		// The DAO is created on the first add and reused for later adds during this activity's
		// life.
		if (shoppingCartDao == null) {
			shoppingCartDao = new ShoppingCartDao();
		}
		new AddToCartThread(this, id).start();
	}

	// 清空收藏夹
	public void cleanCollections(JSONArray array, String flag) {
		// The JSON array and flag are handed unchanged to the clean thread.
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallBack);
		new CleanCollectionsThread(this, array, flag).start();
	}

	// 删除收藏夹
	public void deletCollections(JSONArray array) {
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallBack);
		new DeleteCollectionsThread(this, array).start();
	}

	public List<Boolean> getState() {
		return checkStates;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is set, so this call
		// must stay ahead of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_collection_activity"));
		super.onCreate(savedInstanceState);

		user = GlobalUtil.getInstance(this).user;
		wareBrand = user.getWareBrand();

		// Searching inside collection_list_title limits the titleText lookup to that title bar.
		TextView t = (TextView) findViewById(
				GeneralUtil.findID("collection_list_title"))
				.findViewById(GeneralUtil.findID("titleText"));
		t.setText(GeneralUtil.findStringID("jfmall_collection"));

		inflater = this.getLayoutInflater();
		collectList = (ListView) findViewById(GeneralUtil
				.findID("collect_list"));
		titleRightLayout = (RelativeLayout) findViewById(GeneralUtil
				.findID("titleBtnRight_rel"));
		titleLeftLayout = (RelativeLayout) findViewById(GeneralUtil
				.findID("titleBtnLeft_rel"));
		titleRightButton = (Button) findViewById(GeneralUtil
				.findID("titleRightButton"));
		titleRightButton
				.setBackgroundDrawable(getResources()
						.getDrawable(
								GeneralUtil.findDrawableID("jfmall_collection_delete_btn")));
		titleRightLayout.setVisibility(View.VISIBLE);
		editLayout = (LinearLayout) findViewById(GeneralUtil
				.findID("edit_layout"));
		deleteButton = (Button) findViewById(GeneralUtil.findID("delete_btn"));
		cleanButton = (Button) findViewById(GeneralUtil.findID("clean_btn"));
		noCollectionText = (TextView) findViewById(GeneralUtil
				.findID("txtNoCollection"));
		refreshLayout = (LinearLayout) findViewById(GeneralUtil
				.findID("refresh_collection"));
		refreshButton = (Button) findViewById(GeneralUtil
				.findID("refresh_button"));
		footerProgress = (LinearLayout) inflater.inflate(GeneralUtil
				.findLayoutID("jfmall_product_list_progressbar"), null);
		shoppingCartButton = (ImageView) findViewById(GeneralUtil
				.findID("shoppingcart_btn"));
		shoppingCartButton.setVisibility(View.GONE);

		// Adding the footer before setAdapter and removing it right after makes the ListView wrap
		// the adapter for footers. Older Android versions need this before a footer can be added
		// again later, for example while paging.
		collectList.addFooterView(footerProgress, null, false);
		collectionAdapter = new CollectionAdapter(this, collectList, products);
		collectList.setAdapter(collectionAdapter);
		collectList.removeFooterView(footerProgress);

		collectList.setOnScrollListener(new CollectionScrollListener(this));
		collectList.setOnItemClickListener(new CollectionItemClickListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		cleanButton.setOnClickListener(new CleanClickListener(this));
		titleRightButton.setOnClickListener(new DeleteAllClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		shoppingCartButton.setOnClickListener(new ShoppingCartClickListener(
				this));

		// handler is set before the first load starts, so any code reached from that load finds it
		// set.
		handler = new CollectionHandler(this);
		loadCollections();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Views are released after super.onDestroy, starting from the RootView found through the
		// window. System.gc only requests a collection; it does not force one.
		releaseViews(getWindow().findViewById(GeneralUtil.findID("RootView")));
		System.gc();
	}

}
