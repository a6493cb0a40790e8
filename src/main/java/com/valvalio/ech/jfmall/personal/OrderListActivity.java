/*
 * Lists the signed-in user's orders with three sort buttons and opens an order when its row is
 * tapped. onCreate binds the sort buttons first, then the result, refresh and cart views, and
 * creates OrderListHandler. It then attaches an OrderListAdapter over the orders list. loadOrders
 * then starts OrderListLoadThread behind an SDK progress dialog. The orders list, sortId,
 * orderStatus and timeRangeDefault are fields on this activity. The separate listener, handler and
 * thread classes are each given this activity.
 */
package com.valvalio.ech.jfmall.personal;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvalio.ech.jfmall.JFMallActivity;
import com.valvalio.ech.jfmall.dao.OrderDao;
import com.valvalio.ech.jfmall.entity.SimpleOrderItem;
import com.valvalio.ech.jfmall.entity.UserModel;
import com.valvalio.ech.jfmall.utils.GeneralUtil;
import com.valvalio.ech.jfmall.utils.GlobalUtil;
import com.valvalio.ech.jfmall.view.OrderListAdapter;
import com.lanviza.sdk.Interface.ICallBack;
import com.lanviza.sdk.lisiteners.OnProgressCancelCallBack;
import com.lanviza.sdk.lisiteners.SDKDialogClickListener;
import com.lanviza.sdk.module.ModuleInterface;

import java.util.ArrayList;

public class OrderListActivity extends JFMallActivity {

	UserModel user;
	ListView orderList;
	OrderListAdapter orderAdapter;

	Button sortLeftButton;
	Button sortMiddleButton;
	Button sortRightButton;
	/**
	 * resInfoText is bound as a LinearLayout, not a TextView.
	 */
	LinearLayout resInfoLayout, resInfoText;

	Button refreshButton;
	private ImageView shoppingCartButton;

	OrderDao orderDao;

	Handler handler;
	String orderStatus;

	ICallBack callBack = new OrderListCallBack(this);
	SDKDialogClickListener dialogListener = new OrderListDialogHandler(this);
	OnProgressCancelCallBack progressCancelCallBack = new OrderListProgressHandler(
			this);

	ArrayList<SimpleOrderItem> orders = new ArrayList<SimpleOrderItem>();

	String timeRangeDefault = "180";
	/**
	 * Holds the selected sort button's view id, not a position; initComponent sets it to the
	 * middle button's id.
	 */
	int sortId = 0;

	final void loadOrders() {
		ModuleInterface.getInstance().showProgressDialog(this,
				progressCancelCallBack);
		new OrderListLoadThread(this).start();
	}

	public void initComponent() {
		sortLeftButton = (Button) findViewById(GeneralUtil
				.findID("sort_button_left"));
		sortMiddleButton = (Button) findViewById(GeneralUtil
				.findID("sort_button_middle"));
		sortRightButton = (Button) findViewById(GeneralUtil
				.findID("sort_button_right"));
		// The middle button starts selected, so its selected look and sortId agree before the
		// first load.
		sortMiddleButton.setSelected(true);
		sortId = sortMiddleButton.getId();

		sortLeftButton.setOnClickListener(new LeftSortClickListener(this));
		sortMiddleButton.setOnClickListener(new MiddleSortClickListener(this));
		sortRightButton.setOnClickListener(new RightSortClickListener(this));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects feature requests once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(GeneralUtil.findLayoutID("jfmall_order_list"));
		super.onCreate(savedInstanceState);

		initComponent();

		user = GlobalUtil.getInstance(this).user;
		resInfoLayout = (LinearLayout) findViewById(GeneralUtil
				.findID("resInfoLayout"));
		resInfoText = (LinearLayout) findViewById(GeneralUtil
				.findID("resInfoTxt"));
		refreshButton = (Button) findViewById(GeneralUtil
				.findID("refreshButton"));
		shoppingCartButton = (ImageView) findViewById(GeneralUtil
				.findID("shoppingcart_btn"));
		// The cart button is hidden, yet it still gets a click listener below.
		shoppingCartButton.setVisibility(View.GONE);
		refreshButton.setOnClickListener(new OrderListRefreshClickListener(
				this));
		shoppingCartButton.setOnClickListener(new OrderListCartClickListener(
				this));

		// handler is created before loadOrders runs at the end of onCreate, so it exists before
		// the load thread starts.
		handler = new OrderListHandler(this);
		TextView t = (TextView) findViewById(
				GeneralUtil.findID("order_list_title")).findViewById(
				GeneralUtil.findID("titleText"));
		t.setText(GeneralUtil.findStringID("jfmall_order_list"));

		orderList = (ListView) findViewById(GeneralUtil.findID("list_views"));
		// The adapter is handed the orders list field itself.
		orderAdapter = new OrderListAdapter(this, orders);
		orderList.setAdapter(orderAdapter);
		orderList.setOnItemClickListener(new OrderItemClickListener(this));

		loadOrders();
	}

}
